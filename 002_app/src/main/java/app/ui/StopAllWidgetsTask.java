/*
 * Stops casting from a widget. If any widget states are recorded, it marks all of them off,
 * schedules an off update for each registered widget, and syncs. It then stops this widget and
 * refreshes it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.widget.GameCastWidget;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopAllWidgetsTask extends LambdaBase implements Function0 {
    public final GameCastWidget widget;

    public StopAllWidgetsTask(GameCastWidget widget) {
        super(0);
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap states = (ConcurrentHashMap) WidgetRegistry3.widgetStates;
        if (!states.isEmpty()) {
            // Replacing values while iterating is allowed on a ConcurrentHashMap; its iterator
            // does not throw ConcurrentModificationException, and the key set stays unchanged.
            for (Map.Entry entry : (Set<Map.Entry>) states.entrySet()) {
                ((ConcurrentHashMap) WidgetRegistry3.widgetStates).put(entry.getKey(), Boolean.FALSE);
            }
            ListenerList<GameCastWidget> widgets = WidgetRegistry3.widgets;
            if (widgets != null) {
                for (GameCastWidget widget : widgets) {
                    if (widget != null) {
                        GlobalExecutor.execute(new WidgetStateTask(widget, false));
                    }
                }
            }
            WidgetRegistry3.syncStates();
        }
        this.widget.stopCasting();
        this.widget.refreshState(true);
        return Unit.INSTANCE;
    }
}
