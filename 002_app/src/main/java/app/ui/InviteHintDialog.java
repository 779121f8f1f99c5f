/*
 * Dialog that shows invite hint text chosen by page type. onCreate looks up the title, close icon,
 * hint and risk views, binds the close icon's listener, then fills in the texts. Page type 1 sets
 * all three texts and shows the risk text, page type 2 sets the title and hint and hides the risk
 * text, and any other value leaves the layout's own texts.
 */
package app.ui;

import Y.ACListenerS145S0100000_18_I1;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import online.lihon.tiktok.R;

public final class InviteHintDialog extends BaseDialog {
    public ImageView closeIcon;
    public StyledTextView hintText;
    /**
     * Fixed at construction and read once in onCreate to pick the text set.
     */
    public final int pageType;
    public StyledTextView riskText;
    public StyledTextView titleText;

    public InviteHintDialog(Context context, int pageType) {
        super(context);
        this.pageType = pageType;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gg7;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById may yield null, so every later use of these views is guarded; the fields
        // stay null until onCreate runs.
        this.titleText = (StyledTextView) findViewById(R.id.uec);
        this.closeIcon = (ImageView) findViewById(R.id.ue9);
        this.hintText = (StyledTextView) findViewById(R.id.uea);
        this.riskText = (StyledTextView) findViewById(R.id.ueb);
        ImageView imageView = this.closeIcon;
        if (imageView != null) {
            ViewUtils.bindListener(imageView, new ACListenerS145S0100000_18_I1(this, 181));
        }
        int i = this.pageType;
        if (i == 1) {
            TextView textView = this.titleText;
            if (textView != null) {
                textView.setText(ResourceUtils.getString(2131842433));
            }
            TextView textView2 = this.hintText;
            if (textView2 != null) {
                textView2.setText(ResourceUtils.getString(2131842430));
            }
            TextView textView3 = this.riskText;
            if (textView3 != null) {
                textView3.setText(ResourceUtils.getString(2131842431));
            }
            StyledTextView styledTextView = this.riskText;
            if (styledTextView != null) {
                // 0 is Android's VISIBLE value, so the risk text is shown for this page type.
                ViewVisibility.setVisibility(0, styledTextView);
                return;
            }
            return;
        }
        if (i == 2) {
            TextView textView4 = this.titleText;
            if (textView4 != null) {
                textView4.setText(ResourceUtils.getString(2131842445));
            }
            TextView textView5 = this.hintText;
            if (textView5 != null) {
                textView5.setText(ResourceUtils.getString(2131842432));
            }
            StyledTextView styledTextView2 = this.riskText;
            if (styledTextView2 != null) {
                // Page type 2 sets no risk text and hides the view instead.
                ViewHider.hide(styledTextView2);
            }
        }
    }
}
