/*
 * Zero-argument function that returns the fixed string "fetchImageUploadAuthConfig"; ARITY and the
 * base constructor's 0 match Function0's empty parameter list.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class FetchImageUploadAuthConfigName extends _02pH implements Function0 {
    public static final int ARITY = 0;

    static {
        new FetchImageUploadAuthConfigName();
    }

    public FetchImageUploadAuthConfigName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "fetchImageUploadAuthConfig";
    }
}
