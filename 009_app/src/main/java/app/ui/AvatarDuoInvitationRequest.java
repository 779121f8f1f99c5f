/*
 * Describes the avatar duo invitation as a request with a start event name, tracking params and a
 * card template. The tracking params are looked up through ChatRoomTrackingParamsProvider.
 * buildTemplate assembles the card from the conversation id, the current user's id, the stored
 * userId, an INVITE task status, preview-key mappings and four strings read from context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.message.template.card.AvatarDuoInvitationCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AvatarDuoInvitationRequest extends AvatarDuoRequest {
    /**
     * Created once in the constructor from trackingKey. getParams casts whatever its getValue
     * returns to a string map, which the provider yields as the store's params or
     * MapUtils2.emptyMap().
     */
    public final LazyValue params$delegate;

    public final Context context;

    public final String conversationId;

    public final long userId;

    public final String getStartEvent() {
        return "avatar_duo_start";
    }

    public final Map<String, String> getParams() {
        return (Map)this.params$delegate.getValue();
    }

    public final BaseTemplate buildTemplate() {
        // Read once, so the sender argument and the first entry of the id list always hold the
        // same value.
        long currentUserId = CurrentUserProvider.getCurrentUserId();
        String convId = conversationId;
        // The order is current user first, then userId; for ids 7 and 9 the list is [7, 9].
        List list = ListUtils.listOf(new Long[]{currentUserId, userId});
        AvatarDuoTaskStatusComponent taskStatusComponent = AvatarDuoTaskStatusComponent.INVITE;

        // Maps the sender, receiver and quote preview roles to fixed string keys.
        QueryDataComponent queryDataComponent = new QueryDataComponent(null,
                MapUtils2.mapOf(new Pair[]{new Pair("sender_preview", "dm_avatarDuo_inline_YouStartedCreating"),
                new Pair("receiver_preview", "dm_avatarDuo_inboxPreview_wantsToCreateWith"),
                new Pair("quote_preview", "dm_avatarDuo_card_header")}), 1);

        BaseRequestComponent requestComponent = new BaseRequestComponent(queryDataComponent);


        TextComponent textComponent = new TextComponent(context.getString(2131831531), null, null);
        TextComponent textComponent2 = new TextComponent(context.getString(2131831530), null, null);

        TextComponent textComponent3 = new TextComponent(context.getString(2131831524), null, null);

        TextComponent textComponent4 = new TextComponent(context.getString(2131831529), null, null);


        // The four texts take the first, second, third and sixth slots, while the fourth and fifth
        // stay null.
        PreviewHintComponent previewHintComponent = new PreviewHintComponent(textComponent, textComponent2, textComponent3,
                null, null, textComponent4, 24);
        AvatarDuoInvitationCardTemplate cardTemplate = new AvatarDuoInvitationCardTemplate(convId,
                currentUserId, list, taskStatusComponent, previewHintComponent, requestComponent, 960);

        return cardTemplate;
    }

    public AvatarDuoInvitationRequest(Context context, String conversationId, long userId, String trackingKey) {
        super(context, conversationId);
        this.context = context;
        this.conversationId = conversationId;
        this.userId = userId;
        this.params$delegate = LazyFactory.create(new ChatRoomTrackingParamsProvider(trackingKey));
    }
}
