/*
 * Keys items by the decimal string of their hashCode, so items with equal hashes share one key.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.markdown.AIRemixMixReusedContainer;

public final class MixContainerKeyProvider extends ContainerKeyProviderBase<AIRemixMixReusedContainer, ViewHolder2> {
    public final String keyOf(Object item) {
        return String.valueOf(item.hashCode());
    }
}
