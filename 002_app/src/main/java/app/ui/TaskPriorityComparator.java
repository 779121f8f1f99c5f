/*
 * Arguments are swapped in compareValues, so a TaskGroup with priority 5 sorts before one with
 * priority 2. Both arguments must be TaskGroup instances holding TaskInfo data.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;

import java.util.Comparator;

// Orders tasks by descending priority.
public final class TaskPriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compareValues(((TaskInfo) ((TaskGroup) obj2).data).taskPriority, ((TaskInfo) ((TaskGroup) obj).data).taskPriority);
    }
}
