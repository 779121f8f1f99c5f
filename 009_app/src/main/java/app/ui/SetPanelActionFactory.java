/*
 * Factory that builds the panel's footer from a Context: a full-width horizontal LinearLayout
 * wrapping one ActionButton2. The button's text resource is chosen by FeatureFlagChecker each time
 * the view is built. Clicks go to an ActionClickHandler made from the stored label, host, the
 * Context and the panel held in panelHolder at build time.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.intro.TuxPanel;

import X._02pH;
import X._02y2;

import kotlin.jvm.functions.Function1;

/**
 * Builds a padded horizontal row holding the panel's action button.
 */
public final class SetPanelActionFactory extends _02pH implements Function1<Context, View> {

    public final PanelHost host;
    public final String label;
    /**
     * Read once, when invoke runs. The panel held then is the one passed to the click handler, so
     * it must be set before the view is built; if it is still null, the handler gets null.
     */
    public final _02y2<TuxPanel> panelHolder;

    public SetPanelActionFactory(PanelHost host, String text, String label,
                                  _02y2<TuxPanel> panelHolder) {
        super(1);
        this.host = host;
        this.label = label;
        this.panelHolder = panelHolder;
    }

    @Override
    public final View invoke(Context context) {
        LinearLayout container = new LinearLayout(context);
        ViewUtils.setLayoutParams(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Padding is 28dp on the left, right and bottom but 12dp on top, each converted to pixels.
        container.setPadding(
                DimenUtils.toPixels(DpConverter.resolveDp(Integer.valueOf(28))),
                DimenUtils.toPixels(DpConverter.resolveDp(12)),
                DimenUtils.toPixels(DpConverter.resolveDp(Integer.valueOf(28))),
                DimenUtils.toPixels(DpConverter.resolveDp(Integer.valueOf(28))));

        ActionButton2 button = new ActionButton2(context, null, 6, 0);
        // Full width within the padded row, so the button spans the panel minus 56dp of side
        // padding.
        ViewUtils.setButtonLayoutParams(button, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        button.setButtonSize(3);
        button.setButtonVariant(0);
        // The action listener gets the button itself along with the Context; the click listener
        // set below is separate and carries the label and panel.
        button.setActionListener(new ActionClickListener(context, button));
        ((TextView) button).setText(FeatureFlagChecker.isEnabled() ? 2131834794 : 2131832769);
        ((TuxTextView) button).setTextColorRes(2131100616);

        ViewUtils.setOnClickListener(button, new ActionClickHandler(
                label, host, context, (TuxPanel) panelHolder.element));

        // The container is returned, not the button, so the caller receives the padding as part of
        // the view.
        container.addView(button);
        return container;
    }
}
