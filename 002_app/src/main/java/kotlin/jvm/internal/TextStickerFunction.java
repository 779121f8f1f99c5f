/*
 * Applies two captured ints, first and second, to its argument in one of six ways chosen by
 * caseIndex. Case 0 resizes a preloader, and case 1 returns them as a PairValue. Case 2 copies a
 * text sticker with the two values set and recolors its first sub-template. Cases 3 to 5 copy
 * ActionItemParams with the two values and pass any other ActionHost4 through unchanged.
 */
package kotlin.jvm.internal;

import app.ui.ActionHost4;
import app.ui.ActionItemParams;
import app.ui.AutoCutPreloader;
import app.ui.EditTracker;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.PairValue;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextStickerFunction extends LambdaBase implements Function1 {

    public int first;
    public int second;
    public final int caseIndex;

    public TextStickerFunction(int first, int second, int type) {
        super(1);
        this.caseIndex = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        switch (this.caseIndex) {
            case 0: {
                ((AutoCutPreloader) arg).setSize(this.first, this.second);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                int w = this.first;
                int h = this.second;
                Object owner = arg;
                // getClass throws NullPointerException on a null argument, although its value is
                // not used.
                owner.getClass();
                result = new PairValue(w, h);
                break;
            }
            case 2: {
                TextStickerModel model = (TextStickerModel) arg;
                // Every field of the model is passed through unchanged except the two positions
                // after textStrWithLineBreak, which receive first and second.
                TextStickerModel copy = model.copy(model.baseStickerModel, model.uuid, model.richContent,
                    model.textStr, model.textStrWithLineBreak, this.first, this.second, model.align,
                    model.lineSpacingExtra, model.fontModel, model.editable, model.clickable,
                    model.enableGesture, model.visible, model.enable, model.ttsModel, model.textStickerInfo,
                    model.captionModel, model.guideType, model.mobModel, model.hint, model.words,
                    model.filterTag, model.filterSelected, model.cacheWords, model.clipStart, model.clipEnd,
                    model.sourceType, model.textMotionModel, model.textTemplateModel, model.isManualEdited,
                    model.mentionList, model.hashtagList, model.isDMTextSticker, model.wasGuide,
                    model.captionTemplateModel, model.textStyle, model.textEventTracking,
                    model.editViewUIState, model.businessSource, model.streakTextStyleModel,
                    model.autoLineBreak, model.forceEffectRender, model.canvasWHFixed, model.autoAdaptCanvas,
                    model.autoAdaptDpi, model.fixedFontSize, model.compatModel);
                // second is used twice: once in the copy above and again as the sub-template
                // color.
                int color = this.second;
                // The copy is tracked before the sub-template color is changed.
                EditTracker.track(copy);
                // getOrNull returns the sub-template at index 0, or null when the list is empty.
                // Both the sub-template check and the style check skip the recolor.
                SubTemplateInfo subTemplate = (SubTemplateInfo) ListUtils3.getOrNull(
                    0,
                    copy.getCompatModel().getSubTemplates());
                if (subTemplate != null) {
                    SubTemplateStyle style = subTemplate.style;
                    if (style != null) {
                        style.color = color;
                    }
                }
                // Returns the copy directly instead of going through the shared result variable.
                return copy;
            }
            case 3: {
                ActionHost4 stickerModel = (ActionHost4) arg;
                // Only ActionItemParams are rebuilt, with first and second; any other ActionHost4
                // is returned as is. Cases 4 and 5 run the same code.
                result = stickerModel instanceof ActionItemParams ? ActionItemParams.copyWith(
                    (ActionItemParams) stickerModel,
                    this.first,
                    this.second,
                    null,
                    false, 2041) : stickerModel;
                break;
            }
            case 4: {
                ActionHost4 gesture = (ActionHost4) arg;
                result = gesture instanceof ActionItemParams ? ActionItemParams.copyWith(
                    (ActionItemParams) gesture,
                    this.first,
                    this.second,
                    null,
                    false, 2041) : gesture;
                break;
            }
            case 5: {
                ActionHost4 ttsModel = (ActionHost4) arg;
                result = ttsModel instanceof ActionItemParams ? ActionItemParams.copyWith(
                    (ActionItemParams) ttsModel,
                    this.first,
                    this.second,
                    null,
                    false, 2041) : ttsModel;
                break;
            }
            default:
                result = null;
                break;
        }
        return result;
    }
}
