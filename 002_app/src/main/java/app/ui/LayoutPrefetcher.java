/*
 * Preloads a fixed set of layout resources for an activity. Four groups of layouts, each layout
 * paired with an integer, go straight to LayoutHelper.preload with the value 180000; a fifth,
 * longer group is handed to a LayoutPrefetchTask launched on BackgroundDispatcher. INSTANCE is a
 * shared holder, and prefetchLayouts itself is static and keeps no state.
 */
package app.ui;

import android.app.Activity;

import java.util.List;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class LayoutPrefetcher {

  public static final LayoutPrefetcher INSTANCE = new LayoutPrefetcher();

  public static void prefetchLayouts(Activity activity) {
    LayoutHelper.preload(
        activity,
        ListUtils.listOf(
            new Pair<>(R.layout.ax0, 1),
            new Pair<>(R.layout.ax1, 1),
            new Pair<>(R.layout.ax2, 1)),
        180000L);

    LayoutHelper.preload(
        activity, ListUtils.listOf(new Pair<>(R.layout.ax6, 1), new Pair<>(R.layout.aw_, 1)), 180000L);

    LayoutHelper.preload(
        activity,
        ListUtils.listOf(
            new Pair<>(R.layout.axb, 1),
            new Pair<>(R.layout.ax7, 3),
            new Pair<>(R.layout.axc, 1),
            new Pair<>(R.layout.ay5, 1)),
        180000L);

    LayoutHelper.preload(
        activity,
        ListUtils.listOf(
            new Pair<>(R.layout.awr, 1),
            new Pair<>(R.layout.axu, 1),
            new Pair<>(R.layout.ayw, 1),
            new Pair<>(R.layout.aut, 3),
            new Pair<>(R.layout.awt, 1),
            new Pair<>(R.layout.brb, 4),
            new Pair<>(R.layout.auj, 2),
            new Pair<>(R.layout.aws, 1)),
        180000L);

    // This group is not passed to preload here; it travels with the activity into the launched
    // task, which is started only after the four preload calls above have been made.
    List lowPrioLayouts =
        ListUtils.listOf(
            new Pair<>(R.layout.avs, 2),
            new Pair<>(R.layout.au3, 8),
            new Pair<>(R.layout.au7, 1),
            new Pair<>(R.layout.azi, 4),
            new Pair<>(R.layout.as4, 3),
            new Pair<>(R.layout.axe, 1),
            new Pair<>(R.layout.axf, 5),
            new Pair<>(R.layout.axa, 1),
            new Pair<>(R.layout.ax9, 7),
            new Pair<>(R.layout.ax_, 15));

    TaskDispatcher defaultDispatcher = Dispatchers2.defaultDispatcher;
    // The task runs in the scope held by AppCoroutineScope.featureEnabledCache, with
    // BackgroundDispatcher as its context.
    CoroutineLauncher.launch(
        AppCoroutineScope.featureEnabledCache,
        BackgroundDispatcher.INSTANCE,
        null,
        new LayoutPrefetchTask(activity, lowPrioLayouts, null),
        2);
  }
}
