/*
 * Returns the value used for the owning sticker store content fragment's title color. Fragments
 * whose arguments carry the profile filter type get the fixed PROFILE holder. All other fragments
 * get a holder built from a color resource, chosen from the fragment's theme fields.
 */
package app.ui;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.base.fragment.BaseStickerStoreContentFragment;

import kotlin.jvm.functions.Function0;

public final class ContentTitleColorProvider extends Lambda implements Function0<AvatarView> {
    public final BaseStickerStoreContentFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final AvatarView invoke() {
        BaseStickerStoreContentFragment baseStickerStoreContentFragment = this.fragment;
        BaseBundle arguments = ((Fragment) baseStickerStoreContentFragment).getArguments();
        // The arguments bundle may be null when the fragment has none; the filter check is then
        // skipped and the theme path below decides.
        if (arguments != null && arguments.getInt("filter_type") == FragmentState.SET_PROFILE.getType()) {
            return ColorResourceHolder.PROFILE;
        }
        int i = baseStickerStoreContentFragment.themeOverride;
        int colorRes;
        // A negative themeOverride uses the fragment's lazily computed default resource, and zero
        // or above uses the fixed cached one. So -1 takes the lazy value and 0 or 5 both take the
        // cached id.
        if (i < 0) {
            colorRes = (Integer) baseStickerStoreContentFragment.defaultThemeResIdLazy.getValue();
        } else {
            // Lazily caches the default color resource on the fragment.
            Integer cached = baseStickerStoreContentFragment.cachedThemeResId;
            if (cached == null) {
                cached = 2131100571;
                baseStickerStoreContentFragment.cachedThemeResId = cached;
            }
            colorRes = cached;
        }
        return ColorResourceHolderCompanion.fromColorRes(colorRes);
    }

    public ContentTitleColorProvider(BaseStickerStoreContentFragment baseStickerStoreContentFragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = baseStickerStoreContentFragment;
    }
}
