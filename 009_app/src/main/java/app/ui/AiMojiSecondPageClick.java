/*
 * Debounced click handler that, for a non-null view, sends the AI emoji detail sheet fragment to
 * the second-page route through the fragment navigator, with the fragment as the navigation
 * origin.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment;

public final class AiMojiSecondPageClick extends DebouncedClickListener {
    public final AiMojiDetailSheetFragment fragment;

    public AiMojiSecondPageClick(AiMojiDetailSheetFragment fragment) {
        super(300L);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (v == null) {
            return;
        }
        String pageId = TuxSheet._pnsPageId;
        FragmentNavigator.open(fragment, AiMojiSecondPageRoute.INSTANCE);
    }
}
