// Stand-in for a string-builder helper the shrinker outlined (no library counterpart), under the name the app's code uses: only the members the code calls.
package e;

public class g {
    public static StringBuilder a(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1).append(s2).append(s3).append(s4).append(s5);
        return sb;
    }
}
