/*
 * Same mapping as AwemeIdMapper: returns getAid() of the given Aweme, which is dereferenced
 * without a null check.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeIdMapperA extends Lambda implements Function1<Aweme, String> {

    public AwemeIdMapperA() {
        super(1);
    }

    @Override
    public String invoke(Aweme aweme) {
        return aweme.getAid();
    }
}
