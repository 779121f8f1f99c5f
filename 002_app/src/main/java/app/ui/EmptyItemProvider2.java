/*
 * Provider that ignores the requested item types and always returns the shared empty read-only
 * list; instance holds one shared copy.
 */
package app.ui;

import java.util.List;

public final class EmptyItemProvider2 implements ItemProvider {

    public static final EmptyItemProvider2 instance = new EmptyItemProvider2();

    public EmptyItemProvider2() {}

    @Override
    public final List<EventParam2> provide(List<? extends Class<? extends ItemType>> list) {
        return EmptyReadOnlyList.INSTANCE;
    }
}
