/*
 * Looks up the invitation button cell's text view under a fixed id in the cell's itemView each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationButtonCell;

import kotlin.jvm.functions.Function0;

public final class InvitationButtonCellTextGetter extends LambdaBase implements Function0<TuxTextView> {
    public final AvatarDuoInvitationButtonCell $this_buttonText;

    public InvitationButtonCellTextGetter(AvatarDuoInvitationButtonCell cell) {
        this.$this_buttonText = cell;
        super(0);
    }

    @Override
    public TuxTextView invoke() {
        // Only the cell's own itemView is searched; an unmatched id yields null.
        return (TuxTextView) $this_buttonText.itemView.findViewById(2131362032);
    }
}
