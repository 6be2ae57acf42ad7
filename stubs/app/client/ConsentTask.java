// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.client;

public final class ConsentTask implements Runnable {
    public final Object handler;
    public final int kind;

    public ConsentTask(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
