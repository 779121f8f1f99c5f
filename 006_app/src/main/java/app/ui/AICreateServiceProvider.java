/*
 * Supplies an AICreateService on demand: each invoke touches the MentionServiceProvider instance,
 * then returns whatever MentionServiceProvider.createService produces, unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;

import kotlin.jvm.functions.Function0;

final public class AICreateServiceProvider extends LambdaBase implements Function0<AICreateService> {
    public AICreateServiceProvider() {
        super(0);
    }

    @Override
    public final AICreateService invoke() {
        // null check on the provider instance
        ((Object) MentionServiceProvider.INSTANCE).getClass();
        return MentionServiceProvider.createService();
    }
}
