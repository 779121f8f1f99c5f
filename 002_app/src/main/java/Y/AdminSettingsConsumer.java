/*
 * Bundles five callbacks behind one Consumer2. accept() picks which one runs by caseIndex, and
 * each callback reads its inputs from the untyped model and view fields and the enabled flag set
 * at construction. Three of them set a manager cue switch to the opposite of enabled and write the
 * matching status into the AnchorReminderWordStatus held in view. They then publish that status
 * through the static AiSummarySettingHolder.reminderWordStatus, so the last one to run wins. One
 * callback resets a moderator permission switch after an update error and shows a toast, and one
 * sends a mute click event.
 */
package Y;

import shared.Consumer2;
import app.ui.ServiceLocator7;
import shared.TraceLogger;
import shared.ViewUtils;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ViewUtils4;
import app.ui.ApiErrorCodeException;
import app.ui.ErrorCodeMapper;
import app.ui.CommentSwitchState;
import shared.MuteBehavior;
import app.ui.AiSummarySettingHolder;
import app.ui.ToastUtils;
import app.ui.CheckedChangeDispatcher2;
import app.ui.SwitchView2;

import android.widget.CompoundButton;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.data.AnchorReminderWordStatus;

public class AdminSettingsConsumer implements Consumer2 {
    // Selects which callback body accept() runs.
    public final int caseIndex;
    /**
     * Captured when the callback is built. Cases 0, 1 and 3 write its negation to the switch, case
     * 2 restores its negation on most errors, and case 4 turns it into the action_type value.
     */
    public boolean enabled;
    public Object model;
    public Object view;

    /**
     * Stores the arguments as given with no checks. A caseIndex outside 0 to 4 builds a consumer
     * whose accept does nothing, and wrongly typed model or view objects fail with
     * ClassCastException only when accept runs.
     */
    public AdminSettingsConsumer(Object model, Object view, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.view = view;
        this.enabled = enabled;
    }

    /**
     * Case 0: model must be a SwitchView2 and view an AnchorReminderWordStatus, and obj is
     * ignored. With enabled true, the switch is set unchecked, and ViewUtils4.isTrue is asked
     * about false to choose status 1 or 0.
     */
    public static final void onManagerCueChecked(AdminSettingsConsumer adminSettingsGuideAdapter, Object obj) {
        TraceLogger.begin("LiveAdminSettingGuideAdapter@ff9f.initManagerCueSwitch$1$1$1");
        ((SwitchView2) adminSettingsGuideAdapter.model).setChecked(!adminSettingsGuideAdapter.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) adminSettingsGuideAdapter.view;
        anchorReminderWordStatus.status = ViewUtils4.isTrue(!adminSettingsGuideAdapter.enabled) ? 1 : 0;
        // The holder receives the same object that was just changed, so anyone reading it sees
        // this status.
        AiSummarySettingHolder.reminderWordStatus = anchorReminderWordStatus;
        TraceLogger.end("LiveAdminSettingGuideAdapter@ff9f.initManagerCueSwitch$1$1$1");
    }

    /**
     * Case 1 runs the same steps as case 0 with the same field types; only the trace label
     * differs.
     */
    public static final void onManagerCueChanged(AdminSettingsConsumer basePreviewSettingMainFragmentSheetInitializer, Object obj) {
        TraceLogger.begin("BasePreviewSettingMainFragmentSheetInitializer@5293.initManagerCue$1$2");
        ((SwitchView2) basePreviewSettingMainFragmentSheetInitializer.model).setChecked(!basePreviewSettingMainFragmentSheetInitializer.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) basePreviewSettingMainFragmentSheetInitializer.view;
        anchorReminderWordStatus.status = ViewUtils4.isTrue(!basePreviewSettingMainFragmentSheetInitializer.enabled) ? 1 : 0;
        AiSummarySettingHolder.reminderWordStatus = anchorReminderWordStatus;
        TraceLogger.end("BasePreviewSettingMainFragmentSheetInitializer@5293.initManagerCue$1$2");
    }

    /**
     * Case 2: obj is the Throwable from the permission update, model is the CompoundButton, and
     * view is the ModeratorPermissionEditFragmentSheet that the new CheckedChangeDispatcher2 is
     * bound to.
     */
    public static final void onUpdatePermissionError(AdminSettingsConsumer moderatorPermissionEditFragmentSheet, Object obj) {
        TraceLogger.begin("ModeratorPermissionEditFragmentSheet@bb7d.updatePermission$2");
        Throwable th = (Throwable) obj;
        // Every error except an ApiErrorCodeException carrying 4002167 takes the first branch,
        // which sets the switch to the negation of enabled. That one code forces the switch
        // unchecked, rebinds the dispatcher with 17 instead of 18, and shows its own toast.
        if (!(th instanceof ApiErrorCodeException) || ((ApiErrorCodeException) th).getErrorCode() != 4002167) {
            // The listener is cleared before setChecked and put back after, so the change made
            // here is not passed to a dispatcher as if the user had toggled it.
            ViewUtils.setCheckedChangeListener((CompoundButton) moderatorPermissionEditFragmentSheet.model, null);
            ((CompoundButton) moderatorPermissionEditFragmentSheet.model).setChecked(!moderatorPermissionEditFragmentSheet.enabled);
            ViewUtils.setCheckedChangeListener((CompoundButton) moderatorPermissionEditFragmentSheet.model, new CheckedChangeDispatcher2((ModeratorPermissionEditFragmentSheet) moderatorPermissionEditFragmentSheet.view, 18));
            ToastUtils.show(2131844003);
        } else {
            ViewUtils.setCheckedChangeListener((CompoundButton) moderatorPermissionEditFragmentSheet.model, null);
            ((CompoundButton) moderatorPermissionEditFragmentSheet.model).setChecked(false);
            ViewUtils.setCheckedChangeListener((CompoundButton) moderatorPermissionEditFragmentSheet.model, new CheckedChangeDispatcher2((ModeratorPermissionEditFragmentSheet) moderatorPermissionEditFragmentSheet.view, 17));
            ToastUtils.show(2131844418);
        }
        TraceLogger.end("ModeratorPermissionEditFragmentSheet@bb7d.updatePermission$2");
    }

    /**
     * Case 3: model is the fragment itself, and its getManagerCueSwitch supplies the switch. The
     * status write and holder update match cases 0 and 1.
     */
    public static final void onManagerCueObservable(AdminSettingsConsumer basePreviewSettingMainFragment, Object obj) {
        TraceLogger.begin("BasePreviewSettingMainFragment@5a3c.initManagerCue$1$observable$2");
        ((BasePreviewSettingMainFragment) basePreviewSettingMainFragment.model).getManagerCueSwitch().setChecked(!basePreviewSettingMainFragment.enabled);
        AnchorReminderWordStatus anchorReminderWordStatus = (AnchorReminderWordStatus) basePreviewSettingMainFragment.view;
        anchorReminderWordStatus.status = ViewUtils4.isTrue(!basePreviewSettingMainFragment.enabled) ? 1 : 0;
        AiSummarySettingHolder.reminderWordStatus = anchorReminderWordStatus;
        TraceLogger.end("BasePreviewSettingMainFragment@5a3c.initManagerCue$1$observable$2");
    }

    /**
     * Case 4: obj is a CommentSwitchState, model a MuteBehavior and view an optional Room. Each
     * put call takes the value first and the key second.
     */
    public static final void onMuteClick(AdminSettingsConsumer muteBehavior, Object obj) {
        TraceLogger.begin("MuteBehavior@97a4.reportClickMute$1$1");
        CommentSwitchState commentSwitchState = (CommentSwitchState) obj;
        String adminType = ErrorCodeMapper.getAdminType(((MuteBehavior) muteBehavior.model).eventSource);
        EventBuilder3 event = EventFactory.create("livesdk_mute_click");
        event.setEventSource(((MuteBehavior) muteBehavior.model).eventSource);
        event.put(commentSwitchState.defaultMuteSet, "default_mute_set");
        User user = ((MuteBehavior) muteBehavior.model).user;
        // The conditional's type is Long, so String.valueOf takes its Object overload. A missing
        // user therefore becomes the string "null" rather than throwing.
        event.put(String.valueOf(user != null ? Long.valueOf(user.getId()) : null), "to_user_id");
        event.put("profile_card", "entry_point");
        // A null view sends null for both anchor_id and room_id instead of failing.
        event.put((muteBehavior.view != null ? Long.valueOf(((Room) muteBehavior.view).getOwnerUserId()) : null), "anchor_id");
        event.put((muteBehavior.view != null ? Long.valueOf(((Room) muteBehavior.view).getId()) : null), "room_id");
        event.put(adminType, "admin_type");
        event.put(((MuteBehavior) muteBehavior.model).enterFrom, "enter_from");
        event.put(muteBehavior.enabled ? "set" : "cancel", "action_type");
        event.put(UserService.getInstance().user().getCurrentUserId(), "user_id");
        event.put(ServiceLocator7.get(IUserManageService.class).getMuteSetting().duration, "mute_duration");
        event.send();
        TraceLogger.end("MuteBehavior@97a4.reportClickMute$1$1");
    }

    @Override // shared.Consumer2
    public final void accept(Object obj) {
        // Indexes 0 to 4 map one to one onto the static bodies above; any other value returns
        // without touching obj.
        switch (this.caseIndex) {
            case 0:
                onManagerCueChecked((AdminSettingsConsumer) this, obj);
                return;
            case 1:
                onManagerCueChanged((AdminSettingsConsumer) this, obj);
                return;
            case 2:
                onUpdatePermissionError((AdminSettingsConsumer) this, obj);
                return;
            case 3:
                onManagerCueObservable((AdminSettingsConsumer) this, obj);
                return;
            case 4:
                onMuteClick((AdminSettingsConsumer) this, obj);
                return;
            default:
                return;
        }
    }
}
