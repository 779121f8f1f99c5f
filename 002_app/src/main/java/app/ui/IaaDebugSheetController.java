/*
 * Shows the IAA mock-debug bottom sheet and manages its lifetime. showSheet stores a weak
 * reference to this controller in a static field of MinisIAADebugFragment and wires an
 * IaaDebugSheetListener into the fragment. It then saves the shown sheet in the inherited sheet
 * field. showErrorSheet pushes an error page onto that same sheet, and dismissSheet removes a
 * fragment and clears sheet. Both listener types read selectResultCallback and call dismissSheet.
 */
package app.ui;

import adapters.SheetCloseListener;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugErrorFragment;
import com.ss.android.ugc.aweme.minis.debug.ui.MinisIAADebugFragment;

import java.lang.ref.WeakReference;

public final class IaaDebugSheetController extends DebugSheetController {
    /**
     * Receives the user's result from both listener types; when null, the listeners only dismiss.
     */
    public IaaSelectResultCallback selectResultCallback;

    @Override
    public boolean isMockEnabled() {
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("isMockDebugEnvEnabled, canIAAMock:").append(DebugFragmentHolder.canIaaMock()));
        return DebugFragmentHolder.canIaaMock();
    }

    @Override
    public void showSheet(Activity activityContext) {
        WeakReference weakRef = new WeakReference<>(this);
        MinisIAADebugFragment.controllerRef = weakRef;
        MinisIAADebugFragment f = new MinisIAADebugFragment();
        IaaDebugSheetListener sheetListener = new IaaDebugSheetListener(this, f);
        f.actionListener = sheetListener;
        FragmentManager fm = null;
        // No sheet is shown when the context does not resolve to a host activity that has a
        // fragment manager; sheet then becomes null.
        HostActivity activity = ContextUtils.findHostActivity(activityContext);
        if (activity != null) {
            fm = activity.getSupportFragmentManager();
        }
        TuxSheet sheet = null;
        if (fm != null) {
            SheetBuilder builder = new SheetBuilder(false);
            builder.setStyle(1);
            TuxSheet s = builder.sheet;
            s.contentFragment = f;
            s.dismissListener = new SheetCloseListener(this, 6);
            s.show(fm, "minis-MinisIAAOnlineMockDebug");
            sheet = s;
        }
        this.sheet = sheet;
    }

    @Override
    public TuxSheet showErrorSheet() {
        int level = LogConfig.level;
        MinisIAADebugErrorFragment fragment = new MinisIAADebugErrorFragment();
        IaaErrorSheetListener listener = new IaaErrorSheetListener(this, fragment);
        fragment.errorCallback = listener;
        // Pushing works only on a sheet that showSheet left open; with a null sheet, the error
        // fragment is created but never shown.
        TuxSheet sheet = this.sheet;
        if (sheet != null) {
            sheet.pushFragment(fragment, true, SheetAnimation.SLIDE);
        }
        return this.sheet;
    }

    public final void dismissSheet(Fragment frag) {
        if (frag != null) {
            String pageId = TuxSheet._pnsPageId;
            FragmentNavigator.removeFragment(frag, new SheetDismissAction());
        }
        this.sheet = null;
        int level = LogConfig.level;
    }
}
