// Stand-in for Firebase Performance's PerfSession proto (Firebase is not served here), under the name the app's code uses: the session id.
package uf;

public class k_2 {
    public final String sessionId;

    public k_2(String sessionId) {
        this.sessionId = sessionId;
    }
}
