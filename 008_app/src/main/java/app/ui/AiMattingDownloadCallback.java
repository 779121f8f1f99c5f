/*
 * Connects the download of the AI matting effect to a suspended caller. On success it stores the
 * effect in AIMattingResFetcher.resources under PaintTool.AI_MATTING and resumes the PendingResume
 * with it. On failure it writes the error into the MattingConfigBuilder status, refreshes,
 * notifies listeners and then resumes with an OutcomeFailure wrapping a ClearStatus. Each
 * invocation resumes the continuation once.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public final class AiMattingDownloadCallback implements FetchCallback<Effect> {
    /**
     * Supplied by AiMattingListCallback and resumed by whichever of onSuccess or onFailure runs.
     */
    public final PendingResume<Outcome<? extends Effect>> continuation;
    public final MattingConfigBuilder fetchState;

    public AiMattingDownloadCallback(MattingConfigBuilder mattingConfigBuilder, PendingResume<? super Outcome<? extends Effect>> continuation) {
        this.fetchState = mattingConfigBuilder;
        this.continuation = (PendingResume<Outcome<? extends Effect>>) (PendingResume) continuation;
    }

    @Override
    public final void onSuccess(Effect effect, boolean z) {
        MattingConfigBuilder mattingConfigBuilder;
        Effect effect2 = effect;
        // Only a false flag marks the status as loading and notifies listeners; storing and
        // resuming happen regardless.
        if (!z) {
            mattingConfigBuilder = this.fetchState;
            MattingStatus mattingStatus = mattingConfigBuilder.status;
            mattingStatus.loading = true;
            mattingConfigBuilder.refresh();
            this.fetchState.notifyListeners();
        }
        ((Map) AIMattingResFetcher.resources).put(PaintTool.AI_MATTING, effect2);
        PendingResume<Outcome<? extends Effect>> continuation = this.continuation;
        // The effect is delivered boxed as the resumed value
        Object success = Outcome.constructor_impl(effect2);
        continuation.resumeWith(Outcome.constructor_impl(Outcome.box_impl(success)));
    }

    @Override
    public final void onFailure(Integer num, String str) {
        AppLogger.e("AMEAIMattingResFetcher", "Download ai matting resource fail. Error Code: " + (num != null ? num.intValue() : -1) + ". Error Msg: " + (str != null ? str : ""));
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
        PendingResume<Outcome<? extends Effect>> continuation = this.continuation;
        // The error code and message reach only the status; the resumed failure always carries
        // this fixed message.
        Object failure = Outcome.constructor_impl(new OutcomeFailure(new ClearStatus("download ai matting resource fail")));
        continuation.resumeWith(Outcome.constructor_impl(Outcome.box_impl(failure)));
    }
}
