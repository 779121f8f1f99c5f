/*
 * Applies each emitted item list to the social avatar page's power list state, passing a
 * StickerStateCallback bound to the cell. The emitted value must be a Collection.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

import java.util.Collection;

import kotlin.Unit;

public final class SocialAvatarStickersStateCollector<T> implements FlowCollector {
    public final SocialAvatarStickersPageCell cell;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((PowerListView) cell.getPowerList()).getState().updateItems((Collection) value, new StickerStateCallback(this.cell));
        return Unit.INSTANCE;
    }

    public SocialAvatarStickersStateCollector(SocialAvatarStickersPageCell socialAvatarStickersPageCell) {
        this.cell = socialAvatarStickersPageCell;
    }
}
