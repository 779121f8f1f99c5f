/*
 * Returns the card's second avatar view, found under a fixed id in getView4() on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.jvm.functions.Function0;

public final class InvitationCardSecondViewGetter extends LambdaBase implements Function0<AvatarView4> {
    public final AvatarDuoInvitationCardAssem $this_view6;

    public InvitationCardSecondViewGetter(AvatarDuoInvitationCardAssem assem) {
        this.$this_view6 = assem;
        super(0);
    }

    @Override
    public AvatarView4 invoke() {
        // An id that is not found yields null, which the cast passes through.
        return (AvatarView4) this.$this_view6.getView4().findViewById(2080636949);
    }
}
