/*
 * Dispatches an avatar provider built from action flags that the foundation feature supplies, but
 * only when that feature exists and returns flags. invoke gets FoundationFeature from its
 * companion and asks it for flags using the fragment's icon value and a second fixed integer. It
 * then wraps the flags in a ChatCustomizeAvatarProvider and passes that to the dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature;
import com.ss.android.ugc.aweme.ui.ChatCustomizeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatCustomizeFeatureBinder extends LambdaBase implements Function1<ActionDispatcher, Unit> {
    public final ChatCustomizeFragment fragment;

    public ChatCustomizeFeatureBinder(ChatCustomizeFragment chatCustomizeFragment) {
        super(1);
        this.fragment = chatCustomizeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionDispatcher actionDispatcher) {
        ActionFlags actionFlags;
        ActionDispatcher actionDispatcher2 = actionDispatcher;
        FoundationFeature feature = FoundationFeature.Companion.get();
        // If either the feature or its flags are null, nothing is dispatched. lazyIconValue is
        // read again on every invoke, and its value must be a Number or the cast fails.
        if (feature != null && (actionFlags = feature.getActionFlags(((Number) this.fragment.lazyIconValue.getValue()).intValue(), 2131100640)) != null) {
            actionDispatcher2.dispatch(new ChatCustomizeAvatarProvider(actionFlags));
        }
        return Unit.INSTANCE;
    }
}
