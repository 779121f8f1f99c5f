/*
 * Orders objects by the priority() of the first EcommerceRegion annotation on each one's runtime
 * class, comparing the two priorities with ComparatorUtils.compareValues. A class without that
 * annotation counts as priority 100.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.annotation.EcommerceRegion;

import java.util.ArrayList;
import java.util.Comparator;

public final class EcommerceRegionPriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be non-null, because each one's class is read directly.
        Object[] annotations = obj.getClass().getAnnotations();
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : annotations) {
            if (obj3 instanceof EcommerceRegion) {
                arrayList.add(obj3);
            }
        }
        EcommerceRegion ecommerceRegion = (EcommerceRegion) ListUtils3.first(arrayList);
        // Example: a class annotated with priority 5 compared with an unannotated class compares 5
        // with 100.
        Integer valueOf = Integer.valueOf(ecommerceRegion != null ? ecommerceRegion.priority() : 100);
        Object[] annotations2 = obj2.getClass().getAnnotations();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj4 : annotations2) {
            if (obj4 instanceof EcommerceRegion) {
                arrayList2.add(obj4);
            }
        }
        EcommerceRegion ecommerceRegion2 = (EcommerceRegion) ListUtils3.first(arrayList2);
        return ComparatorUtils.compareValues(valueOf, Integer.valueOf(ecommerceRegion2 != null ? ecommerceRegion2.priority() : 100));
    }
}
