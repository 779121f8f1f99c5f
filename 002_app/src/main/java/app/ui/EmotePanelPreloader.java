/*
 * Kotlin one-argument function that gathers the primary, secondary and extra emote lists of an
 * EmoteListData into one list. It hands that list to EmoteManager.preloadEmotes and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmotePanelPreloader extends LambdaBase implements Function1 {
    public EmotePanelPreloader() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EmoteListData, otherwise the cast throws ClassCastException.
        EmoteListData data = (EmoteListData) obj;

        ArrayList<EmoteModel> list = new ArrayList<>();
        List<EmoteModel> emotes = data.primaryEmotes;
        // Each source list may be null and is then skipped. The merged order is primary,
        // secondary, extra, and emotes that appear in more than one list are kept twice.
        if (emotes != null) {
            list.addAll(emotes);
        }
        List<EmoteModel> emotes2 = data.secondaryEmotes;
        if (emotes2 != null) {
            list.addAll(emotes2);
        }
        List<EmoteModel> emotes3 = data.extraEmotes;
        if (emotes3 != null) {
            list.addAll(emotes3);
        }

        EmoteManager manager = EmoteManager.INSTANCE;
        EmoteManager.preloadEmotes(list);
        return Unit.INSTANCE;
    }
}
