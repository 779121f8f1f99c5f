/*
 * Runs one of two deferred tasks, chosen by taskIndex: uploading image bytes and emitting the
 * result, or posting a frame task to a frame scheduler unless the scheduler state is paused. The
 * four Object slots hold different types per task, so the constructor's argument order and
 * taskIndex must agree with the casts in runUpload and runPost.
 */
package Y;

import X.ExceptionFilter;
import X.FrameScheduler;
import X.FrameTask;
import X.ResultEmitter;
import X.ResultEmitterImpl;
import X.SchedulerState;
import X.TraceLogger;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.UploadImageMethod;

public class UploadTaskRunnable implements Runnable {
    public final int taskIndex;
    /**
     * UploadImageMethod for task 0, SchedulerState for task 1.
     */
    public Object method;
    /**
     * ResultEmitterImpl for task 0, FrameScheduler for task 1.
     */
    public Object emitter;
    /**
     * byte[] for task 0, FrameTask for task 1.
     */
    public Object bytes;
    /**
     * ImageResult for task 0, Runnable for task 1.
     */
    public Object result;
    public String fileName;

    /**
     * Task 1: while the state is paused the frame task is not posted and nothing here retries it;
     * otherwise it is posted with fileName and the Runnable.
     */
    public static final void runPost(UploadTaskRunnable instance) {
        TraceLogger.beginSection("FramePacedTaskSchedulerImpl@b3be.post$1");
        try {
            if (!((SchedulerState) instance.method).paused.get()) {
                ((FrameScheduler) instance.emitter).post((FrameTask) instance.bytes, instance.fileName, (Runnable) instance.result);
                ((SchedulerState) instance.method).getClass();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FramePacedTaskSchedulerImpl@b3be.post$1");
    }

    /**
     * Task 0: emits the upload result through onNext or an Exception through onError; an Error is
     * not caught, so it propagates and skips endSection.
     */
    public static final void runUpload(UploadTaskRunnable instance) {
        UploadImageMethod uploadImageMethod = (UploadImageMethod) instance.method;
        ResultEmitter resultEmitter = (ResultEmitterImpl) instance.emitter;
        byte[] bytes = (byte[]) instance.bytes;
        String fileName = instance.fileName;
        UploadImageMethod.Result.ImageResult imageResult = (UploadImageMethod.Result.ImageResult) instance.result;
        TraceLogger.beginSection("UploadImageMethod@6eb7.invoke$1L$1L");
        try {
            resultEmitter.onNext(uploadImageMethod.uploadImage(uploadImageMethod.uploadParams, bytes, fileName, imageResult));
        } catch (Exception e) {
            resultEmitter.onError(e);
        }
        TraceLogger.endSection("UploadImageMethod@6eb7.invoke$1L$1L");
    }

    /**
     * Argument order differs from field order: obj goes to result, obj2 to method, obj3 to emitter
     * and obj4 to bytes.
     */
    public UploadTaskRunnable(Object obj, Object obj2, Object obj3, String str, Object obj4, int i) {
        this.taskIndex = i;
        this.method = obj2;
        this.emitter = obj3;
        this.bytes = obj4;
        this.fileName = str;
        this.result = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes other than 0 and 1 do nothing.
        int index = this.taskIndex;
        switch (index) {
            case 0: 
                UploadTaskRunnable.runUpload(this);
                break;
            case 1: 
                UploadTaskRunnable.runPost(this);
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }
}
