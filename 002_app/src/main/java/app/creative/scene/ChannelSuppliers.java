/*
 * Builds panel components for a DI container: the type fixed at construction picks which class
 * provide instantiates, and each call creates a new instance that receives the container.
 */
package app.creative.scene;

import app.ui.ChannelPanelComponent;
import app.ui.DiContainer;
import app.ui.MusicPanelComponent3;
import app.ui.ProviderBase;

public class ChannelSuppliers extends ProviderBase {
    public final int type;

    public ChannelSuppliers(int type) {
        this.type = type;
    }

    @Override
    public final Object provide(DiContainer container) {
        // Type 0 builds the channel panel and type 1 the music panel; any other value defers to
        // ProviderBase's own provide.
        switch (this.type) {
            case 0:
                return create0(this, container);
            case 1:
                return create1(this, container);
            default:
                return super.provide(container);
        }
    }

    public static final Object create0(ChannelSuppliers supplier, DiContainer container) {
        return new ChannelPanelComponent(container);
    }

    public static final Object create1(ChannelSuppliers supplier, DiContainer container) {
        return new MusicPanelComponent3(container);
    }

}
