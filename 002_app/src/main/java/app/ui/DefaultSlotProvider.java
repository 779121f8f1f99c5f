/*
 * Slot provider singleton with no slots of its own. State resolution is left to SlotStateResolver,
 * which gets this provider as context.
 */
package app.ui;

import java.util.List;

import X._02td;

public final class DefaultSlotProvider implements SlotProvider3 {
    public static final List<QuotedContentResolver> EMPTY_SLOTS = _02td.INSTANCE;
    public static final DefaultSlotProvider INSTANCE = new DefaultSlotProvider();

    @Override
    public final List<QuotedContentResolver> getSlots() {
        // The same shared list is returned on every call.
        return EMPTY_SLOTS;
    }

    @Override
    public final AssemblyState resolveState(ChatMessage message) {
        // The result depends entirely on SlotStateResolver.resolveState, called with this provider
        // and the message.
        return SlotStateResolver.resolveState(this, message);
    }
}
