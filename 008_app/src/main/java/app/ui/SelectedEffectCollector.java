/*
 * A flow collector that stores each emitted EffectItem as the GIF adapter's loadState, replacing
 * the previous one. fragment.adapter must be set before the first item arrives. emit never
 * suspends, and the scope field is not read.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsFragment;

import kotlin.Unit;

public final class SelectedEffectCollector<T> implements ValueCollector<EffectItem> {
    public final GifsFragment fragment;
    public final LaunchScope scope;

    @Override
    public final Object emit(EffectItem event, ResumeCallback<? super Unit> continuation) {
        ((GifsAdapter) (fragment.adapter == null ? null : fragment.adapter)).loadState = event;
        return Unit.INSTANCE;
    }

    public SelectedEffectCollector(LaunchScope coroutineScope, GifsFragment gifsFragment) {
        this.fragment = gifsFragment;
        this.scope = coroutineScope;
    }
}
