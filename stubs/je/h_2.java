// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package je;

public class h_2 {
    public Object G() {
        return null;
    }

    public Event F() {
        return null;
    }

    /** What F() returns: the code reads the event name through G(). */
    public static class Event {
        public String G() {
            return null;
        }
    }
}
