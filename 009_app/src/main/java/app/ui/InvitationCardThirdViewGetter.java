/*
 * Returns the card's action button, found under a fixed id in getView4() every time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationCardAssem;

import kotlin.jvm.functions.Function0;

public final class InvitationCardThirdViewGetter extends LambdaBase implements Function0<ActionButton2> {
    public final AvatarDuoInvitationCardAssem $this_viewThree;

    public InvitationCardThirdViewGetter(AvatarDuoInvitationCardAssem assem) {
        this.$this_viewThree = assem;
        super(0);
    }

    @Override
    public ActionButton2 invoke() {
        // An id that is not found yields null, which the cast passes through.
        return (ActionButton2) this.$this_viewThree.getView4().findViewById(2080636947);
    }
}
