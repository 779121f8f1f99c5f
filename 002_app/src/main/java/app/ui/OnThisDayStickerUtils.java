/*
 * Repositions the title and time text stickers of a style for a given canvas size, and formats a
 * timestamp. adjustStickersIfNeeded gates the work on the creative model's data and its
 * needAdjustStickers flag, then hands the model's text stickers to adjustStickers. It stores the
 * returned list and clears the flag so the change is applied once. adjustStickers looks up the
 * style's provider, derives positions from its anchor and time offset, and rebuilds only the two
 * recognised sticker kinds as copies.
 */
package app.ui;

import android.graphics.PointF;

import com.bytedance.bddatefmt.BDDateFormat;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OnThisDayStickerUtils {

    /**
     * The input list itself is returned when the style has no registered provider or any of the
     * four sizes is zero or negative, so callers must not assume a new list. Otherwise a new list
     * is returned in the same order, and the input list is not modified.
     */
    public static List adjustStickers(int styleId, int actualWidth, List stickers, int actualHeight, int baseWidth, int baseHeight) {
        Map<Integer, OnThisDayStickerProvider> map = StyleRegistry.STYLES;
        OnThisDayStickerProvider provider = map.get(styleId);
        if (provider == null || actualWidth <= 0 || actualHeight <= 0 || baseWidth <= 0 || baseHeight <= 0) {
            return stickers;
        }
        // The anchor depends only on the base size, while the canvas center below uses the actual
        // size. adjustStickersIfNeeded passes the same pair for both.
        PointF anchor = provider.getAnchorPoint(baseWidth, baseHeight);
        // The center is half the actual size: for example, 1080 by 1920 gives 540, 960. Both
        // sticker kinds get this center.
        float centerX = actualWidth / 2.0f;
        float centerY = actualHeight / 2.0f;
        List result2 = new ArrayList();

        for (TextStickerModel sticker : (List<TextStickerModel>) stickers) {
            TextStickerModel adjusted;
            // Title stickers sit exactly on the anchor. With an anchor of 0.5, 0.3 and a base of
            // 720 by 1280, x is 360 and y is 384.
            if (sticker.getBusinessSource() == StickerBusinessSource.ON_THIS_DAY_TITLE) {
                BaseStickerModel base = sticker.getBaseStickerModel();
                OnThisDayStickerProviderCompanion companion = OnThisDayStickerProvider.companion;
                float centerXInVideo = anchor.x * baseWidth;
                companion.getClass();
                // In right-to-left layouts only x is mirrored, by negation, so 360 becomes -360
                // while y keeps its sign.
                if (RtlUtils.isRtl()) {
                    centerXInVideo = -centerXInVideo;
                }
                float centerYInVideo = anchor.y * baseHeight;
                // The rebuilt base puts the canvas center into the two arguments after base.top
                // and the actual size into the four after base.containerTop. The anchor values go
                // into the two arguments after base.heightInVideo. base.centerXInVideo,
                // base.centerYInVideo and every other field of both models are passed through
                // unchanged.
                adjusted = sticker.copy(
                        base.copy(
                                base.id,
                                base.zIndex,
                                base.type,
                                base.left,
                                base.top,
                                centerX,
                                centerY,
                                base.width,
                                base.height,
                                base.containerLeft,
                                base.containerTop,
                                actualWidth,
                                actualHeight,
                                actualWidth,
                                actualHeight,
                                base.isEmbed,
                                base.compilePath,
                                base.centerXInVideo,
                                base.centerYInVideo,
                                base.widthInVideo,
                                base.heightInVideo,
                                centerXInVideo,
                                centerYInVideo,
                                base.scale,
                                base.rotation,
                                base.startTime,
                                base.endTime,
                                base.isManuallyClipped,
                                base.uiStartTime,
                                base.uiEndTime,
                                base.visible,
                                base.alpha,
                                base.highlightState,
                                base.stickerSource,
                                base.keyframes,
                                base.enableNLEChange
                        ),
                        sticker.uuid,
                        sticker.richContent,
                        sticker.textStr,
                        sticker.textStrWithLineBreak,
                        sticker.mode,
                        sticker.color,
                        sticker.align,
                        sticker.lineSpacingExtra,
                        sticker.fontModel,
                        sticker.editable,
                        sticker.clickable,
                        sticker.enableGesture,
                        sticker.visible,
                        sticker.enable,
                        sticker.ttsModel,
                        sticker.textStickerInfo,
                        sticker.captionModel,
                        sticker.guideType,
                        sticker.mobModel,
                        sticker.hint,
                        sticker.words,
                        sticker.filterTag,
                        sticker.filterSelected,
                        sticker.cacheWords,
                        sticker.clipStart,
                        sticker.clipEnd,
                        sticker.sourceType,
                        sticker.textMotionModel,
                        sticker.textTemplateModel,
                        sticker.isManualEdited,
                        sticker.mentionList,
                        sticker.hashtagList,
                        sticker.isDMTextSticker,
                        sticker.wasGuide,
                        sticker.captionTemplateModel,
                        sticker.textStyle,
                        sticker.textEventTracking,
                        sticker.editViewUIState,
                        sticker.businessSource,
                        sticker.streakTextStyleModel,
                        sticker.autoLineBreak,
                        sticker.forceEffectRender,
                        sticker.canvasWHFixed,
                        sticker.autoAdaptCanvas,
                        sticker.autoAdaptDpi,
                        sticker.fixedFontSize,
                        sticker.compatModel
                );
                result2.add(adjusted);
            } else if (sticker.getBusinessSource() == StickerBusinessSource.ON_THIS_DAY_TIME) {
                BaseStickerModel base = sticker.getBaseStickerModel();
                OnThisDayStickerProviderCompanion companion = OnThisDayStickerProvider.companion;
                float centerXInVideo = (anchor.x * baseWidth) + provider.getTimeOffset().x;
                companion.getClass();
                // The offset is added before the negation, so its x is mirrored along with the
                // anchor: for example, 360 plus 20 becomes -380.
                if (RtlUtils.isRtl()) {
                    centerXInVideo = -centerXInVideo;
                }
                float centerYInVideo = (anchor.y * baseHeight) + provider.getTimeOffset().y;
                adjusted = sticker.copy(
                        base.copy(
                                base.id,
                                base.zIndex,
                                base.type,
                                base.left,
                                base.top,
                                centerX,
                                centerY,
                                base.width,
                                base.height,
                                base.containerLeft,
                                base.containerTop,
                                actualWidth,
                                actualHeight,
                                actualWidth,
                                actualHeight,
                                base.isEmbed,
                                base.compilePath,
                                base.centerXInVideo,
                                base.centerYInVideo,
                                base.widthInVideo,
                                base.heightInVideo,
                                centerXInVideo,
                                centerYInVideo,
                                base.scale,
                                base.rotation,
                                base.startTime,
                                base.endTime,
                                base.isManuallyClipped,
                                base.uiStartTime,
                                base.uiEndTime,
                                base.visible,
                                base.alpha,
                                base.highlightState,
                                base.stickerSource,
                                base.keyframes,
                                base.enableNLEChange
                        ),
                        sticker.uuid,
                        sticker.richContent,
                        sticker.textStr,
                        sticker.textStrWithLineBreak,
                        sticker.mode,
                        sticker.color,
                        sticker.align,
                        sticker.lineSpacingExtra,
                        sticker.fontModel,
                        sticker.editable,
                        sticker.clickable,
                        sticker.enableGesture,
                        sticker.visible,
                        sticker.enable,
                        sticker.ttsModel,
                        sticker.textStickerInfo,
                        sticker.captionModel,
                        sticker.guideType,
                        sticker.mobModel,
                        sticker.hint,
                        sticker.words,
                        sticker.filterTag,
                        sticker.filterSelected,
                        sticker.cacheWords,
                        sticker.clipStart,
                        sticker.clipEnd,
                        sticker.sourceType,
                        sticker.textMotionModel,
                        sticker.textTemplateModel,
                        sticker.isManualEdited,
                        sticker.mentionList,
                        sticker.hashtagList,
                        sticker.isDMTextSticker,
                        sticker.wasGuide,
                        sticker.captionTemplateModel,
                        sticker.textStyle,
                        sticker.textEventTracking,
                        sticker.editViewUIState,
                        sticker.businessSource,
                        sticker.streakTextStyleModel,
                        sticker.autoLineBreak,
                        sticker.forceEffectRender,
                        sticker.canvasWHFixed,
                        sticker.autoAdaptCanvas,
                        sticker.autoAdaptDpi,
                        sticker.fixedFontSize,
                        sticker.compatModel
                );
                result2.add(adjusted);
            } else {
                // Stickers from any other business source are added as the same objects,
                // unchanged.
                result2.add(sticker);
            }
        }
        return result2;
    }

    /**
     * Changes creativeModel in place: its text sticker list is replaced and the adjust flag is
     * cleared. Nothing happens unless the data is from the on-this-day source, still needs
     * adjusting, passes OnThisDayDataChecker, and both sizes are positive.
     */
    public static void adjustStickersIfNeeded(CreativeModel creativeModel, int width, int height) {
        if (creativeModel.onThisDayData.isFromOnThisDay() &&
                creativeModel.onThisDayData.getNeedAdjustStickers() &&
                OnThisDayDataChecker.isValid(creativeModel.onThisDayData) &&
                width > 0 &&
                height > 0) {

            // The same width and height serve as both the actual and the base size, so the anchor
            // is scaled against the canvas the stickers are placed on.
            List<TextStickerModel> adjustedStickers = adjustStickers(
                    creativeModel.onThisDayData.getTextStyle(),
                    width,
                    creativeModel.stickerModel.textStickerModels,
                    height,
                    width,
                    height
            );

            creativeModel.stickerModel.textStickerModels = adjustedStickers;
            // The flag is cleared even when adjustStickers returned the original list because the
            // style had no provider. A later call therefore returns early and neither retries nor
            // shifts the stickers twice.
            creativeModel.onThisDayData.setNeedAdjustStickers(false);
        }
    }

    /**
     * Compares only month and day of month against the current time, ignoring the year, using
     * Calendar's default time zone. A timestamp on today's date in any year uses the "ll" pattern,
     * and any other date uses "MMM YYYY", both in the default locale.
     */
    public static String formatDate(long timestamp) {
        Calendar currentMonth = Calendar.getInstance();
        // Calendar field 2 is MONTH and field 5 is DAY_OF_MONTH, so currentDate and timestampDate
        // hold month values.
        int currentDate = currentMonth.get(2);
        int currentDay = currentMonth.get(5);

        Calendar timestampMonth = Calendar.getInstance();
        timestampMonth.setTimeInMillis(timestamp);
        int timestampDate = timestampMonth.get(2);
        int timestampDay = timestampMonth.get(5);

        if (timestampDate == currentDate && timestampDay == currentDay) {
            return new BDDateFormat("ll").LIZIZ(timestamp, Locale.getDefault());
        }

        return new BDDateFormat("MMM YYYY").LIZIZ(timestamp, Locale.getDefault());
    }
}
