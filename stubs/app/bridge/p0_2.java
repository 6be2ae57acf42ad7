// Stand-in for a Media3 player internal (merged by the shrinker; not served here), under the name the app's code uses: only the members the code calls.
package app.bridge;

public class p0_2 {
    public Object N;
}
