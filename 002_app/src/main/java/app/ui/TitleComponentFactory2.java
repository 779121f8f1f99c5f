/*
 * Component factory for type 1001. It parses JSON into TitleData and creates a new
 * PreloadChunkStreamDiff for any metadata.
 */
package app.ui;

import com.google.gson.JsonElement;

public final class TitleComponentFactory2 implements ComponentFactory {

    @Override
    public final ChunkListItem createComponent(ChunkMetaInfo meta) {
        return new PreloadChunkStreamDiff();
    }

    @Override
    public final ChunkMetaInfo parseMeta(JsonElement element) {
        return new TitleData(element);
    }

    @Override
    public final int getType() {
        return 1001;
    }
}
