/*
 * Runs one of two jobs chosen by kind. Kind 1 builds an event from the StreamConfigHolder at
 * startTime, adds the extra JSON plus clockMs, and sends it to the holder's reporter. Kind 0
 * collects alog files for a time window, copies them to a temp dir, checks and zips them, uploads
 * with one retry, and reports the outcome through an UploadCallback and ApmMonitor events with
 * numeric codes. The fields are shared by both jobs: in kind 0, apiName holds the log directory,
 * extraInfo the start listener and reportCallback the upload callback. Each constructor fills them
 * for one kind.
 */
package Y;

import X.TraceLogger;
import X.JsonUtils;
import X.LocalFile;
import X.StringBuilderUtils;
import X.FileInputStreamWrapper;
import X.ApmMonitor;
import X.DebugConfig2;
import X.ExceptionFilter;
import X.StreamConfigHolder;
import X.EventReporter;
import X.AlogFileCollector;
import X.UploadConfig;
import X.ListUtils;
import X.IoUtils;
import X.FileCopyUtils;
import X.AlogPackager;
import X.AlogInfo;
import X.ReportBuilder;
import X.AlogUploader;
import X.UploadCallback;
import X.UploadStartListener;
import X.UploadProgressListener;
import X.DefaultExtraInfo;
import X.DefaultReportCallback;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ARunnableS0S2200200_19_I1 implements Runnable {

    /**
     * Kind 1 passes this to createEvent; kind 0 uses it as the start of the log window.
     */
    public long startTime;
    public long endTime;
    /**
     * The api name in kind 1; the log directory in kind 0, where an empty value falls back to
     * DebugConfig2.alogDir.
     */
    public String apiName;

    /**
     * A JSONObject of extra fields in kind 1, cast to UploadStartListener in kind 0.
     */
    public Object extraInfo;
    /**
     * Cast to StreamConfigHolder in kind 1 and to UploadCallback in kind 0.
     */
    public Object reportCallback;
    /**
     * Written as event_key in kind 1 and passed as the upload scene in kind 0.
     */
    public String scene;

    /**
     * Does nothing when createEvent returns null. Extra keys are copied into a new object, so the
     * caller's JSONObject is not modified here.
     */
    public final void reportApiCall() {
        JSONObject createEvent = ((StreamConfigHolder) reportCallback).createEvent(startTime);
        if(createEvent != null) {
            try {
                JSONObject jSONObject = new JSONObject();
                if(extraInfo != null) {
                    Iterator<String> it = ((JSONObject) extraInfo).keys();
                    while(it.hasNext()){
                        String next = it.next();
                        jSONObject.put(next, ((JSONObject) extraInfo).get(next));
                    }
                }
                // Put after the copy loop, so endTime replaces any clockMs key from extraInfo.
                jSONObject.put("clockMs", endTime);
                createEvent.put("api", apiName);
                // The message field holds the merged object serialized to a string, not a nested
                // object.
                createEvent.put("event_key", scene).put("message", JsonUtils.toJsonString(jSONObject));
                EventReporter eventReporter = ((StreamConfigHolder) reportCallback).reporter;
                // With no reporter the event is built and then dropped; a JSONException also drops
                // it without reporting.
                if(eventReporter != null) {
                    eventReporter.report(createEvent);
                }
            } catch(JSONException ignored) {
            }
        }
    }

    /**
     * Ends in one of three ways. A failed pre-check sets failed and codes 0, 1 or 2 and calls the
     * callback at the end. If the directory exists, failed becomes false and the code -1, and
     * finer outcomes (codes 3, 4, 5, 12, or success) are reported inside the branches.
     */
    public final void uploadAlogWithTempDir() {
        String alogPath = apiName;
        long start = startTime;
        long end = endTime;
        String uploadScene = scene;
        UploadStartListener uploadStartListener = (UploadStartListener) extraInfo;
        UploadCallback uploadCallback = (UploadCallback) reportCallback;
        // Start of the total duration logged as apm_event_stats_alog_time at the end.
        long currentTimeMillis = System.currentTimeMillis();
        ApmMonitor.logEvent("apm_event_stats_alog", 0, null);
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("begin upload alog:").append(alogPath).append(" startTime:").append(start).append(" endTime:").append(end).append(" scene:").append(uploadScene));
        ReportBuilder.mark();
        String message;
        int code;
        boolean failed;
        // Checks in order: no context gives code 0, no path and no default dir gives code 1, and a
        // missing directory gives code 2.
        if(DebugConfig2.context == null) {
            message = "apm context is null";
            code = 0;
            failed = true;
        } else if(TextUtils.isEmpty(alogPath) && TextUtils.isEmpty(DebugConfig2.alogDir)) {
            message = "alog file dir is null";
            code = 1;
            failed = true;
        } else {
            // An empty argument path with a non-empty DebugConfig2.alogDir uploads from alogDir
            // instead.
            if(TextUtils.isEmpty(alogPath)) {
                alogPath = DebugConfig2.alogDir;
            }
            if(new LocalFile(alogPath).exists()) {
                // A missing start listener only logs a failure event with code 3; the upload still
                // proceeds.
                if(uploadStartListener != null) {
                    uploadStartListener.onStart();
                    ReportBuilder.mark();
                } else {
                    ApmMonitor.logEvent("apm_event_stats_alog_fail", 3, null);
                }
                // Without a packager implementation only code 12 is logged; the callback is not
                // called, and the final block still treats the run as not failed.
                if(AlogPackager.impl != null) {
                    ReportBuilder.mark();
                    // Collects the files under alogPath whose data falls between start and end.
                    List<String> alogFiles = AlogFileCollector.collect(alogPath, start, end);
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("end get alog file:").append(alogPath));
                    ReportBuilder.mark();

                    if(!ListUtils.isEmpty(alogFiles)) {
                        // The temp dir sits inside the log directory and carries a millisecond
                        // timestamp in its name, so repeated runs use separate directories.
                        LocalFile tempDir = new LocalFile(alogPath, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("alog_upload_temp_").append(System.currentTimeMillis())));
                        // Copy the alog files into a temp dir; the originals are uploaded if nothing was copied
                        List<String> copiedFiles = null;
                        try {
                            // If the dir can't be created, copiedFiles stays null and the original
                            // files are uploaded.
                            if(tempDir.exists() || tempDir.mkdirs()) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                for(String path : (ArrayList<String>) alogFiles) {
                                    File file = new LocalFile(path);
                                    if(file.exists()) {
                                        String name = file.getName();
                                        String absolutePath = tempDir.getAbsolutePath();
                                        // Entries with an empty path, directory or file name are
                                        // skipped rather than copied.
                                        if(!TextUtils.isEmpty(path) && !TextUtils.isEmpty(absolutePath) && !TextUtils.isEmpty(name)) {
                                            boolean copied;
                                            FileInputStreamWrapper inputStream = null;
                                            try {
                                                inputStream = new FileInputStreamWrapper(path);
                                                // A copy that returns false or throws counts as not
                                                // copied; the stream is closed in finally on both
                                                // paths.
                                                copied = FileCopyUtils.copyFile(inputStream, absolutePath, name);
                                            } catch(Exception ignored) {
                                                copied = false;
                                            } finally {
                                                IoUtils.close(inputStream);
                                            }
                                            if(copied) {
                                                arrayList.add(new LocalFile(tempDir, name).getAbsolutePath());
                                            }
                                        }
                                    }
                                }
                                // Set only when at least one copy succeeded; e.g. 3 files found
                                // and 2 copied means only those 2 are uploaded.
                                if(!arrayList.isEmpty()) {
                                    copiedFiles = arrayList;
                                }
                            }
                        } catch(Exception e) {
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("copyFilesToTempDir error:").append(e.getMessage()));
                            ReportBuilder.mark();
                        }
                        List<String> uploadFiles = copiedFiles;
                        // Nothing was copied, so the originals are uploaded and tempDir is
                        // cleared, which also makes the later deleteTempDir call receive null.
                        if(ListUtils.isEmpty(uploadFiles)) {
                            ReportBuilder.mark();
                            uploadFiles = alogFiles;
                            tempDir = null;
                        } else {
                            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("copy alog files to temp dir success, count:").append(copiedFiles.size()));
                            ReportBuilder.mark();
                        }
                        AlogInfo collect = AlogPackager.collect(uploadFiles);
                        // An invalid collection logs code 5 and sends the callback aid, did,
                        // processName and the file count; the count is the string "null" when
                        // files is null.
                        if(!AlogPackager.isValid(collect)) {
                            ApmMonitor.logEvent("apm_event_stats_alog_fail", 5, null);
                            if(uploadCallback != null) {
                                JSONObject infoJson = new JSONObject();
                                try {
                                    JSONObject detailJson = new JSONObject();
                                    detailJson.put("aid", collect.aid);
                                    detailJson.put("did", collect.did);
                                    detailJson.put("processName", collect.processName);
                                    List<String> files = collect.files;
                                    detailJson.put("alogSize", files != null ? Integer.valueOf(files.size()) : "null");
                                    infoJson.put("info", JsonUtils.toJsonString(detailJson));
                                } catch(Exception ignored) {
                                }
                                uploadCallback.onResult(ReportBuilder.build(false, 5, null, infoJson), false);
                            }
                            ReportBuilder.mark();
                            // The temp dir is removed on this failure path as well as after an
                            // upload.
                            AlogPackager.deleteTempDir(tempDir);
                        } else {
                            ReportBuilder.mark();
                            long zipStartTime = System.currentTimeMillis();
                            // An empty result means no zip was made, and the collected files are
                            // uploaded one by one instead.
                            String zipFile = AlogPackager.zipFiles(collect.files);
                            long zipEndTime = System.currentTimeMillis();
                            ReportBuilder.mark();
                            // A one-element array gives the progress listener a mutable counter it
                            // can update.
                            int[] counter = {0};
                            UploadProgressListener uploadProgressListener = new UploadProgressListener(counter, uploadCallback, zipEndTime, zipStartTime);
                            boolean upload;
                            // Both branches try the upload at most twice, using the same listener.
                            if(TextUtils.isEmpty(zipFile)) {
                                ReportBuilder.mark();
                                upload = AlogUploader.upload(collect.aid, collect.did, collect.processName, collect.files, uploadScene, collect.extra, uploadProgressListener);
                                // one retry on failure
                                if(!upload) {
                                    upload = AlogUploader.upload(collect.aid, collect.did, collect.processName, collect.files, uploadScene, collect.extra, uploadProgressListener);
                                }
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("alog file upload origin file end. success :").append(upload));
                                ReportBuilder.mark();
                            } else {
                                // Only the zip path catches throwables from the upload; any
                                // throwable there counts as failure.
                                try {
                                    ArrayList<String> zipFiles = new ArrayList<>();
                                    zipFiles.add(zipFile);
                                    ReportBuilder.mark();
                                    upload = AlogUploader.upload(collect.aid, collect.did, collect.processName, zipFiles, uploadScene, collect.extra, uploadProgressListener);
                                    // one retry on failure
                                    if(!upload) {
                                        upload = AlogUploader.upload(collect.aid, collect.did, collect.processName, zipFiles, uploadScene, collect.extra, uploadProgressListener);
                                    }
                                } catch(Throwable ignored) {
                                    Context context = DebugConfig2.context;
                                    upload = false;
                                }
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("alog file upload zip file end. success:").append(upload).append(" zip file:").append(zipFile));
                                ReportBuilder.mark();
                                // The zip is deleted after the upload whatever the result.
                                new LocalFile(zipFile).delete();
                            }
                            // On success, and when the config allows it, the original alogFiles
                            // are deleted, not the copies; the copies go with deleteTempDir.
                            if(upload) {
                                if(UploadConfig.INSTANCE.deleteTempFiles) {
                                    for(String path : (ArrayList<String>) alogFiles) {
                                        File uploadedFile = new LocalFile(path);
                                        if(uploadedFile.exists()) {
                                            uploadedFile.delete();
                                        }
                                    }
                                }
                                ApmMonitor.logEvent("apm_event_stats_alog_success", 0, null);
                            }
                            AlogPackager.deleteTempDir(tempDir);
                        }
                    } else {
                        // No files in the window gives code 4. The detail records the directory,
                        // the time range and the directory listing.
                        JSONObject jSONObject4 = new JSONObject();

                        try {
                            jSONObject4.put("info", "alog upload file failed,local file is null");
                            jSONObject4.put("e_dir", alogPath);
                            jSONObject4.put("e_start_time", start);
                            jSONObject4.put("e_end_time", end);
                            File dir = new LocalFile(alogPath);
                            // listFiles returns null for an unreadable or non-directory path, so
                            // that case is recorded as "null".
                            if(!dir.exists() || dir.listFiles() == null) {
                                jSONObject4.put("e_file", "null");
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append("[");
                                // Each name is followed by a comma, e.g. two files a and b give
                                // "[a,b,]".
                                for(File child : dir.listFiles()) {
                                    sb.append(child.getName()).append(",");
                                }
                                sb.append("]");
                                jSONObject4.put("e_file", sb.toString());
                            }
                        } catch(Exception ignored) {
                        }

                        // Code 4 is both logged and passed to the callback; a callback exception
                        // is swallowed.
                        JSONObject build3 = ReportBuilder.build(false, 4, null, jSONObject4);
                        ApmMonitor.logEvent("apm_event_stats_alog_fail", 4, build3);
                        try {
                            if(uploadCallback != null) {
                                uploadCallback.onResult(build3, false);
                            }
                            ReportBuilder.mark();
                        } catch(Exception ignored) {
                        }
                    }
                } else {
                    ApmMonitor.logEvent("apm_event_stats_alog_fail", 12, ReportBuilder.build(false, 12, null, null));
                }
                // Reached whenever the directory existed, so the final block adds no failure
                // report; those outcomes were reported above.
                message = "";
                code = -1;
                failed = false;
            } else {
                message = "alog file dir do not exist";
                code = 2;
                failed = true;
            }
        }
        JSONObject jSONObject7 = new JSONObject();
        try {
            jSONObject7.put("info", message);
        } catch(JSONException ignored) {
        }
        // The first argument is the success flag, the inverse of failed.
        JSONObject build4 = ReportBuilder.build(!failed, code, null, jSONObject7);
        // Only the pre-check failures (codes 0, 1, 2) call the callback and log the failure event
        // here.
        if(failed) {
            if(uploadCallback != null) {
                uploadCallback.onResult(build4, false);
            }
            ApmMonitor.logEvent("apm_event_stats_alog_fail", code, build4);
        }

        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("upload end. ").append(message));
        ReportBuilder.mark();
        // The elapsed time since the start of the method is logged on every path that reaches the
        // end.
        JSONObject jSONObject8 = new JSONObject();
        try {
            jSONObject8.put("time", System.currentTimeMillis() - currentTimeMillis);
        } catch(JSONException ignored) {
        }
        ApmMonitor.logEventEx("apm_event_stats_alog_time", null, jSONObject8, null);
    }


    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    /**
     * Selects the job in run(): 0 uploads logs, 1 reports an api call, and any other value does
     * nothing.
     */
    public final int kind;

    /**
     * Unexpected throwables are rethrown before endSection, leaving the trace section open.
     */
    public static final void runUploadAlogWithTempDir(ARunnableS0S2200200_19_I1 runnable) {
        TraceLogger.beginSection("ApmDelegate@ccc.activeUploadAlogWithTempDir$1");
        try {
            runnable.uploadAlogWithTempDir();
        } catch(Throwable throwable) {
            if(!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("ApmDelegate@ccc.activeUploadAlogWithTempDir$1");
    }

    public static final void runReportApiCall(ARunnableS0S2200200_19_I1 runnable) {
        TraceLogger.beginSection("LiveStreamLogService@648d.reportApiCall$2");
        try {
            runnable.reportApiCall();
        } catch(Throwable throwable) {
            if(!ExceptionFilter.isExpected(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("LiveStreamLogService@648d.reportApiCall$2");
    }

    /**
     * Used for kind 0: apiName is the log directory, and the default singletons fill the listener
     * and callback slots, which the upload casts to UploadStartListener and UploadCallback.
     */
    public ARunnableS0S2200200_19_I1(String apiName, long startTime, long endTime, String scene, int kind) {
        this.kind = kind;
        extraInfo = DefaultExtraInfo.INSTANCE;
        reportCallback = DefaultReportCallback.INSTANCE;
        this.apiName = apiName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scene = scene;
    }

    /**
     * Used for kind 1: the holder supplies createEvent and the reporter, and jSONObject supplies
     * the extra message fields.
     */
    public ARunnableS0S2200200_19_I1(StreamConfigHolder streamConfigHolder, long startTime, JSONObject jSONObject, long endTime, String apiName, String scene, int kind) {
        this.kind = kind;
        reportCallback = streamConfigHolder;
        this.startTime = startTime;
        extraInfo = jSONObject;
        this.endTime = endTime;
        this.apiName = apiName;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // Each case delegates to a static helper that adds a trace section and filters expected
        // throwables.
        switch (this.kind) {
            case 0:
                runUploadAlogWithTempDir(this);
                return;
            case 1:
                runReportApiCall(this);
                return;
            default:
                return;
        }
    }
}
