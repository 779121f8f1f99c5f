/*
 * Click handler for in-app pushes carrying an AIGC payload: for types 117, 2397 and 2449 it logs
 * the click and opens the creation named by the payload through the draft presenter; other types
 * are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles AIGC push notification clicks.
 */
public final class AigcPushClickAction extends LambdaBase implements Function0<Unit> {
    public final InnerPushMessage pushMessage;
    public final AIGCPushMessage aigcMessage;
    public final DraftPresenter draftPresenter;

    public AigcPushClickAction(InnerPushMessage pushMessage, AIGCPushMessage aigcMessage, DraftPresenter draftPresenter) {
        super(0);
        this.pushMessage = pushMessage;
        this.aigcMessage = aigcMessage;
        this.draftPresenter = draftPresenter;
    }

    @Override
    public Unit invoke() {
        // The three handled cases run identical steps, so a new type needs its own case, and a
        // type outside the switch falls through to the final return without logging anything.
        switch (pushMessage.getType()) {
            case 117:
                // Logged before the payload is checked, so a click counts even when aigcMessage or
                // its creationId is null and nothing opens.
                CoinBannerSettings.INSTANCE.logEvent(PushEventType.CLICK, pushMessage, "click", 0);
                if (aigcMessage != null) {
                    String creationId = aigcMessage.creationId;
                    if (creationId != null) {
                        Logger11.log(LogTags4.INSTANCE, "CreationAsyncTask", "action clicked in updateViewByMessage");
                        // openCreation is static and takes the presenter as its first argument; it
                        // runs only once a non-null creationId is in hand.
                        DraftPresenter.openCreation(draftPresenter, creationId);
                    }
                }
                return Unit.INSTANCE;

            case 2397:
                CoinBannerSettings.INSTANCE.logEvent(PushEventType.CLICK, pushMessage, "click", 0);
                if (aigcMessage != null) {
                    String creationId = aigcMessage.creationId;
                    if (creationId != null) {
                        Logger11.log(LogTags4.INSTANCE, "CreationAsyncTask", "action clicked in updateViewByMessage");
                        DraftPresenter.openCreation(draftPresenter, creationId);
                    }
                }
                return Unit.INSTANCE;

            case 2449:
                CoinBannerSettings.INSTANCE.logEvent(PushEventType.CLICK, pushMessage, "click", 0);
                if (aigcMessage != null) {
                    String creationId = aigcMessage.creationId;
                    if (creationId != null) {
                        Logger11.log(LogTags4.INSTANCE, "CreationAsyncTask", "action clicked in updateViewByMessage");
                        DraftPresenter.openCreation(draftPresenter, creationId);
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
