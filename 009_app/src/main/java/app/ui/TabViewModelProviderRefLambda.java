/*
 * Each invocation returns the AssemClass reference given to the constructor, so every caller sees
 * the same StickerStoreTabViewModel class object.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.viewmodel.StickerStoreTabViewModel;

import kotlin.jvm.functions.Function0;

public final class TabViewModelProviderRefLambda extends LambdaBase
        implements Function0<AssemClass<StickerStoreTabViewModel>> {
    public final AssemClass provider;

    public TabViewModelProviderRefLambda(AssemClass provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider;
    }
}
