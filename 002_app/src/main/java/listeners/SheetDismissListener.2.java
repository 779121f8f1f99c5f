/*
 * Routes a sheet or dialog dismissal to one of nine actions picked by the type code, each casting
 * the held primary object to the class it expects. Several actions re-enable panel auto-switching
 * through an ability found on the fragment's owner, or held directly. Others clear a search field,
 * turn the dismissal result into a cancel flag for a callback, report a share, close a sheet host,
 * or move a lifecycle to DESTROYED. Values outside 0 to 8 do nothing.
 */
package listeners;

import core.AbilityLocator;
import app.ui.DownloadController;
import app.ui.FeedbackResult;
import app.ui.FragmentNavigator;
import app.ui.FragmentUtils2;
import core.LifecycleHolder;
import app.ui.SearchBarView;
import app.ui.ShareEventReporter;
import core.SheetHostProvider;
import core.CancelAction;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchFilterUserListFragment;
import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchResultContainer;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.IMixStudioShareDMAbility;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.share.MixStudioShareFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

import org.json.JSONObject;

public class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public Object primary;

    public SheetDismissListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }

    // type selects which dismiss action runs
    @Override
    public final void onDismiss(DialogInterface di) {
        // No default branch exists, so other type values leave the dismissal unhandled.
        switch (type) {
            case 0:
                handleDismissAction0(this, di);
                break;
            case 1:
                handleDismissAction1(this, di);
                break;
            case 2:
                handleDismissAction2(this, di);
                break;
            case 3:
                handleDismissAction3(this, di);
                break;
            case 4:
                handleDismissAction4(this, di);
                break;
            case 5:
                handleDismissAction5(this, di);
                break;
            case 6:
                handleDismissAction6(this, di);
                break;
            case 7:
                handleDismissAction7(this, di);
                break;
            case 8:
                handleDismissAction8(this, di);
                break;
        }
    }

    public static final void handleDismissAction0(SheetDismissListener listener, DialogInterface di) {
        Fragment f = (Fragment) listener.primary;
        if (f != null) {
            // The ability is looked up on the owner that FragmentUtils2 resolves for the fragment;
            // a null fragment or a missing ability skips re-enabling auto-switch. Type 4 repeats
            // this exactly.
            SuppressPanelAutoSwitchAbility ab = AbilityLocator.find(FragmentUtils2.resolveOwner(f, null),
                    SuppressPanelAutoSwitchAbility.class, null);
            if (ab != null) ab.setAutoSwitchSuppressed(false);
        }
        return;
    }

    public static final void handleDismissAction1(SheetDismissListener listener, DialogInterface di) {
        InboxSearchResultContainer s = (InboxSearchResultContainer) listener.primary;
        InboxSearchFilterUserListFragment f = s.getUserListFragment();
        SearchBarView bar = f.searchBar;
        // The search bar is found lazily and cached on the fragment; the fragment's view must hold
        // it, because the bar is dereferenced just below.
        if (bar == null) {
            View root = f.getView();
            View v = root != null ? root.findViewById(R.id.l7w) : null;
            bar = (SearchBarView) v;
            f.searchBar = bar;
        }
        // Clearing the text resets the search field once the sheet closes.
        bar.getEditText().setText("");
        return;
    }

    public static final void handleDismissAction2(SheetDismissListener listener, DialogInterface di) {
        // the page id is read but not used
        String tag = TuxSheet._pnsPageId;
        FeedbackResult result = FragmentNavigator.resultOf(di);
        Function1 cb = (Function1) listener.primary;
        // The callback gets true only when the result is a CancelAction; any other result,
        // including null, gives false.
        cb.invoke(result instanceof CancelAction);
    }

    public static final void handleDismissAction3(SheetDismissListener listener, DialogInterface di) {
        SuppressPanelAutoSwitchAbility ab = (SuppressPanelAutoSwitchAbility) listener.primary;
        // Same effect as types 0 and 4, but the ability is held directly rather than looked up;
        // null is skipped.
        if (ab != null) ab.setAutoSwitchSuppressed(false);
    }

    public static final void handleDismissAction4(SheetDismissListener listener, DialogInterface di) {
        Fragment f = (Fragment) listener.primary;
        if (f != null) {
            SuppressPanelAutoSwitchAbility ab = AbilityLocator.find(FragmentUtils2.resolveOwner(f, null),
                    SuppressPanelAutoSwitchAbility.class, null);
            if (ab != null) ab.setAutoSwitchSuppressed(false);
        }
        return;
    }

    public static final void handleDismissAction5(SheetDismissListener listener, DialogInterface di) {
        MixStudioShareFragment s = (MixStudioShareFragment) listener.primary;
        IMixStudioShareDMAbility ability = AbilityLocator.find(FragmentUtils2.resolveOwner(s, null),
                IMixStudioShareDMAbility.class, null);
        // With no ability found, the controller is null and is still passed to the report.
        DownloadController controller = ability != null ? ability.getDownloadController() : null;
        // the list is read but not used
        ArrayList<JSONObject> events = ShareEventReporter.pendingEvents;
        // The report takes the fragment's sheet and the controller.
        ShareEventReporter.report(s.tuxSheet, controller);
    }

    public static final void handleDismissAction6(SheetDismissListener listener, DialogInterface di) {
        SheetHostProvider s = (SheetHostProvider) listener.primary;
        // Closes the sheet host that the provider returns; that host is used without a null check.
        s.getSheetHost().close();
    }

    public static final void handleDismissAction7(SheetDismissListener listener, DialogInterface di) {
        Function0 cb = (Function0) listener.primary;
        // Runs the stored callback; a null primary throws NullPointerException.
        cb.invoke();
    }

    public static final void handleDismissAction8(SheetDismissListener listener, DialogInterface di) {
        LifecycleHolder s = (LifecycleHolder) listener.primary;
        // Moves the holder's lifecycle straight to DESTROYED, so observers of that lifecycle see
        // it end when the dialog is dismissed.
        s.registry.setCurrentState(Lifecycle.State.DESTROYED);
    }
}
