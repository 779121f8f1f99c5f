/*
 * Provider source that returns the host's provider field at call time, not a value captured at
 * construction.
 */
package app.ui;

public final class ProviderWrapper implements ProviderSource2 {
    public final ProviderHost holder;

    @Override
    public final ChunkProvider getProvider() {
        return holder.provider;
    }

    public ProviderWrapper(ProviderHost holder) {
        this.holder = holder;
    }
}
