/*
 * Contract for a source that reports readiness, an integer value and an integer type.
 */
package app.core2;

public interface Probe {
    boolean isReady();

    int getValue();

    int getType();
}
