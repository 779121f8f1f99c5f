/*
 * Finds the invitation button cell's second image view by a fixed id inside the cell's itemView,
 * on each invocation.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationButtonCell;

import kotlin.jvm.functions.Function0;

public final class InvitationButtonCellSecondImageGetter extends LambdaBase implements Function0<SmartImageView> {
    public final AvatarDuoInvitationButtonCell $this_secondImage;

    public InvitationButtonCellSecondImageGetter(AvatarDuoInvitationButtonCell cell) {
        this.$this_secondImage = cell;
        super(0);
    }

    @Override
    public SmartImageView invoke() {
        // The search is limited to this cell's itemView; when nothing matches, the result is null.
        return (SmartImageView) $this_secondImage.itemView.findViewById(2131376337);
    }
}
