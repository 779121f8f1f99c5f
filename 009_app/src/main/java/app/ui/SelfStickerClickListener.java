/*
 * Debounced tap handler for the AI self-sticker page cell. When the cell sits inside a fragment,
 * it launches the self-sticker creation init job on the background dispatcher, within the cell's
 * lifecycle scope.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell;

public final class SelfStickerClickListener extends DebouncedClickListener {

    public final AISelfStickerPageCell cell;

    public SelfStickerClickListener(AISelfStickerPageCell cell) {
        super(1000L);
        this.cell = cell;
    }
    @Override
    public final void onItemClick(View view) {
        if (view == null) {
            return;
        }

        Fragment fragment = FragmentFinder.findFragment(this.cell.itemView);
        // Without a host fragment the tap does nothing.
        if (fragment != null) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.cell), Dispatchers2.BACKGROUND, null, new AiSelfStickerCreationInitJob(fragment, null), 2);
        }
    }
}
