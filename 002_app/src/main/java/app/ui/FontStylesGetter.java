/*
 * Zero-argument function that reads the current value of the view model's hierarchyData, casts it
 * to BoardEditState2 and returns its featureEnabledCache. A value of another type throws
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm.BoardTextSelectFontStyleViewModel;

import kotlin.jvm.functions.Function0;

public final class FontStylesGetter extends LambdaBase implements Function0<Object> {
    public final BoardTextSelectFontStyleViewModel model;

    public FontStylesGetter(BoardTextSelectFontStyleViewModel model) {
        this.model = model;
        super(0);
    }

    @Override
    public Object invoke() {
        return ((BoardEditState2) model.hierarchyData.getValue()).featureEnabledCache;
    }
}
