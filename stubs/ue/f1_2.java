// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package ue;

public class f1_2 {
    public final Store a = new Store();

    /** The store the owner writes an item to; b hands back the pending write. */
    public static class Store {
        public Write b(d1_2 item) {
            return new Write();
        }
    }

    /** A pending write; d attaches what runs once it is done. */
    public static class Write {
        public Write d(Object action) {
            return this;
        }
    }
}
