/*
 * Supplies feed view models to a DI container: type 0 and type 1 each create a new
 * DefaultFeedViewModel per call without reading the container, and other types fall back to
 * ProviderBase's provide.
 */
package app.creative.scene;

import app.ui.DefaultFeedViewModel;
import app.ui.DiContainer;
import app.ui.ProviderBase;

public class ReceiverSuppliers extends ProviderBase {
    public final int type;

    public ReceiverSuppliers(int type) {
        this.type = type;
    }

    @Override
    public final Object provide(DiContainer container) {
        // Both indexes map to the same class, so each request under either index gets its own
        // separate instance.
        switch (this.type) {
            case 0:
                return create0(this, container);
            case 1:
                return create1(this, container);
            default:
                return super.provide(container);
        }
    }

    public static final Object create0(ReceiverSuppliers supplier, DiContainer ignored) {
        return new DefaultFeedViewModel();
    }

    public static final Object create1(ReceiverSuppliers supplier, DiContainer ignored) {
        return new DefaultFeedViewModel();
    }

}
