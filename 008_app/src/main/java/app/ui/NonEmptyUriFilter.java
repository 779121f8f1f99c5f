/*
 * Predicate keeping media whose uri is present and non-empty: a null uri and "" are both rejected,
 * while any other string passes.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;

import kotlin.jvm.functions.Function1;

public final class NonEmptyUriFilter extends Lambda implements Function1<AigeMedia, Boolean> {
    public NonEmptyUriFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(AigeMedia media) {
        String uri = media.uri;
        return Boolean.valueOf(!(uri == null || uri.length() == 0));
    }
}
