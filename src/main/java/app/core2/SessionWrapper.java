/*
 * Holds one Session so it can be passed where a SessionHolder is expected.
 */
package app.core2;

public final class SessionWrapper implements SessionHolder {
    public final Session session;

    public SessionWrapper(Session session) {
        this.session = session;
    }
}
