/*
 * Binds an empty card model. It sizes the foreground view to the model's width and height,
 * resolved by CardStyleUtils against the view's context, then applies the model's foreground as
 * the view's background.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.pipo.stellar.base.model.StellarEmptyDO;

import online.lihon.tiktok.R;

public final class EmptyCardBinder extends BaseCard2 {
    @Override
    public final int getLayoutId() {
        return R.layout.ae3;
    }

    @Override
    public final void bindView(final View view, final Object data, final BindContext bindContext) {
        StellarEmptyDO emptyDO = (StellarEmptyDO) data;
        super.bindView(view, emptyDO, bindContext);
        // Would be null if the layout lacks this id, and the calls below would then throw
        // NullPointerException.
        View foregroundView = view.findViewById(R.id.view_foreground);
        CardStyleUtils cardStyleUtils = CardStyleUtils.INSTANCE;
        int width = cardStyleUtils.resolveWidth(foregroundView.getContext(), emptyDO.getWidth());
        // Replaces the view's layout params on every bind.
        ViewUtils.setLayoutParams(foregroundView, new FrameLayout.LayoutParams(width, cardStyleUtils.resolveHeight(foregroundView.getContext(), emptyDO.getHeight())));
        cardStyleUtils.applyBackground(foregroundView, emptyDO.getForeground(), null);
    }
}
