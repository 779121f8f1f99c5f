/*
 * Contract for a name-keyed action bus: owners register actions by name, callers execute them with
 * a result callback, listeners subscribe by type to published events, and owners or the whole bus
 * can be torn down.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ActionManager {
    void registerAction(Object owner, String actionName, Function0<? extends ActionResult> action);
    void registerLynxAction(BridgeContext context, String actionName);

    void execute(String actionName, Map params, Map extras, ResultCallback callback);
    void subscribe(String actionName, Function2 action, Object caller);

    void onLynxResult(int code, String actionName, String message, Map data);
    void removeAction(Object owner, String actionName);
    void unsubscribe(Object owner, String actionName);
    void publishEvent(Object owner, TrackEvent event);

    void clear();
}
