/*
 * Builds a result map for one detected box from its index: the index picks a label, the label
 * looks up a cropped bitmap, and both go in under "box" and "img". When originBitmap is set, it is
 * added as "origin_image", so every map from one instance shares it.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BoxImageMapper extends Lambda implements Function1 {
    /**
     * Keyed by the same objects held in labels.
     */
    public final Map bitmapByBox;
    public final List labels;
    public final Bitmap originBitmap;

    public BoxImageMapper(List list, Map map, Bitmap bitmap) {
        super(1);
        labels = list;
        bitmapByBox = map;
        originBitmap = bitmap;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number, or a ClassCastException is thrown before any lookup.
        int i = ((Number) o).intValue();
        Object obj = ListProtector.get(labels, i);
        Object obj2 = bitmapByBox.get(obj);
        // Boxes without a cropped image get a plain placeholder object
        if (obj2 == null) {
            obj2 = new Object();
        }
        // Mutable so the origin image can be added next; for example, index 0 with an origin
        // bitmap gives three entries, and two without one.
        Map mapOf = MapBuilder.mutableMapOf(new Pair("box", obj), new Pair("img", obj2));
        Bitmap bitmap = originBitmap;
        if (bitmap != null) {
            mapOf.put("origin_image", bitmap);
        }
        return mapOf;
    }
}
