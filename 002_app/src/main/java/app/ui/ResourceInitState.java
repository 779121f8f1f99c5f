/*
 * Volatile initialized flag plus the lock object used for one-time resource setup.
 */
package app.ui;

public final class ResourceInitState {
    public static volatile boolean initialized;
    public static final ResourceInitState INSTANCE = new ResourceInitState();
}
