/*
 * Panel chunk showing one preview cell. On creation it registers PreviewCell and submits a list
 * holding the ContentChunk passed in. It then launches PreviewChunkCreateCollector in its
 * lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.PreviewCell;

import java.util.Collections;

public final class PreviewCellChunk extends BaseFeedPanel {
    public final ContentChunk previewCell;
    public final StateFlow2<ContentChunk> previewData;

    public PreviewCellChunk(ContentChunk previewCell, MutableStateFlow2 previewData) {
        this.previewCell = previewCell;
        this.previewData = (StateFlow2) previewData;
    }

    @Override
    public void onCreate() {
        registerCells(new Class[]{PreviewCell.class});

        // The first list comes from the previewCell given to the constructor, not from
        // previewData's current value.
        editStickerScene.submitList(
                Collections.singletonList(previewCell), null);

        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null, null,
                new PreviewChunkCreateCollector(this, null),
                3);
    }
}
