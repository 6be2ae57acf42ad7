// Stand-in for a Media3 UI merged-lambda Runnable that the shrinker placed in an appcompat package (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package androidx.appcompat.widget;

public class d1_2 implements Runnable {
    public d1_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
