/*
 * Holds a session starter and an init-failure log in two final fields set by the constructor.
 */
package app.core2;

public final class SessionPair {
    public final SessionStarter first;
    public final InitFailureLog second;

    public SessionPair(final SessionStarter localSessionStarter, final InitFailureLog authInitFailures) {
        this.first = localSessionStarter;
        this.second = authInitFailures;
    }
}
