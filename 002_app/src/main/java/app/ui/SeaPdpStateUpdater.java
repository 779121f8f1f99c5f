/*
 * State reducer for a product detail page. invoke takes a SeaPdpMainState and returns a copy with
 * three rebuilt parts: cells, the bottom buy bar and bottom bar data; every other field is left as
 * it was. The constructor captures flags, packs, the SKU selection and the view model. invoke uses
 * viewModel.productPack as the base for all three results, so it reflects that pack at call time.
 * A passed-in pack contributes only its promotion waist to the cells and its button data to the
 * bar.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SeaPdpStateUpdater extends LambdaBase implements Function1 {
    public final boolean refreshSku;
    public final PackWrapper pack;
    public final SeaPdpViewModel viewModel;
    public final boolean skipSku;
    public final SkuPanelState skuPanelState;
    public final PackWrapper secondaryPack;
    public final int elementIndex;
    /**
     * Read through element inside invoke, so the bar uses whatever the holder contains at that
     * moment, not at construction.
     */
    public final ObjectRef<String> elementId;
    public final boolean isPreview;
    public final SkuItem skuItem;
    public final boolean forceBottomBar;
    public SeaPdpStateUpdater(boolean refreshSku, PackWrapper pack,
        SeaPdpViewModel viewModel, boolean skipSku, SkuPanelState skuPanelState,
        PackWrapper secondaryPack, int elementIndex, ObjectRef<String> elementId,
        boolean isPreview, SkuItem skuItem, boolean forceBottomBar) {
        this.refreshSku = refreshSku;
        this.pack = pack;
        this.viewModel = viewModel;
        this.skipSku = skipSku;
        this.skuPanelState = skuPanelState;
        this.secondaryPack = secondaryPack;
        this.elementIndex = elementIndex;
        this.elementId = elementId;
        this.isPreview = isPreview;
        this.skuItem = skuItem;
        this.forceBottomBar = forceBottomBar;
        super(1);
    }

    // Copies the base pack, taking only the promotion waist from the source pack.
    private static ProductPackStruct withPromotionWaist(ProductPackStruct base, ProductPackStruct source) {
        // Returns null when base is null. A null source still produces a copy, with null passed as
        // the promotion waist argument.
        return base != null ? ProductPackStruct.copyWith(base, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
            source != null ? source.promotionWaist : null, null, null, null, null, null,
            null, null, null, null, null, null, null, -1, -1, -65, 134217727) : null;
    }

    @Override
    public final Object invoke(Object obj) {
        SeaPdpMainState it = (SeaPdpMainState) obj;
        // If refreshSku is false, cells come from the current pack unchanged. If it is true and
        // pack is set, pack's promotion waist is applied to the current pack. Otherwise
        // secondaryPack's waist is applied only when skipSku is false, skuPanelState has a skuId
        // and secondaryPack exists; if not, the current pack is used as is. Example: refreshSku
        // true, pack null, skipSku false, skuId set and secondaryPack set gives cells with
        // secondaryPack's waist. All six buildCells flags are false on every path.
        List<Object> cells = refreshSku ? pack != null ? viewModel.buildCells(withPromotionWaist(viewModel.productPack, pack.productPack), false, false, false, false, false, false) : (skipSku || skuPanelState == null || skuPanelState.skuId == null || secondaryPack == null) ? viewModel.buildCells(viewModel.productPack, false, false, false, false, false, false) : viewModel.buildCells(withPromotionWaist(viewModel.productPack, secondaryPack.productPack), false, false, false, false, false, false) : viewModel.buildCells(viewModel.productPack, false, false, false, false, false, false);

        BottomBarVO bottomBar;
        // With a pack, the buy button, interest id and dynamic button data come from it. The bar
        // is still built on viewModel.productPack and is null when that pack is null.
        if (pack != null) {
            ProductPackStruct productPackStruct = viewModel.productPack;
            // The last argument is true only outside preview mode.
            bottomBar = productPackStruct != null ? BuyBarFactory.create(
                productPackStruct, elementIndex, null, elementId.element,
                pack.buyButton, pack.buyButtonInterestId, ButtonDataMapper.map(viewModel.getButtonConfig(), pack.buttonDynamicData, pack.alternativeButtonDynamicData),
                !isPreview
            ) : null;
        } else {
            // Without a pack, each button field prefers skuItem and falls back to the current
            // product pack. buyButton has no such fallback, so it is null whenever skuItem is
            // null.
            bottomBar = viewModel.productPack != null ? BuyBarFactory.create(
                viewModel.productPack, elementIndex, null, elementId.element,
                skuItem != null ? skuItem.buyButton : null,
                skuItem != null ? skuItem.buyButtonInterestId : viewModel.productPack != null ? viewModel.productPack.buyButtonInterestId : null,
                ButtonDataMapper.map(
                    viewModel.getButtonConfig(),
                    skuItem != null ? skuItem.buttonDynamicData : viewModel.productPack != null ? viewModel.productPack.buttonDynamicData : null,
                    skuItem != null ? skuItem.alternativeButtonDynamicData : viewModel.productPack != null ? viewModel.productPack.alternativeButtonDynamicData : null
                ),
                !isPreview
            ) : null;
        }

        BottomBarData bottomBarData;
        // When the product pack carries bmsmBenefitInfo, the existing bottom bar data is kept
        // instead of being rebuilt.
        if (viewModel.productPack != null && viewModel.productPack.bmsmBenefitInfo != null) {
            bottomBarData = it.getBottomBarData();
        } else {
            String skuId = null;
            if (skuPanelState != null) {
                skuId = skuPanelState.skuId;
            }
            // Rebuilt with the selected skuId (null when there is no panel state) and the tag
            // update_sku_info. The flag is true only when neither isPreview nor forceBottomBar is
            // set.
            bottomBarData = viewModel.buildBottomBarData(
                skuId,
                "update_sku_info",
                !isPreview && !forceBottomBar
            );
        }

        // Only bottomBar, bottomBarData and cells are new. Every other argument is carried over
        // from the incoming state, so their order must match copy's parameter order exactly.
        return it.copy(
            it.isFullScreen, bottomBar, bottomBarData, it.tabs, it.dismiss,
            it.sheetState, cells, it.bottomSheetSlideOffset, it.creatorSheetVO,
            it.scrollOrientation, it.creatorSheetSlideOffset, it.scrollOffset,
            it.seaFocusTabAction, it.seaFocusTabActionNew, it.selectedTabName,
            it.loadingStatus, it.flashSaleState, it.flashSaleCountDown,
            it.cartTip, it.cartEntry, it.bodyContent, it.shareInfo,
            it.showLoadingDialog, it.blockInfo, it.showFloatShop,
            it.bizEnvChange, it.slideToPaymentModule, it.lynxAirItemName,
            it.exceptionUX, it.lynxPopupState, it.bottomFloatingState,
            it.seaEntranceBubble, it.bottomMynaBannerState, it.mediaWindow
        );
    }
}
