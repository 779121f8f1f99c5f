/*
 * Receives the result of fetching a single blend effect. On success it records the effect in the
 * shared AIMattingResFetcher.resources map under PaintTool.BLEND and passes it to an optional
 * success function. On failure it writes the error into the MattingConfigBuilder status and then
 * calls an optional failure function. Whenever the status changes, refresh runs before
 * notifyListeners on the same builder, so listeners see the updated fields.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AiMattingBlendCallback implements FetchCallback<Effect> {
    /**
     * The builder whose status this callback writes; AiMattingBlendListCallback supplies one it
     * has just created and started.
     */
    public final MattingConfigBuilder fetchState;
    public final Function0<Unit> failureCallback;
    public final Function1<Effect, Unit> successCallback;

    public AiMattingBlendCallback(MattingConfigBuilder mattingConfigBuilder, Function0<Unit> function0, Function1<? super Effect, Unit> function1) {
        this.fetchState = mattingConfigBuilder;
        this.failureCallback = function0;
        this.successCallback = (Function1<Effect, Unit>) function1;
    }

    @Override
    public final void onSuccess(Effect effect, boolean z) {
        MattingConfigBuilder mattingConfigBuilder;
        Effect effect2 = effect;
        // Only a false flag marks the status as loading and notifies listeners; the effect is
        // stored and forwarded in both cases.
        if (!z) {
            mattingConfigBuilder = this.fetchState;
            MattingStatus mattingStatus = mattingConfigBuilder.status;
            mattingStatus.loading = true;
            mattingConfigBuilder.refresh();
            this.fetchState.notifyListeners();
        }
        ((Map) AIMattingResFetcher.resources).put(PaintTool.BLEND, effect2);
        Function1<Effect, Unit> function1 = this.successCallback;
        if (function1 != null) {
            function1.invoke(effect2);
        }
    }

    @Override
    public final void onFailure(Integer num, String str) {
        AppLogger.e("AMEAIMattingResFetcher", "Download ai matting blend resource fail. Error Code: " + (num != null ? num.intValue() : -1) + ". Error Msg: " + (str != null ? str : ""));
        MattingConfigBuilder mattingConfigBuilder = this.fetchState;
        MattingStatus mattingStatus = mattingConfigBuilder.status;
        mattingStatus.loading = false;
        // A null code or message leaves the old status value in place, while the log line above
        // shows -1 or an empty message.
        if (num != null) {
            mattingStatus.errorCode = num.intValue();
        }
        if (str != null) {
            this.fetchState.status.errorMsg = str;
        }
        this.fetchState.refresh();
        this.fetchState.notifyListeners();
        Function0<Unit> function0 = this.failureCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
