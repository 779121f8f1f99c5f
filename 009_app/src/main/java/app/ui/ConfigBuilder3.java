/*
 * Fills a ResultHolder with the video selection config: invoke wraps the captured content type in
 * a VideoSelectionContentConfig and files it under the "sticker_video_config" key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigBuilder3 extends Lambda implements Function1<ResultHolder<AddYoursDetailParams>, Unit> {

    public final int $contentType;

    public ConfigBuilder3(int i) {
        super(1);
        this.$contentType = i;
    }

    @Override
    public final Unit invoke(ResultHolder<AddYoursDetailParams> resultHolder) {
        resultHolder.value = new VideoSelectionContentConfig(this.$contentType);
        resultHolder.key = "sticker_video_config";
        return Unit.INSTANCE;
    }
}
