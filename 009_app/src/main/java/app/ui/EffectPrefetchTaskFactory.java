/*
 * Builds an effect prefetch task from settings, or returns null when prefetching is off. With the
 * slot setting on, the task also gets the configured slot count. Otherwise the basic task gets
 * only the sticker context and the experiment count.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.prefetcher.IMEffectPrefetcherProvider;

import kotlin.jvm.functions.Function0;

public final class EffectPrefetchTaskFactory extends LambdaBase implements Function0<EffectPrefetchTask> {
    public final IMEffectPrefetcherProvider provider;

    public EffectPrefetchTaskFactory(IMEffectPrefetcherProvider iMEffectPrefetcherProvider) {
        super(0);
        provider = iMEffectPrefetcherProvider;
    }

    @Override
    public final EffectPrefetchTask invoke() {
        // Returns null if the prefetch flag is false or the experiment count is zero or negative;
        // for example, a count of 0 yields no task.
        if (!(Boolean) PrefetchEnabledSetting.flow.getValue() || ExperimentCounter.getCount() <= 0) {
            return null;
        }
        // The getClass result is discarded; the call only throws if flow is null.
        SlotPrefetchSetting.flow.getClass();
        if (!(Boolean) SlotPrefetchSetting.enabled.getValue()) {
            return new EffectPrefetchTaskBasic((StickerContext) provider.stickerContext.getValue(), ExperimentCounter.getCount());
        }
        // The slot count is read through Number, so any boxed numeric setting value works here.
        return new EffectPrefetchTaskWithSlot((StickerContext) provider.stickerContext.getValue(), ExperimentCounter.getCount(), ((Number) PrefetchSlotCountSetting.flow.getValue()).intValue());
    }
}
