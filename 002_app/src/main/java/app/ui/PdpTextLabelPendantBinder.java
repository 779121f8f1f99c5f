/*
 * Binds a text-label pendant to a TuxTextView created from the header parent's context: it places
 * the label near the bottom-end corner, sets its text from the data and applies a fixed font,
 * color, background and padding.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.textlabel.SeaTextLabelPendantVO;

import online.lihon.tiktok.R;

public final class PdpTextLabelPendantBinder extends PdpHeaderItemBinder {
    public PdpTextLabelPendantBinder(PdpHeaderParentView pdpHeaderParentView, AbilityHost abilityHost) {
        super(new TuxTextView(pdpHeaderParentView.getContext(), null, 6, 0), abilityHost);
    }

    public final FrameLayout.LayoutParams createLayoutParams() {
        // Height is fixed at 20dp; 8388693 is Gravity.BOTTOM | Gravity.END, with the label lifted
        // 44dp from the bottom and 16dp from the right.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, (int) DimenUtils.dp2px(20));
        layoutParams.gravity = 8388693;
        layoutParams.bottomMargin = (int) DimenUtils.dp2px(44);
        layoutParams.rightMargin = (int) DimenUtils.dp2px(16);
        return layoutParams;
    }

    /**
     * Returns false and leaves the label unchanged when the text is null; the cast fails for data
     * of any other type.
     */
    public final boolean bindData(Object obj, Integer num) {
        String str = ((SeaTextLabelPendantVO) obj).text;
        if (str != null) {
            ((TextView) this.view).setText(str);
            return true;
        }
        return false;
    }

    public final void applyStyle() {
        TuxTextView tuxTextView = (TuxTextView) this.view;
        tuxTextView.setTuxFont(91);
        tuxTextView.setTextColorRes(R.attr.a2c);
        tuxTextView.setBackgroundResource(R.drawable.b_m);
        tuxTextView.setPadding((int) DimenUtils.dp2px(8), (int) DimenUtils.dp2px(2), (int) DimenUtils.dp2px(8), (int) DimenUtils.dp2px(2));
        tuxTextView.setGravity(16);
    }
}
