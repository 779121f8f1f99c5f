/*
 * Builds one-argument callbacks that produce updated sticker models or shift a view, choosing the
 * body by kind. Kinds 0, 1, 2 and 4 return a new sticker model in which every argument is copied
 * from an existing model except the ones being changed. In these kinds the offset goes into the
 * base model's slot right after translateX. Kind 0 takes the base model from the incoming sticker,
 * subtracts the edit view's player index from the offset, clears translateX and forces both
 * visible slots to true. Kinds 1, 2 and 4 take the base model from the captured target instead.
 * Kind 3 sets a view's horizontal translation from the offset and a shared float.
 */
package kotlin.jvm.internal;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LambdaBase;
import app.ui.SharedFloat;
import app.ui.TextStickerEditView2;
import app.ui.TextTemplateEngine;
import app.ui.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextStickerPositionLambda extends LambdaBase implements Function1 {
    public final int kind;
    /**
     * For kinds 0, 1, 2 and 4 this becomes the value written after translateX, and kind 0 first
     * subtracts the player index from it. For kind 3 it scales the converted length of 7.
     */
    public float offset;
    /**
     * Holds a TextStickerEditView2 for kind 0, a BaseStickerModel for kinds 1, 2 and 4, and a
     * SharedFloat for kind 3; it is cast without a check.
     */
    public Object target;

    /**
     * Paired with kinds 1, 2 and 4, which read the base model from target.
     */
    public TextStickerPositionLambda(BaseStickerModel baseStickerModel, float f, int i) {
        super(1);
        this.kind = i;
        this.target = baseStickerModel;
        this.offset = f;
    }

    /**
     * Paired with kind 3, whose shared float is read again on each call.
     */
    public TextStickerPositionLambda(float f, SharedFloat sharedFloat, int i) {
        super(1);
        this.kind = i;
        this.offset = f;
        this.target = sharedFloat;
    }

    /**
     * Paired with kind 0, which asks this view for its player when invoked.
     */
    public TextStickerPositionLambda(float f, TextStickerEditView2 textStickerEditView2, int i) {
        super(1);
        this.kind = i;
        this.offset = f;
        this.target = textStickerEditView2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind is a separate lambda body merged into this class.
        switch (this.kind) {
            case 0:
                TextStickerModel textStickerModel = (TextStickerModel) obj;
                // Taking the base model from the incoming sticker keeps that sticker's own
                // geometry and timing in the result.
                BaseStickerModel baseStickerModel = textStickerModel.getBaseStickerModel();
                float f = this.offset;
                // The player can be null; in that case 0 is subtracted, so an offset of 10 stays
                // 10, while a player index of 3 turns it into 7.
                TextTemplateEngine textStickerPlayer = ((TextStickerEditView2) this.target).getTextStickerPlayer();
                // The copy calls are positional, so the only changed values are where translateX
                // would go (0.0f), the next slot (the adjusted offset), the base visible slot
                // (true) and the text model's visible slot (true); adding or reordering fields in
                // either copy signature shifts every argument after that point.
                return textStickerModel.copy(baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, 0.0f, f - (textStickerPlayer != null ? textStickerPlayer.getCurrentIndex() : 0), baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, true, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange), textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr, textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra, textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, true, textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd, textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited, textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel, textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource, textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, textStickerModel.compatModel);
            case 1:
                TextStickerModel textStickerModel2 = (TextStickerModel) obj;
                // Unlike kind 0, the base model comes from the captured target, so the incoming
                // sticker's own base geometry is replaced and not merely adjusted.
                BaseStickerModel baseStickerModel2 = (BaseStickerModel) this.target;
                float f2 = this.offset;
                // Keeps every field of the captured base model except the slot after translateX,
                // which becomes the offset; the text fields all come from the incoming sticker.
                return textStickerModel2.copy(baseStickerModel2.copy(baseStickerModel2.id, baseStickerModel2.zIndex, baseStickerModel2.type, baseStickerModel2.left, baseStickerModel2.top, baseStickerModel2.centerX, baseStickerModel2.centerY, baseStickerModel2.width, baseStickerModel2.height, baseStickerModel2.containerLeft, baseStickerModel2.containerTop, baseStickerModel2.containerWidth, baseStickerModel2.containerHeight, baseStickerModel2.mediaWidth, baseStickerModel2.mediaHeight, baseStickerModel2.isEmbed, baseStickerModel2.compilePath, baseStickerModel2.centerXInVideo, baseStickerModel2.centerYInVideo, baseStickerModel2.widthInVideo, baseStickerModel2.heightInVideo, baseStickerModel2.translateX, f2, baseStickerModel2.scale, baseStickerModel2.rotation, baseStickerModel2.startTime, baseStickerModel2.endTime, baseStickerModel2.isManuallyClipped, baseStickerModel2.uiStartTime, baseStickerModel2.uiEndTime, baseStickerModel2.visible, baseStickerModel2.alpha, baseStickerModel2.highlightState, baseStickerModel2.stickerSource, baseStickerModel2.keyframes, baseStickerModel2.enableNLEChange), textStickerModel2.uuid, textStickerModel2.richContent, textStickerModel2.textStr, textStickerModel2.textStrWithLineBreak, textStickerModel2.mode, textStickerModel2.color, textStickerModel2.align, textStickerModel2.lineSpacingExtra, textStickerModel2.fontModel, textStickerModel2.editable, textStickerModel2.clickable, textStickerModel2.enableGesture, textStickerModel2.visible, textStickerModel2.enable, textStickerModel2.ttsModel, textStickerModel2.textStickerInfo, textStickerModel2.captionModel, textStickerModel2.guideType, textStickerModel2.mobModel, textStickerModel2.hint, textStickerModel2.words, textStickerModel2.filterTag, textStickerModel2.filterSelected, textStickerModel2.cacheWords, textStickerModel2.clipStart, textStickerModel2.clipEnd, textStickerModel2.sourceType, textStickerModel2.textMotionModel, textStickerModel2.textTemplateModel, textStickerModel2.isManualEdited, textStickerModel2.mentionList, textStickerModel2.hashtagList, textStickerModel2.isDMTextSticker, textStickerModel2.wasGuide, textStickerModel2.captionTemplateModel, textStickerModel2.textStyle, textStickerModel2.textEventTracking, textStickerModel2.editViewUIState, textStickerModel2.businessSource, textStickerModel2.streakTextStyleModel, textStickerModel2.autoLineBreak, textStickerModel2.forceEffectRender, textStickerModel2.canvasWHFixed, textStickerModel2.autoAdaptCanvas, textStickerModel2.autoAdaptDpi, textStickerModel2.fixedFontSize, textStickerModel2.compatModel);
            case 2:
                TextStickerModel textStickerModel3 = (TextStickerModel) obj;
                // This branch does exactly what kind 1 does, with the same target and offset.
                BaseStickerModel baseStickerModel3 = (BaseStickerModel) this.target;
                float f3 = this.offset;
                // As in kind 1, the captured translateX and visible values are kept and not
                // overridden.
                return textStickerModel3.copy(baseStickerModel3.copy(baseStickerModel3.id, baseStickerModel3.zIndex, baseStickerModel3.type, baseStickerModel3.left, baseStickerModel3.top, baseStickerModel3.centerX, baseStickerModel3.centerY, baseStickerModel3.width, baseStickerModel3.height, baseStickerModel3.containerLeft, baseStickerModel3.containerTop, baseStickerModel3.containerWidth, baseStickerModel3.containerHeight, baseStickerModel3.mediaWidth, baseStickerModel3.mediaHeight, baseStickerModel3.isEmbed, baseStickerModel3.compilePath, baseStickerModel3.centerXInVideo, baseStickerModel3.centerYInVideo, baseStickerModel3.widthInVideo, baseStickerModel3.heightInVideo, baseStickerModel3.translateX, f3, baseStickerModel3.scale, baseStickerModel3.rotation, baseStickerModel3.startTime, baseStickerModel3.endTime, baseStickerModel3.isManuallyClipped, baseStickerModel3.uiStartTime, baseStickerModel3.uiEndTime, baseStickerModel3.visible, baseStickerModel3.alpha, baseStickerModel3.highlightState, baseStickerModel3.stickerSource, baseStickerModel3.keyframes, baseStickerModel3.enableNLEChange), textStickerModel3.uuid, textStickerModel3.richContent, textStickerModel3.textStr, textStickerModel3.textStrWithLineBreak, textStickerModel3.mode, textStickerModel3.color, textStickerModel3.align, textStickerModel3.lineSpacingExtra, textStickerModel3.fontModel, textStickerModel3.editable, textStickerModel3.clickable, textStickerModel3.enableGesture, textStickerModel3.visible, textStickerModel3.enable, textStickerModel3.ttsModel, textStickerModel3.textStickerInfo, textStickerModel3.captionModel, textStickerModel3.guideType, textStickerModel3.mobModel, textStickerModel3.hint, textStickerModel3.words, textStickerModel3.filterTag, textStickerModel3.filterSelected, textStickerModel3.cacheWords, textStickerModel3.clipStart, textStickerModel3.clipEnd, textStickerModel3.sourceType, textStickerModel3.textMotionModel, textStickerModel3.textTemplateModel, textStickerModel3.isManualEdited, textStickerModel3.mentionList, textStickerModel3.hashtagList, textStickerModel3.isDMTextSticker, textStickerModel3.wasGuide, textStickerModel3.captionTemplateModel, textStickerModel3.textStyle, textStickerModel3.textEventTracking, textStickerModel3.editViewUIState, textStickerModel3.businessSource, textStickerModel3.streakTextStyleModel, textStickerModel3.autoLineBreak, textStickerModel3.forceEffectRender, textStickerModel3.canvasWHFixed, textStickerModel3.autoAdaptCanvas, textStickerModel3.autoAdaptDpi, textStickerModel3.fixedFontSize, textStickerModel3.compatModel);
            case 3:
                View view = (View) obj;
                // The translation is the converted length of 7 times the offset, minus the shared
                // value: if the conversion gives 14, an offset of 3 and a shared value of 10 give
                // 42 - 10 = 32.
                ViewUtils.setTranslationX(view, (DimenUtils.toPx(DpConverter.toDp(7)) * this.offset) - ((SharedFloat) this.target).element);
                // The shared float is read at call time, so changes made to it after construction
                // are seen here.
                return Unit.INSTANCE;
            case 4:
                SecretRepliesStickerModel secretRepliesStickerModel = (SecretRepliesStickerModel) obj;
                // The base model comes from the captured target, and the offset goes into the slot
                // after translateX.
                BaseStickerModel baseStickerModel4 = (BaseStickerModel) this.target;
                float f4 = this.offset;
                // Only the base model is rebuilt; visible, questionText and editable are passed
                // through from the incoming secret replies model.
                return secretRepliesStickerModel.copy(baseStickerModel4.copy(baseStickerModel4.id, baseStickerModel4.zIndex, baseStickerModel4.type, baseStickerModel4.left, baseStickerModel4.top, baseStickerModel4.centerX, baseStickerModel4.centerY, baseStickerModel4.width, baseStickerModel4.height, baseStickerModel4.containerLeft, baseStickerModel4.containerTop, baseStickerModel4.containerWidth, baseStickerModel4.containerHeight, baseStickerModel4.mediaWidth, baseStickerModel4.mediaHeight, baseStickerModel4.isEmbed, baseStickerModel4.compilePath, baseStickerModel4.centerXInVideo, baseStickerModel4.centerYInVideo, baseStickerModel4.widthInVideo, baseStickerModel4.heightInVideo, baseStickerModel4.translateX, f4, baseStickerModel4.scale, baseStickerModel4.rotation, baseStickerModel4.startTime, baseStickerModel4.endTime, baseStickerModel4.isManuallyClipped, baseStickerModel4.uiStartTime, baseStickerModel4.uiEndTime, baseStickerModel4.visible, baseStickerModel4.alpha, baseStickerModel4.highlightState, baseStickerModel4.stickerSource, baseStickerModel4.keyframes, baseStickerModel4.enableNLEChange), secretRepliesStickerModel.visible, secretRepliesStickerModel.questionText, secretRepliesStickerModel.editable);
            default:
                return null;
        }
    }
}
