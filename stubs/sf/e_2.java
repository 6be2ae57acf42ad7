// Stand-in for Firebase Performance's TransportManager log runnable (Firebase is not served here),
// under the name the app's code uses: sends the metric to the transport, which logs it.
package sf;

public class e_2 implements Runnable {
    private final f_2 transportManager;
    private final uf.m_2 metric;
    private final uf.d_2 appState;

    public e_2(f_2 transportManager, uf.m_2 metric, uf.d_2 appState) {
        this.transportManager = transportManager;
        this.metric = metric;
        this.appState = appState;
    }

    @Override
    public void run() {
        transportManager.log(metric, appState);
    }
}
