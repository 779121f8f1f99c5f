/*
 * Creates the hidden horizontal row that holds bio items, wrap-content in both directions, with
 * 4dp spacing, and attaches it through the host helper. It returns null without a context.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.platform.business.header.business.bio.container.ProfileHeaderBioBaseComponent;

import kotlin.jvm.functions.Function0;

public final class BioLayoutFactory extends LambdaBase implements Function0 {
    public final ProfileHeaderBioBaseComponent component;

    @Override
    public Object invoke() {
        Context context = component.getContext();
        if (context != null) {
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // 8388627 is Gravity.START | CENTER_VERTICAL and 17 is CENTER, the same choice
            // GravityProvider makes.
            params.gravity = FeatureFlags25.isLeftAligned() ? 8388627 : 17;
            ViewUtils.applyParams(layout, params);
            ViewHider.applySpacing(DimenConverter.convert(DimenUtils.toPx(DpConverter.dp(4))), layout);
            layout.setOrientation(0);
            ServiceHub.instance.getHost().getHelper().attach(layout, null, null);
            // The row starts as GONE (8).
            ViewUtils.setVisibility(8, layout);
            return layout;
        }
        return null;
    }

    public BioLayoutFactory(ProfileHeaderBioBaseComponent component) {
        super(0);
        this.component = component;
    }
}
