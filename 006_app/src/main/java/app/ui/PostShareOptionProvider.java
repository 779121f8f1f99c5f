/*
 * Offers a "post" share option for every ShareChannel entry. createItem builds an auto-sized
 * ShareItem whose click handler gets the share context and launch scope.
 */
package app.ui;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostShareOptionProvider implements ShareOptions {
    public final Set<ShareChannel> channels = ListUtils3.toSet(ShareChannel.getEntries());

    @Override
    public final Set<ShareChannel> getChannels() { return this.channels; }

    /**
     * Has an empty body, so this provider does no eligibility work.
     */
    @Override
    public final void isEligible() {}

    @Override
    public final ShareItem createItem(LaunchScope scope, ShareContext context, Function1<? super ShareItem, Unit> onShareCallback) {
        // The onShareCallback argument is not passed into this item; only the context and scope
        // reach PostClickHandler.
        return new ShareItem("post", AutoSizeSpec.INSTANCE,
            new PostClickHandler(context, scope),
            new ContentLambda(true, 877108232, new PostContentFactory(ThemeLookup.resolve(2130774574, null, new PostIconTintProvider(), new PostIconSizeProvider(), 6), context)));
    }
}
