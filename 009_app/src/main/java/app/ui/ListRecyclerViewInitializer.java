/*
 * Prepares the assem's content view as a power list. It registers one of two cell types based on
 * the configured list type, adds a grid decoration on the non-ADDED path, then installs the
 * assem's layout manager. The same view is returned, configured.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem$list$2$1$1;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.setlist.StickerSetContentCell2;

import kotlin.jvm.functions.Function0;

public final class ListRecyclerViewInitializer extends Lambda implements Function0<PowerListView> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final PowerListView invoke() {
        PowerListView powerListView = (PowerListView) this.assem.getContentView();
        StickerSetContentListAssem stickerSetContentListAssem = this.assem;
        ContentConfig config = stickerSetContentListAssem.getConfig();
        // A null config, or any list type other than ADDED, takes the else branch. That makes the
        // second cell type and the grid decoration the default.
        if (config != null && config.listType == FragmentState.ADDED.getType()) {
            powerListView.registerCells(new Class[]{StickerSetContentCell.class});
        } else {
            powerListView.registerCells(new Class[]{StickerSetContentCell2.class});
            // The decoration is added only on this branch, and each further call on the same view
            // adds another one.
            powerListView.addItemDecoration(new GridDecorationForRecyclerView(powerListView.getContext()));
        }
        Context context = powerListView.getContext();
        // The layout manager is set after cell registration on both branches. It gets the assem
        // and the view's context.
        powerListView.setLayoutManager(new StickerSetContentListAssem$list$2$1$1(stickerSetContentListAssem, context));
        return powerListView;
    }

    public ListRecyclerViewInitializer(StickerSetContentListAssem stickerSetContentListAssem) {
        super(0);
        this.assem = stickerSetContentListAssem;
    }
}
