/*
 * Click handler for an in-app push: for messages of type 117 it logs the click, then opens the
 * creation named in the attached AIGC message through the draft presenter.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles clicks on async task completion notifications.
 */
public final class AigcAsyncTaskClickAction extends LambdaBase implements Function0<Unit> {
    public final InnerPushMessage pushMessage;
    public final AIGCPushMessage aigcMessage;
    public final DraftPresenter draftPresenter;

    public AigcAsyncTaskClickAction(InnerPushMessage pushMessage, AIGCPushMessage aigcMessage, DraftPresenter draftPresenter) {
        super(0);
        this.pushMessage = pushMessage;
        this.aigcMessage = aigcMessage;
        this.draftPresenter = draftPresenter;
    }

    @Override
    public Unit invoke() {
        // Any other message type makes the click a no-op that returns Unit.
        if (pushMessage.getType() == 117) {
            // The click event is logged before the null checks, so it is recorded even when no
            // creation can be opened.
            CoinBannerSettings.INSTANCE.logEvent(PushEventType.CLICK, pushMessage, "click", 0);
            if (aigcMessage != null) {
                String creationId = aigcMessage.creationId;
                if (creationId != null) {
                    Logger11.log(LogTags4.INSTANCE, "CreationAsyncTask",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("ASYNC_TASK_NOTIFICATION clicked, creationId=")
                            .append(creationId)));
                    // Reached only when both the AIGC message and its creationId are non-null; the
                    // log line above records that id.
                    DraftPresenter.openCreation(draftPresenter, creationId);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
