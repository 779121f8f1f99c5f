/*
 * Builds in code a horizontal settings row: a description text that fills the free width, with a
 * switch at the end. Checked changes of the switch reach the DescriptionListener through
 * CheckChangeListener. Taps on the row go through a chain of click wrappers set as the row's own
 * click listener.
 */
package app.ui;

import Y.ACListenerS141S0100000_14_I1;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import app.guard.ClickGuardWrapper;

import app.click.TrackedClickListener;

import online.lihon.tiktok.R;

public final class DescriptionItemView extends LinearLayout {
    public final DescriptionListener listener;
    public String descText;
    public final TuxTextView descView;
    public final CheckableView2 switchView;

    public final String getDescText() {
        return descText;
    }

    public final DescriptionListener getListener() {
        return listener;
    }

    /**
     * Updates the view and the field together, so getDescText matches what is shown.
     */
    public final void setDescText(String text) {
        this.descView.setText(text);
        this.descText = text;
    }

    public DescriptionItemView(ActivityHost activityHost, DescriptionListener listener) {
        super(activityHost);
        this.listener = listener;
        // The row uses 16 dp padding on left and right and 14 dp on top and bottom, and the text
        // keeps a 12 dp end margin from the switch.
        int horizontalMargin = (int) ViewVisibility.dpToPx(12.0F, activityHost);
        int verticalMargin = (int) ViewVisibility.dpToPx(14.0F, activityHost);
        int rightMargin = (int) ViewVisibility.dpToPx(16.0F, activityHost);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
        Drawable background = activityHost.getDrawable(R.drawable.bdl);
        this.descText = "";
        TuxTextView descView = new TuxTextView(activityHost, null, 6, 0);
        descView.setTuxFont(41);
        descView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2a, activityHost));
        this.descView = descView;
        CheckableView2 switchView = new CheckableView2(activityHost, null, 6);
        // The switch ignores touches itself, so taps fall through to the row's click listener.
        switchView.setClickable(false);
        switchView.setSize(1);
        ViewUtils.setOnCheckedChangeListener(switchView, new CheckChangeListener(this));
        this.switchView = switchView;
        this.setBackground(background);
        this.setOrientation(0);
        ViewUtils2.prepare(this);
        this.setLayoutParams(param);
        this.setPadding(rightMargin, verticalMargin, rightMargin, verticalMargin);

        LinearLayout.LayoutParams descParam = new LinearLayout.LayoutParams(-1, -2);
        descParam.setMarginEnd(horizontalMargin);
        descParam.gravity = 8388627;
        // Weight 1 lets the text take the width the switch leaves. 8388627 is start with vertical
        // centering, and 8388629 below is end with vertical centering.
        descParam.weight = 1.0F;
        this.addView(descView, descParam);

        LinearLayout.LayoutParams switchParam = new LinearLayout.LayoutParams(-2, -2);
        switchParam.gravity = 8388629;
        this.addView(switchView, switchParam);

        View.OnClickListener internalListener = new ACListenerS141S0100000_14_I1(this, 115);
        // The internal listener is wrapped by ClickGuardWrapper only when the flag is on, then
        // always by TrackedClickListener, and that outer listener is what the row gets.
        if (FeatureFlags8.clickGuardEnabled) {
            internalListener = new ClickGuardWrapper(internalListener);
        }
        View.OnClickListener trackedClick = new TrackedClickListener(internalListener);

        if (AppContextHolder6.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(this);
        }

        this.setOnClickListener(trackedClick);
    }
}
