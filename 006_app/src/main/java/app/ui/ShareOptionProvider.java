/*
 * Offers a "share" option for every ShareChannel entry with a fixed 52-wide layout and a themed
 * icon. createItem builds the ShareItem and wires its click handler to a fresh AtomicBoolean and
 * an AtomicReference. It fills that reference with the item itself, which lets the handler reach
 * the item it belongs to.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareOptionProvider implements ShareOptions {
    public final Set<ShareChannel> channels = ListUtils3.toSet(ShareChannel.getEntries());

    @Override
    public final Set<ShareChannel> getChannels() { return this.channels; }

    @Override
    public final void isEligible() {}

    @Override
    public final ShareItem createItem(LaunchScope scope, ShareContext context, Function1<? super ShareItem, Unit> onShareCallback) {
        ThemedIcon icon = ThemeLookup.resolve(2130772478, PaddingHelper.paddingOf(0.0F, 8, 1), null, null, 26);
        // A new flag per created item, starting false, shared with the click handler.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The item cannot be passed to its own handler while it is being constructed, so the
        // handler gets this reference instead.
        AtomicReference<ShareItem> atomicReference = new AtomicReference<>();
        ShareItem localItem = new ShareItem("share",
            new FixedWidthSpec(52),
            new ShareClickHandler(atomicBoolean, atomicReference, this, scope, context, onShareCallback),
            new ContentLambda(true, -251621642, new ShareContentFactory(icon)));
        // The reference is set before returning, so a click after createItem returns always finds
        // the item; before this line it is empty.
        atomicReference.set(localItem);
        return localItem;
    }
}
