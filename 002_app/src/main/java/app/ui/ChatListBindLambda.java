/*
 * A three-argument callback that ignores its arguments, posts a ChatListViewHolderAction for the
 * held view holder through ViewUtils.post on the holder's scope, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListIMBaseVH;

import kotlin.Unit;

public final class ChatListBindLambda extends LambdaBase implements Function3 {
    public final ChatListIMBaseVH holder;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ViewUtils.post(holder.getScope(), new ChatListViewHolderAction(holder));
        return Unit.INSTANCE;
    }

    public ChatListBindLambda(ChatListIMBaseVH holder) {
        this.holder = holder;
        super(3);
    }
}
