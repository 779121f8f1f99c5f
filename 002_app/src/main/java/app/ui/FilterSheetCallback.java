package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.prop.fragment.MediaFilterFragment;

/**
 * Callback that navigates from the filter fragment to the root navigation target when it is
 * called.
 */
public final class FilterSheetCallback implements Func {
    public final MediaFilterFragment fragment;

    public FilterSheetCallback(MediaFilterFragment mediaFilterFragment) {
        this.fragment = mediaFilterFragment;
    }

    @Override
    public final void call() {
        String pageId = TuxSheet._pnsPageId;
        FragmentNavigator.navigate(this.fragment, RootNavigationTarget.INSTANCE);
    }
}
