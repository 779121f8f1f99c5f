/*
 * Opens a cast panel as a bottom sheet when the throttled click callback runs. It first finds a
 * FragmentManager, then reads the video item and the entry event type from the assem's content
 * holder. It packs them into a CastPanelFragment and shows that fragment inside a non-cancelable
 * sheet.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.theater.consumption.entrance.AITheaterCastUIAssem;
import com.ss.android.ugc.aweme.theater.consumption.entrance.CastPanelFragment;

public final class CastPanelOpener extends DebouncedClickListener2 {
    public final AITheaterCastUIAssem castUIAssem;

    public CastPanelOpener(AITheaterCastUIAssem aITheaterCastUIAssem) {
        this.castUIAssem = aITheaterCastUIAssem;
    }

    public final void onThrottledClick(View view) {
        AITheaterCastUIAssem aITheaterCastUIAssem = this.castUIAssem;
        HostActivity hostActivity = FragmentUtils3.getActivity(aITheaterCastUIAssem);
        FragmentManager supportFragmentManager = hostActivity != null ? hostActivity.getSupportFragmentManager() : null;

        // When no activity is reachable, it falls back to the hosting fragment's child manager;
        // with neither, the click does nothing.
        if (supportFragmentManager == null) {
            Fragment fragment = FragmentUtils3.getFragment(aITheaterCastUIAssem);
            if (fragment == null) {
                return;
            }

            supportFragmentManager = fragment.getChildFragmentManager();
            if (supportFragmentManager == null) {
                return;
            }
        }

        AssemHolder2 contentHolder = ((ReusedAssem) aITheaterCastUIAssem).contentHolder;
        Object missingParams = null;
        VideoItemParams params = (VideoItemParams) (contentHolder != null ? ((ParamsHolder) (Object) contentHolder).params : missingParams);
        Aweme aweme = params.getAweme();

        AssemHolder2 contentHolder2 = ((ReusedAssem) aITheaterCastUIAssem).contentHolder;
        params = (VideoItemParams) (contentHolder2 != null ? ((ParamsHolder) (Object) contentHolder2).params : missingParams);
        String mEventType = params.mEventType;

        // The panel receives the item under "aweme" and the event type under "enter_from".
        Fragment fragment = new CastPanelFragment();
        Bundle bundle = new Bundle();
        ViewUtils.putExtra(bundle, "aweme", aweme);
        ViewUtils.putString("enter_from", mEventType, bundle);
        fragment.setArguments(bundle);

        // The dismiss listener gets this holder before the sheet is stored in it; assigning
        // element afterwards lets the listener reach the same sheet when it fires.
        ObjectRef sheetRef = new ObjectRef();
        SheetBuilder builder = new SheetBuilder(false);
        builder.setMode(0);

        TuxSheet sheet = builder.sheet;
        sheet.cancelable = false;
        sheet.contentFragment = fragment;
        ((BaseSheet) sheet).dismissListener = new SheetDismissListener(sheetRef);
        sheetRef.element = sheet;

        // The sheet is prepared before show, which attaches it under the tag "CastPanelFragment".
        ViewListenerUtils.prepare(sheet);
        ((DialogFragment) sheetRef.element).show(supportFragmentManager, "CastPanelFragment");
    }
}
