/*
 * Receives a video editor's compile callbacks and turns them into the outcome of a suspended
 * coroutine. Progress events launch the progress callback in the given scope and log whenever the
 * percentage has risen by at least 20 points, with a shared IntRef holding the last logged value.
 * Completion copies each segment with the composition name and resumes with a CompileResult of
 * that name, the renamed segments and the duration. An error logs the message and one diagnostic
 * line per media item. It then resumes with a RuntimeException failure if the continuation is
 * still active, and reports an error code.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEListenerCompile;
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem;
import com.ss.android.ugc.aweme.aigc.asynctask.SummarySegment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * 视频编译监听器
 * 
 * <p>业务逻辑：
 * - 监听编译进度：onCompileProgress(progress)，转发给进度回调，每 20% 记录一次日志
 * - 监听编译完成：onCompileDone()，以 CompileResult 恢复协程
 * - 监听编译错误：onCompileError(errorCode, extra, progress, errorMsg)，
 *   记录每个 segment 的诊断信息，并以 RuntimeException 失败恢复协程
 */
public final class SummaryCompileListener implements INLEListenerCompile {
    
    /** 协程作用域 */
    public final CoroutineScope2 scope;
    
    /** 上次记录的进度（用于日志节流，每20%记录一次） */
    public final IntRef lastReportedProgress;
    
    /** 进度回调函数 */
    public final Function2<Float, Continuation2<? super Unit>, Object> onProgress;
    
    /** 合成名称 */
    public final String compositionName;
    
    /** 段列表 */
    public final List<SummarySegment> segments;
    
    /** 协程Continuation */
    public final CancellableContinuation2<Result2<CompileResult>> continuation;
    
    /** 时长 */
    public final long durationMs;
    
    /** 媒体列表（用于错误日志） */
    public final List<CompositionMediaItem> mediaItems;
    
    /**
     * 构造函数
     */
    public SummaryCompileListener(
            CoroutineScope2 scope,
            IntRef lastReportedProgress,
            Function2<Float, Continuation2<? super Unit>, Object> onProgress,
            String compositionName,
            List<SummarySegment> segments,
            CancellableContinuationBase continuation,
            long durationMs,
            List<CompositionMediaItem> mediaItems) {
        this.scope = scope;
        // The IntRef is supplied by the caller and mutated here, so the log threshold carries over
        // from one progress callback to the next.
        this.lastReportedProgress = lastReportedProgress;
        this.onProgress = onProgress;
        this.compositionName = compositionName;
        this.segments = segments;
        this.continuation = (CancellableContinuation2) continuation;
        this.durationMs = durationMs;
        this.mediaItems = mediaItems;
    }
    
    /**
     * 编译错误回调
     * 
     * <p>记录错误日志和每个 segment 的诊断（type/ext/exists/size/uri），
     * 协程仍活跃时以 RuntimeException 失败恢复，最后上报错误码。
     * 
     * @param errorCode 错误码
     * @param extra 扩展错误码
     * @param progress 当前进度（0-1）
     * @param errorMsg 错误描述
     */
    @Override
    public void onCompileError(int errorCode, int extra, float progress, String errorMsg) {
        long endTime = System.currentTimeMillis();
        
        // A null errorMsg is logged as "Unknown"; for example, code 3 with ext 5 gives "Compile
        // error 3 (ext=5): Unknown".
        String errorText = StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("Compile error ")
                .append(errorCode)
                .append(" (ext=")
                .append(extra)
                .append("): ")
                .append(errorMsg != null ? errorMsg : "Unknown")
        );
        
        // 记录错误日志
        ScanLogHelper.logError(EditorAgentLogger.INSTANCE, "SummaryComposer", errorText, null);

        // 记录每个 segment 的详细诊断
        Iterator<CompositionMediaItem> it = mediaItems.iterator();
        // The index counts media items from 0 and labels each diagnostic line as segment[n].
        int index = 0;
        while (it.hasNext()) {
            CompositionMediaItem item = it.next();
            int currentIndex = index;
            index = index + 1;
            
            // The index can only be negative after int overflow, in which case iteration aborts
            // with an exception.
            if (currentIndex < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            
            // 提取文件信息
            String ext = b0.LJJZZI('.', item.uri, "?");
            // Existence is checked per item so the log shows which source files were missing when
            // compilation failed.
            File file = (File) new ProxyFile(item.uri);
            boolean exists = file.exists();
            
            // 记录 segment 详细信息
            ScanLogHelper.logError(EditorAgentLogger.INSTANCE, "SummaryComposer", StringBuilderUtils.build(
                StringBuilderUtils.create()
                    .append("  segment[")
                    .append(currentIndex)
                    .append("]: type=")
                    .append(item.isVideo ? "video" : "image")
                    .append(", ext=")
                    .append(ext)
                    .append(", exists=")
                    .append(exists)
                    .append(", ")
                    .append(item.width)
                    .append('x')
                    .append(item.height)
                    .append(", uri=")
                    .append(item.uri)
            ), null);
        }
        
        // 以失败结果恢复协程
        RuntimeException exception = new RuntimeException(errorText);
        // The failure is boxed as a Result carrying the RuntimeException, so the awaiting
        // coroutine receives the compile error as its outcome.
        ResultFailure failure = new ResultFailure(exception);
        Result2.constructor_impl(failure);
        Result2 result = Result2.box_impl(failure);

        // Resuming only while active avoids resuming a cancelled or already completed
        // continuation. Anything resumeWith throws is caught and dropped, so the error code below
        // is still reported.
        if (continuation.isActive()) {
            try {
                Result2.constructor_impl(result);
                continuation.resumeWith(result);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
        }
        
        // 上报错误码
        ErrorLogger.error(StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("AIChatEdit-Compile-fail-")
                .append(errorCode)
        ));
    }
    
    /**
     * 编译进度回调
     * 
     * <p>将进度转发给进度回调，并每 20% 记录一次日志。
     * 
     * @param progress 编译进度（0-1）
     */
    @Override
    public void onCompileProgress(float progress) {
        // 调用进度回调
        CoroutineLauncher.launch(scope, null, null, 
            new ProgressReporter(onProgress, progress, null), 3);
        
        // 每20%记录一次日志
        int currentProgress = (int) (progress * 100);
        // The progress callback is launched on every event; only logging is throttled. Example:
        // with the last logged value at 0, progress 0.19 gives 19 and logs nothing, while 0.2
        // gives 20, logs "Compile progress: 20%" and raises the next threshold to 40.
        IntRef lastProgress = lastReportedProgress;
        int threshold = lastProgress.element + 20;
        if (currentProgress >= threshold) {
            lastProgress.element = currentProgress;

            Logger11.debug(EditorAgentLogger.INSTANCE, "SummaryComposer", StringBuilderUtils.build(
                StringBuilderUtils.create()
                    .append("Compile progress: ")
                    .append(currentProgress)
                    .append('%')
            ));
        }
    }

    /**
     * 编译完成回调
     * 
     * <p>为每个段设置合成名称，创建 CompileResult 并恢复协程。
     */
    @Override
    public void onCompileDone() {
        long endTime = System.currentTimeMillis();
        
        // 记录编译完成
        Logger11.debug(EditorAgentLogger.INSTANCE, "SummaryComposer", StringBuilderUtils.build(
            StringBuilderUtils.create()
                .append("Compilation complete: ")
                .append(compositionName)
        ));
        
        // 创建 SummarySegment 列表
        List<SummarySegment> summarySegments = segments;
        String segmentName = compositionName;
        // The list is presized to the segment count and receives, in order, a copy of each segment
        // carrying the composition name.
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(summarySegments, 10));
        Iterator it = summarySegments.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            SummarySegment segment = (SummarySegment) item;
            collection.add(SummarySegment.withName(segment, segmentName));
        }
        List finalSegments = (List) collection;
        
        // 创建 CompileResult
        String draftId = compositionName;
        long durationMs = this.durationMs;
        // The composition name doubles as the draft id of the result.
        CompileResult compileResult = new CompileResult(draftId, finalSegments, durationMs);

        // 恢复协程并返回编译结果
        Result2.constructor_impl(compileResult);
        Result2 result = Result2.box_impl(compileResult);
        Result2.constructor_impl(result);
        // Completion resumes with the boxed CompileResult as a successful value, ending the wait
        // started by the compile.
        continuation.resumeWith(result);
    }
}
