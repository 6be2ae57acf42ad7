// Stand-in for Guava's Supplier shape under the name the app's code uses.
package app.supply;

public interface Provider {
    Object get();
}
