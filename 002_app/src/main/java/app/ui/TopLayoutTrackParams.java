/*
 * Builds a tracking map for a layout type, with biz fixed to top1 and both id and layout_name set
 * to the resolved layout name.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class TopLayoutTrackParams {
    public static Map buildTrackParams(int i) {
        String layoutName = CardDataFactory.layoutNameOf(Integer.valueOf(i));
        return MapUtils2.mapOf(new Pair("biz", "top1"), new Pair("id", layoutName), new Pair("layout_name", layoutName));
    }
}
