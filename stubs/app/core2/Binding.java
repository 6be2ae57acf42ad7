// Stand-in for the Google Mobile Ads SDK's generated factories (not served here): the one base of the
// factory stand-ins in GraphFactories.java and beside it. It takes its inputs and provides nothing,
// since no line of the graphs reads what a factory makes.
package app.core2;

public class Binding implements Provider {
    public Binding(Object... inputs) {
    }

    @Override
    public Object get() {
        return null;
    }
}
