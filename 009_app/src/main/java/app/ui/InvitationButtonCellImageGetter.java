/*
 * Finds the invitation button cell's image view under a fixed id inside the cell's itemView, on
 * every invocation.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.im.sticker.df.avatarduo.AvatarDuoInvitationButtonCell;

import kotlin.jvm.functions.Function0;

public final class InvitationButtonCellImageGetter extends LambdaBase implements Function0<SmartImageView> {
    public final AvatarDuoInvitationButtonCell $this_image;

    public InvitationButtonCellImageGetter(AvatarDuoInvitationButtonCell cell) {
        this.$this_image = cell;
        super(0);
    }

    @Override
    public SmartImageView invoke() {
        // The lookup searches only the cell's itemView, and an id that matches nothing there
        // returns null.
        return (SmartImageView) $this_image.itemView.findViewById(2131364156);
    }
}
