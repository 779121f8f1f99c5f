/*
 * Forwards the captured key, group, list and values to AvatarCache.update inside a trace section.
 * The Exception catch comes first and drops everything it catches, so only Errors and other
 * non-Exception throwables reach ExceptionFilter.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class I18nUpdateRunnable implements Runnable {
    public final String group;
    public final String key;
    public final List list;
    public final Map values;
    
    /**
     * The constructor takes its arguments as key, values, list, group, but the update call passes
     * them as key, group, list, values.
     */
    public I18nUpdateRunnable(String str, Map map, List list, String str2) {
        this.key = str;
        this.values = map;
        this.list = list;
        this.group = str2;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("I18nCenterV3@f9b6.<field>$1$onUpdated$1");
        try {
            AvatarCache.update(key, group, list, values);
        } catch (Exception e) {
            // Failed updates are ignored.
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("I18nCenterV3@f9b6.<field>$1$onUpdated$1");
    }
}
