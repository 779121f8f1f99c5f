/*
 * Priority-only protocol with no views that claims ECOMMERCE_STRONG and matches when the product
 * style is one of the two strong styles. The style comes from the anchor context's product info
 * when it is present; otherwise it is resolved from the aweme.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors;

import app.ui.AnchorPriority;
import app.ui.EcProductInfo;
import app.ui.EcStyleResolver;
import app.ui.SearchAnchorContext;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.EnhancedProduct;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoAnchorPriorityProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class ISearchEcStrongAnchorProtocol implements ISearchVideoAnchorPriorityProtocol {

    public static final ISearchEcStrongAnchorProtocol INSTANCE = new ISearchEcStrongAnchorProtocol();

    @Override
    public final AnchorPriority getPriority(Aweme aweme) {
        return AnchorPriority.ECOMMERCE_STRONG;
    }

    @Override
    public final boolean isMatch(SearchMixFeed searchMixFeed, Aweme aweme, SearchAnchorContext searchAnchorContext) {
        EnhancedProduct.Style style;
        EcProductInfo ecProductInfo = searchAnchorContext != null ? searchAnchorContext.productInfo : null;
        // Resolve the style from the aweme when the context carries none
        if (ecProductInfo == null || (style = ecProductInfo.style) == null) {
            if (aweme != null) {
                style = EcStyleResolver.resolve(aweme, null, null, null, null, "");
            } else {
                style = null;
            }
        }
        // Example: STYLE_STRONG_V2 in the context matches even if the aweme would resolve to
        // another style, because the context is checked first; a null aweme with no context style
        // never matches.
        return style == EnhancedProduct.Style.STYLE_STRONG || style == EnhancedProduct.Style.STYLE_STRONG_V2;
    }

    @Override
    public final List<Integer> getViewIds() {
        return null;
    }
}
