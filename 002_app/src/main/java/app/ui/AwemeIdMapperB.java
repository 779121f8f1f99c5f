/*
 * Maps an Aweme to its getAid() value; a null Aweme throws NullPointerException because it is
 * dereferenced directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeIdMapperB extends Lambda implements Function1<Aweme, String> {

    public AwemeIdMapperB() {
        super(1);
    }

    @Override
    public String invoke(Aweme aweme) {
        return aweme.getAid();
    }
}
