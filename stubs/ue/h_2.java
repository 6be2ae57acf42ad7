// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: only the members the code calls.
package ue;

import android.app.Application;

public class h_2 {
    public Application b;
    public Clock c;

    /** The clock the code reads through field c. */
    public interface Clock {
        long now();
    }
}
