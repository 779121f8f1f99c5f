/*
 * Function1 that takes an EffectHint and passes it to applyHint on the view model returned by the
 * captured fragment's hintViewModel(), then returns Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * EffectHintHandler - Passes the effect hint to the fragment's hint view model.
 */
public final class EffectHintHandler extends Lambda implements Function1<EffectHint, Unit> {
    public final TTEditHitPanelFragment fragment;
    public EffectHintHandler(TTEditHitPanelFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        EffectHint it = (EffectHint) o;
        // hintViewModel() is called for each hint rather than cached, so every hint goes to the
        // view model the fragment returns at that moment.
        fragment.hintViewModel().applyHint(it);
        return Unit.INSTANCE;
    }


}
