/*
 * Reducer that builds the bottom bar text for a chosen trim length in seconds. At 0.105 s or less
 * it shows a selection tip. Above that it clears the model's single-frame flag and shows the
 * duration to one decimal place. Copy mask 6 keeps both booleans and replaces only the text.
 */
package app.ui;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 裁剪时长文本更新器
 * 显示裁剪范围信息
 */
public final class TrimDurationTextReducer
        extends Lambda implements Function1<Video2StickerBottomBarViewState, Video2StickerBottomBarViewState> {

    public final float seconds;
    public final VideoCropPanel2 cropPanel;

    @Override
    public Object invoke(Object $this$invoke) {
        Video2StickerBottomBarViewState state = (Video2StickerBottomBarViewState) $this$invoke;
        String text;

        // The threshold is inclusive: 0.105 gives the tip, while 0.2 gives the duration text.
        if (seconds <= 0.105f) {
            text = ActivityResolver.resolveContext(cropPanel).getString(R.string.mus_animated_sticker_select_tip);
            return Video2StickerBottomBarViewState.copy$default(state, text, false, false, 6);
        }

        // The reducer writes into the presenter's model as a side effect, and only on the duration
        // path; the tip path leaves isSingleFrame as it was.
        cropPanel.getVideo2StickerModel2().videoTimeTrimData.isSingleFrame = false;

        // The one-decimal format follows the default locale, so 2.46 shows as 2.5, or as 2,5 in
        // locales that use a decimal comma.
        String formattedText = ActivityResolver.resolveAppContext(cropPanel).getString(R.string.mus_animated_sticker_select_duration,
                ViewUtils.format(Locale.getDefault(), "%.1f", Arrays.copyOf(new Object[]{seconds}, 1)));

        return Video2StickerBottomBarViewState.copy$default(state, formattedText, false, false, 6);
    }

    public TrimDurationTextReducer(float seconds, VideoCropPanel2 cropPanel) {
        super(1);
        this.seconds = seconds;
        this.cropPanel = cropPanel;
    }
}
