/*
 * Forwards each emitted page index, as an int, to RtlUtils.notifyChanged with the social avatar
 * stickers page cell's power list.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

import kotlin.Unit;

public final class SocialAvatarPageIndexCollector<T> implements FlowCollector {
    public final SocialAvatarStickersPageCell cell;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A non-Number value fails the cast.
        RtlUtils.notifyChanged(cell.getPowerList(), null, null, null, Boxing.boxInt(((Number) value).intValue()), 23);
        return Unit.INSTANCE;
    }

    public SocialAvatarPageIndexCollector(SocialAvatarStickersPageCell socialAvatarStickersPageCell) {
        this.cell = socialAvatarStickersPageCell;
    }
}
