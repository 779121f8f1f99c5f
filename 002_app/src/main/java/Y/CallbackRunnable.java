/*
 * Runs one of two deferred jobs chosen by taskType. One job sends an upload's result or error to
 * an emitter. The other registers a callback with a bound service, waits on a ready latch and
 * reports a success flag back. The five untyped fields hold different objects for each job and are
 * cast back inside the bodies, so the constructor arguments must match the chosen taskType. Each
 * static body wraps its work in TraceLogger begin and end calls, and ExceptionFilter decides
 * whether a throwable is swallowed or rethrown; when it is rethrown, the end call is skipped.
 */
package Y;

import X.ConnectionCallback;
import X.ConnectionCallbackImpl;
import X.ConnectionTask;
import X.ValueEmitter;
import X.ObservableValueEmitter;
import X.ObjectRef;
import X.RemoteBinder;
import X.SqlCacheConnection;
import X.TraceLogger;
import X.ExceptionFilter;
import X.UploadOptions;
import X.UploadRequest;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CallbackRunnable implements Runnable {
    public final int taskType;
    public Object target;
    public Object payload;
    public Object bytes;
    public Object holder;
    public Object service;

    public CallbackRunnable(Object target, Object payload, Object bytes, Object holder, Object service, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.bytes = bytes;
        this.holder = holder;
        this.service = service;
    }

    /**
     * For task type 0, target is the emitter, payload the request, bytes the raw data, holder an
     * ObjectRef whose element is a String, and service the upload options. An Exception from the
     * casts or the upload is passed to onError rather than reaching the outer filter.
     */
    public static final void runHandleUpload(CallbackRunnable task) {
        TraceLogger.begin("UploadImageForGameMethod@ea49.handle$2$1$1");
        try {
            try {
                ValueEmitter emitter = (ObservableValueEmitter) task.target;
                UploadRequest request = (UploadRequest) task.payload;
                String key = request.key;
                emitter.onNext(request.upload(key == null ? null : key, (byte[]) task.bytes, (String) ((ObjectRef) task.holder).element, (UploadOptions) task.service));
            } catch (Exception e) {
                ((ObservableValueEmitter) task.target).onError(e);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("UploadImageForGameMethod@ea49.handle$2$1$1");
    }

    public static final void runInit(CallbackRunnable task) {
        TraceLogger.begin("SqlDownloadCacheAidlWrapper@119f.init$1");
        try {
            task.connectAndNotify();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("SqlDownloadCacheAidlWrapper@119f.init$1");
    }

    /**
     * Registration happens under the connection's lock; if no binder is bound yet, the stub is
     * parked in pendingCallback instead. success starts true and becomes false only when payload
     * or bytes is null. It is sent to the binder even after a timeout, and the holder's onTimeout
     * runs after that.
     */
    public final void connectAndNotify() {
        SqlCacheConnection connection = (SqlCacheConnection) this.service;
        ConnectionTask stub = new ConnectionTask(this);
        boolean success;
        synchronized (connection) {
            RemoteBinder remote = connection.binder;
            if (remote != null) {
                try {
                    remote.registerCallback(stub);
                } catch (RemoteException e) {}
            } else {
                connection.pendingCallback = stub;
            }
            success = true;
        }
        boolean timedOut;
        // Waits up to five seconds for the service; on timeout the pending future is cancelled.
        waitBlock: {
            try {
                timedOut = !((SqlCacheConnection) this.service).readyLatch.await(5000L, TimeUnit.MILLISECONDS);
                if (!timedOut) {
                    break waitBlock;
                }
            } catch (Throwable e) {
                // An interrupted or failed wait counts as not timed out, so the future is left
                // running and onTimeout is not called.
                timedOut = false;
                break waitBlock;
            }
            Future future = ((SqlCacheConnection) this.service).timeoutFuture;
            if (future != null) {
                future.cancel(true);
            }
        }
        SqlCacheConnection conn = (SqlCacheConnection) this.service;
        if ((HashMap) this.payload == null || (List) this.bytes == null) {
            success = false;
        }
        // getClass() only forces a NullPointerException when service is null, before the binder is
        // read.
        conn.getClass();
        try {
            RemoteBinder remote = conn.binder;
            if (remote != null) {
                remote.notifyResult(success);
            }
        } catch (RemoteException e) {}
        if (timedOut) {
            ConnectionCallback listener = (ConnectionCallback) this.holder;
            if (listener != null) {
                ((ConnectionCallbackImpl) listener).onTimeout();
            }
        }
    }

    // Each task type selects one of the bodies merged into this runnable.
    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runHandleUpload(this);
                return;
            case 1:
                runInit(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the task type; for example, a type 1 task prints as "1_" followed by Object's
        // default class-and-hash text.
        return taskType + "_" + super.toString();
    }
}
