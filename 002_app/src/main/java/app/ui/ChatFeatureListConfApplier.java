/*
 * Stores a new FeatureListWrapper around the captured ChatFeatureListConf into the value field of
 * the ResultHolder it is given, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.ChatFeatureListConf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatFeatureListConfApplier extends LambdaBase implements Function1 {
    /**
     * Each invoke wraps this same configuration in a separate wrapper.
     */
    public final ChatFeatureListConf chatFeatureConf;

    @Override
    public final Object invoke(Object obj) {
        ((ResultHolder) obj).value = new FeatureListWrapper(this.chatFeatureConf);
        return Unit.INSTANCE;
    }

    public ChatFeatureListConfApplier(ChatFeatureListConf chatFeatureListConf) {
        super(1);
        this.chatFeatureConf = chatFeatureListConf;
    }
}
