/*
 * Holds only the Application passed in and has no other members.
 */
package app.storage

import android.app.Application

class LocalStorage(private val application: Application)
