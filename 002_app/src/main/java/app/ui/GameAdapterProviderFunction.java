/*
 * Arity-1 function reference to createAdapterProvider on GameBottomFeedFactory; invoke returns a
 * new GameAdapterProvider built from the DrawerExtraData it is given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final
class GameAdapterProviderFunction
        extends
        FunctionReferenceBase
        implements
        Function1 {
    public GameAdapterProviderFunction(Object obj) {
        super(1, obj, GameBottomFeedFactory.class, "createAdapterProvider", "createAdapterProvider(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/BaseDrawerFeedLiveAdapterProvider;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException.
        final DrawerExtraData drawerExtraData = (DrawerExtraData) obj;
        return new GameAdapterProvider(drawerExtraData);
    }
}
