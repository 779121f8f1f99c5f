/*
 * Describes the "toolbar" slot: its layout id, the ToolbarComponentApi class, the scene's toolbar
 * config value, and a ToolbarSlotRegistrar, which picks the toolbar implementation at
 * registration.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class ToolbarSlotFactory extends LambdaBase
        implements Function0<SlotDescriptor<ToolbarComponentApi, CreatorPanelBuilder>> {
    public final CameoPreviewScene scene;

    public ToolbarSlotFactory(CameoPreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        String name = "toolbar";
        // Must equal the id that both branches of ToolbarSlotRegistrar pass to registerSlot.
        int id = 2131396640;
        Class apiClass = ToolbarComponentApi.class;
        // Throws ClassCastException unless the scene is a CloudDraftCameoPreviewScene.
        CreatorPanelBuilder panelBuilder = (CreatorPanelBuilder) ((CloudDraftCameoPreviewScene) scene).toolbarConfig.getValue();
        Function2 registrar = new ToolbarSlotRegistrar(scene);
        return new SlotDescriptor(name, id, apiClass, panelBuilder, registrar);
    }
}
