/*
 * Reacts to a list data update for one conversation by starting a main-dispatcher coroutine that
 * hands up to 20 of the updated messages to the avatar assem. This happens only when no data is
 * attached yet and the repository asks for a refresh. The coroutine runs in the assem's lifecycle
 * scope, so it is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvatarDuoListUpdateLambda extends LambdaBase implements Function2<ActualReceiver, List<? extends ChatMessage2>, Unit> {
    public final AvatarDuoAssem $$this$addListDataUpdateListener;
    public final String $conversationId;

    /**
     * Captures the assem and conversation id that every later update is checked against.
     */
    public AvatarDuoListUpdateLambda(AvatarDuoAssem assem, String str) {
        this.$$this$addListDataUpdateListener = assem;
        this.$conversationId = str;
        super(2);
    }

    @Override
    public Unit invoke(ActualReceiver receiver, List<? extends ChatMessage2> list) {
        List<? extends ChatMessage2> list2 = list;
        // An empty update returns at once without reading the assem or calling its repository.
        if (!list2.isEmpty()) {
            AvatarDuoAssem assem = this.$$this$addListDataUpdateListener;
            // attachedData is checked first, so shouldRefresh runs only while nothing is attached
            // yet.
            if (!assem.attachedData && assem.repository.shouldRefresh(this.$conversationId)) {
                AvatarDuoAssem assem2 = this.$$this$addListDataUpdateListener;
                // The cap of 20 bounds the batch given to the coroutine, however long the update
                // is.
                List limited = ListUtils3.limit(list2, 20);
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(assem2), Dispatchers2.main, null,
                        new AvatarDuoMessageListBlock(assem2, limited, null), 2);
            }
        }
        return Unit.INSTANCE;
    }
}
