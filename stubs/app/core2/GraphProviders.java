// Stand-ins for the Google Mobile Ads SDK's graph runtime (not served here; Dagger's classes are final or
// take other calls), under the names the component graphs in app/core2 use: memoizing, delegating, set
// and map providers and the set builders, each doing that work.
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** Resolves its source once and hands out that value from then on. */
class LazyProvider implements Provider {
    static final Object UNINITIALIZED = new Object();
    static final Object MARKER = UNINITIALIZED;
    private ValueProvider source;
    private Object value = UNINITIALIZED;

    LazyProvider(ValueProvider source) {
        this.source = source;
    }

    /**
     * Unlike Dagger's DoubleCheck, a get() that reaches this provider again while its source is
     * running is not caught: the lock is reentrant, so the inner call runs the source a second
     * time.
     */
    @Override
    public synchronized Object get() {
        if (value == UNINITIALIZED) {
            value = source.get();
            source = null;
        }
        return value;
    }

    static LazyValue lazy(Provider source) {
        return new FrozenBinding(source);
    }
}

class CachedProvider extends LazyProvider { CachedProvider(ValueProvider source) { super(source); } }
class CachingProvider extends LazyProvider { CachingProvider(ValueProvider source) { super(source); } }

class DoubleCheck extends LazyProvider {
    DoubleCheck(ValueProvider source) { super(source); }

    static FrozenBinding lazy(Provider source) {
        return new FrozenBinding(source);
    }
}

interface LazyValue extends Provider {
}

class FrozenBinding extends LazyProvider implements LazyValue { FrozenBinding(ValueProvider source) { super(source); } }

final class OnceProvider {
    static Provider wrap(Provider source) {
        return source instanceof LazyProvider ? source : new LazyProvider(source);
    }
}

final class InstanceProvider {
    static Provider of(Object instance) {
        return () -> instance;
    }
}

/** Stands for a binding whose source is set after the bindings that take it are built. */
class DelegateProvider implements Provider {
    private ValueProvider delegate;

    @Override
    public Object get() {
        // If setDelegate has not run, this throws NullPointerException, where Dagger's
        // DelegateFactory throws IllegalStateException.
        return delegate.get();
    }

    /**
     * A second call silently replaces the delegate; Dagger's DelegateFactory rejects it with
     * IllegalStateException.
     */
    static void setDelegate(ValueProvider holder, ValueProvider delegate) {
        ((DelegateProvider) holder).delegate = delegate;
    }
}

class DeferredProvider extends DelegateProvider {
}

/** A set of the values of single providers and the members of the collections of collection providers. */
class SetProvider implements Provider {
    static final int DEFAULT_SIZE = 0, COUNT = 0, MARKER = 0, SIZE_HINT = 0, initialSize = 0;
    private final List<Provider> providers;
    private final List<Provider> collectionProviders;

    SetProvider(List<Provider> providers, List<Provider> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Object get() {
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (Provider p : providers) {
            Object value = p.get();
            // Null values are skipped here, where Dagger's SetFactory throws NullPointerException.
            if (value != null) set.add(value);
        }
        for (Provider p : collectionProviders) {
            Collection<?> values = (Collection<?>) p.get();
            if (values != null) set.addAll(values);
        }
        return set;
    }
}

class MultiProvider extends SetProvider { MultiProvider(List providers, List collections) { super(providers, collections); } }
class CombinedSetProvider extends SetProvider { CombinedSetProvider(List providers, List collections) { super(providers, collections); } }
class ProviderSetFactory extends SetProvider { ProviderSetFactory(List providers, List collections) { super(providers, collections); } }
class ProviderSet extends SetProvider { ProviderSet(List providers, List collections) { super(providers, collections); } }

class SetProviderBuilder {
    final List<Provider> providers;
    final List<Provider> collectionProviders;

    SetProviderBuilder(int providerCount, int collectionCount) {
        providers = new ArrayList<>(providerCount);
        collectionProviders = new ArrayList<>(collectionCount);
    }

    void addProvider(Provider provider) {
        providers.add(provider);
    }

    Provider build() {
        return new SetProvider(providers, collectionProviders);
    }
}

/** Hands out its map of keys to providers. */
class MapProvider implements Provider {
    static final int DEFAULT_SIZE = 0;
    private final Map<Object, Provider> map;

    MapProvider(LinkedHashMap<Object, Provider> map) {
        this.map = map;
    }

    @Override
    public Object get() {
        // Hands out the map itself, where Dagger's MapProviderFactory wraps it as unmodifiable.
        return map;
    }
}

/** Collects the members of a multibound set, then builds the set. */
class CollectionBuilder {
    final LinkedHashSet<Object> items;

    CollectionBuilder(int size) {
        items = new LinkedHashSet<>(size);
    }

    void add(Object item) {
        items.add(item);
    }

    void addAll(Collection<?> more) {
        items.addAll(more);
    }
}

class SetBuilder extends CollectionBuilder { SetBuilder(int size) { super(size); } FixedSet build() { return new FixedSet(items); } }

class FixedSetBuilder extends SetBuilder { FixedSetBuilder(int size) { super(size); } }
class ListBuilder extends CollectionBuilder { ListBuilder(int size) { super(size); } FrozenList build() { return new FrozenList(items); } }
class ListenerSetBuilder extends SetBuilder { ListenerSetBuilder(int size) { super(size); } ImmutableListenerSet build() { return new ImmutableListenerSet(items); } }
class InterceptorSetBuilder extends SetBuilder {
    InterceptorSetBuilder(int size) { super(size); }
    void addInterceptor(Object interceptor) { add(interceptor); }
    InterceptorSet build() { return new InterceptorSet(items); }
}

class FixedSet extends LinkedHashSet<Object> { static final int COUNT = 0; FixedSet(Collection<?> items) { super(items); } }
class FrozenList extends ArrayList<Object> { FrozenList(Collection<?> items) { super(items); } }
class ImmutableListenerSet extends FixedSet { static final int CAPACITY = 0; ImmutableListenerSet(Collection<?> items) { super(items); } }
class InterceptorSet extends FixedSet { static final int initialSize = 0; InterceptorSet(Collection<?> items) { super(items); } }
