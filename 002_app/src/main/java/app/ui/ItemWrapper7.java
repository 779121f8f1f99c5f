/*
 * Immutable wrapper that holds one chunk source.
 */
package app.ui;

public final class ItemWrapper7 {
    public final ChunkSource data;

    public ItemWrapper7(ChunkSource data) {
        this.data = data;
    }
}
