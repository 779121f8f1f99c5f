/*
 * Observer callback that reads rich text from the second argument's ValueHolder and syncs the
 * slider to its secondary style's font size. It first grows the assem's minSize and maxSize to
 * include that size, then maps the size to a 0 to 100 slider position. Null rich text, a null
 * secondary style or a size of 0 or less change nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.size.TextSizeSliderAssem;
import com.bytedance.android.livesdk.model.RichTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Widens the slider's size range to the current font size and moves the slider to it.
public final class TextSizeStateObserver extends LambdaBase implements Function2 {
    public final TextSizeSliderAssem sizeSlider;

    public TextSizeStateObserver(TextSizeSliderAssem textSizeSliderAssem) {
        super(2);
        this.sizeSlider = textSizeSliderAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RichTextStyle secondaryStyle;
        int i;
        RichTextDsl richTextDsl = (RichTextDsl) ((ValueHolder) obj2).value;
        if (!(richTextDsl == null || (secondaryStyle = richTextDsl.secondaryStyle) == null)) {
            int i2 = secondaryStyle.fontSize;
            if (i2 > 0) {
                if (i2 > this.sizeSlider.maxSize) {
                    this.sizeSlider.maxSize = i2;
                }
                if (i2 < this.sizeSlider.minSize) {
                    this.sizeSlider.minSize = i2;
                }
                SliderController sliderController = this.sizeSlider.seekBar;
                if (sliderController != null) {
                    // After the widening above, the size already lies within the range, so this
                    // clamp leaves it unchanged.
                    int clamp = MathUtils2.clamp(i2, this.sizeSlider.minSize, this.sizeSlider.maxSize);
                    TextSizeSliderAssem textSizeSliderAssem = this.sizeSlider;
                    int i3 = textSizeSliderAssem.minSize;
                    float f = (float) (textSizeSliderAssem.maxSize - i3);
                    // A zero-width range, where minSize equals maxSize, maps to position 0 instead
                    // of dividing by zero.
                    if (f <= 0.0f) {
                        i = 0;
                    } else {
                        // Position is (size minus min) over (max minus min), times 100, rounded;
                        // for example, min 12, max 60 and size 36 give 24 over 48, which is 50.
                        i = MathUtils2.clamp(DimenUtils.roundToInt((((float) (clamp - i3)) / f) * 100.0f), 0, 100);
                    }
                    sliderController.setInitialTextSizeParams(i);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
