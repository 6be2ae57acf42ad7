// Stand-in for Play services' ad-id listener holder (not served here): only the listener type.
package identifier;

public final class ListenerHolder {
    public interface Listener {
    }
}
