/*
 * Packages stack dumps from background threads. setListener stores the callback and puts a
 * BackMonitorHook bound to this monitor into the static NativeTraceBridge.listener slot.
 * dispatchListenerCallback takes a dump directory, writes the start time into extra.txt there,
 * zips the directory's files into rootDir/cprf/<id>_<time>.zip, reports the zip path to the
 * callback and deletes the dump directory. start and stop flip the running flag; they start the
 * runtime monitor through SceneHost.instance, or unregister scene 100 and stop it.
 */
package com.bytedance.otis.attribution.collector;

import helpers.BackMonitorHook;
import helpers.CloseUtils;
import app.ui.FileAnimationSource;
import app.ui.FileOutputWrapper;
import app.ui.JarvisRuntimeOps;
import helpers.LocalFile;
import app.ui.NativeTraceBridge;
import helpers.SceneHost;
import helpers.SceneRegistry;
import app.ui.SafeFileOutputStream;
import helpers.StringBuilderUtils;
import helpers.ViewUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.otis.attribution.api.IJavaStackBackMonitor;
import com.bytedance.otis.attribution.api.IJavaStackBackMonitorCallback;

import java.io.File;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class JavaStackBackMonitor implements IJavaStackBackMonitor {
    public static void dispatchListenerCallback(JavaStackBackMonitor monitor, File rootDir, String dumpDir, int id,
            long timestamp, String extra) {
        onListenerCallback(monitor, rootDir, dumpDir, id, timestamp, extra);
    }

    /**
     * Order matters: extra.txt is written before zipping so it ends up in the archive, and the
     * dump directory is deleted only after the zip and the callback. Any Throwable ends the
     * remaining steps silently, so after a failure at any step the dump directory stays on disk.
     */
    public static final void onListenerCallback(JavaStackBackMonitor monitor, File rootDir, String dumpDir, int id,
            long timestamp, String extra) {
        try {
            monitor.contentToFile(monitor.getExtraInfo(), StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                    .append(dumpDir).append(File.separator).append("extra.txt")));
            // The timestamp is taken as epoch milliseconds and formatted in the default time zone
            // to the millisecond; with id 7 the archive is named 7_ followed by that time and
            // .zip.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss.SSS").format(Long.valueOf(timestamp));
            File outputDir = new LocalFile(rootDir, "cprf");
            outputDir.mkdirs();
            File zipFile = new LocalFile(outputDir, StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                    .append(id).append('_').append(time).append(".zip")));
            LocalFile sourceDir = new LocalFile(dumpDir);
            monitor.zipDirToFile(sourceDir, zipFile);
            IJavaStackBackMonitorCallback callback = monitor.callback;
            if (callback != null) {
                callback.onCallback(zipFile.getAbsolutePath());
            }
            NativeTraceBridge.deleteDir(sourceDir);
        } catch (Throwable e) {
            // best effort: failures while packing the dump are ignored
        }
    }

    /**
     * Keeps repeated start or stop calls from doing anything until the state flips.
     */
    public boolean running;
    /**
     * Set by reset from System.nanoTime, so it is a monotonic clock reading and not wall time;
     * getExtraInfo writes this value into extra.txt.
     */
    public long startTime;
    public IJavaStackBackMonitorCallback callback;

    /**
     * Creates any missing parent directories and the file, then writes the whole string and closes
     * the writer. If the write fails, closeSuppressed receives that failure before it is rethrown.
     * Checked exceptions pass through rethrow unchanged, even though the method declares none.
     */
    public final void contentToFile(String content, String path) {
        try {
            File file = new LocalFile(path);
            if (!file.exists()) {
                File file2 = file.getParentFile();
                if (file2 != null) {
                    file2.mkdirs();
                }
                file.createNewFile();
            }
            Writer fileWriter = new FileOutputWrapper(file);
            try {
                fileWriter.write(content);
            } catch (Throwable e) {
                CloseUtils.closeSuppressed(fileWriter, e);
                throw e;
            }
            CloseUtils.closeSuppressed(fileWriter, null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Produces startTime in decimal followed by a line break; for example, a startTime of
     * 123456789 gives those nine digits and a newline.
     */
    public final String getExtraInfo() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        long value = startTime;
        stringBuilder.append(value);
        stringBuilder.append('\n');
        return StringBuilderUtils.finish(stringBuilder);
    }

    public final long getStartTime() {
        return this.startTime;
    }

    /**
     * Copies each entry listed directly under file into the archive at file2, naming each entry by
     * the file's name alone, so the archive has no folder paths. It returns false if the source
     * does not exist or cannot be listed. Both streams are closed through closeSuppressed, the zip
     * stream first; each close is handed the pending failure, if any.
     */
    public final boolean zipDirToFile(File file, File file2) {
        try {
            SafeFileOutputStream safeFileOutputStream = new SafeFileOutputStream(file2);
            Throwable fileFailure = null;
            try {
                ZipOutputStream zipOutputStream = new ZipOutputStream(safeFileOutputStream);
                Throwable zipFailure = null;
                try {
                    if (!file.exists()) {
                        return false;
                    }
                    File[] files = file.listFiles();
                    if (files == null) {
                        return false;
                    }
                    int i = 0;
                    while (i < files.length) {
                        FileAnimationSource input = new FileAnimationSource(files[i]);
                        zipOutputStream.putNextEntry(new ZipEntry(files[i].getName()));
                        // The file is copied in 4096-byte chunks, and the loop stops at the first
                        // negative read count.
                        byte[] buffer = new byte[4096];
                        for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                            zipOutputStream.write(buffer, 0, read);
                        }
                        input.close();
                        i = i + 1;
                    }
                    return true;
                } catch (Throwable e) {
                    zipFailure = e;
                    throw e;
                } finally {
                    CloseUtils.closeSuppressed(zipOutputStream, zipFailure);
                }
            } catch (Throwable e) {
                fileFailure = e;
                throw e;
            } finally {
                CloseUtils.closeSuppressed(safeFileOutputStream, fileFailure);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final void reset() {
        this.startTime = System.nanoTime();
    }

    /**
     * NativeTraceBridge.listener is a single static slot that LiteLockMonitor and
     * NativeStackMonitor also assign, so whichever of them writes it last replaces the others.
     */
    @Override
    public void setListener(File file, IJavaStackBackMonitorCallback callback) {
        this.callback = callback;
        NativeTraceBridge.listener = new BackMonitorHook(this, file);
    }

    /**
     * Only the first start after a stop resets startTime and starts the runtime monitor; later
     * calls do nothing while running is set.
     */
    @Override
    public void start() {
        boolean z = this.running;
        if (!z) {
            reset();
            ((JarvisRuntimeOps) SceneHost.instance).startMonitor();
            this.running = true;
        }
    }

    /**
     * When the runtime is enabled, scene 100 is removed from SceneRegistry while holding the
     * registry's lock. The runtime monitor is stopped only if that scene was found; otherwise a
     * warning is logged. running is cleared in every case, including when the runtime is disabled.
     */
    @Override
    public void stop() {
        boolean z = this.running;
        if (z) {
            JarvisRuntimeOps runtime = SceneHost.instance;
            if (runtime.enabled) {
                SceneRegistry instance = SceneRegistry.getInstance();
                int i = 0;
                synchronized (instance) {
                    // Boxing 100 makes indexOf search for an equal Integer element rather than
                    // treat 100 as a position; removal then uses the index that was found.
                    i = instance.scenes.indexOf(Integer.valueOf(100));
                    if (i == -1) {
                        ViewUtils.logWarning("scene %s has not been registered!", new Object[]{Integer.valueOf(100)});
                    } else {
                        ListProtector.remove(instance.scenes, i);
                    }
                }
                if (i != -1) {
                    runtime.stopMonitor();
                }
            }
            this.running = false;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the same throwable escape as it is, and the RuntimeException
        // return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
