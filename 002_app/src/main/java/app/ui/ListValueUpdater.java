/*
 * Updates one element of an integer list held in an AtomicReference without locking. The value is
 * clamped to 0..100, the list is copied, the slot is set, and the copy is swapped in by
 * compare-and-set.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ListValueUpdater {

    // 定义一个静态方法，用于更新列表中的值
    public static void setClamped(AtomicReference r, int index, int value) {

        // 将value限制在0-100之间
        int clamped = MathUtils2.clamp(value, 0, 100);
        
        // 循环条件
        while (true) {

            // 获取AtomicReference中的列表
            List<Integer> current = (List<Integer>) r.get();

            // 获取列表中指定索引的元素
            Integer currentValue = (Integer) ListUtils3.getOrNull(index, current);

            // 如果元素不为空且等于clamped，则直接返回
            if (currentValue != null && currentValue.intValue() == clamped) return;

            // 如果索引越界，则直接返回
            if (index < 0 || index >= current.size()) return;

            // 创建一个新的列表
            List<Integer> next = new ArrayList();

            // 将当前列表中的元素添加到新列表中
            next.addAll(current);
            // For example, [10,20,30] with index 1 and value 150 becomes [10,100,30]; the original
            // list is never modified.
            ListProtector.set(next, index, clamped);

            // 由新列表生成要写入的列表
            List<Integer> immutable = ListUtils3.toList(next);

            // 尝试将AtomicReference中的列表更新为新列表，引用未被改动时重试
            do {
                // If another thread swapped in a different list, the inner loop exits. The outer
                // loop then rebuilds from the fresh list, so concurrent changes to other indexes
                // are kept.
                if (r.compareAndSet(current, immutable)) return;
            } while (r.get() == current);
        }
    }
}
