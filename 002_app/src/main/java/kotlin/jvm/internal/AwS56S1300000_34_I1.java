/*
 * Reacts to a Boolean by opening a product panel through SkuPanelPresenter.show, using a captured
 * view model, navigator source, string and image. The two constructors differ only in which view
 * model type they store in l1. Tag 0 reads l1 as SeaSkuPanelViewModel and tag 1 reads it as
 * SeaSkuSpecViewModel, so pairing a constructor with the other tag throws ClassCastException on
 * the first false input. A true input opens nothing, and both tags return Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.ScaleTypes;
import app.ui.SkuNavigator;
import app.ui.SkuNavigatorSource;
import app.ui.SkuPanelPresenter;
import app.ui.ImageSpec;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shows the SKU panel when the received flag is false; $t selects the view model type.
public class AwS56S1300000_34_I1 extends LambdaBase implements Function1 {
    public final int $t;
    /**
     * Held as Object and cast on each call; the view model also supplies the coroutine scope that
     * goes into the ImageSpec.
     */
    public Object l1;
    /**
     * Stored from a SkuNavigatorSource but cast to SkuNavigator when used, so the object passed in
     * must also be a SkuNavigator.
     */
    public Object l2;
    public String s0;
    public Object l3;

    public AwS56S1300000_34_I1(SeaSkuPanelViewModel seaSkuPanelViewModel, SkuNavigatorSource skuNavigatorSource, String str, Image image, int i) {
        super(1);
        this.$t = i;
        this.l1 = seaSkuPanelViewModel;
        this.l2 = skuNavigatorSource;
        this.s0 = str;
        this.l3 = image;
    }

    public AwS56S1300000_34_I1(SeaSkuSpecViewModel seaSkuSpecViewModel, SkuNavigatorSource skuNavigatorSource, String str, Image image, int i) {
        super(1);
        this.$t = i;
        this.l1 = seaSkuSpecViewModel;
        this.l2 = skuNavigatorSource;
        this.s0 = str;
        this.l3 = image;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$t) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    // The image is wrapped with center-crop scaling and the view model's scope,
                    // and the product id comes from getProductId().
                    SkuPanelPresenter.show(SkuPanelPresenter.INSTANCE, ((SeaSkuPanelViewModel) this.l1).getProductId(), (SkuNavigator) this.l2, this.s0, new ImageSpec((Image) this.l3, ScaleTypes.CENTER_CROP, ViewModelKt.getViewModelScope((SeaSkuPanelViewModel) this.l1)), null, 48);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((Boolean) obj).booleanValue()) {
                    SkuPanelPresenter skuPanelPresenter = SkuPanelPresenter.INSTANCE;
                    SeaSkuSpecViewModel seaSkuSpecViewModel = (SeaSkuSpecViewModel) this.l1;
                    // Unlike case 0, this id is read from a field that may be null, and a null id
                    // becomes an empty string before show is called.
                    String str = seaSkuSpecViewModel.productId;
                    String str2 = "";
                    if (str != null) {
                        str2 = str;
                    }
                    SkuPanelPresenter.show(skuPanelPresenter, str2, (SkuNavigator) this.l2, this.s0, new ImageSpec((Image) this.l3, ScaleTypes.CENTER_CROP, ViewModelKt.getViewModelScope(seaSkuSpecViewModel)), null, 48);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
