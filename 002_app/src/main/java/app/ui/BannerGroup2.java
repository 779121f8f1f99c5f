/*
 * Getter-only contract for a banner set split into primary, complete and required lists.
 */
package app.ui;

import java.util.List;

public interface BannerGroup2 {
    List<BannerItem4> getPrimaryBanners();

    List<BannerItem4> getAllBanners();

    List<BannerItem4> getRequiredBanners();
}
