/*
 * Delivers the stored int to a listener, which must be a CodeReceiver or the cast throws.
 */
package app.core2;

public final class IntValueSender implements ListenerCall {
    public final int value;

    public IntValueSender(int value) {
        this.value = value;
    }

    @Override
    public void invoke(Object listener) {
        ((CodeReceiver) listener).receive(value);
    }
}
