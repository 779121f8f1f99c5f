/*
 * Maps each Aweme to the string returned by its getAid(), for use as a one-argument Kotlin
 * function.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

// Maps an Aweme to its id
public final class AwemeIdMapper extends Lambda implements Function1<Aweme, String> {

    public AwemeIdMapper() {
        super(1);
    }

    @Override
    public String invoke(Aweme aweme) {
        return aweme.getAid();
    }
}
