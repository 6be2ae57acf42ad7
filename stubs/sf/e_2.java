// Stand-in for Firebase Performance's TransportManager log runnable (Firebase is not served here), under the name the app's code uses: only the members the code calls.
package sf;

public class e_2 implements Runnable {
    public e_2(f_2 transportManager, uf.m_2 metric, uf.d_2 appState) {
    }

    @Override
    public void run() {
    }
}
