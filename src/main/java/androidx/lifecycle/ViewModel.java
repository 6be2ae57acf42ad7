/*
 * Base class holding a synchronized map of tags that is torn down when the model is cleared.
 * setTagIfAbsent keeps the first value stored under each key and getTag reads it. clear() marks
 * the model cleared, closes every Closeable tag and then calls onCleared.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    public final Map<String, Object> tags = new HashMap();
    /**
     * Volatile so that setTagIfAbsent on another thread sees the flag and closes tags stored after
     * clearing.
     */
    public volatile boolean cleared = false;

    public <T> T getTag(String key) {
        Map<String, Object> tags = this.tags;
        if (tags == null) {
            return null;
        }
        synchronized (tags) {
            return (T) this.tags.get(key);
        }
    }

    public void onCleared() {
    }

    // Called by ViewModelStore when its owner is destroyed for good: closes the Closeable tags,
    // then onCleared().
    final void clear() {
        this.cleared = true;
        synchronized (this.tags) {
            for (Object value : this.tags.values()) {
                if (value instanceof Closeable) {
                    try {
                        ((Closeable) value).close();
                    } catch (IOException e) {
                        // An IOException from close is rethrown unchecked, so that call reaches
                        // neither the remaining tags nor onCleared.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        onCleared();
    }

    public <T> T setTagIfAbsent(String key, T value) {
        Object previous;
        synchronized (this.tags) {
            previous = this.tags.get(key);
            if (previous == null) {
                this.tags.put(key, value);
            }
        }
        if (previous != null) {
            // With a duplicate key, the earlier value wins and is returned, and the new value is
            // dropped without being closed.
            value = (T) previous;
        }
        // A tag stored after clearing is closed right away.
        if (this.cleared && value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }
}
