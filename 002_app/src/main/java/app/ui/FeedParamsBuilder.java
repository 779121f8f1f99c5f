/*
 * Builds a load request keyed by scene, turning count into a string (20 becomes "20") and fixing
 * sound_page_scene to "0" and style to "1".
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class FeedParamsBuilder {
    public static LoadRequest buildRequest(int i, String str, String str2, String str3) {
        Map mapOf = MapUtils.mapOf(new Pair[]{new Pair("to_uid", str), new Pair("cursor", str2), new Pair("count", String.valueOf(i)), new Pair("scene", str3), new Pair("sound_page_scene", "0"), new Pair("style", "1")});
        return new LoadRequest(str3, mapOf);
    }
}
