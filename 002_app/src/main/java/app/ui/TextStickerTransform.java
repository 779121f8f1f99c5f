/*
 * Moves a text sticker so that its transform anchor is folded into its translation. anchorPoint
 * turns the anchor into a pixel offset, and transformPoint scales and rotates that offset;
 * scaledAnchorOffset combines the two steps. offsetByAnchor subtracts the result from translateX
 * and translateY on fresh copies of the models and resets the anchor to the origin. shouldOffset
 * gates every step.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TransformAnchor;

public final class TextStickerTransform {
    /**
     * Returns the input unchanged when offsetting does not apply or the sticker lacks a positive
     * width and height; otherwise it returns a new model. Because the copy's anchor becomes (0,
     * 0), calling this again on the result computes a zero offset and leaves the translation
     * unchanged.
     */
    public static final TextStickerModel offsetByAnchor(TextStickerModel textStickerModel, boolean z) {
        if (shouldOffset(textStickerModel, z) && textStickerModel.getBaseStickerModel().getWidth() > 0 && textStickerModel.getBaseStickerModel().getHeight() > 0) {
            PointF scaledAnchorOffset = scaledAnchorOffset(textStickerModel, z);
            if (scaledAnchorOffset == null) {
                return textStickerModel;
            }
            BaseStickerModel baseStickerModel = textStickerModel.getBaseStickerModel();
            // Every base field is copied as is except the translation, which is reduced by the
            // offset. For example, translateX 300 with an offset x of 100 becomes 200.
            BaseStickerModel copy = baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, textStickerModel.getBaseStickerModel().getTranslateX() - scaledAnchorOffset.x, textStickerModel.getBaseStickerModel().getTranslateY() - scaledAnchorOffset.y, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
            TextStickerModel copy2 = textStickerModel.copy(copy, textStickerModel.uuid, textStickerModel.richContent, textStickerModel.textStr, textStickerModel.textStrWithLineBreak, textStickerModel.mode, textStickerModel.color, textStickerModel.align, textStickerModel.lineSpacingExtra, textStickerModel.fontModel, textStickerModel.editable, textStickerModel.clickable, textStickerModel.enableGesture, textStickerModel.visible, textStickerModel.enable, textStickerModel.ttsModel, textStickerModel.textStickerInfo, textStickerModel.captionModel, textStickerModel.guideType, textStickerModel.mobModel, textStickerModel.hint, textStickerModel.words, textStickerModel.filterTag, textStickerModel.filterSelected, textStickerModel.cacheWords, textStickerModel.clipStart, textStickerModel.clipEnd, textStickerModel.sourceType, textStickerModel.textMotionModel, textStickerModel.textTemplateModel, textStickerModel.isManualEdited, textStickerModel.mentionList, textStickerModel.hashtagList, textStickerModel.isDMTextSticker, textStickerModel.wasGuide, textStickerModel.captionTemplateModel, textStickerModel.textStyle, textStickerModel.textEventTracking, textStickerModel.editViewUIState, textStickerModel.businessSource, textStickerModel.streakTextStyleModel, textStickerModel.autoLineBreak, textStickerModel.forceEffectRender, textStickerModel.canvasWHFixed, textStickerModel.autoAdaptCanvas, textStickerModel.autoAdaptDpi, textStickerModel.fixedFontSize, textStickerModel.compatModel);
            // The text copy at first still shares the original compat model. The next line gives
            // it its own compat copy with the anchor reset, so the input sticker keeps its anchor.
            TextStickerCompatModel compatModel = textStickerModel.getCompatModel();
            copy2.setCompatModel(compatModel.copy(compatModel.isFromPugcTemplate, compatModel.isFromMaeTemplate, compatModel.memeSoundMusicId, compatModel.memeSoundBgmUuid, compatModel.oriTextStrWithBreak, compatModel.oriTextStr, compatModel.capitalizationState, compatModel.showPunctuation, compatModel.mixStudioTextWidth, compatModel.isUsedPovTheme, compatModel.selectPovText, compatModel.originalPovText, compatModel.povScene, compatModel.aiTextPovTraceId, compatModel.textHint, compatModel.hintColor, compatModel.selectSlotIndex, compatModel.subTemplates, compatModel.textTemplateModelSnapshot, compatModel.groupTemplatePreviewBoundWidth, compatModel.minFontSize, compatModel.atomAnimations, compatModel.stickerAnimation, compatModel.richContentDependRes, new TransformAnchor(0.0f, 0.0f), compatModel.richContentFromTemplate, compatModel.userChangedRichTextFont, compatModel.userChangedRichTextColor, compatModel.userChangedRichTextAlign));
            return copy2;
        }
        return textStickerModel;
    }

    public static final boolean shouldOffset(TextStickerModel textStickerModel, boolean z) {
        // Offsetting applies when the caller asks for it or the rich content came from a template.
        // In either case it also needs forced effect rendering and a non-null anchor.
        return (z || textStickerModel.getCompatModel().getRichContentFromTemplate()) && textStickerModel.getForceEffectRender() && textStickerModel.getCompatModel().getAnchor() != null;
    }

    public static final PointF anchorPoint(TextStickerModel textStickerModel, boolean z, int i, int i2) {
        Float y;
        Float x;
        TransformAnchor anchor = textStickerModel.getCompatModel().getAnchor();
        if (!shouldOffset(textStickerModel, z) || anchor == null) {
            return null;
        }
        float f = 0.0f;
        float floatValue = (anchor == null || (x = anchor.getX()) == null) ? 0.0f : x.floatValue();
        if (anchor != null && (y = anchor.getY()) != null) {
            f = y.floatValue();
        }
        // Anchor x scales half the width and anchor y scales half the height, with y negated, and
        // a null x or y counts as 0. For width 200, height 100 and anchor (1, 1) the point is
        // (100, -50).
        return new PointF(i * floatValue * 0.5f, i2 * (-f) * 0.5f);
    }

    public static final PointF scaledAnchorOffset(TextStickerModel textStickerModel, boolean z) {
        // Uses the base model's width, height, scale and rotation, so the offset follows the
        // sticker's current size and pose.
        PointF anchorPoint = anchorPoint(textStickerModel, z, textStickerModel.getBaseStickerModel().getWidth(), textStickerModel.getBaseStickerModel().getHeight());
        if (anchorPoint != null) {
            return transformPoint(anchorPoint, textStickerModel.getBaseStickerModel().getScale(), textStickerModel.getBaseStickerModel().getRotation());
        }
        return null;
    }

    public static final PointF transformPoint(PointF pointF, float f, float f2) {
        // An exact zero point skips the matrix and returns a new zero point.
        if (pointF.x == 0.0f && pointF.y == 0.0f) {
            return new PointF(0.0f, 0.0f);
        }
        float[] fArr = {pointF.x, pointF.y};
        Matrix matrix = new Matrix();
        // Scaling comes before rotation, and the rotation is in degrees as Matrix.postRotate takes
        // it. For (100, -50), scale 2 and rotation 90, the point goes to (200, -100) and then to
        // about (100, 200).
        matrix.postScale(f, f);
        matrix.postRotate(f2);
        matrix.mapPoints(fArr);
        return new PointF(fArr[0], fArr[1]);
    }
}
