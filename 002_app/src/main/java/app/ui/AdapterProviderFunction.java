/*
 * Arity-1 function reference to createAdapterProvider on DrawerFeedFactory; invoke builds a new
 * DrawerAdapterProvider from the DrawerExtraData it is given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final
class AdapterProviderFunction
        extends
        FunctionReferenceBase
        implements
        Function1 {
    public AdapterProviderFunction(Object obj) {
        super(1, obj, DrawerFeedFactory.class, "createAdapterProvider", "createAdapterProvider(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/BaseDrawerFeedLiveAdapterProvider;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a DrawerExtraData fails here with ClassCastException, while
        // null passes the cast.
        final DrawerExtraData drawerExtraData = (DrawerExtraData) obj;
        return new DrawerAdapterProvider(drawerExtraData);
    }
}
