/*
 * One-argument function that returns the author of an Aweme, or null when given null; LambdaBase
 * is built with arity 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeAuthorGetter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        Aweme aweme = (Aweme) arg;
        if (aweme != null) {
            return aweme.getAuthor();
        }
        return null;
    }

    public AwemeAuthorGetter() {
        super(1);
    }
}
