/*
 * Pushes the view's current music items into its adapter and then asks the adapter to redraw every
 * row.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicViewRefreshTask extends LambdaBase implements Function0<Unit> {
    public final VerticalMusicView view;

    public MusicViewRefreshTask(VerticalMusicView verticalMusicView) {
        super(0);
        this.view = verticalMusicView;
    }

    @Override
    public Unit invoke() {
        // Both steps are skipped when the view has no adapter yet, so running this before the
        // adapter exists does nothing.
        EmojiDataAdapter emojiDataAdapter = this.view.adapterWrapper;
        if (emojiDataAdapter != null) {
            emojiDataAdapter.setData(this.view.musicState.items);
        }
        RecyclerAdapter recyclerAdapter = this.view.adapterWrapper;
        if (recyclerAdapter != null) {
            // A full data-set change is signalled rather than per-item changes, since no diff
            // between old and new items is computed here.
            recyclerAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
