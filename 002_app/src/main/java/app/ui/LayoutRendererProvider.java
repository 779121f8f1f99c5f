/*
 * Chooses between two multi-guest layout renderers from a setting and builds the chosen one from
 * the fields of a shared LayoutConfig.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.TechOptLayoutRenderSetting;

import kotlin.jvm.functions.Function0;

public final class LayoutRendererProvider extends LambdaBase implements Function0 {

    public final LayoutConfig config;

    public LayoutRendererProvider(LayoutConfig config) {
        super(0);
        this.config = config;
    }

    @Override
    public final Object invoke() {
        LayoutConfig config = this.config;
        // The setting is read on every invoke, so a change takes effect for the next renderer
        // created, not for ones already built.
        if (TechOptLayoutRenderSetting.INSTANCE.enable()) {
            // The V2 renderer also receives sessionHelper, layoutBounds and renderSettings; the
            // older renderer needs only four of the config fields.
            return new MultiGuestLayoutRenderV2(config.context, config.linkMicManager, config.dataChannel, config.sessionHelper, config.interactionLayer, config.layoutBounds, config.renderSettings);
        }
        return new MultiGuestLayoutRender(config.context, config.linkMicManager, config.dataChannel, config.interactionLayer);
    }
}
