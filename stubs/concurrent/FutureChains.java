// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package concurrent;

public final class FutureChains {
    /** Chains a step onto a pending result; the stand-in has no engine to run it, so the result stays. */
    public static <T> T chain(T pending, Object step, Object executor) {
        return pending;
    }
}
