/*
 * Arity-1 function reference to createAdapterProvider on GameGuessFeedFactory; invoke casts its
 * argument to DrawerExtraData, throwing ClassCastException for any other type, and returns a new
 * GuessAdapterProvider built from it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GuessAdapterProviderFunction extends FunctionReferenceBase implements Function1 {
    public GuessAdapterProviderFunction(Object obj) {
        super(1, obj, GameGuessFeedFactory.class, "createAdapterProvider", "createAdapterProvider(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/BaseDrawerFeedLiveAdapterProvider;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        DrawerExtraData drawerExtraData = (DrawerExtraData) obj;
        return new GuessAdapterProvider(drawerExtraData);
    }
}
