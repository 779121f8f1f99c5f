/*
 * Zero-argument function that always returns "postQuestionnaireShow"; the static block builds one
 * instance when the class loads.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class PostQuestionnaireShowName extends _02pH implements Function0 {
    public static final int ARITY = 0;

    static {
        new PostQuestionnaireShowName();
    }

    public PostQuestionnaireShowName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "postQuestionnaireShow";
    }
}
