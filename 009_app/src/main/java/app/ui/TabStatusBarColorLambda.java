/*
 * Computes a ColorResourceCompanion value from the captured tab fragment's state on every call,
 * choosing a color resource id by the fragment's tab index.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.tab.fragment.StickerStoreTabFragment;

import kotlin.jvm.functions.Function0;

public final class TabStatusBarColorLambda extends LambdaBase implements Function0<AvatarView> {
    public final StickerStoreTabFragment fragment;

    public TabStatusBarColorLambda(StickerStoreTabFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        StickerStoreTabFragment fragment = this.fragment;
        int intValue;
        // a negative tab index takes the lazily supplied color; otherwise the cached default is used
        if (fragment.tabIndex < 0) {
            intValue = (Integer) fragment.defaultColorRes.getValue();
        } else {
            Integer colorRes = fragment.colorRes;
            // The first call with a non-negative index stores the fixed id in fragment.colorRes,
            // and later calls reuse that field; for example, tabIndex 2 with colorRes null sets
            // the field and then returns that id.
            if (colorRes == null) {
                colorRes = 2131100571;
                fragment.colorRes = colorRes;
            }
            intValue = colorRes;
        }
        return ColorResourceCompanion.fromColorRes(intValue);
    }
}
