/*
 * Slider callback that turns progress into a font size and hands a RichTextFontScaler to the view
 * model. It keeps its timestamp in the assem's lastUpdateTime, so the window is shared by every
 * instance built on the same assem.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.size.TextSizeSliderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies at most one size change every 32 ms.
public final class TextSizeSliderThrottleLambda extends LambdaBase implements Function1 {
    public final TextSizeSliderAssem sizeSlider;

    public TextSizeSliderThrottleLambda(TextSizeSliderAssem textSizeSliderAssem) {
        super(1);
        this.sizeSlider = textSizeSliderAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        long uptimeMillis = SystemClock.uptimeMillis();
        // For example, a call at 1000 ms after one applied at 980 ms is dropped, while a call at
        // 1012 ms goes through.
        if (uptimeMillis - this.sizeSlider.lastUpdateTime >= 32) {
            // The time is stored before the size check, so a pass that yields no positive size
            // still starts a new window.
            this.sizeSlider.lastUpdateTime = uptimeMillis;
            RichTextStyleEditViewModel richTextStyleEditViewModel = (RichTextStyleEditViewModel) this.sizeSlider.richTextStyleEditViewModel.getValue();
            int progressToSize = this.sizeSlider.progressToSize(intValue);
            if (progressToSize > 0) {
                richTextStyleEditViewModel.withState(new RichTextFontScaler(richTextStyleEditViewModel, progressToSize));
            }
        }
        return Unit.INSTANCE;
    }
}
