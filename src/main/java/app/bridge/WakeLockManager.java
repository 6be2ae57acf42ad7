/*
 * Controls an optional wake lock through a PowerManager taken from the application context, so no
 * Activity is kept. Callers set isActive and isEnabled and then call updateWakeLock, which
 * acquires the lock when both are true and releases it otherwise. Nothing happens while wakeLock
 * is null.
 */
package app.bridge;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {
    public PowerManager.WakeLock wakeLock;
    public boolean isActive;
    public boolean isEnabled;
    public final PowerManager powerManager;

    public WakeLockManager(Context context) {
        final PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        this.powerManager = powerManager;
    }
    public final void updateWakeLock() {
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null) {
            if (this.isActive && this.isEnabled) {
                lock.acquire();
                return;
            }
            // Runs when either flag is false.
            lock.release();
        }
    }
}
