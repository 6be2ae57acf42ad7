// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.client;

import app.core2.Flag;

/** The flag store: every flag holds its default value. */
public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final Store store = new Store();

    public static final class Store {
        public Object get(Flag flag) {
            return flag.get();
        }
    }
}
