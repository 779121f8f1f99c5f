/*
 * Reports process and device memory figures in kilobytes for a memory-category reportable task.
 * collect reads process virtual and resident sizes from /proc/self/status, asks ActivityManager
 * for available, total and threshold RAM, and reads CMA totals from /proc/meminfo. A figure is
 * added only when it could be read. readProcValue parses the files and returns 0 for anything it
 * cannot read, and collect treats 0 as absent. start and stop do nothing.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeviceMemoryInfoProvider implements ReportableTask {

    /**
     * Holds the context unwrapped by ViewUtils when that yields one, and otherwise the context
     * passed in.
     */
    public final Context context;

    public DeviceMemoryInfoProvider(Context context) {
        Context unwrapped = ViewUtils.unwrapContext(context);
        this.context = unwrapped != null ? unwrapped : context;
    }

    @Override
    public String name() {
        return "DeviceMemory";
    }

    @Override
    public CountMetric metric() {
        return new CountMetric("Device Memory", "kb");
    }

    @Override
    public LogCategory8 category() {
        return LogCategory8.MEMORY;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    // Collects process, RAM and CMA figures in kilobytes; values that cannot be read are left out
    @Override
    public Map<String, Object> collect(final TimedEvent2 event) {
        HashMap<String, Object> map = new LinkedHashMap<>();

        // The status file is opened once for each key, because readProcValue looks for a single
        // key per call.
        long vss = readProcValue("/proc/self/status", "VmSize:");
        long rss = readProcValue("/proc/self/status", "VmRSS:");

        // A real zero cannot be told apart from the 0 returned on failure, so it is left out too.
        if (vss > 0L) {
            map.put("process_vss", vss);
        }

        if (rss > 0L) {
            map.put("process_rss", rss);
        }

        if (this.context != null) {
            try {
                // The context is unwrapped again here, falling back to the stored context when
                // that returns null.
                Context ctx = ViewUtils.unwrapContext(this.context);
                if (ctx == null) {
                    ctx = this.context;
                }

                // "activity" is the system service name for ActivityManager. A null result skips
                // the RAM figures.
                ActivityManager am = (ActivityManager) ViewUtils.getSystemService(ctx, "activity");
                if (am != null) {
                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    // The query goes through SystemApiProxy with an ApiCallInfo, and it fills mi
                    // in place.
                    SystemApiProxy.getMemoryInfo(am, mi,
                            new ApiCallInfo("dzBzEgAjS8/YVFkiQFyWY6iGQnNkUZOa8pN8n8SBN0eLoVmxpq7lU+7uqXPk6BJ4f2Y8FXWs5wVdqc4QOnPx6a4rpVeGuG1vyFa4sOriBeHtNuDCrRKUwyeOyGf7HKuRggMXFguGE4rUGZ/3D+GRKBYjYZaG6ZCDq67f4DPVoEDkGcPB",
                                    null));

                    // These fields are in bytes, so each is divided by 1024; for example, a total
                    // of 4,294,967,296 bytes is stored as 4,194,304.
                    map.put("avail_ram", mi.availMem / 1024L);
                    map.put("total_ram", mi.totalMem / 1024L);
                    map.put("ram_threshold", mi.threshold / 1024L);
                }
            } catch (final Throwable ignored) {
                // RAM figures are left out
            }
        }

        // When meminfo has no such line, the value is 0 and the key is omitted.
        long cmaT = readProcValue("/proc/meminfo", "CmaTotal:");
        if (cmaT > 0L) {
            map.put("cma_total", cmaT);
        }
        long cmaF = readProcValue("/proc/meminfo", "CmaFree:");
        if (cmaF > 0L) {
            map.put("cma_free", cmaF);
        }

        return map;
    }

    // Returns the number that follows key on the first line starting with it, or 0 if none can be read
    public static long readProcValue(final String path, final String key) {
        // try-with-resources closes the reader on every return, including the early ones inside
        // the loop.
        try (BufferedReader br = new BufferedReader(new ProxyFileReader(path))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (!(line.startsWith(key))) {
                    continue;
                }
                // Only the first line that starts with the key counts. For a line such as "VmRSS:
                // 123456 kB", parsing starts after the key, skips the blanks, reads digits up to
                // the space and returns 123456.
                int start = key.length();
                // Only spaces and tabs are skipped, so any other character after the key ends the
                // blank run.
                while (start < line.length() && (line.charAt(start) == ' ' || line.charAt(start) == '\t')) {
                    start++;
                }
                int end = start;
                while (end < line.length() && Character.isDigit(line.charAt(end))) {
                    end++;
                }
                // If no digit follows the blanks, for example a sign or other text, the result is
                // 0.
                if (end == start) {
                    return 0L;
                }
                // A run of digits too long to fit in a long makes parseLong throw, and the catch
                // below turns that into 0.
                return CastLongProtector.parseLong(line.substring(start, end));
            }
        } catch (final Throwable ignored) {
            // unreadable files count as 0
        }
        return 0L;
    }
}
