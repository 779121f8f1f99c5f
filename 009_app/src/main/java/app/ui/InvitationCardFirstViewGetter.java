/*
 * Returns the card's first avatar view, found under a fixed id in getView4() on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.jvm.functions.Function0;

public final class InvitationCardFirstViewGetter extends LambdaBase implements Function0<AvatarView4> {
    public final AvatarDuoInvitationCardAssem $this_view5;

    public InvitationCardFirstViewGetter(AvatarDuoInvitationCardAssem assem) {
        this.$this_view5 = assem;
        super(0);
    }

    @Override
    public AvatarView4 invoke() {
        // An id that is not found yields null, which the cast passes through.
        return (AvatarView4) this.$this_view5.getView4().findViewById(2080636948);
    }
}
