package app.ui;

/**
 * Holds a single shared instance and has no other state or behaviour.
 */
public final class HybridSingletonHolder {
    public static final HybridSingletonHolder INSTANCE = new HybridSingletonHolder();
}
