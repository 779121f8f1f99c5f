/*
 * Collects widget configs, files them by priority and group, and loads them through a recyclable
 * widget manager. addConfig puts configs in a pending list. registerConfigs files the pending
 * configs into the priority and group indexes, and a lookup by name in widgetGroupMap can override
 * a config's priority. loadWidgets or reloadPriority then passes each filed config to loadSingle.
 * Callbacks queued for a priority run after reloadPriority loads that priority, and are then
 * removed. Widgets load only after registerConfigs has supplied a manager.
 */
package app.ui;

import com.bytedance.android.widget.Widget;
import com.bytedance.android.widget.WidgetManager;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WidgetLoader2 {
    public RecyclableWidgetManager widgetManager;
    /**
     * Maps a widget's simple class name to a priority that overrides the config's own priority
     * during registration.
     */
    public Map<String, ? extends GuestBgState> widgetGroupMap;
    public final HashMap<GuestBgState, List<WidgetConfig>> priorityWidgets = new HashMap<>();
    /**
     * Callbacks waiting for a priority to load. runCallbacks removes a priority's list once it has
     * run.
     */
    public final HashMap<GuestBgState, List<Function0<Unit>>> callbacksByPriority = new HashMap<>();
    public final HashMap<WidgetGroup, List<WidgetConfig>> groupWidgets = new HashMap<>();
    /**
     * Every config that has passed through registerConfigs, including those rejected there.
     */
    public final List<WidgetConfig> registeredConfigs = new ArrayList<>();
    /**
     * Configs accepted by addConfig that are not yet registered.
     */
    public final List<WidgetConfig> pendingConfigs = new ArrayList<>();

    public static void reloadPriority(WidgetLoader2 loader, GuestBgState priority) {
        // A null group loads nothing by group, because registerConfigs never files a config under
        // null.
        loader.loadWidgets(priority, null);
        loader.runCallbacks(priority);
    }

    public final void addConfig(GuestBgState priority, WidgetGroup group, WidgetConfig config) {
        // Rejects a config that is already pending or registered (compared with equals), or that
        // has neither a widget instance nor a widget class. The rejected config is logged with the
        // priority and group it was offered.
        if (pendingConfigs.contains(config) || registeredConfigs.contains(config) || (config.widget == null && config.widgetClass == null)) {
            Logger7.e("LoadConfigDsl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("duplicate or invalid config: ").append(config).append(", priority: ").append(priority).append(", group: ").append(group)));
            Map<String, Object> map = ConfigMap.DEFAULTS;
            return;
        }
        // Priority and group already set on the config take precedence; the arguments fill in only
        // missing values.
        if (config.priority == null) {
            config.priority = priority;
        }
        if (config.group == null) {
            config.group = group;
        }
        pendingConfigs.add(config);
    }

    /**
     * Runs beforeLoad, then loads by instance if the config holds one, otherwise by class. A view
     * id selects the load that takes the id and the config's flags; with no view id, the load
     * without an id is used.
     */
    public final void loadSingle(WidgetConfig config) {
        Function0<Unit> before = config.beforeLoad;
        if (before != null) {
            before.invoke();
        }
        Widget widget = config.widget;
        Widget loaded;
        if (widget != null) {
            Integer viewId = config.viewId;
            if (viewId != null) {
                WidgetManager wm = widgetManager;
                if (wm != null) {
                    wm.load(viewId.intValue(), config.widget, config.flags);
                }
                // With an instance, the loaded value is that instance even when no manager is set,
                // so afterLoad still receives it.
                loaded = config.widget;
            } else {
                WidgetManager wm = widgetManager;
                if (wm != null) {
                    wm.load(widget);
                }
                loaded = config.widget;
            }
        } else {
            Class widgetClass = config.widgetClass;
            if (widgetClass != null) {
                Integer viewId = config.viewId;
                if (viewId != null) {
                    RecyclableWidgetManager rwm = widgetManager;
                    // With only a class, the manager creates the widget. With no manager the
                    // result is null, so config.widget stays null and afterLoad receives null.
                    loaded = rwm != null ? rwm.load(viewId.intValue(), config.widgetClass, config.flags, config.loadArg) : null;
                } else {
                    RecyclableWidgetManager rwm = widgetManager;
                    loaded = rwm != null ? rwm.load(widgetClass, config.loadArg) : null;
                }
            } else {
                loaded = null;
            }
        }
        // Storing the result means a later load of this config takes the instance path instead of
        // creating another widget from the class.
        config.widget = loaded;
        Function1 after = config.afterLoad;
        if (after != null) {
            after.invoke(loaded);
        }
        // Both hooks are cleared after one use, so loading the same config again runs neither of
        // them.
        config.beforeLoad = null;
        config.afterLoad = null;
    }

    public final void runCallbacks(GuestBgState priority) {
        List<Function0<Unit>> callbacks = callbacksByPriority.get(priority);
        if (callbacks != null) {
            Iterator<Function0<Unit>> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().invoke();
            }
        }
        // The list is removed after the loop, so a later reload of the same priority does not run
        // these callbacks again.
        CollectionUtils2.asMutableMap(callbacksByPriority).remove(priority);
    }

    public final void loadWidgets(GuestBgState priority, WidgetGroup group) {
        // The priority's configs load first, then the group's. A config filed under both loads
        // twice, and the second time it uses its stored instance.
        List<WidgetConfig> priorityList = priorityWidgets.get(priority);
        if (priorityList != null) {
            Iterator<WidgetConfig> it = priorityList.iterator();
            while (it.hasNext()) {
                loadSingle(it.next());
            }
        }
        List<WidgetConfig> groupList = groupWidgets.get(group);
        if (groupList != null) {
            Iterator<WidgetConfig> it = groupList.iterator();
            while (it.hasNext()) {
                loadSingle(it.next());
            }
        }
    }

    public final void registerConfigs(RecyclableWidgetManager manager) {
        // A null manager keeps the current one, so configs can be registered again without passing
        // a manager.
        if (manager != null) {
            widgetManager = manager;
        }
        for (WidgetConfig config : pendingConfigs) {
            // A config that is already registered, or that has neither an instance nor a class, is
            // logged and not filed.
            if (!registeredConfigs.contains(config) && (config.widget != null || config.widgetClass != null)) {
                String name = "";
                Class widgetClass = config.widgetClass;
                if (widgetClass != null) {
                    name = widgetClass.getSimpleName();
                } else if (config.widget != null) {
                    name = config.widget.getClass().getSimpleName();
                }
                if (name != null) {
                    Map<String, ? extends GuestBgState> groupMap = widgetGroupMap;
                    if (groupMap != null) {
                        // For example, if widgetGroupMap maps "FooWidget" to P0 and a config of
                        // class FooWidget arrives with P2, it is filed under P0.
                        GuestBgState mappedPriority = groupMap.get(name);
                        if (mappedPriority != null) {
                            config.priority = mappedPriority;
                        }
                    }
                }
                GuestBgState priority = config.priority;
                // A config with no priority stays out of the priority index and can load only
                // through its group.
                if (priority != null) {
                    List<WidgetConfig> priorityList = priorityWidgets.get(priority);
                    if (priorityList != null) {
                        priorityList.add(config);
                    } else {
                        priorityWidgets.put(priority, ListFactory.mutableListOf(new WidgetConfig[]{config}));
                    }
                }
                WidgetGroup group = config.group;
                if (group != null) {
                    List<WidgetConfig> groupList = groupWidgets.get(group);
                    if (groupList != null) {
                        groupList.add(config);
                    } else {
                        groupWidgets.put(group, ListFactory.mutableListOf(new WidgetConfig[]{config}));
                    }
                }
            } else {
                Logger7.e("LoadConfigDsl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("register check invalidate config: ").append(config)));
                Map<String, Object> map = ConfigMap.DEFAULTS;
            }
        }
        // All pending configs, including the rejected ones that were logged, are marked
        // registered, so adding any of them again through addConfig is refused.
        registeredConfigs.addAll(pendingConfigs);
        // Clearing the pending list keeps a later registerConfigs call from filing these configs a
        // second time.
        pendingConfigs.clear();
        Map<String, Object> map = ConfigMap.DEFAULTS;
    }
}
