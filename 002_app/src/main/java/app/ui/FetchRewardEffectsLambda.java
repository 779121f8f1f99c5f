/*
 * Suspendable block that starts the reward-effects work for a StickerEffectViewModel. create
 * copies the view model and parameter map into a fresh instance and keeps its first argument in
 * L$0; invokeSuspend reads that as the scope, passes it with a new FetchRewardEffectsInner to
 * _03XA.LIZIZ and stores what comes back in the view model's rewardEffectsJob. invoke chains
 * create and invokeSuspend, so calling it does all of this at once.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03XA;
import X._03Y4;
import X._03aS;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel$fetchRewardEffects$1", f = "StickerEffectViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchRewardEffectsLambda extends _03X7 implements Function2 {
    public final StickerEffectViewModel viewModel;
    public final Map<String, String> params;
    public Object L$0;

    public FetchRewardEffectsLambda(StickerEffectViewModel stickerEffectViewModel, Map<String, String> map, _03X3<? super FetchRewardEffectsLambda> continuation) {
        super(2, (_03X3) continuation);
        this.viewModel = stickerEffectViewModel;
        this.params = map;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        FetchRewardEffectsLambda fetchRewardEffectsLambda = new FetchRewardEffectsLambda(this.viewModel, this.params, (_03X3) continuation);
        // The incoming object is the scope that invokeSuspend later casts to _03W0; without this
        // assignment the cast would see null.
        fetchRewardEffectsLambda.L$0 = obj;
        return (_03X3<Unit>) (_03X3) fetchRewardEffectsLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectViewModel@d809.fetchRewardEffects$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        _03W0 scope = (_03W0) this.L$0;
        StickerEffectViewModel stickerEffectViewModel = this.viewModel;
        // The value returned by _03XA.LIZIZ overwrites whatever rewardEffectsJob held before.
        stickerEffectViewModel.rewardEffectsJob = _03XA.LIZIZ(scope, null, null, new FetchRewardEffectsInner(stickerEffectViewModel, this.params, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StickerEffectViewModel@d809.fetchRewardEffects$1");
        return unit;
    }
}
