package app.network

import android.app.Application
import com.lyft.kronos.KronosClock

/**
 * The clock kept in step with network time.
 */
class NetworkClock(private val kronosClock: KronosClock, private val context: Application)
