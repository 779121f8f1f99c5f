/*
 * Lynx view client bound to one chunk container and one MultiSparkItemAssem.
 */
package app.ui;

import com.lynx.tasm.LynxViewClient;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MultiSparkItemAssem;

public final class MixLynxViewClient extends LynxViewClient {

    public final ChunkContainer container;
    public final MultiSparkItemAssem assem;
    public final RenderListener renderListener;

    public MixLynxViewClient(ChunkContainer container, MultiSparkItemAssem assem, RenderListener renderListener) {
        this.container = container;
        this.assem = assem;
        this.renderListener = renderListener;
    }

    /**
     * Calls the listener's onLynxLoaded with the assem's bridge and this container, but only when
     * the assem already has a bridge; if the bridge is null, the call does nothing.
     */
    @Override
    public final void LJIJI() {
        LynxEventBridge bridge = assem.lynxBridge;
        if (bridge != null) {
            renderListener.onLynxLoaded(bridge, container);
        }
    }
}
