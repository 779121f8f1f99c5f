/*
 * Hands back the AssemClass captured at construction, typed for StickerSetDetailViewModel; every
 * call returns that same reference, and a null passed to the constructor is returned as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class DetailAssemSupplierC extends LambdaBase implements Function0<AssemClass<StickerSetDetailViewModel>> {
    public final AssemClass assem;

    public DetailAssemSupplierC(AssemClass assemClass) {
        super(0);
        this.assem = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public final AssemClass<StickerSetDetailViewModel> invoke() {
        return this.assem;
    }
}
