/*
 * Panel chunk that shows a single action cell: on creation it registers ActionCell, submits a
 * one-item list built from cellData's current value, and then starts ActionChunkCreateCollector in
 * its lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.ActionCell;

import java.util.Collections;

public final class ActionCellChunk extends BaseFeedPanel {
    public final StateFlow2<ActionData> cellData;

    public ActionCellChunk(StateFlow3 cellData) {
        this.cellData = (StateFlow2) cellData;
    }

    @Override
    public void onCreate() {
        registerCells(new Class[]{ActionCell.class});

        // The flow's value is read once here, so the first list shows whatever cellData holds when
        // onCreate runs.
        editStickerScene.submitList(
                Collections.singletonList(new ActionCellItem((ActionData) cellData.getValue())),
                null);

        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                null, null,
                new ActionChunkCreateCollector(this, null),
                3);
    }
}
