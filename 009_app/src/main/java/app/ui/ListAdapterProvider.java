/*
 * Creates a list adapter whose binding is tied to the captured list assem, acting as a lazy
 * adapter supplier.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;

import kotlin.jvm.functions.Function0;

public final class ListAdapterProvider extends Lambda implements Function0<ListAdapter> {
    public final StickerSetContentListAssem assem;

    @Override // kotlin.jvm.functions.Function0
    public final ListAdapter invoke() {
        // Each call builds a fresh adapter and binding; no instance is kept here.
        return new ListAdapter(new ListAdapterBinding(this.assem));
    }

    public ListAdapterProvider(StickerSetContentListAssem stickerSetContentListAssem) {
        super(0);
        this.assem = stickerSetContentListAssem;
    }
}
