/*
 * Component factory for type 1007. It parses JSON into TipDialogData and creates a new
 * PreloadChunkTaskDiff whatever the metadata.
 */
package app.ui;

import com.google.gson.JsonElement;

public final class TipDialogComponentFactory implements ComponentFactory {

    @Override
    public final ChunkListItem createComponent(ChunkMetaInfo meta) {
        return new PreloadChunkTaskDiff();
    }

    @Override
    public final ChunkMetaInfo parseMeta(JsonElement element) {
        return new TipDialogData(element);
    }

    @Override
    public final int getType() {
        return 1007;
    }
}
