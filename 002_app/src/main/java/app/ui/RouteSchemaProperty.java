/*
 * Singleton accessor reading the routeSchema string from a RechargeState; get requires a
 * RechargeState argument.
 */
package app.ui;

import X._02qU;

public final class RouteSchemaProperty extends _02qU {
    public static final RouteSchemaProperty INSTANCE = new RouteSchemaProperty();

    public RouteSchemaProperty() {
        super(RechargeState.class, "routeSchema", "getRouteSchema()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).routeSchema;
    }
}
