/*
 * Holds the Application, ApiCall and LocalStorage it is built with as private properties.
 */
package app.data

import android.app.Application
import app.network.ApiCall
import app.storage.LocalStorage

class ApiRepository(private val application: Application, private val call: ApiCall, private val storage: LocalStorage)
