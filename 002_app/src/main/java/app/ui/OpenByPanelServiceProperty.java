/*
 * Singleton property reference to the openByPanelService flag of AigcPanelState. get casts its
 * argument to AigcPanelState and boxes the flag.
 */
package app.ui;

public final class OpenByPanelServiceProperty extends PropertyReference {
    public static final OpenByPanelServiceProperty INSTANCE = new OpenByPanelServiceProperty();

    public OpenByPanelServiceProperty() {
        super(AigcPanelState.class, "openByPanelService", "getOpenByPanelService()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AigcPanelState) obj).openByPanelService);
    }
}
