/*
 * Process-wide listener list. Copy-on-write lets it be iterated safely while listeners are added
 * or removed.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ComponentRegistry14 {

    public static final CopyOnWriteArrayList<RegistryListener2> listeners = (CopyOnWriteArrayList<RegistryListener2>) (Object)
            new CopyOnWriteArrayList();
}
