/*
 * Contract for supplying quoted-content slots and resolving a message's AssemblyState.
 */
package app.ui;

import java.util.List;

public interface SlotProvider3 {
    List<QuotedContentResolver> getSlots();

    AssemblyState resolveState(ChatMessage message);
}
