/*
 * Returns getAid() for the Aweme passed in, with no null check, matching the other Aweme id
 * mappers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeIdMapperC extends Lambda implements Function1<Aweme, String> {

    public AwemeIdMapperC() {
        super(1);
    }

    @Override
    public String invoke(Aweme aweme) {
        return aweme.getAid();
    }
}
