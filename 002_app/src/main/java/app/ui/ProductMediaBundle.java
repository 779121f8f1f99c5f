/*
 * Groups the lists for a product's media: images, banner labels and media items. The lists are
 * stored as passed, with no copying or null checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;

public final class ProductMediaBundle {
    public final List<Image> images;
    public final List<ProductBannerLabel> bannerLabels;
    public final List<MediaItem> mediaItems;

    public ProductMediaBundle(List<Image> list, List<ProductBannerLabel> list2, List<MediaItem> list3) {
        this.images = list;
        this.bannerLabels = list2;
        this.mediaItems = list3;
    }
}
