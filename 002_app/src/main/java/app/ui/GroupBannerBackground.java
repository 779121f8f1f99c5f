/*
 * Gives a banner view a rounded background: when the host's chat room scope offers a wallpaper
 * ability, the view is bound to it as a sticker banner pill; otherwise a rectangle filled with a
 * blend of two theme colors is drawn.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope;
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility;

import online.lihon.tiktok.R;

public final class GroupBannerBackground {

    /**
     * Corner radius of 16 dp, shared by the wallpaper binding and the fallback drawable.
     */
    public static final float radius = DpConverter.dp(16);

    public static final void applyBannerBackground(View view, AbilityHost fragment) {
        AbilityHost2 scope = ScopeChecker.findScope(fragment, ChatRoomScope.class);
        IChatWallpaperAbility ability = null;
        if (scope != null) {
            Object wallpaperAbility = scope.getAbility(IChatWallpaperAbility.class);
            // The instanceof check also rejects a null ability.
            if (wallpaperAbility instanceof IChatWallpaperAbility) {
                ability = (IChatWallpaperAbility) wallpaperAbility;
            }
        }
        if (ability != null) {
            AbilityBinder2.bind(view, ability, SurfaceType.STICKER_BANNER_PILL, radius, 0, 0);
            return;
        }

        Integer chatWallpaperBg = AttrResolver.resolveAttr(R.attr.a0q, view.getContext());
        // If either theme attribute cannot be resolved, the view keeps its current background.
        if (chatWallpaperBg == null) return;
        int bgColor = chatWallpaperBg;

        Integer floatingBg = AttrResolver.resolveAttr(R.attr.a04, view.getContext());
        if (floatingBg == null) return;

        int blended = ColorUtils.blend(bgColor, floatingBg);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(blended);
        view.setBackground(drawable);
    }
}
