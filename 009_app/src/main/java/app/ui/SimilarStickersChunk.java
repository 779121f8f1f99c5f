/*
 * Panel chunk for similar stickers. On creation it registers the header and sticker cell types.
 * Only when params.grid has a loader does it launch SimilarStickerChunkLoader with that loader in
 * the lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.SimilarHeaderCell;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells.SimilarStickerCell;

import kotlin.jvm.functions.Function1;

public final class SimilarStickersChunk extends BaseFeedPanel {
    public final SimilarData params;

    public SimilarStickersChunk(SimilarData params) {
        this.params = params;
    }

    @Override
    public void onCreate() {
        registerCells(new Class[]{SimilarHeaderCell.class, SimilarStickerCell.class});

        Function1 loader = params.grid.loader;
        // With no loader, this method submits nothing and starts no coroutine, so the chunk shows
        // only what other code gives it.
        if (loader != null) {
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(this),
                    null, null,
                    new SimilarStickerChunkLoader(this, loader, null),
                    3);
        }
    }
}
