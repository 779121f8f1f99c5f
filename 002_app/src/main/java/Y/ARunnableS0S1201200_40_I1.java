/*
 * Carries a video preload write (key, offset, size, flags and bytes) to VideoPreloadManagerAsync.
 * Tasks 0 and 1 call the delegate's preloadBytes directly. Task 2 reposts the same arguments
 * through postToHandler as a new task 0, so the write happens wherever that handler runs it. Each
 * path opens and closes its own TraceLogger section, with no ExceptionFilter step.
 */
package Y;

import shared.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

public class ARunnableS0S1201200_40_I1 implements Runnable {
    public final int taskType;

    public Object manager;
    public String key;
    public long offset;
    public long size;
    public int flags;
    /**
     * Holds the byte array, which is cast back to byte[] before the write.
     */
    public Object data;

    public static final void runWriteDataToFileNested(ARunnableS0S1201200_40_I1 arg) {
        VideoPreloadManagerAsync preloadManager = (VideoPreloadManagerAsync) arg.manager;
        String key = arg.key;
        long offset = arg.offset;
        long size = arg.size;
        int flags = arg.flags;
        byte[] bytes = (byte[]) arg.data;
        String section = "VideoPreloadManagerAsync@f0ac.writeDataToFile$2L$1L";
        TraceLogger.beginSection(section);
        preloadManager.getDelegate().preloadBytes(key, offset, size, flags, bytes);
        TraceLogger.endSection(section);
    }

    public static final void runWriteDataToFile(ARunnableS0S1201200_40_I1 arg) {
        VideoPreloadManagerAsync preloadManager = (VideoPreloadManagerAsync) arg.manager;
        String key = arg.key;
        long offset = arg.offset;
        long size = arg.size;
        int flags = arg.flags;
        byte[] bytes = (byte[]) arg.data;
        String section = "VideoPreloadManagerAsync@f0ac.writeDataToFile$1L";
        TraceLogger.beginSection(section);
        preloadManager.getDelegate().preloadBytes(key, offset, size, flags, bytes);
        TraceLogger.endSection(section);
    }

    public static final void runWriteDataToFilePosted(ARunnableS0S1201200_40_I1 arg) {
        VideoPreloadManagerAsync preloadManager = (VideoPreloadManagerAsync) arg.manager;
        String key = arg.key;
        long offset = arg.offset;
        long size = arg.size;
        int flags = arg.flags;
        byte[] bytes = (byte[]) arg.data;
        String section = "VideoPreloadManagerAsync@f0ac.writeDataToFile$2L";
        TraceLogger.beginSection(section);
        // The task 0 copy keeps all the arguments, so only the trace section label differs when
        // the write finally happens.
        preloadManager.postToHandler(new ARunnableS0S1201200_40_I1(preloadManager, key, offset, size, flags, bytes, 0));
        TraceLogger.endSection(section);
    }

    public ARunnableS0S1201200_40_I1(VideoPreloadManagerAsync preloadManager, String key, long offset, long size, int flags, byte[] bytes, int taskType) {
        this.taskType = taskType;
        this.manager = preloadManager;
        this.key = key;
        this.offset = offset;
        this.size = size;
        this.flags = flags;
        this.data = bytes;
    }

    @Override
    public final void run() {
        // Values other than 0 to 2 do nothing.
        switch (taskType) {
            case 0:
                ARunnableS0S1201200_40_I1.runWriteDataToFileNested(this);
                break;
            case 1:
                ARunnableS0S1201200_40_I1.runWriteDataToFile(this);
                break;
            case 2:
                ARunnableS0S1201200_40_I1.runWriteDataToFilePosted(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
