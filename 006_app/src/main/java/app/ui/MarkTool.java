/*
 * Puts a square icon button into a parent view group and routes its clicks to AtMarkClickListener,
 * which starts an '@' search in the host's input box. attachContext and bindHost each store their
 * argument and return this. attachContext must run before onCreateView for its context to be used;
 * otherwise the parent's context is taken. Starting visibility comes from VisibilityConfig, and
 * registerComponent does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

public final class MarkTool
  implements AigcToolComponent<VisibilityConfig, MarkTool>,
  ToolPlugin {
    public final VisibilityConfig config = new VisibilityConfig();
    public final String id = "mark";
    public Context context;
    public ToolHost toolHost;

    @Override
    public final String getId() {
        return this.id;
    }

    public MarkTool() {
        super();
    }

    @Override
    public final AigcToolComponent attachContext(Context argv) {
        this.context = argv;
        return this;
    }

    @Override
    public final void onCreateView(ViewGroup parent) {
        Context context = this.context;
        if (context == null) {
            context = parent.getContext();
        }

        TuxIconView icon = new TuxIconView(context, null, 0, 6, null);
        // The same 40 dp value is converted and rounded for both width and height, so the button
        // is square.
        Integer size = 40;
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                RoundUtils.roundToInt(DensityUtils.dpToPx(size)), RoundUtils.roundToInt(DensityUtils.dpToPx(size)));
        ViewUtils.setIconLayoutParams(icon, params);
        icon.setBackground(context.getDrawable(2063794193));
        IconDrawableBuilder iconSpec = new IconDrawableBuilder();
        iconSpec.iconRes = 2130772507;
        iconSpec.tintColorRes = 2131100570;
        // The icon drawn inside is 20 dp on each side, half the button's size.
        iconSpec.iconWidth = RoundUtils.roundToInt(DensityUtils.dpToPx(20));
        iconSpec.iconHeight = RoundUtils.roundToInt(DensityUtils.dpToPx(20));
        icon.setTuxIcon(iconSpec);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden tool takes no layout space. The
        // config is read only here, so later changes do not affect an icon that already exists.
        ViewUtils.setViewVisibility(icon, this.config.getInitialVisible() ? 0 : 8);
        // The listener keeps this tool, not its host, so a host bound after view creation is still
        // seen at click time.
        ViewUtils.bindClickListener(new AtMarkClickListener(this), icon);
        parent.addView(icon);
    }

    @Override
    public final void registerComponent(ComponentHost host) {
    }

    @Override
    public final ToolPlugin bindHost(ToolHost host) {
        this.toolHost = host;
        return this;
    }
}
