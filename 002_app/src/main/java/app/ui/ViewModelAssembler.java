/*
 * Contract for a SKU panel view model on the base sku.vm SkuState. It declares accessors and
 * setters for the product pack, selected SKU, quantities and notices, prices and price lists,
 * payment and insurance info, the one-click-pay context, address and shipping info, and tracking
 * data. It also has calls to bind a fragment, open, refresh and dispose the panel. State is read
 * with observeState or observeProperty and changed with updateSkuState. Work can be started
 * through launchInScope with a coroutine context and a two-argument suspend block. Five members
 * carry @Override: current payment, enter params, SKU info, payment update and selected SKU. They
 * come from BonusCellContract, SkuPanelBase or PanelLifecycle.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext;
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup;
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.QuantityNoticeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PodInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface ViewModelAssembler<VM extends ViewModel>
        extends BonusCellContract, SkuPanelBase, PanelLifecycle {

    /**
     * Interface field, so it is implicitly public static final. It points at the shared
     * SubscribeStatusChecker.INSTANCE.
     */
    SubscribeStatusChecker DEFAULT_CONFIG =
            SubscribeStatusChecker.INSTANCE;

    void bindFragment(BaseSkuFragment<?> fragment);

    SkuDataSource getDisplayState();

    void showImage(Image image);

    void setDataSource(PanelConfig2 dataSource);

    Long getCampaignId();

    PaymentInfo getPaymentInfo();

    void setOneClickPayContext(OneClickPayContext context);

    List<String> getTags();

    int getSkuCount();

    ScopeHolder getPanelConfig();

    @Override
    PaymentInfo getCurrentPayment();

    EventChannel getDispatcher();

    void setPackStruct(ProductPackStruct model);

    /**
     * Uses the sku.vm SkuState, not the sku.sea.vm one in SeaSkuPanelContract, so transforms
     * cannot be shared between the two contracts.
     */
    void updateSkuState(Function1<? super SkuState, SkuState> transform);

    @Override
    SkuPanelStarter.SkuEnterParams getEnterParams();

    @Override
    SkuInfo getSkuInfo();

    int getQuantity();

    PdpGodaManager getShippingInfo();

    /**
     * Unlike the sea contract's openSkuPanel, this takes a BaseSkuFragment, an int source, a
     * PodInfo and a coin-task label string instead of config maps.
     */
    void openSkuPanel(Context context,
                      String skuId,
                      BaseSkuFragment<?> panelStyle,
                      int source,
                      PodInfo enterAction,
                      String coinTaskLabel);

    void refreshPanel();

    SkuViewState getSkuViewState();

    void setQuantity(int amount);

    AddToCartButton getAddToCartButton();

    String getProductName();

    void selectSku(PayloadHolder selection, SkuItem item);

    Map<String, Object> getTrackParams();

    void setPageName(String pageName);

    void setProductId(String productId);

    RecipientInfoHolder getAddressInfo();

    Boolean getFreeShipping();

    int getStockCount();

    void setPaymentInfo(PaymentInfo paymentInfo);

    void setLoading(boolean isLoading);

    /**
     * The listener returns Unit, so it only reacts to a new SkuState. updateSkuState is the member
     * that replaces the state.
     */
    void observeState(Function1<? super SkuState, Unit> listener);

    PanelConfig2 getDataSource();

    void setListener(TrackEvent2 listener);

    InsuranceInfo getInsuranceInfo();

    boolean isEditable();

    SkuPanelAssemView getAssemView();

    void updateOptions(boolean success, String[] data);

    void setPanelState(SkuPanelState panelState);

    String getSkuId();

    OneClickPayController getSkuConfig();

    /**
     * Insurance info is set together with an id here. The getter above takes no id.
     */
    void setInsuranceInfo(String infoId, InsuranceInfo insuranceInfo);

    void setOptions(String[] options);

    void setEnterParams(SkuPanelStarter.SkuEnterParams data);

    void setPreviewImage(Image previewImage);

    String getCurrency();

    void applyExtraJson(JSONObject json);

    SkuPanelState getPanelState();

    void setEditable(boolean editable);

    String getSourceName();

    void dispose();

    void setMeasurementModule(PdpProductMeasurementModule module);

    Map<String, String> getExtraParams();

    void setPrice(ProductPrice price);

    /**
     * The flag lets a caller update payment without the delivery check.
     */
    @Override
    void updatePayment(PaymentInfo paymentInfo, boolean skipDeliveryCheck);

    void bindItem(int pageType, CounterStep counterStep);

    void setSkuInfo(SkuInfo skuInfo);

    SkuEnterInfo getSkuPanelStyle();

    SkuExtraInfo getExtraInfo();

    @Override
    SkuItem getSelectedSku();

    void setSellingPoints(SellingPointGroup pointGroup);

    String getRegion();

    List<String> getHighlights();

    void setAddToCartButton(AddToCartButton model);

    String[] getSelectedSkuIds();

    void setPriceList(List<ProductPriceV2> priceList);

    String getSkuTitle();

    /**
     * Returns a boolean verdict for a String-to-String selection map.
     */
    boolean validateParams(Map<String, String> selection);

    void setVisible(boolean isVisible);

    /**
     * Takes a raw Function1 with a StateSelector, so the property's value type is not checked at
     * compile time.
     */
    void observeProperty(Function1 property, StateSelector getter);

    void setCallback(CacheMode2 callback);

    void setPanelStateInfo(SkuDataSource panelStateInfo);

    List<Image> getImages();

    Image getMainImage();

    ProductPackStruct getPackStruct();

    OneClickPayContext getOneClickPayContext();

    Map<String, Integer> getQuantityMap();

    List<ProductPriceV2> getPriceV2List();

    PdpBottomAreaElem getBottomArea();

    int getMinQuantity();

    boolean isSelectable();

    void setFreeShipping(Boolean freeShipping);

    /**
     * The block is a Function2 over CoroutineScope and Continuation, the same two-argument shape
     * that OpenOrderSubmitCoroutine2 implements.
     */
    void launchInScope(CoroutineContext context,
                       Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block);

    int getMaxQuantity();

    /**
     * Notices are keyed by Integer.
     */
    void setQuantityNotices(Map<Integer, QuantityNoticeInfo> notices);

    PayloadHolder getCurrentSku();

    String getTitle();

    ExtraStore getSkuTabs();
}
