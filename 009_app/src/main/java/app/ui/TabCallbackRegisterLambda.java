/*
 * Sets a provider bound to the captured tab fragment on the given ActionDispatcher. The provider's
 * value is computed from the fragment's tab index and cached color each time the provider is
 * invoked, not when it is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.fragment.StickerStoreTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabCallbackRegisterLambda extends LambdaBase implements Function1<ActionDispatcher, Unit> {
    public final StickerStoreTabFragment fragment;

    public TabCallbackRegisterLambda(StickerStoreTabFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object dispatcher) {
        ((ActionDispatcher) dispatcher).setProvider(new TabStatusBarColorLambda(fragment));
        return Unit.INSTANCE;
    }
}
