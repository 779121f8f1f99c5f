/*
 * Hands back the same captured AssemClass for StickerStoreTabViewModel each time it is invoked,
 * doing no lookup or creation of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.viewmodel.StickerStoreTabViewModel;

import kotlin.jvm.functions.Function0;

public final class TabViewModelProviderLambda extends LambdaBase
        implements Function0<AssemClass<StickerStoreTabViewModel>> {
    public final AssemClass provider;

    public TabViewModelProviderLambda(AssemClass provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider;
    }
}
