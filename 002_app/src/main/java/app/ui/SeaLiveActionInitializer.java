/*
 * Wires a set of live-room actions into the ability's ActionManager at construction. It first
 * attaches a lifecycle observer to the ability's fragment, then builds each action from a factory
 * keyed by action name and registers it with the ability as owner, so removeAction and clear on
 * that owner reach all of them.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.communication.action.SeaLiveActionRegisterManager$initLifecycle$1$1;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeaLiveActionInitializer {

    public SeaLiveActionInitializer(ISeaLiveContextAbility iSeaLiveContextAbility) {
        this.ability = iSeaLiveContextAbility;
        this.actionManager = iSeaLiveContextAbility.getActionManager();
        // ability and actionManager are assigned before the observer receives this. A missing
        // fragment or lifecycle skips the observer, and any throw is caught and wrapped without
        // being kept, so the registration below still runs.
        try {
            Fragment fragment = iSeaLiveContextAbility.getFragment();
            Lifecycle lifecycle;
            Unit unit;
            if (fragment != null && (lifecycle = fragment.getLifecycle()) != null) {
                lifecycle.addObserver(new SeaLiveActionRegisterManager$initLifecycle$1$1(this));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            ResultBox.constructor_impl(unit);
        } catch (Throwable th) {
            ResultBox.constructor_impl(new ResultFailure(th));
        }
        // Eight names, each mapped to a Function1 that is called once here with the ability and
        // returns the Function0 registered under that name.
        Map<String, Function1> mapOf = MapUtils2.mapOf(
                new Pair<>("ecLivePinCardHandleDismissAction", new DismissActionFactory()),
                new Pair<>("ecLivePinCardClickProductAction", new ClickProductActionFactory()),
                new Pair<>("ecLiveOpenLiveBagAction", new OpenLiveBagActionFactory()),
                new Pair<>("ecLiveHandleFollowAnimAction", new FollowAnimActionFactory()),
                new Pair<>("ecLivePinCardDelayEventAction", new PinCardDelayEventActionFactory()),
                new Pair<>("ecLiveBillboardEditAction", new BillboardEditActionFactory()),
                new Pair<>("ecLiveChooseImageAction", new ChooseImageActionFactory()),
                new Pair<>("ecLiveClosePopupAction", new ClosePopupActionFactory())
        );
        // For ecLiveOpenLiveBagAction, OpenLiveBagActionFactory returns an
        // OpenLiveBagProviderFactory, whose invoke builds a new OpenLiveBagProvider each time it
        // is called.
        for (Map.Entry<String, Function1> entry : mapOf.entrySet()) {
            String str = (String) entry.getKey();
            this.actionManager.registerAction(iSeaLiveContextAbility, str, (Function0) ((Function1) entry.getValue()).invoke(iSeaLiveContextAbility));
        }
    }

    public final ISeaLiveContextAbility ability;
    public final ActionManager actionManager;
}
