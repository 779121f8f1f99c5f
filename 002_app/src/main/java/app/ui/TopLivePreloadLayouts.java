/*
 * Static, mutable list of layout resources, each paired with how many times it should be inflated;
 * TopLivePreloadTask reads it. The class also holds a static job slot.
 */
package app.ui;

import X._03XZ;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import online.lihon.tiktok.R;

// 预加载布局清单：布局与预加载次数
public final class TopLivePreloadLayouts {

    /**
     * Each pair holds a layout id first and an inflation count second. The static block adds four
     * entries in order, eight inflations in total (2 + 4 + 1 + 1).
     */
    public static final List<Pair<Integer, Integer>> preloadLayouts;
    public static _03XZ job;

    static {
        (preloadLayouts = (List<Pair<Integer, Integer>>)new ArrayList()).add(new Pair((Object)R.layout.dno, (Object)2));
        TopLivePreloadLayouts.preloadLayouts.add(new Pair((Object)R.layout.dnt, (Object)4));
        TopLivePreloadLayouts.preloadLayouts.add(new Pair((Object)R.layout.dns, (Object)1));
        TopLivePreloadLayouts.preloadLayouts.add(new Pair((Object)R.layout.dnr, (Object)1));
    }
}
