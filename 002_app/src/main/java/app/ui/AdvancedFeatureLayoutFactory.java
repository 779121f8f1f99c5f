/*
 * Builds the container LinearLayout for the advanced-feature row, sized full width by wrap-content
 * height and given the component's gravity. In the new style it also gets a 12dp top margin and no
 * bottom margin. It returns null when the component has no context yet.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.assemble.ProfileHeaderAdvancedFeatureBaseComponent;

import kotlin.jvm.functions.Function0;

public final class AdvancedFeatureLayoutFactory extends LambdaBase implements Function0 {
    public final ProfileHeaderAdvancedFeatureBaseComponent component;

    @Override
    public Object invoke() {
        Context context = component.getContext();
        if (context != null) {
            ProfileHeaderAdvancedFeatureBaseComponent component = this.component;
            LinearLayout layout = new LinearLayout(context);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values.
            ViewUtils.applyParams(layout, new LinearLayout.LayoutParams(-1, -2));
            // The margins are written through getLayoutParams and a cast, so this block relies on
            // the LinearLayout.LayoutParams applied just above.
            if (FeatureFlags25.isNewStyle()) {
                ((LinearLayout.LayoutParams) layout.getLayoutParams()).bottomMargin = DimenUtils.toPx(DpConverter.dp(0));
                ((LinearLayout.LayoutParams) layout.getLayoutParams()).topMargin = DimenUtils.toPx(DpConverter.dp(12));
            }
            layout.setGravity(component.getGravity());
            return layout;
        }
        // Null tells the caller that no layout could be made without a context.
        return null;
    }

    public AdvancedFeatureLayoutFactory(ProfileHeaderAdvancedFeatureBaseComponent component) {
        super(0);
        this.component = component;
    }
}
