/*
 * Supplies the character-count strategy for text streaming, reading charCountStrategy from the
 * experiment config each time invoke runs; TextStreamTask resolves its strategy with the same
 * mapping inline.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.experiment.TakoChatStreamTypeConfigExperiment;

import kotlin.jvm.functions.Function0;

public final class CharCountStrategyProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ChatCharCountStrategyCompanion companion = ChatCharCountStrategy.Companion;
        int charCountStrategy = TakoChatStreamTypeConfigExperiment.getConfig().charCountStrategy;
        companion.getClass();
        // 0 及未知取值均使用 FIXED，1 使用 PARAM_BASED
        if (charCountStrategy != 0) {
            if (charCountStrategy != 1) {
                return ChatCharCountStrategy.FIXED;
            }
            return ChatCharCountStrategy.PARAM_BASED;
        }
        return ChatCharCountStrategy.FIXED;
    }

    public CharCountStrategyProvider() {
        // Arity 0, matching the no-argument invoke.
        super(0);
    }
}
