/*
 * Creates a new MediaSource.Factory on each get call through the class's public no-argument
 * constructor, and wraps any reflection or cast failure in IllegalStateException.
 */
package app.media.playback;

import app.supply.Provider;

public final class ConstructorSupplier implements Provider {
    public final Class clazz;

    public ConstructorSupplier(Class cls) {
        this.clazz = cls;
    }

    @Override
    public final Object get() {
        try {
            return (MediaSource.Factory) clazz.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
