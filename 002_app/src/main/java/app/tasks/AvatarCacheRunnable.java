/*
 * Runs one of two background jobs, chosen by opcode, each inside a named trace section with an
 * exception filter that rethrows anything it does not handle. Opcode 0 warms the image pipeline's
 * cache for the image at path. Once that image is cached, or a prefetch of it has finished, it
 * records key as the last ready key, both in ReadyCacheHolder and in a persistent key-value
 * repository. Opcode 1 logs every entry of the directory at path, tagged with key. The constructor
 * sets path and key, and both jobs read them.
 */
package app.tasks;

import app.ui.DataSource3;
import app.ui.DataSourceUtils;
import app.ui.DebugLogger;
import app.ui.DraweeControllerFactory;
import app.ui.ExceptionFilter;
import app.ui.GestureSink;
import app.ui.ImagePipeline;
import app.ui.ImageRequest4;
import app.ui.ImageRequestBuilder;
import app.ui.LocalFile;
import app.ui.ReadyCacheHolder;
import app.ui.RequestConfigurer;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;

import java.io.File;

// One runnable shared by several tasks; the opcode selects which one runs.
public class AvatarCacheRunnable implements Runnable {
    /**
     * Picks the job in run. Values other than 0 and 1 make run do nothing.
     */
    public final int opcode;
    public String key;
    public String path;

    /**
     * Checks the cache first so an image already cached is not fetched again; otherwise it blocks
     * until the low-priority prefetch completes. If anything in the try block throws, such as
     * parsing path or waiting, the throwable is swallowed and the stores that follow are skipped.
     * Either way, key is removed from pendingKeys at the end, so it never stays pending after this
     * call.
     */
    public final void warmUpCache() {
        try {
            ImagePipeline imagePipeline = DraweeControllerFactory.getImagePipeline();
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.fromUri(UriProtector.parse(path));
            requestBuilder.priority = GestureSink.LOW;
            RequestConfigurer.configure(requestBuilder);
            ImageRequest4 request = requestBuilder.build();
            if (imagePipeline.isInCache(request)) {
                String cacheKey = ReadyCacheHolder.lastReadyKey = key;
                Keva.getRepo("ai_theater_remix_avatar").storeString("last_ready_cache_key", cacheKey);
            } else {
                DataSource3 dataSource = imagePipeline.prefetch(request, null);
                try {
                    Void unused = (Void) DataSourceUtils.waitForResult(dataSource);
                } finally {
                    // Closing in finally releases the data source even when the wait throws.
                    dataSource.close();
                }
                String cacheKey = ReadyCacheHolder.lastReadyKey = key;
                Keva.getRepo("ai_theater_remix_avatar").storeString("last_ready_cache_key", cacheKey);
            }
        } catch (Throwable e) {
        }
        ReadyCacheHolder.pendingKeys.remove(key);
    }

    public final void logFileInfo() {
        File file = new LocalFile(path);
        // Does nothing when path is missing or is a plain file.
        if (file.exists() && file.isDirectory()) {
            DebugLogger.info("", StringBuilderUtils.release(StringBuilderUtils.acquire().append("[logFileInfo]: current creation id: ").append(key)));
            File[] children = file.listFiles();
            // listFiles returns null when the directory cannot be read, so nothing is logged then.
            if (children != null) {
                for (File child : children) {
                    // -1 marks a child that is not a regular file, such as a subdirectory, so no
                    // size is claimed for it.
                    long length = child.isFile() ? child.length() : -1;
                    DebugLogger.info("", StringBuilderUtils.release(StringBuilderUtils.acquire().append("[logFileInfo]: file path : ").append(child).append(" exist : ").append(child.exists()).append(", size: ").append(length)));
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                runWarmUp(this);
                break;
            case 1:
                runLogFileInfo(this);
                break;
        }
    }

    public static final void runWarmUp(AvatarCacheRunnable task) {
        TraceLogger.beginSection("AITheaterRemixAvatarGate@2489.warmUp$1");
        try {
            task.warmUpCache();
        } catch (Throwable e) {
            // A throwable the filter does not handle is rethrown, and endSection below is then
            // skipped.
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("AITheaterRemixAvatarGate@2489.warmUp$1");
    }

    public static final void runLogFileInfo(AvatarCacheRunnable task) {
        TraceLogger.beginSection("DraftFileUtils@8791.logFileInfo$1");
        try {
            task.logFileInfo();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("DraftFileUtils@8791.logFileInfo$1");
    }

    public AvatarCacheRunnable(String path, String key, int opcode) {
        this.opcode = opcode;
        this.path = path;
        this.key = key;
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }
}
