// Stand-in for kotlinx.coroutines' internal EventLoop, under the name the app's code uses: only the members the code calls.
package lj;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class u0 extends CoroutineDispatcher {
    public static int E;

    public qj.a_2 D;

    public boolean X() {
        return false;
    }

    public void V(qj.e_2 task) {
    }

    public void W(boolean unconfined) {
    }

    public boolean a0() {
        return false;
    }

    public void R(boolean unconfined) {
    }

    public long Y() {
        return Long.MAX_VALUE;
    }
}
