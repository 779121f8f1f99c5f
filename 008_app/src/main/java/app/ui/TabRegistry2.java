/*
 * Map of tab holders keyed by name, which also acts as the panel's tab controller. Every Map
 * method forwards to an inner LinkedHashMap, so iteration follows insertion order. get and remove
 * return null, and containsKey and containsValue return false, for arguments of the wrong type,
 * without touching the map. playPromotion animates the promotion tab, dispatchEvent routes an
 * event to one named tab, and destroy releases every tab and empties the registry.
 */
package app.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final  class TabRegistry2 implements PanelStateController2, Map, TabMarker {
        /**
         * This is the backing store and the only state the registry holds.
         */
        public final LinkedHashMap<String, BaseCardHolder<?>> tabs = new LinkedHashMap<String, BaseCardHolder<?>>();

        // Typed view of this registry
        public final Map<String, BaseCardHolder<?>> self = this;
        
        @Override
        public final void playPromotion() {
            // Nothing happens if no promotion tab is registered, or if it is not an AnimatedTab.
            Object obj = self.get("promotion");
            if (obj == null) {
                return;
            }
        
            if (obj instanceof AnimatedTab) {
                 AnimatedTab tab = (AnimatedTab) obj;
                tab.playAnimation();
            }
        }
        
        @Override
        public final void destroy() {
            Set<Entry<String, BaseCardHolder<?>>> entrySet = self.entrySet();
            
            // Tabs are released in insertion order. Clearing happens after the loop, so the map is
            // never changed while it is being iterated.
            for (Entry<String, BaseCardHolder<?>> entry : entrySet) {
                BaseCardHolder<?> holder = entry.getValue();
                holder.release();
            }
            
            self.clear();
        }


        @Override
        public final Set<Map.Entry<String, BaseCardHolder<?>>> entrySet() {
                return tabs.entrySet();
            }

        @Override
        public final Set<String> keySet() {
                return tabs.keySet();
            }


        @Override
        public final int size() {
                return tabs.size();
            }

    @Override
    public final Collection<BaseCardHolder<?>> values() {
                return tabs.values();
            }

            @Override
            public final boolean containsKey(Object obj) {
                // Keys that are not strings are rejected before the lookup. For example,
                // containsKey(1) returns false.
                if (!(obj instanceof String)) {
                    return false;
                }
                return tabs.containsKey(obj);
            }
        
            @Override
            public final boolean containsValue(Object obj) {
                // Values that are not BaseCardHolder instances return false without searching the
                // map.
                if (!(obj instanceof BaseCardHolder)) {
                    return false;
                }
                return tabs.containsValue(obj);
            }

            @Override
            public final Object get(Object obj) {
                if (!(obj instanceof String)) {
                    return null;
                }
                return tabs.get(obj);
            }

    @Override
    public final Object remove(Object obj) {
                if (!(obj instanceof String)) {
                    return null;
                }
                return tabs.remove(obj);
            }
       

        public final void dispatchEvent(String str, Event8 event) {

                    // Unknown names are ignored, and the event reaches only the tab stored under
                    // that exact key.
                    BaseCardHolder<?> holder = (BaseCardHolder<?>) this.self.get(str);
                    if (holder != null) {
                        holder.onEvent(event);
                    }

        }

    
        @Override
        public final Object put(Object key, Object value) {
                // put casts to HashMap, which LinkedHashMap extends, and checks neither key nor
                // value type, unlike get and remove.
                return ((HashMap) tabs).put(key, value);
            }
        
            @Override
            public final void clear() {
                tabs.clear();
            }
    
            @Override
            public final boolean isEmpty() {
                return tabs.isEmpty();
            }
    
            @Override
            public final void putAll(Map map) {
                // putAll copies entries in the argument's iteration order, with no type checks.
                tabs.putAll(map);
            }

}
