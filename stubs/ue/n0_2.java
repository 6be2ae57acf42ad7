// Stand-in for a Firebase In-App Messaging internal (not served here), under the name the app's code uses: the message
// stream manager, holding the impression storage.
package ue;

public class n0_2 {
    public c0_2 g;

    public n0_2(c0_2 impressions) {
        g = impressions;
    }
}
