/*
 * Routes a dialog button press to one of seven actions, chosen by the type code. They are:
 * resuming a waiting caller with false or with true, reporting an avatar, confirming or cancelling
 * in the draw-guess toolbar, ending a guest session, and declining a wallpaper invitation. The
 * target field is cast to whatever object each case needs, so it must be built with a matching
 * type. Cases 0 to 2 dismiss before acting, cases 3 to 6 act first, and any other type does
 * nothing.
 */
package Y;

import app.ui.AigcEventReporter;
import app.ui.AvatarTaskManager;
import app.ui.ChannelIdProvider;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.DialogAction;
import app.ui.DrawGuessReporter;
import app.ui.ErrorHandler19;
import app.ui.ErrorReporter;
import app.ui.GuestActionPresenter;
import app.ui.GuestCountDownCoroutine;
import app.ui.NetworkRequestWrapper;
import app.ui.Result2;
import app.ui.ResumeCallback;
import app.ui.RightRequestHelper;
import app.ui.SchedulerProvider;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator9;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarIntroFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.avatar.common.api.IAvatarAPI;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel;
import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarReportReq;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;

public class MultiActionDialogListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public Object target;

    public MultiActionDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0: {
                // Dismissing first means the dialog is already closed when the waiting caller
                // continues.
                liveDialog.dismiss();
                // Resume the waiting caller with the user's choice.
                ResumeCallback callback = (ResumeCallback) this.target;
                Boolean result = Boolean.FALSE;
                // The value from Result2 is not used, and the bare Boolean goes to resumeWith.
                // Case 0 always resumes with false and case 1 always with true.
                Result2.constructor_impl(result);
                callback.resumeWith(result);
                return;
            }
            case 1: {
                liveDialog.dismiss();
                ResumeCallback callback = (ResumeCallback) this.target;
                Boolean result = Boolean.TRUE;
                Result2.constructor_impl(result);
                callback.resumeWith(result);
                return;
            }
            case 2: {
                liveDialog.dismiss();
                Long avatarId = ((MultiGuestAvatarIntroFragment) this.target).avatarId;
                // Without an avatar id nothing is reported, though the dialog has already been
                // dismissed.
                if (avatarId != null) {
                    // The owner id stays 0 when the fragment has no avatar owner.
                    long ownerId = 0;
                    long id = avatarId;
                    boolean initialized = AvatarTaskManager.initialized;
                    User user = ((MultiGuestAvatarIntroFragment) this.target).avatarOwner;
                    if (user != null) {
                        ownerId = user.getId();
                    }
                    long channelId = ChannelIdProvider.getChannelId(ServiceLocator18.get());
                    AvatarReportReq avatarReportReq = new AvatarReportReq();
                    avatarReportReq.avatarOwnerId = ownerId;
                    avatarReportReq.channelId = channelId;
                    avatarReportReq.avatarId = id;
                    avatarReportReq.applier = AvatarTaskManager.getApplier();
                    avatarReportReq.common = AvatarTaskManager.getCommon();
                    ServiceLocator9.get();
                    // The report is subscribed on the provider's scheduler, observed on the error
                    // handler, and has its errors passed to the error reporter. Two callback
                    // handlers built from the avatar id with codes 2 and 3 receive the outcome.
                    RightRequestHelper.execute(NetworkRequestWrapper.wrap(((IAvatarAPI) ServiceLocator9.createService(IAvatarAPI.class)).reportIllegalAvatar(avatarReportReq).subscribeOn(SchedulerProvider.get()).observeOn(ErrorHandler19.handler).doOnError(ErrorReporter.instance)), null, new AvatarCallbackHandler(id, 2), new AvatarCallbackHandler(id, 3), 24);
                }
                return;
            }
            case 3:
                ((DrawGuessToolbarWidget) this.target).handleConfirm();
                liveDialog.dismiss();
                return;
            case 4:
                // Cancel only reports through the toolbar's data channel with "cancel" and changes
                // no toolbar state.
                DrawGuessReporter.report(((DrawGuessToolbarWidget) this.target).dataChannel, "cancel");
                liveDialog.dismiss();
                return;
            case 5:
                ((GuestActionPresenter) this.target).endSession();
                liveDialog.dismiss();
                return;
            case 6: {
                AigcWallpaperGuestViewModel viewModel = ((AigcWallpaperInvitedDialog) this.target).viewModel;
                // With a view model, a worker coroutine is launched in its scope and the job is
                // kept in declineJob. Without one, only the report and the two dismissals run.
                if (viewModel != null) {
                    viewModel.declineJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers2.worker, null, new GuestCountDownCoroutine(viewModel, 2, null), 2);
                }
                AigcEventReporter.report("decline_invitation", "click", "proceed");
                liveDialog.dismiss();
                ((AigcWallpaperInvitedDialog) this.target).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
