// Stand-in for Firebase Remote Config's RemoteConfigComponent (not served here), under the name the app's code uses: only the members the code calls.
package wf;

public class n_2 {
    public c_2 a(String namespace) {
        return null;
    }
}
