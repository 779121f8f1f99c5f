/*
 * Static helpers for visual search. reportEmptyRefresh sends a visual_search_empty_refresh event
 * with the scene value, the enter method and the first-refresh flag as encoded params.
 * launchSearch packs its arguments into SearchRequestParams and starts a coroutine on the IO
 * dispatcher.
 */
package app.ui;

public final class VisualSearchReporter {
    // Reporter for visual search events
    public static final VisualSearchReporter INSTANCE = new VisualSearchReporter();

    public static void reportEmptyRefresh(ErrorType7 scene, String enterMethod, boolean isFirstRefresh) {
        ParamBuilder builder = new ParamBuilder();
        String emptyScene = scene.getValue();
        builder.putEncoded("empty_scene", emptyScene);
        builder.putEncoded("enter_method", enterMethod);
        String isInFirstRefresh = BooleanUtil.asString(isFirstRefresh);
        builder.putEncoded("is_in_first_refresh", isInFirstRefresh);
        EventTracker2.track("visual_search_empty_refresh", builder.values);
    }

    public static void launchSearch(Boolean flag, String s, String s2, String s3, String s4, String s5) {
        // The flag is passed after the five strings in SearchRequestParams, with null as the last
        // argument.
        SearchRequestParams params = new SearchRequestParams(s, s2, s3, s4, s5, flag, null);
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO), null, null, params, 3);
    }
}
