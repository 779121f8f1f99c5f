/*
 * One-argument Kotlin function that ignores its argument and preloads the room's usable guessing
 * emotes through EmoteManager, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.game.model.GameEmotesTab;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import emotes.model.EmoteListResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomGuessEmotesAction extends LambdaBase implements Function1 {
    public final Room room;

    public RoomGuessEmotesAction(Room room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object obj) {
        Room room = this.room;
        // A null room, gameEmotesTab, usableGuessingEmotes or emote list ends the call without
        // preloading. An empty list is still passed on.
        if (room != null) {
            GameEmotesTab tab = room.gameEmotesTab;
            if (tab != null) {
                EmoteListResult result = tab.usableGuessingEmotes;
                if (result != null) {
                    List<EmoteModel> emotes = result.getEmoteList();
                    if (emotes != null) {
                        EmoteManager manager = EmoteManager.INSTANCE;
                        EmoteManager.preloadEmotes(emotes);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
