/*
 * Component factory for type 1003. It parses JSON into CorrectionData and creates a new
 * PreloadChunkItemDiff whatever the metadata.
 */
package app.ui;

import com.google.gson.JsonElement;

public final class CorrectionComponentFactory implements ComponentFactory {

    @Override
    public final ChunkListItem createComponent(ChunkMetaInfo meta) {
        return new PreloadChunkItemDiff();
    }

    @Override
    public final ChunkMetaInfo parseMeta(JsonElement element) {
        return new CorrectionData(element);
    }

    @Override
    public final int getType() {
        return 1003;
    }
}
