/*
 * Wraps one AvatarView, captured at construction, as a no-argument function. Every invoke hands
 * back that same reference, with no lookup and no new object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ChatCustomizeAvatarProvider extends LambdaBase implements Function0<AvatarView> {
    public final AvatarView avatarView;

    public ChatCustomizeAvatarProvider(AvatarView avatarView) {
        super(0);
        this.avatarView = avatarView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AvatarView invoke() {
        return this.avatarView;
    }
}
