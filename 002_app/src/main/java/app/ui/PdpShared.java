/*
 * Holds one eagerly created shared instance and nothing else.
 */
package app.ui;

public final class PdpShared {
    public static final PdpShared instance = new PdpShared();
}
