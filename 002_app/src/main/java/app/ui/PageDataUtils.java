/*
 * Builds a new PdpLoadSuccess from an existing one by passing every PdpPageData field back through
 * copy and changing only the product state. clearProductState puts in EmptyProductState, and
 * withProductState puts in the caller's state.
 */
package app.ui;

public final class PageDataUtils {
    public static final int DEFAULT_FLAG = 0;

    public static PdpLoadSuccess clearProductState(PdpLoadSuccess pdpLoadSuccess) {
        PdpPageData pageData = pdpLoadSuccess.getPageData();
        // The product state is the twelfth argument of copy, between reviewInfo and bottomBar;
        // keep this order matched to the parameters of copy.
        return new PdpLoadSuccess(pageData.copy(pageData.productId, pageData.entrySpuImageUrls, pageData.shopHeader, pageData.productMedia, pageData.priceInfo, pageData.titleRating, pageData.skuSelection, pageData.descriptionInfo, pageData.logisticsInfo, pageData.dealsInfo, pageData.reviewInfo, EmptyProductState.INSTANCE, pageData.bottomBar));
    }

    public static PdpLoadSuccess withProductState(PdpLoadSuccess pdpLoadSuccess, ProductState productState) {
        PdpPageData pageData = pdpLoadSuccess.getPageData();
        return new PdpLoadSuccess(pageData.copy(pageData.productId, pageData.entrySpuImageUrls, pageData.shopHeader, pageData.productMedia, pageData.priceInfo, pageData.titleRating, pageData.skuSelection, pageData.descriptionInfo, pageData.logisticsInfo, pageData.dealsInfo, pageData.reviewInfo, productState, pageData.bottomBar));
    }
}
