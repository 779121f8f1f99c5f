/*
 * Handles button clicks for several unrelated live popups: subscription management, an enhancement
 * wait prompt, mute-rule confirmation, live restart, a birthday prompt and a goal popup. Each
 * instance stores a type code, an untyped target and a string value. onClick chooses one static
 * action by the code, and that action casts target to the class the code expects and reads value
 * as its own parameter, such as a product id, an event label, a muted word or a request page. Most
 * actions dismiss the dialog themselves, but the mute-rule action passes the dialog to a coroutine
 * action instead of dismissing it there.
 */
package Y;

import common.ChannelEventReporter;
import common.CoroutineLauncher;
import app.ui.DataChannelProvider;
import common.DataUtil;
import app.ui.DialogAction;
import app.ui.EditTextUtils;
import common.EncodedText;
import common.EventBuilder;
import app.ui.EventFactory;
import app.ui.GoalBlockView;
import app.ui.GoalEventReporter;
import common.MapUtils;
import common.MuteRuleConfirmAction;
import app.ui.RestartLiveHandler;
import common.ServiceLocator;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.effect.panel.LiveEnhanceDialogFragment;
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesEditFragmentSheet;
import com.bytedance.android.livesdk.broadcast.RestartLiveEvent;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.monitor.RouterPageMonitor;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class PopupButtonClickHandler implements DialogAction {
    // Selects which of the merged click actions this instance performs
    public final int type;
    /**
     * Object the action works on. Its class depends on type; for example, it is an Activity for 0
     * and a nullable Function0 for 5.
     */
    public Object target;
    /**
     * Per-action string parameter whose meaning changes with type.
     */
    public String value;

    public PopupButtonClickHandler(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.value = str;
    }

    /**
     * Builds a view intent for the store's subscription page, with value as the sku query
     * parameter and the host app's package name as the package parameter. The intent is then
     * restricted to the store app's package so that no other app resolves it.
     */
    public static void openSubscriptions(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(UriProtector.parse("https://play.google.com/store/account/subscriptions").buildUpon().appendQueryParameter("sku", popupButtonClickHandler.value).appendQueryParameter("package", ServiceLocator.getService(IHostAppContext.class).context().getApplicationInfo().packageName).build());
        intent.setPackage("com.android.vending");
        // The intent is tagged and reported to the router monitor before the launch, so both see
        // the intent exactly as it will be started.
        ServiceLocator.getService(ILiveHostSandbox.class).appendDataFlowId(intent, 1207965953);
        Activity activity = (Activity) popupButtonClickHandler.target;
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
        DataUtil.prepareIntent(intent, activity);
        // The dialog is dismissed only after the launch call returns, so a launch failure leaves
        // the dialog showing.
        EditTextUtils.startActivity(activity, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+S8d1xf5Awtw8NiOjMLgVexwBnvMh4DCfVZiA/naGH+g9jmXfPXqKwfs60lppa80HMGL8iPJ9W3+79+IZBJ4MeEG9DZMY1v+EwOv7NI27Di7oPMb1K7Y2CDMADdHPXQox3ZDMJcNDS1z2J/gxVda1QnxSvvP/kv9tuDIM3oPzWnyquYUoeaHXQWiXU3BzP+CdgMVLG2GVTNd3HHQ6iVWq22bXeSsly6A8o+ti9ZA+bMUoAtE2rbpoWIPfSyBvQmpVfe1hrUhkmAbJohWCK17gqOekXKLCc3SByCT7CH/Fnq2MoGqWr39xVCA7Jpq/hsuPGZq4n2MSIFPmmaaUYXIslJuqbpQRB8ctUUM1rWYJ5CbBujmCA==", null));
        liveDialog.dismiss();
    }

    public static void confirmEnhanceWait(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        ((LiveEnhanceDialogFragment) popupButtonClickHandler.target).logEvent(popupButtonClickHandler.value, "click", "wait");
        liveDialog.dismiss();
    }

    public static void confirmMuteRule(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        // If the sheet has no data channel, the confirmation event is skipped but the confirm
        // coroutine still runs.
        DataChannel dataChannel = DataChannelProvider.getChannel((LiveMuteRulesEditFragmentSheet) popupButtonClickHandler.target);
        if (dataChannel != null) {
            Pair[] pairArr = new Pair[2];
            String str = popupButtonClickHandler.value;
            pairArr[0] = new Pair<>("word", str);
            // The duration currently selected in the sheet is reported as a string alongside the
            // word.
            pairArr[1] = new Pair<>("mute_duration", String.valueOf(((LiveMuteRulesEditFragmentSheet) popupButtonClickHandler.target).selectedDuration.value));
            ChannelEventReporter.report(dataChannel, "livesdk_comment_mute_rule_add_confirm_click", MapUtils.mapOf(pairArr));
        }
        // The confirm work runs in the sheet's lifecycle scope. The dialog is passed to
        // MuteRuleConfirmAction and is not dismissed in this method.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope((LiveMuteRulesEditFragmentSheet) popupButtonClickHandler.target), null, null, new MuteRuleConfirmAction((LiveMuteRulesEditFragmentSheet) popupButtonClickHandler.target, liveDialog, null), 3);
    }

    public static void restartLive(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        DataChannel dataChannel = ((RestartLiveHandler) popupButtonClickHandler.target).dataChannel;
        // Without a data channel no restart event is posted, but the dialog is still dismissed and
        // the click is still logged.
        if (dataChannel != null) {
            dataChannel.post(RestartLiveEvent.class);
        }
        liveDialog.dismiss();
        // Both restart and cancel log value as the second argument, and only the first argument
        // tells them apart.
        RestartLiveHandler.logClick("restart", popupButtonClickHandler.value);
    }

    public static void cancelRestart(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        RestartLiveHandler.logClick("cancel", popupButtonClickHandler.value);
    }

    public static void cancelBirthdayPopup(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        String str = popupButtonClickHandler.value;
        EventBuilder eventBuilder = EventFactory.create("livesdk_add_birth_popup_window_click");
        // Common parameters are added first, then the request page taken from value and a click
        // type of cancel.
        eventBuilder.addCommonParams();
        eventBuilder.putParam(str, "request_page");
        eventBuilder.putParam("cancel", "click_type");
        eventBuilder.send();
        Function0 function0 = (Function0) popupButtonClickHandler.target;
        // The callback is optional. A null target only skips it, and the event has already been
        // sent by this point.
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static void dismissGoalPopup(PopupButtonClickHandler popupButtonClickHandler, LiveDialog liveDialog) {
        liveDialog.dismiss();
        String str = popupButtonClickHandler.value;
        // Reports click code 0 with value through the goal view's data channel, after the dialog
        // is dismissed.
        GoalEventReporter.reportClick(((GoalBlockView) popupButtonClickHandler.target).getDataChannel(), 0, str);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes outside 0..6 do nothing and leave the dialog open.
        switch (this.type) {
            case 0:
                openSubscriptions(this, liveDialog);
                return;
            case 1:
                confirmEnhanceWait(this, liveDialog);
                return;
            case 2:
                confirmMuteRule(this, liveDialog);
                return;
            case 3:
                restartLive(this, liveDialog);
                return;
            case 4:
                cancelRestart(this, liveDialog);
                return;
            case 5:
                cancelBirthdayPopup(this, liveDialog);
                return;
            case 6:
                dismissGoalPopup(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
