/*
 * Runs an auto-use route for an effect. It hides the panel if one is attached, builds a route URI
 * for the sticker path with resource, category, action and entry-source query values, and hands it
 * to the RouteNavigator from the service locator. The target id comes from panelIds, keyed by the
 * router arguments' panel key.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoUseRouteAction extends LambdaBase implements Function0<Unit> {
    /**
     * Its visibilityAction is hidden at the start of every run, even when no route follows.
     */
    public final GifPanelController controller;
    public final Effect effect;
    public final RouterArgsData routerArgs;
    /**
     * Maps panel keys to the integer ids given to the navigator; a key that is not present means
     * no navigation.
     */
    public final Map<String, Integer> panelIds;
    public final Fragment fragment;

    public AutoUseRouteAction(GifPanelController gifPanelController, Effect effect, RouterArgsData routerArgsData, Map<String, Integer> map, Fragment fragment) {
        super(0);
        this.controller = gifPanelController;
        this.effect = effect;
        this.routerArgs = routerArgsData;
        this.panelIds = map;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        VisibilityAction visibilityAction = this.controller.visibilityAction;
        if (visibilityAction != null) {
            visibilityAction.setVisible(false);
        }
        // May be null; the bundle is still built in that case but never used.
        RouteNavigator routeNavigator = (RouteNavigator) ServiceLocator33.getInstance().get(RouteNavigator.class);
        Effect effect = this.effect;
        // With a null effect the run only hides the panel; otherwise routerArgs and panelIds must
        // be non-null, since both are read without checks.
        if (effect != null) {
            RouterArgsData routerArgsData = this.routerArgs;
            Map<String, Integer> map = this.panelIds;
            Fragment fragment = this.fragment;
            Bundle bundle = new Bundle();
            // LinkedHashMap keeps the four query keys in the order they are put.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add("sticker");
            String str = routerArgsData.amePanelResourceId;
            // A missing resource or category id is sent as an empty value rather than leaving the
            // key out.
            if (str == null) {
                str = "";
            }
            linkedHashMap.put("res_id", str);
            String str2 = routerArgsData.amePanelCategoryId;
            if (str2 == null) {
                str2 = "";
            }
            linkedHashMap.put("category", str2);
            linkedHashMap.put("action", "auto_use");
            linkedHashMap.put("panel_enter_from", PanelPageType.PROMOTION_PAGE.getFromName());
            ViewUtils.putString(bundle, "tt_ame_route_uri", RouteUriBuilder.build(arrayList, linkedHashMap));
            // Both the id lookup and the navigator must succeed; the effect id goes along as the
            // last argument.
            Integer num = map.get(routerArgsData.panelKey);
            if (num != null) {
                int intValue = num.intValue();
                if (routeNavigator != null) {
                    routeNavigator.navigate(intValue, bundle, fragment, effect.getEffect_id());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
