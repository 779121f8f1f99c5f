/*
 * Reacts to boolean updates by passing the view model's currently selected effect back to
 * applyEffect with false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.effect.effectcarousel.bottomfunc.IMBaseCarouselBottomFuncVM;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * 状态变为 true 时，重新应用当前选中的贴纸。
 */
public final class CarouselSelectionObserver<T> implements Observer2 {

    public final IMBaseCarouselBottomFuncVM viewModel;

    @Override
    public final void onChanged(Object obj) {
        // Unboxing means a null update throws; a false update, or true with no selected effect,
        // does nothing.
        if ((Boolean) obj) {
            Effect effect = this.viewModel.selectedEffect;
            if (effect != null) {
                this.viewModel.applyEffect(effect, false);
            }
        }
    }

    public CarouselSelectionObserver(IMBaseCarouselBottomFuncVM iMBaseCarouselBottomFuncVM) {
        this.viewModel = iMBaseCarouselBottomFuncVM;
    }
}
