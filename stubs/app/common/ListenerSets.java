// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.common;

public class ListenerSets {
    public static java.util.Set create(Object listener, Object executor) { return java.util.Collections.singleton(new java.util.AbstractMap.SimpleImmutableEntry<>(listener, executor)); }
}
