/*
 * Stateless mapper that casts its input to SessionPair; other types throw ClassCastException, and
 * null passes through.
 */
package app.core2;

public final class UnwrapFunction implements Mapper {
    public static final UnwrapFunction INSTANCE = new UnwrapFunction();

    @Override
    public final Object apply(Object obj) {
        return (SessionPair) obj;
    }
}
