/*
 * Predicate keeping media that MediaCache.cache has no entry for; a media item with a null uri is
 * looked up under the key "" instead.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import kotlin.jvm.functions.Function1;

public final class UncachedMediaFilter extends Lambda implements Function1<AigeMedia, Boolean> {
    public UncachedMediaFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AigeMedia media) {
        String uri = media.uri;
        return Boolean.valueOf(MediaCache.cache.get(uri == null ? "" : uri) == null);
    }
}
