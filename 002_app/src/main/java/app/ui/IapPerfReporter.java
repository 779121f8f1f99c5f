/*
 * Emits "pgc_iap_perf" analytics events for the start and end of timed steps. reportPerfEvent
 * builds the parameters, adding optional fields only when non-null and copying a fixed set of keys
 * from a context map. reportPerfStart logs a "start" event and returns the
 * SystemClock.elapsedRealtime reading that callers later subtract to get a duration. reportPerfEnd
 * and reportJsbCall log "end" events carrying that duration. Integer bitmask arguments choose
 * which parameters are replaced by defaults before reporting.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

public final class IapPerfReporter {
    public static final IapPerfReporter INSTANCE = new IapPerfReporter();

    /**
     * str3 is the status and str4 the report source; action, phase and report source are always
     * written, and every other field only when non-null.
     */
    public static void reportPerfEvent(
            String str,
            String str2,
            String str3,
            String str4,
            String str5,
            String str6,
            String loadSource,
            Long l,
            String str7,
            String str8,
            String str9,
            Map<String, ? extends Object> map) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("action", str);
        paramBuilder.putEncoded("phase", str2);
        paramBuilder.putEncoded("report_from", str4);
        if (str3 != null)
            paramBuilder.putString("status", str3);
        if (str5 != null)
            paramBuilder.putString("jsb_name", str5);
        if (str6 != null)
            paramBuilder.putString("stage", str6);
        if (loadSource != null)
            paramBuilder.putString("load_source", loadSource);
        if (l != null)
            paramBuilder.putLong(l.longValue(), "duration");
        if (str7 != null)
            paramBuilder.putString("error_code", str7);
        // The error message passes through StringTruncator.truncate with a limit of 256 before it
        // is stored.
        if (str8 != null)
            paramBuilder.putString("error_message", StringTruncator.truncate(256, str8));
        if (str9 != null)
            paramBuilder.putString("error_type", str9);
        if (map != null) {
            // Numeric context values are written as ints, so fractions are dropped; a value of any
            // other type, including a number held as a string, is skipped.
            Object value = map.get("business_line");
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number != null)
                    paramBuilder.putInt(number.intValue(), "business_line");
            }
            value = map.get("mode");
            if ((value instanceof Number)) {
                Number number = (Number) value;
                if (number != null)
                    paramBuilder.putInt(number.intValue(), "mode");
            }
            value = map.get("scene");
            // String context values are written only when non-empty.
            String string = (value instanceof String) ? (String) value : null;
            if (string != null && string.length() > 0)
                paramBuilder.putString("scene", string);
            value = map.get("schema_version");
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number != null)
                    paramBuilder.putInt(number.intValue(), "schema_version");
            }
            value = map.get("enter_from");
            if (value instanceof String) {
                String string1 = (String) value;
                if (string1 != null && string1.length() > 0)
                    paramBuilder.putString("enter_from", string1);
            }
            value = map.get("creator_id");
            if (value instanceof String) {
                String string1 = (String) value;
                if (string1 != null && string1.length() > 0)
                    paramBuilder.putString("creator_id", string1);
            }
            value = map.get("spu_id");
            if (value instanceof String) {
                String string1 = (String) value;
                if (string1 != null && string1.length() > 0)
                    paramBuilder.putString("spu_id", string1);
            }
            value = map.get("task_uuid");
            if (value instanceof String) {
                String string1 = (String) value;
                if (string1 != null && string1.length() > 0)
                    paramBuilder.putString("task_uuid", string1);
            }
            value = map.get("lynx_load_template_start");
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number != null) {
                    // Elapsed wall-clock milliseconds since the given start; a start of 9,400 read
                    // at 10,000 gives 600. A negative result, from a start in the future, is not
                    // reported.
                    long currentTimeMillis = System.currentTimeMillis() - number.longValue();
                    if (currentTimeMillis >= 0L)
                        paramBuilder.putLong(currentTimeMillis, "lynx_duration");
                }
            }
        }
        EventTracker2.logEvent("pgc_iap_perf", paramBuilder.params);
    }

    /**
     * Each set bit in i replaces one argument: bit 3 sets the report source to "native", bits 4,
     * 5, 7, 8 and 9 null str4, str5, str6, str7 and str8, and bit 10 drops the map; other bits
     * have no effect.
     */
    public static void reportPerfEnd(
            String str,
            String str2,
            long l,
            String str3,
            String str4,
            String str5,
            String str6,
            String str7,
            String str8,
            Map<String, ? extends Object> map,
            int i) {
        // Bits in i mark arguments that fall back to their defaults
        String str9 = "native";
        if ((i & (1 << 3)) != 0)
            str3 = str9;
        String str10 = null;
        if ((i & (1 << 4)) != 0)
            str4 = str10;
        if ((i & (1 << 5)) != 0)
            str5 = str10;
        if ((i & (1 << 7)) != 0)
            str6 = str10;
        if ((i & (1 << 8)) != 0)
            str7 = str10;
        if ((i & (1 << 9)) != 0)
            str8 = str10;
        if ((i & (1 << 10)) != 0)
            map = null;
        // Arguments shift here: str4 becomes the jsb name, str5 the stage, and str6 to str8 the
        // error code, message and type.
        reportPerfEvent(str, "end", str2, str3, str4, str5, null, Long.valueOf(l), str6, str7, str8, map);
    }

    public static final void reportJsbCall(long l, String str2, String str3, String str4, String str5, String str6, Map<String, ? extends Object> map) {
        String str7 = "native";
        // Mask 96 sets bits 5 and 6; only bit 5 is checked, and it nulls a stage that is already
        // null, so the status (str3), jsb name (str2) and error code, message and type (str4 to
        // str6) pass through unchanged.
        IapPerfReporter.reportPerfEnd("call_jsb", str3, l, str7, str2, null, str4, str5, str6, map, 96);
    }

    public static long reportPerfStart(String str, String str2, String str3, String str4, Map<String, ? extends Object> map, int i) {
        // Read before the event is logged, so the returned start time excludes the cost of
        // reporting.
        long j = SystemClock.elapsedRealtime();
        String str5 = "native";
        // Bit 1 sets the report source to "native", bits 2 and 3 null the jsb name and stage, and
        // bit 5 drops the map.
        if ((i & (1 << 1)) != 0)
            str2 = str5;
        String str6 = null;
        if ((i & (1 << 2)) != 0)
            str3 = str6;
        if ((i & (1 << 3)) != 0)
            str4 = str6;
        if ((i & (1 << 5)) != 0)
            map = null;
        IapPerfReporter.reportPerfEvent(str, "start", null, str2, str3, str4, null, null, null, null, null, map);
        return j;
    }
}
