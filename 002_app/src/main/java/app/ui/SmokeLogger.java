/*
 * Writes one tagged log line per behavior item. Example: id 7, behavior open and text ok give
 * "ES-SMOKE 7 open | ok".
 */
package app.ui;

public final class SmokeLogger {
    public static final int DEFAULT_LEVEL = 0;

    public static void logSmoke(BehaviorItem behaviorItem, String str) {
        Logger11.log(SmokeTags.TAG, StringBuilderUtils.build(StringBuilderUtils.obtain().append("ES-SMOKE ").append(behaviorItem.getId()).append(' ').append(behaviorItem.getBehavior()).append(" | ").append(str)));
    }
}
