/*
 * Handles one video frame in one of two ways. Id 0 queues it in a bounded FrameScheduler2 queue;
 * id 1 hands it straight to FixedSizeHelper.plantBracketNo. The same constructor slots carry
 * different types per id. For id 0, schedulerOrExtras is the scheduler, frameOrEngine the
 * FrameBuffer, matrixOrFrame the float[] matrix and extrasOrMatrix the Object[] extras. For id 1
 * those slots hold the extras, the FixedSizeHelper, the FrameBuffer and the matrix. Queueing takes
 * a FrameItem2 holder from the scheduler's FramePool when one is available and allocates a new one
 * otherwise.
 */
package Y;

import app.ExceptionFilter;
import app.ui.FixedSizeHelper;
import app.ui.FrameBuffer;
import app.ui.FrameItem2;
import app.ui.FramePool;
import app.ui.FrameScheduler2;
import app.TraceLogger;

import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLContext;

public class ARunnableS0S0513200_19_I1 implements Runnable {
    public final int $id;
    public Object schedulerOrExtras;
    public Object frameOrEngine;
    public Object eglContext;
    public int textureId;
    public boolean flag;
    public int width;
    public int height;
    public long timestamp;
    public Object matrixOrFrame;
    public long renderTime;
    public Object extrasOrMatrix;

    public final void enqueueFrame() {
        LinkedList<FrameItem2> frames = ((FrameScheduler2) this.schedulerOrExtras).frames;
        // With no queue the frame cannot be kept, so the incoming FrameBuffer is released here and
        // nothing is enqueued.
        if (frames == null) {
            ((FrameBuffer) this.frameOrEngine).release();
            return;
        }
        int size = frames.size();
        FrameScheduler2 scheduler = (FrameScheduler2) this.schedulerOrExtras;
        // At most one frame is dropped per call. With maxFrames 3 and 3 queued, the head is
        // removed and released, and the add below brings the count back to 3.
        if (size >= scheduler.maxFrames) {
            // Drop the oldest frame and keep its holder for reuse.
            FrameItem2 oldest = scheduler.frames.remove();
            oldest.frame.release();
            FramePool pool = ((FrameScheduler2) this.schedulerOrExtras).pool;
            // The pool only grows while it holds fewer than 5 holders; beyond that, a dropped
            // holder is simply not kept.
            if (pool.items.size() < 5) {
                pool.items.add(oldest);
            }
        }
        FrameScheduler2 owner = (FrameScheduler2) this.schedulerOrExtras;
        LinkedList<FrameItem2> queue = owner.frames;
        FramePool pool = owner.pool;
        EGLContext eglContext = (EGLContext) this.eglContext;
        int textureId = this.textureId;
        boolean flag = this.flag;
        FrameBuffer frame = (FrameBuffer) this.frameOrEngine;
        int width = this.width;
        int height = this.height;
        long timestamp = this.timestamp;
        float[] matrix = (float[]) this.matrixOrFrame;
        long renderTime = this.renderTime;
        Object[] extras = (Object[]) this.extrasOrMatrix;
        FrameItem2 item;
        // A pooled holder has all ten fields overwritten, so no value from its previous frame
        // survives into the new one.
        if (pool.items.size() > 0) {
            item = pool.items.remove();
            item.eglContext = eglContext;
            item.textureId = textureId;
            item.flag = flag;
            item.frame = frame;
            item.width = width;
            item.height = height;
            item.timestamp = timestamp;
            item.matrix = matrix;
            item.renderTime = renderTime;
            item.extras = extras;
        } else {
            item = new FrameItem2(eglContext, textureId, flag, frame, width, height, timestamp, matrix, renderTime,
                    extras);
        }
        // New items go on the tail while drops take the head via remove(), so the queue keeps
        // arrival order and discards the oldest first.
        queue.add(item);
    }

    public static final void runSchedule(ARunnableS0S0513200_19_I1 task) {
        TraceLogger.begin("FrameDeliverScheduler@355e.schedule$1");
        try {
            task.enqueueFrame();
        } catch (Throwable e) {
            // A Throwable is rethrown only when ExceptionFilter.handle returns false.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("FrameDeliverScheduler@355e.schedule$1");
    }

    /**
     * There is no try/catch here, so any Throwable from plantBracketNo propagates to the caller of
     * run().
     */
    public static final void runProcessFrame(ARunnableS0S0513200_19_I1 task) {
        FixedSizeHelper engine = (FixedSizeHelper) task.frameOrEngine;
        EGLContext eglContext = (EGLContext) task.eglContext;
        int textureId = task.textureId;
        boolean flag = task.flag;
        FrameBuffer frame = (FrameBuffer) task.matrixOrFrame;
        int width = task.width;
        int height = task.height;
        long timestamp = task.timestamp;
        float[] matrix = (float[]) task.extrasOrMatrix;
        long renderTime = task.renderTime;
        // For this id, the extras come from the slot that holds the scheduler for id 0.
        Object[] extras = (Object[]) task.schedulerOrExtras;
        TraceLogger.begin("MediaEngine@e3a5.processFrameSmoothly$1L");
        engine.plantBracketNo(eglContext, textureId, flag, frame, width, height, timestamp, matrix, renderTime, extras);
        TraceLogger.end("MediaEngine@e3a5.processFrameSmoothly$1L");
    }

    /**
     * Arguments are stored without casting. A slot holding the wrong type for the chosen id only
     * fails at the casts in enqueueFrame or runProcessFrame.
     */
    public ARunnableS0S0513200_19_I1(Object schedulerOrExtras, Object frameOrEngine, Object eglContext, int textureId,
            boolean flag, int width, int height, long timestamp, Object matrixOrFrame, long renderTime,
            Object extrasOrMatrix, int id) {
        this.$id = id;
        this.schedulerOrExtras = schedulerOrExtras;
        this.frameOrEngine = frameOrEngine;
        this.eglContext = eglContext;
        this.textureId = textureId;
        this.flag = flag;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.matrixOrFrame = matrixOrFrame;
        this.renderTime = renderTime;
        this.extrasOrMatrix = extrasOrMatrix;
    }

    @Override
    public final void run() {
        switch (this.$id) {
            case 0:
                runSchedule(this);
                return;
            case 1:
                runProcessFrame(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$id + "_" + super.toString();
    }
}
