/*
 * Builds a value on every get call, with id choosing the case. Id 0 wraps the settings from an
 * AdSettingsFactory in a new holder, id 1 returns the immutable empty set, and any other id yields
 * null.
 */
package app.core2;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ProvidedValueFactory implements ValueFactory {
    public final int id;

    public final Object arg0;

    public ProvidedValueFactory(Object arg0, int id) {
        this.id = id;
        this.arg0 = arg0;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                {
                    // When id is 0, arg0 must be an AdSettingsFactory. Each call makes a new
                    // holder.
                    common.AdSettings settings = ((AdSettingsFactory) arg0).get();
                    return new AdSettingsHolder(settings);
                }
            case 1:
                {
                    Set empty = Collections.emptySet();
                    Objects.requireNonNull(empty, "Cannot return null from a non-@Nullable @Provides method");
                    return empty;
                }
            default:
                return null;
        }
    }
}
