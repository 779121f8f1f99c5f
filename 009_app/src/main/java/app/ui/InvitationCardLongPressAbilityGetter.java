/*
 * Resolves the message list long-press ability for the invitation card assem by asking
 * AbilityLocator, using the assem's host, each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.jvm.functions.Function0;

public final class InvitationCardLongPressAbilityGetter extends LambdaBase implements Function0<MessageListLongPressAbility> {
    public final AvatarDuoInvitationCardAssem this$0;

    public InvitationCardLongPressAbilityGetter(AvatarDuoInvitationCardAssem assem) {
        this.this$0 = assem;
        super(0);
    }

    @Override
    public MessageListLongPressAbility invoke() {
        // The result is cast to MessageListLongPressAbility; the null third argument is passed to
        // AbilityLocator.get as it stands.
        return (MessageListLongPressAbility) AbilityLocator.get(AbilityLocator.hostOf(this.this$0), MessageListLongPressAbility.class, null);
    }
}
