/*
 * Handles the effect list fetched for AI matting and starts the download of one effect from it. On
 * success it marks the incoming builder as loading and creates and starts a new
 * MattingConfigBuilder with sourceId and type "matting". It then passes the first effect's id to
 * EffectFetcher, together with an AiMattingDownloadCallback that receives the same continuation.
 * On failure it records the error in the status, refreshes, notifies listeners, logs, and resumes
 * the continuation with an OutcomeFailure holding a ClearStatus. On success the continuation is
 * resumed later by the download callback; on failure it is resumed here.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class AiMattingListCallback implements FetchCallback<List<? extends Effect>> {
    public final PendingResume<Outcome<? extends Effect>> continuation;
    public final MattingConfigBuilder fetchState;
    public final String sourceId;

    /**
     * The PendingResumeImpl is kept as the PendingResume that the download callback resumes later.
     */
    public AiMattingListCallback(MattingConfigBuilder mattingConfigBuilder, PendingResumeImpl pendingResumeImpl, String str) {
        this.fetchState = mattingConfigBuilder;
        this.continuation = (PendingResume) pendingResumeImpl;
        this.sourceId = str;
    }

    @Override
    public final void onSuccess(List<? extends Effect> list, boolean z) {
        MattingConfigBuilder mattingConfigBuilder = this.fetchState;
        MattingStatus mattingStatus = mattingConfigBuilder.status;
        mattingStatus.loading = true;
        mattingConfigBuilder.refresh();
        this.fetchState.notifyListeners();
        MattingConfig mattingConfig;
        MattingConfigBuilder mattingConfigBuilder2 = new MattingConfigBuilder(mattingConfig = new MattingConfig());
        mattingConfigBuilder2.start();
        mattingConfig.sourceId = this.sourceId;
        mattingConfig.type = "matting";
        // The download starts only when the list holds at least two entries, and it uses the
        // first. For a list of one or none, nothing here resumes the continuation.
        if (list.size() > 1) {
            String effectId = ((Effect) ListProtector.get(list, 0)).getEffectId();
            EffectFetcher.getInstance().fetch(new AiMattingDownloadCallback(mattingConfigBuilder2, this.continuation), effectId);
        }
    }

    @Override
    public final void onFailure(Integer num, String str) {
        MattingConfigBuilder mattingConfigBuilder = this.fetchState;
        MattingStatus mattingStatus = mattingConfigBuilder.status;
        mattingStatus.loading = false;
        if (num != null) {
            mattingStatus.errorCode = num.intValue();
        }
        if (str != null) {
            this.fetchState.status.errorMsg = str;
        }
        this.fetchState.refresh();
        this.fetchState.notifyListeners();
        // Logged after listeners are notified; a null code is shown as -1 and a null message as
        // empty.
        AppLogger.e("AMEAIMattingResFetcher", "Fetch ai matting resource loki list fail. Error Code: " + (num != null ? num.intValue() : -1) + ". Error Msg: " + (str != null ? str : ""));
        PendingResume<Outcome<? extends Effect>> continuation = this.continuation;
        // The failure is delivered boxed as the resumed value
        Object failure = Outcome.constructor_impl(new OutcomeFailure(new ClearStatus("fetch ai matting resource fail")));
        continuation.resumeWith(Outcome.constructor_impl(Outcome.box_impl(failure)));
    }
}
