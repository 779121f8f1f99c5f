/*
 * Chain step that may ask the user to confirm a recommended board before editing goes on. The
 * dialog appears only when the board has no SMB review interception reasons, its status is not 4,
 * it has recommendBoardInfo with a nonzero boardSource, and the stored snooze time is more than
 * seven days old; otherwise RecommendStepContinueJob is launched at once. In the dialog, continue
 * launches that same job, while cancel reports a false result and launches nothing. handle returns
 * Unit on every path without suspending.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardRecommendHandler extends BaseDecorationHandler {

    /**
     * Written by the DecorationToggleView callback and read only when continue is clicked; it is
     * not reset between handle calls on the same instance.
     */
    public boolean dontShowAgain;

    @Override
    public final Object handle(BoardEditState state, Continuation<? super Unit> continuation) {
        boolean showRecommend = state.board.smbReviewInterceptionReasons.isEmpty()
                && state.board.status != 4
                && state.board.recommendBoardInfo != null
                && state.board.recommendBoardInfo.boardSource != 0;
        // Example: with the snooze stored at time T and now at T plus three days, the difference
        // is below seven days, so the dialog is skipped even when showRecommend holds.
        long lastTipsShownTime = SettingsHolder.aiConfirmSnoozeTime.getValue();
        // 604800000 ms is seven days
        if (System.currentTimeMillis() - lastTipsShownTime > 604800000 && showRecommend) {
            Context context = state.context;
            Function1<Boolean, Unit> dontShowListener = z -> {
                dontShowAgain = z;
                return Unit.INSTANCE;
            };
            String entranceStr = state.entrance.value;
            DialogBuilder2 builder = new DialogBuilder2(context);
            builder.setTitle(ResourceUtils.getString(2131852954));
            PopupAnchorHelper.setContent(builder, new DecorationToggleView(context, dontShowListener));
            DialogHelper.setButtons(builder, o -> {
                DialogButtonGroup buttons = (DialogButtonGroup) o;
                String confirmText = ResourceUtils.getString(2131852951);
                // Null resource strings become empty button labels.
                buttons.addButton(0, confirmText == null ? "" : confirmText, it -> {
                    if (dontShowAgain) {
                        // Storing the current time starts a fresh seven-day quiet period for this
                        // dialog.
                        SettingsHolder.aiConfirmSnoozeTime.setValue(System.currentTimeMillis());
                    }
                    CoroutineScope coroutineScope = state.scope;
                    // The same job with the same arguments as the no-dialog path, so both routes
                    // resume the same way.
                    CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, null, new RecommendStepContinueJob(this, state, null), 2);
                    EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
                    event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    event.appendParam(entranceStr, "decoration_entrance");
                    event.appendParam("click", "action_type");
                    event.appendParam("aiConfirm", "popup_scene");
                    event.appendParam("continue", "click_position");
                    event.send();
                    return Unit.INSTANCE;
                });
                String cancelText = ResourceUtils.getString(2131852952);
                buttons.addButton(1, cancelText != null ? cancelText : "", it -> {
                    state.callbacks.onResult(false);
                    EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
                    event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    event.appendParam(entranceStr, "decoration_entrance");
                    event.appendParam("click", "action_type");
                    event.appendParam("aiConfirm", "popup_scene");
                    event.appendParam("cancel", "click_position");
                    event.send();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // Logs the show event under the aiConfirm scene, with the same fields as the two
            // button events.
            builder.setOnShowListener(it -> {
                EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
                event.appendParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                event.appendParam(entranceStr, "decoration_entrance");
                event.appendParam("show", "action_type");
                event.appendParam("aiConfirm", "popup_scene");
                event.send();
                return Unit.INSTANCE;
            });
            // Not cancelable, so the dialog is closed through its two buttons.
            builder.cancelable = false;
            builder.setOnDismissListener(new DialogDismissLoadingAction(state));
            new DialogPresenter(builder).show();
        } else {
            CoroutineScope coroutineScope = state.scope;
            CoroutineLauncher.launch(coroutineScope, DispatcherHolder.dispatcher, null, new RecommendStepContinueJob(this, state, null), 2);
        }
        return Unit.INSTANCE;
    }

}
