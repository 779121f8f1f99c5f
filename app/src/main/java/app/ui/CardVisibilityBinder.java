/*
 * Shows or hides the rl_container card from a boolean, mapping true to VISIBLE and false to GONE
 * so a hidden card gives up its layout space.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;

import online.lihon.tiktok.R;
import kotlin.jvm.functions.Function2;

public final class CardVisibilityBinder extends LambdaBase implements Function2<UIAssem, Boolean, Unit> {
    public CardVisibilityBinder() {
        super(2);
    }

    @Override
    public Unit invoke(UIAssem assem, Boolean visible) {
        View containerView = assem.getContainerView();
        // A null container view yields a null card, which is passed on as is.
        ViewUtils.setCardVisibility(
            containerView != null ? (CardView) containerView.findViewById(R.id.rl_container) : null,
            visible ? View.VISIBLE : View.GONE
        );
        return Unit.INSTANCE;
    }
}
