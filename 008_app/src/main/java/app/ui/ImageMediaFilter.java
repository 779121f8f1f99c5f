/*
 * Predicate that keeps only media whose mediaType equals the wire value of AigeMediaType.IMAGE,
 * for filtering a media sequence down to images.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import kotlin.jvm.functions.Function1;

public final class ImageMediaFilter extends Lambda implements Function1<AigeMedia, Boolean> {
    public ImageMediaFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AigeMedia media) {
        return Boolean.valueOf(media.mediaType == AigeMediaType.IMAGE.getWireValue());
    }
}
