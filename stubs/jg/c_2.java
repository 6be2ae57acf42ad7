// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package jg;

import java.util.List;

public class c_2 {
    public boolean I() {
        return false;
    }

    public int J() {
        return 0;
    }

    public Payload M() {
        return null;
    }

    public Payload H() {
        return null;
    }

    public List<je.h_2> L() {
        return null;
    }

    /** What M() and H() return: the code reads the campaign id through G(). */
    public static class Payload {
        public String G() {
            return null;
        }
    }
}
