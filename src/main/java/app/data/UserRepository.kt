/*
 * Holds the Application it is built on as a private property.
 */
package app.data

import android.app.Application

class UserRepository(private val application: Application)
