// Stand-in for a renamed helper that compares enum values the shrinker turned into ints (0 stands for null), under the name the app's code uses: only the members the code calls.
package s;

public class h_2 {
    public static boolean c(int a, int b) {
        return a == b;
    }
}
