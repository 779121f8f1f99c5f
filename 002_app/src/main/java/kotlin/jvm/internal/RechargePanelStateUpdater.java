/*
 * A one-argument callback with two kinds that reuse seven Object fields. Kind 0 configures the
 * DialogBuilder4 it receives with one or two buttons. Kind 1 derives a new ProductLoader state
 * from the one it receives, reports the panel result to the view model and returns that state. Any
 * other kind returns null.
 */
package kotlin.jvm.internal;

import app.ui.DialogBuilder4;
import app.ui.IapProduct;
import app.ui.LambdaBase;
import app.ui.ProductContext;
import app.ui.ProductLoader;
import app.ui.ProductParams;
import app.ui.ProductRequest2;
import app.ui.RechargePayload;

import com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel.RechargePanelBodyViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class RechargePanelStateUpdater extends LambdaBase implements Function1 {
    public final int kind;
    public Object source;
    public Object panelState;
    public Object onSuccess;
    public Object onFailure;
    public Object viewModel;
    public Object payload;
    public Object error;

    /**
     * Supplies the types for kind 0. The first text goes into source and the optional second text
     * into panelState, followed by the map, the first action, the label, the number and the second
     * action.
     */
    public RechargePanelStateUpdater(CharSequence firstText, CharSequence secondText, Map map, Function0 firstAction, CharSequence label, Integer num, Function0 secondAction, int kind) {
        super(1);
        this.kind = kind;
        this.source = firstText;
        this.panelState = secondText;
        this.onSuccess = map;
        this.onFailure = firstAction;
        this.viewModel = label;
        this.payload = num;
        this.error = secondAction;
    }

    public RechargePanelStateUpdater(ProductContext productContext, ProductRequest2 productRequest, IapProduct firstProduct, IapProduct secondProduct, RechargePanelBodyViewModel rechargePanelBodyViewModel, RechargePayload rechargePayload, Throwable th, int kind) {
        super(1);
        this.kind = kind;
        this.source = productContext;
        this.panelState = productRequest;
        this.onSuccess = firstProduct;
        this.onFailure = secondProduct;
        this.viewModel = rechargePanelBodyViewModel;
        this.payload = rechargePayload;
        this.error = th;
    }

    /**
     * Button 0 is always added, using the first text and first action. Button 1 is added only when
     * the second text is non-empty. For example, a second text of "" yields a single button. Both
     * buttons share the map, label and number, and differ in their action and their trailing
     * index.
     */
    public static final Object invokeStep0(RechargePanelStateUpdater rechargePanelStateUpdater, Object obj){
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        ((DialogBuilder4) dialogBuilder4).autoDismiss = true;
        ((DialogBuilder4) dialogBuilder4).addButton(0, (CharSequence) rechargePanelStateUpdater.source, new CallbackDispatcher((Map) rechargePanelStateUpdater.onSuccess, (Function0) rechargePanelStateUpdater.onFailure, (CharSequence) rechargePanelStateUpdater.viewModel, (Integer) rechargePanelStateUpdater.payload, 0));
        if (!(((CharSequence) rechargePanelStateUpdater.panelState) == null || ((CharSequence) rechargePanelStateUpdater.panelState).length() == 0)) {
            ((DialogBuilder4) dialogBuilder4).addButton(1, (CharSequence) rechargePanelStateUpdater.panelState, new CallbackDispatcher((Map) rechargePanelStateUpdater.onSuccess, (Function0) rechargePanelStateUpdater.error, (CharSequence) rechargePanelStateUpdater.viewModel, (Integer) rechargePanelStateUpdater.payload, 1));
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeStep1(RechargePanelStateUpdater rechargePanelStateUpdater, Object obj){
        // The view model receives the already-built state, and that same state is what gets
        // returned, so the caller and the tracking see identical data.
        ProductContext productContext = (ProductContext) rechargePanelStateUpdater.source;
        // Builds the next panel state with both products applied to the current request.
        ProductLoader updatedState = ProductLoader.copy((ProductLoader) obj, new ProductParams(productContext.productKey), ProductRequest2.copy((ProductRequest2) rechargePanelStateUpdater.panelState, null, false, false, productContext.productDetail, null, null, false, false, null, false, null, (IapProduct) rechargePanelStateUpdater.onSuccess, (IapProduct) rechargePanelStateUpdater.onFailure, null, false, null, null, null, false, false, 1042421), null, null, 12);
        ((RechargePanelBodyViewModel) rechargePanelStateUpdater.viewModel).trackPanelResult((RechargePayload) rechargePanelStateUpdater.payload, (ProductContext) rechargePanelStateUpdater.source, (IapProduct) rechargePanelStateUpdater.onSuccess, (IapProduct) rechargePanelStateUpdater.onFailure, (Throwable) rechargePanelStateUpdater.error, updatedState);
        return updatedState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0 :
                return invokeStep0((RechargePanelStateUpdater) this, obj);
            case 1 :
                return invokeStep1((RechargePanelStateUpdater) this, obj);
        }
        return null;
    }
}
