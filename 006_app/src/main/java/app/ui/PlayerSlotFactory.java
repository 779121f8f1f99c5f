/*
 * Describes the "player" slot of the preview scene: its name, its layout id, its API class, the
 * scene's player config value, and a PlayerSlotRegistrar that registers the component when called.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("all")
public final class PlayerSlotFactory extends LambdaBase
        implements Function0<SlotDescriptor<PlayerComponentApi3, VideoInputBuilder>> {

    public final CameoPreviewScene scene;

    public PlayerSlotFactory(CameoPreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        String name = "player";
        // The same id is passed to registerSlot in PlayerSlotRegistrar, so the two values must
        // change together.
        int id = 2131386042;
        Class apiClass = PlayerComponentApi3.class;
        // The scene must be a CloudDraftCameoPreviewScene; any other CameoPreviewScene fails this
        // cast.
        VideoInputBuilder videoInputBuilder = (VideoInputBuilder) ((CloudDraftCameoPreviewScene) scene).playerConfig.getValue();
        Function2 registrar = new PlayerSlotRegistrar(scene);
        return new SlotDescriptor(name, id, apiClass, videoInputBuilder, registrar);
    }
}
