/*
 * Passes the stored int to a listener's accept method; the listener must implement
 * callbacks.IntReceiver.
 */
package app.core2;

public final class IntValueSetter implements ListenerCall {
    public final int value;

    public IntValueSetter(int value) {
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        ((callbacks.IntReceiver) listener).accept(value);
    }
}
