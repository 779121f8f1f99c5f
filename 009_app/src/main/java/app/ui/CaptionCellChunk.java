/*
 * Panel chunk showing at most one caption cell. On creation it registers CaptionCell and submits a
 * list based on captionData's current value. It then launches CaptionChunkCreateCollector in its
 * lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.CaptionCell;

import java.util.Collections;

import X._02td;

public final class CaptionCellChunk extends BaseFeedPanel {
    public final StateFlow2<CaptionData> captionData;

    public CaptionCellChunk(StateFlow3 captionData) {
        this.captionData = (StateFlow2) captionData;
    }

    @Override
    public void onCreate() {
        registerCells(new Class[]{CaptionCell.class});

        CaptionData caption = (CaptionData) captionData.getValue();
        // A null caption submits _02td.INSTANCE in place of a cell item, so no CaptionCellItem is
        // ever built from null.
        if (caption == null) {
            editStickerScene.submitList(_02td.INSTANCE, null);
        } else {
            editStickerScene.submitList(
                    Collections.singletonList(new CaptionCellItem(caption)),
                    null);
        }

        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null, null,
                new CaptionChunkCreateCollector(this, null),
                3);
    }
}
