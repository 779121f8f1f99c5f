/*
 * Routes dependency operations to a per-room scope or to the global map inherited from the
 * superclass. When the scope-optimize setting is on, each call resolves the current room id, looks
 * up that room's scoped injector, and acts on it. When the room or scope is missing, the fallback
 * setting decides between logging and stopping, or continuing against the global map. With the
 * scope setting off, every call goes straight to the global map. Only provide creates scopes, and
 * only cleanup removes them.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorFallbackSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLinkInjectorScopeOptimizeSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopedLinkInjector extends ScopedInjector {
    /**
     * The single shared instance. Room scopes live in ScopedInjectorTable.instances keyed by room
     * id, and this object's own map acts as the global scope.
     */
    public static final ScopedLinkInjector INSTANCE = new ScopedLinkInjector();

    /**
     * Returns 0 when linking is disabled, the id of the room held by the global data channel
     * otherwise, or null when no room is present. Because 0 is non-null, a disabled link still
     * takes the scoped path, under key 0.
     */
    public static Long getRoomId() {
        if (ViewUtils4.isLinkDisabled()) {
            return 0L;
        }
        Room room = (Room) DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey.class);
        if (room != null) {
            return room.getId();
        }
        return null;
    }

    @Override
    public final int size() {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            int i = 0;
            if (roomId != null) {
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(roomId.longValue());
                return scopeInjector != null ? scopeInjector.size() : i;
            }
            Logger13.log("LinkInjector", "size failed, roomId is null");
            return 0;
        }
        return super.size();
    }

    @Override
    public final void inject(Object any) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                long longValue = roomId.longValue();
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(longValue);
                if (scopeInjector != null) {
                    try {
                        scopeInjector.inject(any);
                        return;
                    } catch (Exception e) {
                        if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                            throw e;
                        }
                        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector inject ").append(any).append(" in scope ").append(longValue).append(" failed, try fallback to global. error: ").append(e.getMessage())));
                    }
                }
            }
            // This point is reached after a missing room, a missing scope, or a caught scoped
            // failure. With fallback off, only the first two can arrive here, and they return
            // without injecting anything.
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector inject ").append(any).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        // The same line is logged when the scope setting is off, so it appears on every global
        // injection, not only after a scoped miss.
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector inject ").append(any).append(" failed, roomId or scopeInjector is null, ").append("so fallback to global")));
        super.inject(any);
    }

    @Override
    public final void lazyInject(Object any) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                long longValue = roomId.longValue();
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(longValue);
                if (scopeInjector != null) {
                    scopeInjector.lazyInject(any);
                    return;
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("ScopedInjector lazyInject ").append(any).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("ScopedInjector lazyInject ").append(any).append(" failed, roomId or scopeInjector is null, ").append("so fallback to global")));
        super.lazyInject(any);
    }

    @Override
    public final void remove(String key) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                long longValue = roomId.longValue();
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(longValue);
                if (scopeInjector != null) {
                    scopeInjector.remove(key);
                }
            }
        }
        super.remove(key);
    }

    /**
     * A scoped entry counts only when non-null. A key absent from the room falls through like a
     * missing scope, so with fallback on it can still be served from the global map.
     */
    public final Object get(String key) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                long longValue = roomId.longValue();
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(longValue);
                if (scopeInjector != null) {
                    Object obj = scopeInjector.getMap().get(key);
                    if (obj != null) {
                        return obj;
                    }
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector get ").append(key).append(" failed, roomId or scopeInjector is null")));
                return null;
            }
        }
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector get ").append(key).append(" failed, roomId or scopeInjector is null, ").append("so fallback to global")));
        return getMap().get(key);
    }

    /**
     * Uses the same lookup as get but returns the value as T without a check. A wrong type
     * surfaces as a ClassCastException where the caller uses the result.
     */
    public final <T> T getInstance(String key) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                long longValue = roomId.longValue();
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(longValue);
                if (scopeInjector != null) {
                    Object obj2 = scopeInjector.getMap().get(key);
                    if (obj2 != null) {
                        return (T) obj2;
                    }
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector getInstance ").append(key).append(" failed, roomId or scopeInjector is null")));
                return null;
            }
        }
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector getInstance ").append(key).append(" failed, roomId or scopeInjector is null, ").append("so fallback to global")));
        Object obj3 = getMap().get(key);
        if (obj3 != null) {
            return (T) obj3;
        }
        return null;
    }

    @Override
    public final void cleanup(Long roomId, String op) {
        if (!LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            super.cleanup(roomId, op);
            return;
        }
        if (roomId != null) {
            ScopedInjector remove = ScopedInjectorTable.instances.remove(roomId);
            if (remove != null) {
                remove.cleanup(Long.valueOf(roomId.longValue()), StringBuilderUtils.build(StringBuilderUtils.create().append("Scope removed: ").append(roomId.longValue())));
                Logger13.info("ScopedInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("Scope removed and cleaned: ").append(roomId.longValue())));
            }
        } else {
            Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector cleanup ").append(op).append(" failed, roomId is null")));
        }
        super.cleanup(roomId, op);
    }

    @Override
    public final void provide(Object obj, String key) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(roomId.longValue());
                if (scopeInjector == null) {
                    Object scopedInjectorTable = ScopedInjectorTable.instances;
                    scopeInjector = new ScopedInjectorTable();
                    ((ConcurrentHashMap) ScopedInjectorTable.instances).put(roomId, scopeInjector);
                    Logger13.info("ScopedInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("Scope created: ").append(roomId)));
                }
                scopeInjector.provide(obj, key);
                return;
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopeInjector provide ").append(key).append(" failed, roomId is null")));
                return;
            }
        }
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopeInjector provide ").append(key).append(" failed, roomId is null, so fallback to global")));
        super.provide(obj, key);
    }

    /**
     * retainAll keeps only the keys named in filterNames and removes all others. Example: keys {a,
     * b, c} with the filter {a} leave {a}. The room scope is filtered only when the setting is on;
     * the global map is filtered always.
     */
    public final void cleanupByFilter(HashSet<String> filterNames, Long roomId) {
        if (LinkMicLinkInjectorScopeOptimizeSetting.isEnable()) {
            if (roomId != null) {
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(roomId.longValue());
                if (scopeInjector != null) {
                    scopeInjector.getMap().keySet().retainAll(filterNames);
                }
            } else {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector cleanupByFilter ").append(filterNames).append(" failed, roomId is null")));
            }
        }
        getMap().keySet().retainAll(filterNames);
    }

    /**
     * Copies one value into lazyValue.value, checking the room scope first, where only a present
     * key counts as a hit. On the global path, a missing key writes null and clears any earlier
     * value. With fallback off, a scoped miss leaves lazyValue unchanged.
     */
    public final <T> void singleLazyInject(LazyValue6<T> lazyValue, String key) {
        boolean enable = LinkMicLinkInjectorScopeOptimizeSetting.isEnable();
        Object obj = null;
        if (enable) {
            Long roomId = getRoomId();
            if (roomId != null) {
                ScopedInjector scopeInjector = ScopedInjectorRegistry.get(roomId.longValue());
                if (scopeInjector != null && scopeInjector.getMap().get(key) != null) {
                    Object scoped = scopeInjector.getMap().get(key);
                    lazyValue.value = scoped != null ? scoped : obj;
                    return;
                }
            }
            if (!LinkMicLinkInjectorFallbackSetting.isEnable()) {
                Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector singleLazyInject ").append(key).append(" failed, roomId or scopeInjector is null")));
                return;
            }
        }
        Logger13.log("LinkInjector", StringBuilderUtils.build(StringBuilderUtils.create().append("scopedInjector singleLazyInject ").append(key).append(" failed, roomId or scopeInjector is null, ").append("so fallback to global")));
        Object global = getMap().get(key);
        lazyValue.value = global != null ? global : obj;
    }
}
