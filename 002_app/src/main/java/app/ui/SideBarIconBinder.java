/*
 * Binds a sidebar list icon into a TuxIconView. A non-empty icon key is turned into a tux icon URI
 * and resolved to a resource. Otherwise the normal and dark URL entries become ImageUrlModels and
 * the one matching the view's dark mode is loaded. The URL path returns both models in its
 * IconBindResult, while the key path returns the no-argument result.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIcon;
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIconUrl;

import java.util.List;

public final class SideBarIconBinder {
    public static final ImageUrlModel toImageUrlModel(SideBarListItemIconUrl sideBarListItemIconUrl) {
        if (sideBarListItemIconUrl == null) {
            return null;
        }
        List<String> urlList = sideBarListItemIconUrl.urlList;
        String str;
        // Null only when both the URL list and the uri are null or empty; e.g. a null uri with a
        // one-entry list still yields a model with an empty uri string and that list.
        if ((urlList == null || urlList.isEmpty()) && ((str = sideBarListItemIconUrl.uri) == null || str.length() == 0)) {
            return null;
        }
        return new ImageUrlModel((str = sideBarListItemIconUrl.uri) == null ? "" : str, sideBarListItemIconUrl.urlList);
    }

    public static final IconBindResult bindIcon(TuxIconView tuxIconView, SideBarListItemIcon sideBarListItemIcon, boolean z) {
        // Clears the old drawable first so a reused view does not keep its previous image while
        // the new one resolves.
        tuxIconView.setImageDrawable(null);
        String iconKey = sideBarListItemIcon != null ? sideBarListItemIcon.iconKey : null;
        if (iconKey == null || iconKey.length() == 0) {
            ImageUrlModel imageUrlModel;
            ImageUrlModel normalModel = toImageUrlModel(sideBarListItemIcon != null ? sideBarListItemIcon.normalUrl : null);
            SideBarListItemIconUrl darkUrl = null;
            if (sideBarListItemIcon != null) {
                darkUrl = sideBarListItemIcon.darkUrl;
                // Dark falls back to the normal URL when no dark one is set, so a light-only icon
                // still loads in dark mode.
                if (darkUrl == null) {
                    darkUrl = sideBarListItemIcon.normalUrl;
                }
            }
            ImageUrlModel darkModel = toImageUrlModel(darkUrl);
            if (DarkModeChecker.isDarkMode(tuxIconView.getContext())) {
                imageUrlModel = darkModel;
            } else {
                imageUrlModel = normalModel;
            }
            // A null chosen model means neither URL list nor uri was usable for the current mode.
            if (imageUrlModel != null) {
                ViewUtils.setViewVisibility(tuxIconView, 0);
                ImageRequest2 request = ImageLoader.load(imageUrlModel);
                request.into(tuxIconView);
                ViewUtils.display(request);
            } else if (z) {
                ViewUtils.setViewVisibility(tuxIconView, 8);
            }
            return new IconBindResult(false, normalModel, darkModel);
        }
        String iconUri = StringBuilderUtils.release(StringBuilderUtils.obtain().append("tux://icon?token=").append(iconKey).append("&from=sidebar-cell"));
        IconResource iconResource = IconResolver.resolve(tuxIconView.getContext(), iconUri);
        if (iconResource != null) {
            int i = iconResource.resId;
            ViewUtils.setViewVisibility(tuxIconView, 0);
            tuxIconView.setIconRes(i);
            return new IconBindResult();
        }
        // An unresolved key is handled like a missing URL: hidden only when z is true.
        if (z) {
            ViewUtils.setViewVisibility(tuxIconView, 8);
        }
        return new IconBindResult();
    }
}
