/*
 * Hands back the AssemClass captured at construction, typed for StickerStoreTabViewModel; every
 * call returns that same reference, and a null passed to the constructor is returned as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.viewmodel.StickerStoreTabViewModel;

import kotlin.jvm.functions.Function0;

public final class DetailTabAssemSupplier extends LambdaBase implements Function0<AssemClass<StickerStoreTabViewModel>> {
    public final AssemClass assem;

    public DetailTabAssemSupplier(AssemClass assemClass) {
        super(0);
        this.assem = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AssemClass<StickerStoreTabViewModel> invoke() {
        return this.assem;
    }
}
