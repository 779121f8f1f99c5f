/*
 * Generates draft save paths whose id is the current time, in nanoseconds when the nano-time flag
 * is on and in milliseconds otherwise; the millisecond branch of generatePathMillis also records
 * that time in lastMillis.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class PathNameFactory {
    public static Long lastMillis;

    public static String generatePathNano(CreativeInfo creativeInfo) {
        if (((Boolean) NanoTimeFlag.enabled.getValue()).booleanValue()) {
            // Type 4 leaves the value-2 bit clear, so PathBuilder keeps the timestamp as the id.
            return PathBuilder.buildPath(ServiceLocator.getInstance().getCreativeService().getPathService(), creativeInfo, String.valueOf(System.nanoTime()), 4);
        }
        String value = String.valueOf(System.currentTimeMillis());
        return PathBuilder.buildPath(ServiceLocator.getInstance().getCreativeService().getPathService(), creativeInfo, value, 4);
    }

    public static String generatePathMillis(CreativeInfo creativeInfo) {
        // lastMillis is left unchanged on the nanosecond branch, so it reflects only calls that
        // took the millisecond branch.
        if (((Boolean) NanoTimeFlag.enabled.getValue()).booleanValue()) {
            return PathBuilder.buildPath(ServiceLocator.getInstance().getCreativeService().getPathService(), creativeInfo, String.valueOf(System.nanoTime()), 4);
        }
        long currentTimeMillis = System.currentTimeMillis();
        lastMillis = currentTimeMillis;
        return PathBuilder.buildPath(ServiceLocator.getInstance().getCreativeService().getPathService(), creativeInfo, String.valueOf(currentTimeMillis), 4);
    }

}
