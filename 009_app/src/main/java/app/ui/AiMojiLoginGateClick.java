/*
 * Decides where an AI emoji tap leads by reading the imagine studio switch at click time rather
 * than at construction, so a change to the switch applies from the next accepted tap. Null views
 * are ignored before the switch is read.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sticker.df.aimoji.sheet.AiMojiDetailSheetFragment;
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource;

/**
 * Debounced click that opens the detail sheet directly when the switch is on,
 * and otherwise navigates to the fallback route.
 */
public final class AiMojiLoginGateClick extends DebouncedClickListener {
    public final AiMojiDetailSheetFragment fragment;

    public AiMojiLoginGateClick(AiMojiDetailSheetFragment fragment) {
        super(300L);
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        if (v == null) {
            return;
        }
        if (!ImagineStudioSwitch.isImagineStudioMvpEnabled()) {
            String pageId = TuxSheet._pnsPageId;
            // With the switch off, the tap only navigates inside the fragment and opens no new
            // sheet.
            FragmentNavigator.open(fragment, AiMojiFallbackRoute.INSTANCE);
        } else {
            AimojiDetailSheetSource source = fragment.getSheetSource();
            SessionInfo session = fragment.getSessionInfo();
            // The sheet is opened with the context of the fragment's content view, carrying the
            // session info and sheet source the fragment holds at that moment.
            AiMojiDetailSheetFragment.openDetailSheet(((View) fragment.getContentView()).getContext(), session, source);
        }
    }
}
