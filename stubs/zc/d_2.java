// Stand-in for Firebase's FirebaseApp as the shrunk code reaches it (not served here), under the name the app's code uses: only the members the code calls.
package zc;

public class d_2 {
    public Components d;

    public static d_2 b() {
        return null;
    }

    public void a() {
    }

    // The app's component registry, reached through field d.
    public static class Components {
        public Object b(Class<?> type) {
            return null;
        }
    }
}
