/*
 * Returns the AssemClass for StickerStoreTabViewModel captured at construction, unchanged on every
 * call, so a fixed value can be passed where a Function0 is required.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.viewmodel.StickerStoreTabViewModel;

import kotlin.jvm.functions.Function0;

public final class TabViewModelProviderCopyLambda extends LambdaBase
        implements Function0<AssemClass<StickerStoreTabViewModel>> {
    public final AssemClass provider;

    public TabViewModelProviderCopyLambda(AssemClass provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider;
    }
}
