/*
 * Holds a fixed set of style settings to push, any of which may be null. When invoked, it reads
 * the rich text held by the view model's set-style event and sets an ImageBackgroundState. That
 * state bundles these settings with the rich text's primary and secondary styles and flags for
 * their image backgrounds. The argument is ignored, and nothing is set when the event holds no
 * rich text or the primary style is null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.android.livesdk.model.ColorBackground;
import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.ImageBackground;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.model.StrokeStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Pushes the style attributes together with the current styles and whether
// either of them uses an image background.
public final class ApplyStyleAttributesLambda extends LambdaBase implements Function1 {
    public final RichTextStyleEditViewModel viewModel;
    public final boolean enabled;
    public final String styleName;
    public final String fontFamily;
    public final Integer fontSize;
    public final Integer colorId;
    public final StrokeStyle stroke;
    public final EdgeInsets padding;
    public final Float lineSpacing;
    public final Float letterSpacing;
    public final ColorBackground background;
    public final ColorBackground secondaryBackground;

    /**
     * Arguments are stored as given without checks, and the boxed values may be null; they are
     * passed on unchanged.
     */
    public ApplyStyleAttributesLambda(RichTextStyleEditViewModel richTextStyleEditViewModel, boolean enabled, String str, String str2, Integer num, Integer num2, StrokeStyle strokeStyle, EdgeInsets edgeInsets, Float f, Float f2, ColorBackground colorBackground, ColorBackground colorBackground2) {
        super(1);
        this.viewModel = richTextStyleEditViewModel;
        this.enabled = enabled;
        this.styleName = str;
        this.fontFamily = str2;
        this.fontSize = num;
        this.colorId = num2;
        this.stroke = strokeStyle;
        this.padding = edgeInsets;
        this.lineSpacing = f;
        this.letterSpacing = f2;
        this.background = colorBackground;
        this.secondaryBackground = colorBackground2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the current state's event value is read here; a null value ends the call with no
        // state change.
        RichTextDsl richTextDsl = ((RichTextState) this.viewModel.getCurrentState()).setRichTextStyleEvent.value;
        if (richTextDsl != null) {
            RichTextStyle richTextStyle = richTextDsl.primaryStyle();
            if (richTextStyle != null) {
                // The secondary style may be null, in which case its image flag is false.
                RichTextStyle secondaryTextStyle = richTextDsl.secondaryStyle;
                ImageBackground imageBackground = richTextStyle.imageBackground;
                boolean hasPrimaryImage = imageBackground != null;
                boolean hasSecondaryImage = secondaryTextStyle != null && secondaryTextStyle.imageBackground != null;
                // For example, when only the secondary style has an image background, the three
                // flags are false, true and true.
                boolean hasImage = hasPrimaryImage || hasSecondaryImage;
                // The rich text itself is passed last, so the new state carries the same object
                // the styles and flags were read from.
                this.viewModel.setState(new ImageBackgroundState(
                        this.enabled,
                        hasImage,
                        richTextStyle,
                        secondaryTextStyle,
                        hasPrimaryImage,
                        hasSecondaryImage,
                        this.styleName,
                        this.fontFamily,
                        this.fontSize,
                        this.colorId,
                        this.stroke,
                        this.padding,
                        this.lineSpacing,
                        this.letterSpacing,
                        this.background,
                        this.secondaryBackground,
                        richTextDsl));
            }
        }
        return Unit.INSTANCE;
    }
}
