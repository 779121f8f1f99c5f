/*
 * Handles the effect list fetched for the follow resource. On success it marks the incoming
 * builder as loading and creates and starts a fresh MattingConfigBuilder carrying sourceId and
 * type "blend". It then downloads the first effect through a FollowBlendDownloadCallback that
 * keeps the same success and failure functions. On failure it stores the error in the status,
 * refreshes and notifies listeners, logs, and calls the failure function. It follows
 * AiMattingBlendListCallback, except that it reads index 0 rather than 1 and its result is stored
 * under VOS downstream.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FollowBlendListCallback implements FetchCallback<List<? extends Effect>> {
    public final MattingConfigBuilder fetchState;
    public final Function0<Unit> failureCallback;
    /**
     * Copied into the new config so that the download is tied to the same source.
     */
    public final String sourceId;
    public final Function1<Effect, Unit> successCallback;

    public FollowBlendListCallback(MattingConfigBuilder mattingConfigBuilder, Function0<Unit> function0, String str, Function1<? super Effect, Unit> function1) {
        this.fetchState = mattingConfigBuilder;
        this.failureCallback = function0;
        this.sourceId = str;
        this.successCallback = (Function1<Effect, Unit>) function1;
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
        mattingConfig.type = "blend";
        // With fewer than two entries the download is skipped, so neither function runs and the
        // outer status stays loading.
        if (list.size() > 1) {
            String effectId = ((Effect) ListProtector.get(list, 0)).getEffectId();
            EffectFetcher.getInstance().fetch(new FollowBlendDownloadCallback(mattingConfigBuilder2, this.failureCallback, this.successCallback), effectId);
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
        // Logged after listeners are notified; a null code is shown as -1.
        AppLogger.e("AMEAIMattingResFetcher", "Fetch follow resource loki list fail. Error Code: " + (num != null ? num.intValue() : -1) + ". Error Msg: " + (str != null ? str : ""));
        Function0<Unit> function0 = this.failureCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
