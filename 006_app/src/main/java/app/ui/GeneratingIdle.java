/*
 * Shared stateless ItemProgress; new chat list items start with it.
 */
package app.ui;

public final class GeneratingIdle extends ItemProgress {
    public static final GeneratingIdle INSTANCE = new GeneratingIdle();
}
