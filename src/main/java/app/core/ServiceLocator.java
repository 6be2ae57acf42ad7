/*
 * Provides one lazily created, process-wide locator whose delegate is the shared
 * Intrinsics.instance. That instance is created under the Intrinsics class lock if it is still
 * null. getInstance uses double-checked locking on the volatile field.
 */
package app.core;

import java.util.Objects;

public class ServiceLocator {
    public static volatile ServiceLocator instance;
    public final Intrinsics delegate;
    public boolean strictMode = false;

    public ServiceLocator() {
        this.strictMode = false;
        Intrinsics shared;
        // Holding this lock means two constructors running at once reuse one Intrinsics instead of
        // each creating its own.
        synchronized (Intrinsics.class) {
            if (Intrinsics.instance == null) {
                Intrinsics.instance = new Intrinsics();
            }
            shared = Intrinsics.instance;
        }
        this.delegate = shared;
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    // Em modo estrito, exige que o delegate esteja presente.
    public void checkInitialized(String methodName) {
        if (strictMode) {
            Objects.requireNonNull(delegate);
        }
    }

    // Em modo estrito, exige que o delegate esteja presente.
    public void checkReady(String key) {
        if (strictMode) {
            Objects.requireNonNull(delegate);
        }
    }
}
