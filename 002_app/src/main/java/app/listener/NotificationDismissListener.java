/*
 * Routes a dialog's dismiss event to one of ten handlers chosen by switchIndex, and each handler
 * casts the shared target to the type it expects. Some handlers log follow or close events for
 * live notification dialogs. Others finish an activity, clear a date picker value, mark a bottom
 * sheet as closing, forward cancel and dismiss callbacks, reset compliance state after a
 * fundraiser sheet, invoke a stored callback, or clear a popup's shown flag. Index and target must
 * be paired at construction, because a target of the wrong type makes that handler's cast throw
 * ClassCastException.
 */
package app.listener;

import app.ui.CancelListener;
import app.ui.CspSession;
import app.ui.CspTracker;
import app.ui.DismissCallback8;
import app.ui.EventBuilder;
import app.ui.EventBuilderFactory;
import app.ui.FundraiserTracker;
import app.ui.LiveNotifyTracker;
import app.ui.MapUtils;
import app.ui.ObjectRef;
import app.ui.SheetHolder;
import app.ui.SheetHolderImpl;
import app.ui.ShortcutGuidePopup;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.ss.android.ugc.aweme.compliance.agegate.view.DatePickerBottomSheetFragment;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationFollowDialog;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog;
import com.ss.android.ugc.aweme.qrcode.view.QRCodePermissionActivity;
import com.ss.android.ugc.aweme.tako.botpage.components.cspsource.TakoCSPSourceBottomSheet;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class NotificationDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The object the chosen handler casts and acts on; its type must match switchIndex. For
     * example, index 1 needs an Activity, while index 8 needs a Function0, which may be null.
     */
    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    /**
     * Stores the pairing without checking it; a mismatch only shows up when the dialog is
     * dismissed.
     */
    public NotificationDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * Logs a follow event when the user's follow status is 1 or 2. Otherwise it records both
     * notification settings as NOT_FOLLOWED and logs a close. In either case the dialog's params
     * callback is notified last, if it is set.
     */
    public static final void handleDismiss0(NotificationDismissListener $this, DialogInterface dialog) {
        NotificationFollowDialog follow = (NotificationFollowDialog) $this.target;
        if (follow.user.getFollowStatus() == 1 || follow.user.getFollowStatus() == 2) {
            LiveNotifyTracker tracker = LiveNotifyTracker.instance;
            // getClass() throws NullPointerException when the singleton instance is null, so the
            // static track call is reached only when the instance exists.
            tracker.getClass();
            LiveNotifyTracker.track("follow_page", "follow", follow.extraParams);
        } else {
            NotificationFollowDialog follow2 = (NotificationFollowDialog) $this.target;
            // Overwrites any earlier values under these keys in the dialog's extraParams map, so
            // the close event reports both settings as NOT_FOLLOWED.
            follow2.extraParams.put("initial_notification_setting", "NOT_FOLLOWED");
            follow2.extraParams.put("final_notification_setting", "NOT_FOLLOWED");

            LiveNotifyTracker tracker = LiveNotifyTracker.instance;
            tracker.getClass();
            LiveNotifyTracker.track("follow_page", "close", follow2.extraParams);
        }

        // Runs after either logging branch, so the callback hears of the dismiss whatever the
        // follow status was.
        DismissCallback8 params = ((NotificationFollowDialog) $this.target).params;
        if (params != null) {
            params.notifyDismissed();
        }
    }

    /**
     * Dismissing the dialog also ends the Activity held as target.
     */
    public static final void handleDismiss1(NotificationDismissListener $this, DialogInterface dialogInterface) {
        ((Activity) $this.target).finish();
    }

    public static final void handleDismiss2(NotificationDismissListener $this, DialogInterface dialogInterface) {
        DatePickerBottomSheetFragment fragment = (DatePickerBottomSheetFragment) $this.target;
        // Resets the view model's valueState to an empty string each time the date picker sheet
        // closes.
        fragment.getViewModel().valueState.setValue("");
    }

    /**
     * Notifies the livePushInfo callback first, then logs an otherclick event only when a footer
     * layout exists and is visible.
     */
    public static final void handleDismiss3(NotificationDismissListener $this, DialogInterface dialogInterface) {
        NotificationLiveBottomDialog lbd = (NotificationLiveBottomDialog) $this.target;
        DismissCallback8 livePushInfo = lbd.livePushInfo;
        if (livePushInfo != null) {
            livePushInfo.notifyDismissed();
        }

        View footerLayout = lbd.getFooterLayout();
        // 0 is View.VISIBLE, so a missing, invisible or gone footer returns before any event is
        // built.
        if (footerLayout == null || footerLayout.getVisibility() != 0) {
            return;
        }

        NotificationLiveBottomDialog lbd2 = (NotificationLiveBottomDialog) $this.target;
        // The event carries the dialog's ad data, the fixed refer and choose-type values, and the
        // dialog's enterFromKey.
        EventBuilder eb = EventBuilderFactory.create("homepage_ad", "otherclick", lbd2.adData);
        eb.addParam("manage_page", "refer");
        eb.addValue(lbd2.enterFromKey, "enter_from");
        eb.addValue(2, "notification_choose_type");
        eb.send();
    }

    public static final void handleDismiss4(NotificationDismissListener $this, DialogInterface dialog) {
        TakoCSPSourceBottomSheet sheet = (TakoCSPSourceBottomSheet) $this.target;

        // Either flag being set means the sheet is already closing, so a repeated dismiss returns
        // without logging click_back again.
        if (sheet.pendingClose || sheet.isClosing) {
            return;
        }

        // Set before tracking, so a re-entrant dismiss during the track call sees the flag and
        // stops.
        sheet.pendingClose = true;

        // click_back is logged only when the sheet has a view model to attach it to.
        CspSession session = sheet.viewModel;
        if (session != null) {
            CspTracker.instance.getClass();
            CspTracker.track(session, "click_back");
        }
    }

    /**
     * Reaches the presenter through the holder's impl, which must be a SheetHolderImpl. It runs
     * the cancel listener and then the shown callback, skipping whichever is null.
     */
    public static final void handleDismiss5(NotificationDismissListener $this, DialogInterface dialogInterface) {
        SheetHolderImpl holderImpl = (SheetHolderImpl) ((SheetHolder) $this.target).impl;
        CancelListener sheet = holderImpl.presenter.sheet;
        if (sheet != null) {
            sheet.onCancel();
        }

        DismissCallback8 shown = holderImpl.presenter.shown;
        if (shown != null) {
            shown.notifyDismissed();
        }
    }

    public static final void handleDismiss6(NotificationDismissListener $this, DialogInterface dialogInterface) {
        ((QRCodePermissionActivity) $this.target).finish();
    }

    /**
     * clickedTypes is a static set read here, not filled here. If it is empty, a cancel action is
     * logged. If it contains neither post nor story, compliance state is reset. For example, an
     * empty set triggers both, while {"post"} triggers neither.
     */
    public static final void handleDismiss7(NotificationDismissListener $this, DialogInterface dialog) {
        Set<String> set = FundraiserTracker.clickedTypes;
        if (set.isEmpty()) {
            FundraiserTracker tracker = FundraiserTracker.instance;
            Map map = MapUtils.mapOf(new Pair("action", "cancel"));
            tracker.getClass();
            FundraiserTracker.track("fundraiser_amplification_sheet_click", map);
        }

        if (!(set.contains("post") || set.contains("story"))){
            ComplianceServiceProvider.getService().reset();
        }

        ObjectRef objectRef = (ObjectRef) $this.target;
        // Drops the value held in the shared ObjectRef so whoever holds the same ref sees null
        // after the dismiss.
        objectRef.element = null;
    }

    /**
     * A null target is allowed: casting null succeeds and the null check skips the call.
     */
    public static final void handleDismiss8(NotificationDismissListener $this, DialogInterface dialog) {
        Function0 onDismiss = (Function0) $this.target;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    public static final void handleDismiss9(NotificationDismissListener $this, DialogInterface dialog) {
        ShortcutGuidePopup popup = (ShortcutGuidePopup) $this.target;
        // Clears the popup's shown flag when its dialog closes.
        popup.shown = false;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Indices outside 0 to 9 match no case and the dismiss is ignored.
        switch (switchIndex) {
            case 0:
                handleDismiss0(this, dialog);
                break;
            case 1:
                handleDismiss1(this, dialog);
                break;
            case 2:
                handleDismiss2(this, dialog);
                break;
            case 3:
                handleDismiss3(this, dialog);
                break;
            case 4:
                handleDismiss4(this, dialog);
                break;
            case 5:
                handleDismiss5(this, dialog);
                break;
            case 6:
                handleDismiss6(this, dialog);
                break;
            case 7:
                handleDismiss7(this, dialog);
                break;
            case 8:
                handleDismiss8(this, dialog);
                break;
            case 9:
                handleDismiss9(this, dialog);
                break;
        }
    }
}
