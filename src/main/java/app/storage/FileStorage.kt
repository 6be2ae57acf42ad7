/*
 * Holds only the Application it is built with and declares no other members.
 */
package app.storage

import android.app.Application

class FileStorage(private val application: Application)
