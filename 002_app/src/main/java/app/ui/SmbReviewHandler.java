/*
 * Decoration handler step for the review disclaimer check. It runs its check on the IO dispatcher
 * and resumes the upsert by launching DisclaimerCheckCoroutine in the edit state's scope. It also
 * logs popup clicks. handleData returns the suspended marker while the IO work is pending and Unit
 * once it finishes.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;

public final class SmbReviewHandler extends BaseDecorationHandler {

    /**
     * Sends livesdk_decoration_popup with action_type click, the given click position (edit or
     * save from the popup buttons) and the block reason.
     */
    public static void logPopupClick(String entrance, String clickPosition, String blockReason) {
        EventBuilder2 event = EventFactory2.create("livesdk_decoration_popup");
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        event.addParam(entrance, "decoration_entrance");
        event.addParam("click", "action_type");
        event.addParam("smbReview", "popup_scene");
        event.addParam(clickPosition, "click_position");
        event.addParam(blockReason, "block_reason");
        event.send();
    }

    @Override
    public final Object handleData(BoardEditState boardEditState, Continuation<? super Unit> continuation) {
        Object withContext = CoroutineLauncher.withContext(continuation, Dispatchers.IO, new HandleDataCoroutine(this, boardEditState, null));
        return withContext == CoroutineSingletons.getCoroutineSuspended() ? withContext : Unit.INSTANCE;
    }

    public final void continueUpsert(BoardEditState boardEditState) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The launched coroutine runs in the edit state's scope on IoDispatcher, so it lives only
        // as long as that scope.
        CoroutineLauncher.launch(boardEditState.scope, IoDispatcher.INSTANCE, null, new DisclaimerCheckCoroutine(this, boardEditState, null), 2);
    }
}
