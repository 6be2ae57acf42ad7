package ixvelio.app.remove.repository

import android.app.Application

/**
 * The app's facade over Mobile Ads.
 */
object AdsService {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
