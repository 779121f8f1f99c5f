/*
 * Reads the integer setting named comment_intention_to_dm from SettingsManager2, with a default of
 * 1, for lazy evaluation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommentIntentionSupplier extends LambdaBase implements Function0<Integer> {

    public CommentIntentionSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        int defaultValue = 1;
        String scene = "comment_intention_to_dm";
        int buryPoint = SettingsManager2.getInstance().getIntValue(31744, defaultValue, scene, true);
        return buryPoint;
    }
}
