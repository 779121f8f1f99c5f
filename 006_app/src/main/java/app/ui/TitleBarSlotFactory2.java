/*
 * Describes the "title_bar" slot of the preview scene: its layout id, the TitleBarComponentApi
 * class, the scene's title bar config value, and a TitleBarSlotRegistrar2 that registers it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class TitleBarSlotFactory2 extends LambdaBase
        implements Function0<SlotDescriptor<TitleBarComponentApi, TopBarBuilder>> {
    public final CameoPreviewScene scene;

    public TitleBarSlotFactory2(CameoPreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        String name = "title_bar";
        // Must equal the id that TitleBarSlotRegistrar2 passes to registerSlot.
        int id = 2063860072;
        Class apiClass = TitleBarComponentApi.class;
        // The scene must be a CloudDraftCameoPreviewScene, or this cast throws ClassCastException.
        TopBarBuilder topBarBuilder = (TopBarBuilder) ((CloudDraftCameoPreviewScene) scene).titleBarConfig.getValue();
        Function2 registrar = new TitleBarSlotRegistrar2(scene);
        return new SlotDescriptor(name, id, apiClass, topBarBuilder, registrar);
    }
}
