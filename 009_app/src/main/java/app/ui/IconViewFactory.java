/*
 * Creates a new icon view in the host's Android context on every invoke and sets a fixed icon
 * resource on it at 28 dp square.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.jvm.functions.Function0;

public final class IconViewFactory extends LambdaBase implements Function0 {
    public final IconViewHost host;

    public IconViewFactory(IconViewHost iconViewHost) {
        super(0);
        this.host = iconViewHost;
    }

    @Override
    public final Object invoke() {
        TuxIconView tuxIconView = new TuxIconView(this.host.androidContext, null, 0, 6, null);
        IconSpec iconSpec = new IconSpec();
        iconSpec.iconResId = 2130773208;
        // 28 dp goes through DpConverter and then DimenUtils; width and height use the same value,
        // so the icon is square.
        iconSpec.width = DimenUtils.convertDimen(DpConverter.convert(28));
        iconSpec.height = DimenUtils.convertDimen(DpConverter.convert(28));
        iconSpec.autoMirrored = true;
        tuxIconView.setTuxIcon(iconSpec);
        return tuxIconView;
    }
}
