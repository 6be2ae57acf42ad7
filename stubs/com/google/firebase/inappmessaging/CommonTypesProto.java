// Stand-in for Firebase In-App Messaging's CommonTypesProto (not served here), under its library name: a campaign's
// triggering condition, either an in-app trigger (ON_FOREGROUND, APP_LAUNCH) or an analytics event.
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
    public static class TriggeringCondition {
        private final String name;

        public TriggeringCondition(String name) {
            this.name = name;
        }

        /** The in-app trigger, UNKNOWN_TRIGGER for an event. */
        public Object getFiamTrigger() {
            // Returns a String, where the generated proto returns its Trigger enum.
            return name.equals("ON_FOREGROUND") || name.equals("APP_LAUNCH") ? name : "UNKNOWN_TRIGGER";
        }

        /** The analytics event, empty for an in-app trigger. */
        public Event getEvent() {
            return new Event(getFiamTrigger().equals(name) ? "" : name);
        }
    }

    /** What getEvent() returns. */
    public static class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
