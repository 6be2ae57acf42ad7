// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: a campaign's
// triggering condition, either an in-app trigger (ON_FOREGROUND, APP_LAUNCH) or an analytics event.
package je;

public class h_2 {
    private final String name;

    public h_2(String name) {
        this.name = name;
    }

    /** The in-app trigger, UNKNOWN_TRIGGER for an event. */
    public Object G() {
        return name.equals("ON_FOREGROUND") || name.equals("APP_LAUNCH") ? name : "UNKNOWN_TRIGGER";
    }

    /** The analytics event, empty for an in-app trigger. */
    public Event F() {
        return new Event(G().equals(name) ? "" : name);
    }

    /** What F() returns: the code reads the event name through G(). */
    public static class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String G() {
            return name;
        }
    }
}
