/*
 * Slider callback that turns the progress value into a font size through the slider assem and, for
 * a positive size, hands a RichTextFontScaler to the style view model. Unlike the throttled
 * variant, it acts on every change.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.size.TextSizeSliderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSizeSliderChangeLambda extends LambdaBase implements Function1 {
    public final TextSizeSliderAssem sizeSlider;

    public TextSizeSliderChangeLambda(TextSizeSliderAssem textSizeSliderAssem) {
        super(1);
        this.sizeSlider = textSizeSliderAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        RichTextStyleEditViewModel richTextStyleEditViewModel = (RichTextStyleEditViewModel) this.sizeSlider.richTextStyleEditViewModel.getValue();
        int progressToSize = this.sizeSlider.progressToSize(intValue);
        // A size of 0 or less skips scaling, but the click report below still runs whenever the
        // edit mode is 1.
        if (progressToSize > 0) {
            richTextStyleEditViewModel.withState(new RichTextFontScaler(richTextStyleEditViewModel, progressToSize));
        }
        if (((AssemState4) this.sizeSlider.fullCustomizedHierarchyData.getValue()).editMode == 1) {
            DecorationEventReporter.report("click", ((AssemState4) this.sizeSlider.fullCustomizedHierarchyData.getValue()).boardId, ((AssemState4) this.sizeSlider.fullCustomizedHierarchyData.getValue()).boardType, ((AssemState4) this.sizeSlider.fullCustomizedHierarchyData.getValue()).source, "text_font_size", false);
        }
        return Unit.INSTANCE;
    }
}
