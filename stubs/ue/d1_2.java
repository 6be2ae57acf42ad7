// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the
// impression list, one "campaignId millis" line each.
package ue;

import java.util.List;

public class d1_2 {
    public final List<String> lines;

    public d1_2(List<String> lines) {
        this.lines = lines;
    }
}
