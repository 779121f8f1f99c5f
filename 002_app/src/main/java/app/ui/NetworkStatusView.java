/*
 * Vertical layout that shows an icon above a label capped at 14dp in height, centered, with fixed
 * padding and a background drawable. getExtraParams finds the network utility service, through the
 * plugin path when IECMonsterABConfig is enabled or through the service registry otherwise. It
 * returns a map whose network_type is 1 on Wi-Fi and 0 otherwise.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.dependency.network.NetworkUtilDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.network.INetworkUtilDependencyService;

import java.util.Map;

import kotlin.Pair;

import online.lihon.tiktok.R;

import X._02oW;

public final class NetworkStatusView extends LinearLayout {
    public final SmartImageView image;
    public final TuxTextView label;

    public NetworkStatusView(Context context, AttributeSet attributeSet) {
        // A default style attribute of 0 means only the XML attributes and framework defaults
        // apply.
        super(context, attributeSet, 0);
        this.image = new SmartImageView(context);
        this.label = new TuxTextView(context, null, 6, 0);
        // Orientation 1 is vertical and gravity 1 centers horizontally; the gravity is replaced
        // later by 17, which centers both ways.
        setOrientation(1);
        setGravity(1);
        setBackground(ResourceDrawables.getDrawable(R.drawable.b8o, context));
        // Padding is 16dp left and right, 10dp at the top and 8dp at the bottom, each converted to
        // pixels and rounded.
        setPadding(DensityUtils.roundToInt(DimensionUtils.dpToPx(16)), DensityUtils.roundToInt(DimensionUtils.dpToPx(10)), DensityUtils.roundToInt(DimensionUtils.dpToPx(16)), DensityUtils.roundToInt(DimensionUtils.dpToPx(8)));
        // The icon is 24dp square, with an 8dp margin below it before the label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.roundToInt(DimensionUtils.dpToPx(24)), DensityUtils.roundToInt(DimensionUtils.dpToPx(24)));
        layoutParams.bottomMargin = DensityUtils.roundToInt(DimensionUtils.dpToPx(8));
        ViewUtils.setImageLayoutParams(this.image, layoutParams);
        addView(this.image);
        // -2 is WRAP_CONTENT for both width and height.
        ViewUtils.setTextLayoutParams(this.label, new LinearLayout.LayoutParams(-2, -2));
        this.label.setMaxHeight(DensityUtils.roundToInt(DimensionUtils.dpToPx(14)));
        addView(this.label);
        setGravity(17);
        // 4 is TEXT_ALIGNMENT_CENTER.
        this.label.setTextAlignment(4);
    }

    public final Map<String, Object> getExtraParams() {
        IECommerceHostService service;
        // Both branches run ServiceLocator init first; only the plugin branch reports the load
        // start time, the interface and class names, and whether a service came back.
        if (IECMonsterABConfig.isEnabled()) {
            ServiceLocator.INSTANCE.init();
            // The plugin path reports how long the service took to load.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = NetworkUtilDependencyService.createINetworkUtilDependencyServicebyMonsterPlugin(false);
            boolean loaded = service != null;
            ServiceLoadMonitor.reportLoad(elapsedRealtime, 1, INetworkUtilDependencyService.class.getName(),
                    service != null ? service.getClass().getName() : null, loaded);
        } else {
            ServiceLocator.INSTANCE.init();
            service = ServiceLocator.REGISTRY.getService(INetworkUtilDependencyService.class);
        }
        // The pair network_type to 1 on Wi-Fi or 0 otherwise becomes the returned map.
        return _02oW.LJ(new Pair<>("network_type", Integer.valueOf(((INetworkUtilDependencyService) service).isWifi(getContext()) ? 1 : 0)));
    }
}
