/*
 * Vertical linear layout that inflates a panel with a top text view and a button row, and takes
 * its padding from dimension resources. Callers can switch the button row between vertical and
 * horizontal arrangement. An orientation change reshapes both the Space gaps directly under this
 * layout and the buttons inside the row. The top text hides itself whenever it is set to empty.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import online.lihon.tiktok.R;

public class PanelTextLayout extends BaseLinearLayout implements TextPanel {
    public TextView topTextView;
    public LinearLayout buttonLayout;
    public int paddingStart;
    public int paddingTop;
    public int paddingBottom;
    public static final int defaultPadding = 0;

    public PanelTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(getContext(), R.layout.dja, this);
        this.paddingStart = getContext().getResources().getDimensionPixelSize(R.dimen.a8d);
        this.paddingTop = getContext().getResources().getDimensionPixelSize(R.dimen.a8e);
        this.paddingBottom = getContext().getResources().getDimensionPixelSize(R.dimen.a84);
        // paddingStart is applied to both left and right so the panel stays horizontally
        // symmetric. The values are kept in fields so setPaddingStyle can reapply them later.
        setPadding(this.paddingStart, this.paddingTop, this.paddingStart, this.paddingBottom);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        TextView textView = (TextView) findViewById(R.id.cjq);
        this.topTextView = textView;
        // Link movement lets clickable spans in the top text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        this.buttonLayout = (LinearLayout) findViewById(R.id.cjj);
    }

    public void setButtonOrientation(int orientation) {
        this.buttonLayout.setOrientation(orientation);
        // Only Space children directly under this layout are resized, based on the button row's
        // new orientation. Vertical (1) gives each gap wrap-content (-2) width and a fixed height.
        // Horizontal gives a fixed width and wrap-content height.
        for (int i2 = 0; i2 < getChildCount(); i2++) {
            View childAt = getChildAt(i2);
            if (childAt instanceof Space) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                if (this.buttonLayout.getOrientation() == 1) {
                    layoutParams.width = -2;
                    layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.a7r);
                } else {
                    layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.a8g);
                    layoutParams.height = -2;
                }
                ViewUtils.setLayoutParams(childAt, layoutParams);
            }
        }
        // Vertical makes each button match the parent width (-1) with no weight. Horizontal gives
        // width 0 and weight 1, so the row is shared equally; two buttons each take half.
        for (int i3 = 0; i3 < this.buttonLayout.getChildCount(); i3++) {
            View childAt2 = this.buttonLayout.getChildAt(i3);
            if (!(childAt2 instanceof Space)) {
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) childAt2.getLayoutParams();
                if (orientation == 1) {
                    buttonParams.width = -1;
                    buttonParams.weight = 0.0f;
                } else {
                    buttonParams.width = 0;
                    buttonParams.weight = 1.0f;
                }
                ViewUtils.setLayoutParams(childAt2, buttonParams);
            }
        }
    }

    /**
     * NORMAL returns without touching padding. LARGE stores a wider start/end value, which then
     * persists for later calls. Any other style simply reapplies whatever padding is stored.
     */
    public void setPaddingStyle(PaddingStyle style) {
        if (style == PaddingStyle.PADDING_STYLE_NORMAL) {
            return;
        }
        if (style == PaddingStyle.PADDING_STYLE_LARGE) {
            this.paddingStart = getContext().getResources().getDimensionPixelSize(R.dimen.a8f);
        }
        setPadding(this.paddingStart, this.paddingTop, this.paddingStart, this.paddingBottom);
    }

    public void setTopText(CharSequence charSequence) {
        this.topTextView.setText(charSequence);
        // Null or empty text sets GONE (8) so the view takes no space; otherwise it sets VISIBLE
        // (0).
        if (TextUtils.isEmpty(charSequence)) {
            ViewUtils.setVisibility(8, this.topTextView);
        } else {
            ViewUtils.setVisibility(0, this.topTextView);
        }
    }
}
