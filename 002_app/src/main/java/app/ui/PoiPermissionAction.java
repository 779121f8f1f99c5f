/*
 * When triggered, calls LocationPermissions.requestAccuracy with the accuracy held by the given
 * LocationRequest3.
 */
package app.ui;

/**
 * 定位权限更新动作
 */
public final class PoiPermissionAction implements PopupAction {
    public final LocationRequest3 state;

    public PoiPermissionAction(LocationRequest3 state) {
        this.state = state;
    }

    @Override
    public final void onTrigger() {
        LocationPermissions.requestAccuracy(LocationPermissions.INSTANCE, state.accuracy);
    }
}
