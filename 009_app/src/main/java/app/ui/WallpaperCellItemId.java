/*
 * Supplies the id of the wallpaper item bound to the given cell, read at invoke time.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.customize.wallpaper.ui.cell.BaseWallpaperCell;

import kotlin.jvm.functions.Function0;

public final class WallpaperCellItemId extends LambdaBase implements Function0<String> {
    public final BaseWallpaperCell<WallpaperItem> cell;

    @Override
    public final Object invoke() {
        WallpaperItem item = (WallpaperItem) ((PowerCell) this.cell).getItem();
        // A cell with no bound item yields null instead of an id.
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    public WallpaperCellItemId(BaseWallpaperCell<WallpaperItem> cell) {
        super(0);
        this.cell = cell;
    }
}
