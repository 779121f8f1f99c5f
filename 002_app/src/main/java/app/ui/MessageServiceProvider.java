/*
 * Looks up the message service for whoever is the current user when invoked, so the result follows
 * user changes.
 */
package app.ui;

import com.bytedance.android.message.IMessageService;

import kotlin.jvm.functions.Function0;

public final class MessageServiceProvider extends LambdaBase implements Function0 {

    public MessageServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The current user id is read at call time rather than at construction, so a provider
        // created earlier still resolves the right user.
        return ServiceLocator7.getService(IMessageService.class).get(CurrentUserProvider2.getCurrentUserId());
    }
}
