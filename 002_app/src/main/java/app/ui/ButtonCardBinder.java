/*
 * Binds a button card model to its view. After the base binding, if the view is an ActionButton2,
 * it is styled through CardStyleUtils, using the tracking context's button binder when one exists.
 */
package app.ui;

import android.view.View;

import com.bytedance.pipo.stellar.base.model.ButtonDO;

import online.lihon.tiktok.R;

public final class ButtonCardBinder extends BaseCard2 {
    @Override
    public final int getLayoutId() {
        return R.layout.adx;
    }

    @Override
    public final void bindView(final View view, final Object data, final BindContext bindContext) {
        // Throws ClassCastException if data is not a ButtonDO.
        ButtonDO buttonDO = (ButtonDO) data;
        super.bindView(view, buttonDO, bindContext);
        if (view instanceof ActionButton2) {
            ActionButton2 actionButton = (ActionButton2) view;
            if (actionButton != null) {
                CardStyleUtils cardStyleUtils = CardStyleUtils.INSTANCE;
                ButtonBinder4 buttonBinder = null;
                ActionTrackingContext trackingContext = this.trackingContext;
                // Without a tracking context, applyButton receives a null binder.
                if (trackingContext != null) {
                    buttonBinder = trackingContext.buttonBinder;
                }

                cardStyleUtils.applyButton(actionButton, buttonDO, buttonBinder);
            }
        }
    }
}
