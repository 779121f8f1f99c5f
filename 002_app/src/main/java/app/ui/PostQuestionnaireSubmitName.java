/*
 * Zero-argument function returning the fixed string "postQuestionnaireSubmit"; ARITY is 0, the
 * same value passed to the base constructor.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class PostQuestionnaireSubmitName extends _02pH implements Function0 {
    public static final int ARITY = 0;

    static {
        new PostQuestionnaireSubmitName();
    }

    public PostQuestionnaireSubmitName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "postQuestionnaireSubmit";
    }
}
