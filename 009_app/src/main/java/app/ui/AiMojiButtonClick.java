/*
 * Ties an AI emoji button to its detail sheet fragment. An accepted tap first updates the button's
 * start icon, then reads the fragment's current sheet source and hands the button, the source, the
 * fragment and SearchScope.TOP to a load task. The fragment is read at click time, not at
 * construction.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment;
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource;

/**
 * Debounced click that swaps the button's start icon and launches the
 * detail-sheet task in the fragment's lifecycle scope.
 */
public final class AiMojiButtonClick extends DebouncedClickListener {
    public final ActionButton2 startIconButton;
    public final AiMojiDetailSheetFragment fragment;

    public AiMojiButtonClick(ActionButton2 startIconButton, AiMojiDetailSheetFragment fragment) {
        super(300L);
        this.startIconButton = startIconButton;
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view is ignored, so neither the icon nor the task is touched.
        if (v == null) {
            return;
        }
        startIconButton.setButtonStartIcon(2130774794);
        AimojiDetailSheetSource source = fragment.getSheetSource();
        // Running in the fragment's lifecycle scope means the task is cancelled when the fragment
        // is destroyed instead of outliving it.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new AiMojiDetailLoadTask(startIconButton, source, fragment, SearchScope.TOP, null), 3);
    }
}
