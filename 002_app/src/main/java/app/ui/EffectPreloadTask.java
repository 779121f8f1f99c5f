/*
 * No-argument function that looks up the gift assets model for each effect id in the message and
 * hands it to EffectPreloader along with the stored index.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.EffectPreloadingMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectPreloadTask extends LambdaBase implements Function0 {
    public final EffectPreloadingMessage message;
    public final int index;

    @Override
    public final Object invoke() {
        List<Long> effectIds = this.message.effectId;
        int index = this.index;
        // Ids are preloaded in list order, and an empty list does nothing; a null element would
        // throw when unboxed.
        for (Number next : effectIds) {
            long effectId = next.longValue();
            EffectPreloader.preload(index, GiftAssetsManager.getAssetsModel(effectId));
        }
        return Unit.INSTANCE;
    }

    public EffectPreloadTask(EffectPreloadingMessage message, int index) {
        super(0);
        this.message = message;
        this.index = index;
    }
}
