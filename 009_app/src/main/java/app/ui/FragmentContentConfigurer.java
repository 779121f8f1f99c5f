/*
 * Configures an action dispatcher by installing a title color provider bound to the captured
 * fragment. The color is then worked out later from that fragment's arguments and theme fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.base.fragment.BaseStickerStoreContentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentContentConfigurer extends Lambda implements Function1<ActionDispatcher, Unit> {
    public final BaseStickerStoreContentFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ActionDispatcher actionDispatcher) {
        ActionDispatcher actionDispatcher2 = actionDispatcher;
        // A new provider is built on each invocation. It reads the fragment's state only when it
        // is itself invoked, not at this point.
        actionDispatcher2.setTitleColorProvider(new ContentTitleColorProvider(this.fragment));
        return Unit.INSTANCE;
    }

    public FragmentContentConfigurer(BaseStickerStoreContentFragment baseStickerStoreContentFragment) {
        super(1);
        this.fragment = baseStickerStoreContentFragment;
    }
}
