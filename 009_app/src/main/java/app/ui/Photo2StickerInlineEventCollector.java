/*
 * For every value the collected flow emits, pushes ChatroomOptions(false) to the chat room's event
 * ability; the emitted value itself is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility;
import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerInlineAssem;

import kotlin.Unit;

public final class Photo2StickerInlineEventCollector<T> implements FlowCollector {
    public final Photo2StickerInlineAssem assem;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Photo2StickerInlineAssem photo2StickerInlineAssem = this.assem;
        // The ability is looked up in the ChatRoomScope reached from the assem's scope; when none
        // is found, the emission has no effect.
        ChatroomEventAbility chatroomEventAbility = (ChatroomEventAbility) AbilityLocator.locate(AbilityLocator.getScope(photo2StickerInlineAssem), Reflection.getOrCreateKotlinClass(ChatRoomScope.class), Reflection.getOrCreateKotlinClass(ChatroomEventAbility.class));
        if (chatroomEventAbility != null) {
            chatroomEventAbility.updateOptions(new ChatroomOptions(false));
        }
        return Unit.INSTANCE;
    }

    public Photo2StickerInlineEventCollector(Photo2StickerInlineAssem photo2StickerInlineAssem) {
        this.assem = photo2StickerInlineAssem;
    }
}
