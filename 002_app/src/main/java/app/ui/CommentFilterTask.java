/*
 * Runnable that looks up the item groups for a filter target, can narrow each group's items to a
 * list of allowed types, then releases the target from RuntimeHub and delivers the groups. If no
 * groups are registered for the target's key, the target is released and a missing notification is
 * sent in place of a delivery. Errors thrown while running are passed to ExceptionFilter, and only
 * the ones it does not handle propagate.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class CommentFilterTask implements Runnable {

    public final FilterTarget<?> target;
    public final List<Class<?>> filterClasses;

    public CommentFilterTask(FilterTarget<?> target, List<? extends Class<?>> filterClasses) {
        this.target = target;
        // Unchecked cast; the shown code only reads this list, through contains.
        this.filterClasses = (List<Class<?>>) (List) filterClasses;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            if (!ExceptionFilter.handle(t)) {
                throw t;
            }
        }
    }

    public final void execute() {
        final List<ItemGroup> groups = GroupRegistry.find(target.getKey());
        if (groups == null) {
            RuntimeHub.instance.release(Collections.singletonList(target));
            RuntimeHub.notifyMissing();
            return;
        }

        // 显式集合 => 仅保留命中的 item 类型
        if (filterClasses != null) {
            // Reached only when the list is non-null. A null list leaves every group untouched,
            // while an empty list empties every group.
            for (ItemGroup group : groups) {
                List<GroupItem> src = group.items;
                List<GroupItem> next = new ArrayList<>();

                for (GroupItem item : src) {
                    // contains compares with equals, which is identity for Class, so items whose
                    // type is a subclass of a listed class are dropped.
                    if (filterClasses.contains(item.type)) {
                        next.add(item);
                    }
                }
                // Each group gets a new list instead of being edited in place. A group with no
                // matching items stays in the payload with an empty list.
                group.items = next;
            }
        }

        RuntimeHub runtimeHub = RuntimeHub.instance;
        // Release comes before delivery, as on the missing-groups path.
        runtimeHub.release(Collections.singletonList(target));
        List<Pair<FilterTarget<?>, List<ItemGroup>>> payload = CollectionHelper.listOf(new Pair<>(target, groups));
        runtimeHub.deliver(payload);
    }
}
