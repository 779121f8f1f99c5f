/*
 * Maps a media item to its uri field, which may be null, for projecting a media sequence onto uri
 * strings.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import kotlin.jvm.functions.Function1;

public final class MediaUriSelector extends Lambda implements Function1<AigeMedia, String> {
    public MediaUriSelector() {
        super(1);
    }

    @Override
    public final String invoke(AigeMedia media) {
        return media.uri;
    }
}
