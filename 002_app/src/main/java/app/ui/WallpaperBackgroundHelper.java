/*
 * Styles an inline view in a chat room: it first sets equal top and bottom margins of 2 dp in
 * compact density or 4 dp otherwise, then binds the view to the chat room's wallpaper ability when
 * one exists, falling back to a theme-colored background with 14 dp corners.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility;

import online.lihon.tiktok.R;

public final class WallpaperBackgroundHelper {

    public static final int MARGIN_NONE = 0;

    /**
     * Apply wallpaper-aware background to a view.
     * Uses IChatWallpaperAbility if available, otherwise falls back to theme color.
     */
    public static void applyWallpaperBackground(View view, Fragment fragment) {
        // Keep top and bottom margins at the density-dependent inset
        int insetPx = DensityUtils.px(DpConverter.dp(
                WallpaperFlags.getTableDensityCompact() ? 2 : 4));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins keep their layout untouched.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            // The layout update is called only when a margin actually differs, so repeat calls
            // with matching margins skip it.
            if (lp != null && (lp.topMargin != insetPx || lp.bottomMargin != insetPx)) {
                lp.topMargin = insetPx;
                lp.bottomMargin = insetPx;
                ViewUtils.updateLayout(view, lp);
            }
        }

        Object abilityObj = null;
        // A null fragment skips the scope lookup and goes straight to the theme fallback.
        if (fragment != null) {
            AbilityHost2 scope = ScopeChecker.findScope(
                    FragmentUtils2.getHost(fragment, null),
                    ChatRoomScope.class);
            Object raw = scope != null
                    ? scope.getAbility(IChatWallpaperAbility.class) : null;
            if (raw instanceof IChatWallpaperAbility) {
                abilityObj = raw;
            }
        }

        if (abilityObj != null) {
            AbilityBinder2.bind(
                    view,
                    (IChatWallpaperAbility) abilityObj,
                    SurfaceType.INLINE,
                    DpConverter.dp(14.0f),
                    0,
                    0);
        } else {
            // The fallback drawable takes its color from a theme attribute and uses the same 14 dp
            // radius as the wallpaper binding.
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = R.attr.a04;
            builder.cornerRadius = DpConverter.dp(14.0f);
            view.setBackground(builder.build(view.getContext()));
        }
    }
}
