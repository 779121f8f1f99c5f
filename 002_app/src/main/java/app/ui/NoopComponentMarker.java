/*
 * Stateless ComponentMarker singleton with no members, reached through INSTANCE.
 */
package app.ui;

public final class NoopComponentMarker implements ComponentMarker {
    public static final NoopComponentMarker INSTANCE = new NoopComponentMarker();
}
