/*
 * Contract for a SKU selection panel. It covers the product pack, selected SKU and SKU ids,
 * quantity and its bounds, prices, buttons, images, payment module, tracking and extra params, and
 * calls to open, load and dispose the panel. Panel state goes through the SkuState from the
 * sku.sea.vm package: observeSkuState registers a listener for it, and updateSkuState applies a
 * function from one SkuState to the next. Five members carry @Override: the enter params, SKU
 * info, selected SKU, shipping fee and shipping update. They come from BonusCellContract or
 * SeaPanelContract.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpCampaignInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SecondaryButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SeaSkuPanelContract<VM extends ViewModel>
        extends BonusCellContract, SeaPanelContract {

    SkuDataSource getStyleConfig();

    /**
     * An AtomicLong lets the counter be read and incremented from several threads without extra
     * locking.
     */
    AtomicLong getClickCounter();

    void showImage(Image image);

    /**
     * The listener takes the sea-package SkuState and returns Unit, so it can only react and
     * cannot replace the state.
     */
    void observeSkuState(Function1<? super SkuState, Unit> listener);

    Long getCampaignId();

    List<String> getTags();

    void setCampaignInfo(PdpCampaignInfo pdpCampaignInfo);

    void setCurrentPage(String pageName);

    SkuConfigScope getSkuConfigView();

    EventChannel getDispatcher();

    void setPackStruct(ProductPackStruct model);

    /**
     * The transform returns a SkuState, unlike the observer above. This is the member that
     * produces a new state value.
     */
    void updateSkuState(Function1<? super SkuState, SkuState> transform);

    @Override
    SkuPanelStarter.SkuEnterParams getEnterParams();

    @Override
    SkuInfo getSkuInfo();

    /**
     * type is a nullable Integer, so callers may pass no type at all.
     */
    void setQuantityVisible(boolean isVisible, Integer type);

    int getQuantity();

    void setQuantity(int quantity);

    void setPaymentModule(PdpPaymentModule paymentModule);

    AddToCartButton getAddToCartButton();

    void setPromotionLabel(PromotionLabelVO model);

    Map<String, Object> getTrackParams();

    void setPageId(String pageId);

    void setProductId(String productId);

    void setSecondaryButton(SecondaryButton model);

    /**
     * A boxed Boolean, so "not known" (null) is distinct from false. setFreeShipping takes the
     * same nullable type.
     */
    Boolean getFreeShipping();

    /**
     * The four maps use "? extends Object" values, so callers may pass maps with any value type.
     * The implementation can read from them but cannot add entries.
     */
    void openSkuPanel(Context context,
                      String skuId,
                      SeaSkuPanelFragment panelStyle,
                      Map<String, ? extends Object> config,
                      Map<String, ? extends Object> dataSource,
                      Map<String, ? extends Object> enterAction,
                      Map<String, ? extends Object> coinTaskLabel,
                      String pageExpressionType,
                      String requestParams);

    /**
     * The free-shipping entry times come as a String-to-String map, separate from the button
     * model.
     */
    void setBuyButton(BuyButton buyButtonModel, String freeShippingText, Map<String, String> freeShippingEntryTime);

    int getStockCount();

    void setLoading(boolean isLoading);

    PanelConfig2 getDataSource();

    void updatePaymentModule(String action, PdpPaymentModule paymentModule);

    /**
     * Takes a success flag together with the option strings, while setOptions below takes the
     * strings alone.
     */
    void updateOptions(boolean success, String[] data);

    void setPanelState(SkuPanelState panelState);

    void setOptions(String[] options);

    void setDialogState(LoadState12 dialogState);

    void setPreviewImage(Image previewImage);

    SkuPanelState getPanelState();

    IPdpStarter.PdpEnterParam getPdpEnterParam();

    void dispose();

    Map<String, String> getExtraParams();

    void setPrice(ProductPrice price);

    void bindItem(int pageType, CounterStep counterStep);

    boolean isEditable();

    void setSkuInfo(SkuInfo skuInfo);

    String getPageName();

    String getProductId();

    @Override
    SkuItem getSelectedSku();

    String getRegion();

    List<String> getHighlights();

    void setAddToCartButton(AddToCartButton model);

    /**
     * Returns the selected ids as an array rather than a list.
     */
    String[] getSelectedSkuIds();

    DataTracker getOptionSelector();

    String getSkuTitle();

    String getPayChannel();

    boolean isSelectable();

    void setCallback(CacheMode2 callback);

    List<Image> getImages();

    Image getMainImage();

    ProductPackStruct getPackStruct();

    /**
     * Quantities are keyed by String, with boxed Integer values.
     */
    Map<String, Integer> getQuantityMap();

    void setWarehouseId(Integer warehouseId);

    int getMinQuantity();

    int getMaxQuantity();

    /**
     * Returns a SkuEntryCache, whose findEntry gives null for a null key or a key with no entry.
     */
    SkuEntryCache getAssemState();

    void setFreeShipping(Boolean freeShipping);

    /**
     * Boxed Integer, so a shipping fee may be null. updateShipping below takes the same nullable
     * fee together with a text.
     */
    @Override
    Integer getShippingFee();

    @Override
    void updateShipping(Integer fee, String text);

    ExtraStore getSkuTabs();
}
