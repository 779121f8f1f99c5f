package app.ui;

import android.view.View;
import android.widget.EditText;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.poi.osp.repo.model.Guidelines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Contract for a SKU row view. Both the quantity click and quantity change listeners receive the
 * quantity first and the SKU id second.
 */
public interface SkuItemView {
    /**
     * Get the item view
     */
    View getItemView();

    /**
     * Get the input view
     * @return EditText for quantity input
     */
    EditText getInputView();

    /**
     * Get the SKU counter view
     */
    ImageSlot getSkuCounterView();

    /**
     * Set the product quantity click listener
     * @param listener Listener receiving quantity and sku id
     */
    void setClickProductQuantityListener(Function2<? super Integer, ? super String, Unit> listener);

    /**
     * Set the quantity hint text
     * @param hint Hint text
     */
    void setQuantityHint(String hint);

    void refreshQuantity();

    /**
     * Set UI for sheet mode
     * @param sheetMode Whether in sheet mode
     */
    void setUIForSheet(boolean sheetMode);

    /**
     * Set SKU image
     * @param imageUrl Image URL
     */
    void setSkuImage(UrlModel imageUrl);

    /**
     * Set SKU title
     * @param title Title text
     */
    void setSkuTitle(String title);

    /**
     * Set SKU subtitle
     * @param subtitle Subtitle text
     */
    void setSkuSubtitle(String subtitle);

    /**
     * Takes the minimum, the maximum and the step for the quantity, in that order.
     */
    void setQuantityRange(int min, int max, int step);

    boolean isQuantityEditable();

    /**
     * Set quantity change listener
     * @param listener Listener receiving quantity and sku id
     */
    void setQuantityChangeListener(Function2<? super Integer, ? super String, Unit> listener);

    /**
     * Set SKU ID
     * @param skuId SKU ID string
     */
    void setSkuId(String skuId);

    /**
     * Set exclusive deal text
     * @param text Exclusive deal text
     */
    void setExclusiveDealText(String text);

    void setSkuLimitHint(String text);

    /**
     * The price and its unit are passed as separate strings.
     */
    void setPriceText(String price, String unit);

    /**
     * The lower price comes first, then the upper price.
     */
    void setSkuPriceRange(String minPrice, String maxPrice);

    /**
     * The background resource id comes before the enabled flag.
     */
    void setSkuEnabled(int backgroundResId, boolean enabled);

    void setSkuPriceLabel(String label, String suffix);

    /**
     * Set quantity hit limit listener
     * @param listener Listener receiving QuantityLimit
     */
    void setQuantityHitLimitListener(Function1<? super QuantityLimit, Unit> listener);

    /**
     * Takes the guidelines model together with a callback for sheet events.
     */
    void setGuidelines(Guidelines guidelines, SheetCallback callback);
}
