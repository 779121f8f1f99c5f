/*
 * Opens the sticker draft-detail route from the activity it was built with, with the boolean
 * parameter return_to_profile_effect_tab set to true, then returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenStickerDraftAction extends LambdaBase implements Function0<Unit> {
    public final Activity activity;

    @Override
    public final Unit invoke() {
        RouteSingleton routes = RouteSingleton.INSTANCE;
        Activity activity = this.activity;
        routes.getClass();
        SmartRoute route = SmartRouter.buildRoute(activity, "aweme://stickers/draft-detail");
        // The parameter is attached before open() so the route carries it when it opens.
        route.withParam("return_to_profile_effect_tab", true);
        route.open();
        return Unit.INSTANCE;
    }

    public OpenStickerDraftAction(Activity activity) {
        super(0);
        this.activity = activity;
    }
}
