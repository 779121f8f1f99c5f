/*
 * Runs network tasks on a worker pool while one handler thread owns the queue, the pending-id
 * index, the timeout runnables, the counters and every callback. submit and execute post a Request
 * onto the dispatcher. schedule then picks the lowest priority order, first-in on ties, and hands
 * it to executeOnWorker until mMaxConcurrent are running. A worker result and a timeout race back
 * to the dispatcher, and the per-request epoch lets only the first one count. Failures from finish
 * or handleTimeout go to handleFailure, which either requeues after an exponential delay or calls
 * dispatchResult; that fires once per request, invoking the callback and releasing the latch that
 * execute waits on.
 */
package com.bytedance.vcloud.strategy.drm;

import app.ui.ExecutorFactory;
import common.StringBuilderUtils;
import common.TraceLogger;
import common.ViewUtils;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * 通用网络请求分发器
 *
 * <p>基于线程池 + 单线程 Handler 实现的轻量分发模型：</p>
 * <ul>
 *   <li>后台线程池负责执行网络任务（IO 密集型）</li>
 *   <li>单线程 Handler 负责队列管理、调度决策和回调分发（串行，无锁）</li>
 *   <li>按优先级选取请求，同优先级按 FIFO 排队</li>
 *   <li>支持最大并发数限制（maxConcurrent）、重试机制和超时控制</li>
 *   <li>可通过 {@link #shutdown()} 关闭并释放所有资源</li>
 * </ul>
 */
public final class NetworkDispatcher {
    /** 后台线程池，负责执行网络 IO 任务 */
    public final ExecutorService mWorker;
    /** 单线程串行 Handler，负责队列管理、调度和回调分发 */
    public final Handler mDispatcher;
    /** 专属 HandlerThread，与 mDispatcher 绑定，shutdown() 时通过 quitSafely() 退出 */
    public final HandlerThread mDispatcherThread;

    /** 最大并发执行数 */
    public int mMaxConcurrent = 3;
    /** 最大重试次数（不含首次执行），0 表示不重试 */
    public int mMaxRetryCount = 2;
    /**
     * 重试间隔基数（毫秒）。
     *
     * <p>第 n 次重试的实际等待时间 = mRetryIntervalMs × 2^(n-1)：</p>
     * <pre>
     *   第 1 次重试：基数 × 1 = 50ms
     *   第 2 次重试：基数 × 2 = 100ms
     *   第 3 次重试：基数 × 4 = 200ms
     * </pre>
     */
    public int mRetryIntervalMs = 50;
    /** 单次请求超时时间（毫秒），不大于 0 表示不启用超时 */
    public int mTimeoutMs = 5000;

    /** 等待执行的请求队列，保持提交时间顺序 */
    public final ArrayDeque<Request<?>> mQueue = new ArrayDeque<>();
    /** requestId → Request 索引，用于 promote 查找等待中的请求 */
    public final HashMap<String, Request<?>> mPendingMap = new HashMap<>();
    /** Request → 超时 Runnable 映射，用于取消超时任务 */
    public final HashMap<Request<?>, Runnable> mTimeoutMap = new HashMap<>();
    /** 调度指标，仅在 dispatcher 线程上修改，getMetrics() 通过 dispatcher 代理获取 */
    public final Metrics mMetrics = new Metrics();
    /** 当前执行中的请求数，仅在 dispatcher 上访问 */
    public int mRunningCount = 0;
    /** 关闭标志，shutdown() 后置 true，execute() 返回 null，submit() 直接 no-op */
    public volatile boolean mShutdown = false;

    /**
     * 优先级提起
     *
     * <p>只提升，不降级。</p>
     *
     * <p><b>线程模型：</b></p>
     * <ul>
     *   <li>可从任意线程调用（查找与写入均在 dispatcher 上串行化）</li>
     *   <li>仅在 request 处于队列中、尚未开始执行时才生效</li>
     * </ul>
     *
     * @param requestId Request requestId；null/空串/未入队/已执行 调用安全忽略
     * @param target       提升到的目标优先级；null/更低/相同优先级均忽略
     */
    public void promote(String requestId, Priority target) {
        // Rejected on the caller thread: without an id there is no mPendingMap entry to find, and
        // a null target has no order to compare.
        if (TextUtils.isEmpty(requestId) || target == null) {
            return;
        }

        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.promote$1L");
            // Only waiting requests with a non-empty id are in mPendingMap; schedule removes the
            // entry when a request starts, so running or finished requests land in the not_pending
            // branch.
            Request<?> request = mPendingMap.get(requestId);
            // A lower getOrder means higher priority, so a request at order 2 promoted to order 0
            // changes, while a target of order 2 or 3 is left alone. The new priority takes effect
            // the next time selectHighestPriority scans the queue; the deque itself is not
            // reordered.
            if (request != null && target.getOrder() < request.priority.getOrder()) {
                request.priority = target;
            } else {
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("DRM_TRACE layer=cybertron stage=network_promote result=")
                        .append(request == null ? "not_pending" : "no_change")
                );
            }
            TraceLogger.end("NetworkDispatcher@e33d.promote$1L");
        });
    }

    /**
     * 异步提交网络请求
     *
     * @param task     网络任务
     * @param callback 完成回调，可为 null
     */
    public <T> void submit(final NetworkTask<T> task, final NetworkCallback<T> callback) {
        // Checked before posting, so after shutdown the request is dropped and its callback is
        // never called.
        if (mShutdown) {
            return;
        }
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.submit$1L");
            // Async requests carry no latch; the result reaches the caller only through the
            // callback.
            Request<T> r = new Request<>(task, callback, null);
            enqueue(r);
            // totalRequests counts submissions, not attempts, so retries do not raise it.
            mMetrics.totalRequests++;
            schedule();
            TraceLogger.end("NetworkDispatcher@e33d.submit$1L");
        });
    }

    /**
     * 调度核心逻辑，运行在 dispatcher 线程
     *
     * <p>按优先级取出请求，在线程池执行，直到达到最大并发数或队列为空。</p>
     */
    private void schedule() {
        if (mShutdown) {
            return;
        }
        // Each pass starts one request. For example, with mMaxConcurrent 3, one running and five
        // queued, two start and three stay queued until finish, handleFailure or a requeue calls
        // schedule again.
        while (mRunningCount < mMaxConcurrent && !mQueue.isEmpty()) {
            // 选择最高优先级的请求
            Request<?> r = selectHighestPriority();
            if (r == null) {
                return;
            }
            // The chosen request may sit anywhere in the deque, so it is removed by identity
            // rather than polled from the head.
            mQueue.remove(r);
            String requestId = r.task.requestId();
            if (!TextUtils.isEmpty(requestId)) {
                // Dropping the id here is what makes promote and cancel affect only requests that
                // have not started.
                mPendingMap.remove(requestId);
            }
            // finish or handleTimeout gives this slot back for each attempt; the epoch check keeps
            // a late worker result from giving it back a second time after a timeout.
            mRunningCount++;
            executeOnWorker(r);
        }
    }

    /**
     * 在线程池上执行网络任务
     *
     * @param <T> 返回数据类型
     * @param r   请求对象
     */
    private <T> void executeOnWorker(Request<T> r) {
        // The epoch captured here identifies this attempt; any later transition on the request
        // makes the posted result stale.
        final int epoch = r.epoch;
        // The watchdog is armed before the task goes to the pool, so its runnable is already in
        // mTimeoutMap when the result comes back and cancelTimeout can find it.
        startTimeoutWatchdog(r);

        mWorker.execute(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.executeOnWorker$1L");
            NetworkResult<T> result = null;
            try {
                // A thrown exception or Error leaves result null, which finish treats as a failure
                // with code -1.
                result = r.task.execute();
            } catch (Throwable ignored) {
                // 捕获 Error 以及 Exception，无论怎样都需要分发回调或者执行重试
            }
            final NetworkResult<T> finalResult = result;
            // The worker never touches dispatcher state; the result travels back as a message so
            // the epoch check and the counters run on the handler thread.
            post(() -> {
                TraceLogger.begin("NetworkDispatcher@e33d.executeOnWorker$1L$1L");
                // Example: with a 5000 ms timeout the watchdog fires first and moves epoch from 0
                // to 2 (once in handleTimeout, once for the retry in handleFailure), and the
                // request is requeued. A task that returns at 6000 ms still holds 0 and is
                // discarded here.
                if (epoch != r.epoch) {
                    // epoch 已变化（如超时已处理），丢弃本次结果，
                    // 不调整 running 计数（超时已减过），仅继续调度
                    schedule();
                    TraceLogger.end("NetworkDispatcher@e33d.executeOnWorker$1L$1L");
                    return;
                }
                // Cancelling first stops the watchdog from running later; if it has already fired,
                // the epoch bump in finish or handleFailure turns it into a no-op.
                cancelTimeout(r);
                finish(r, finalResult);
                TraceLogger.end("NetworkDispatcher@e33d.executeOnWorker$1L$1L");
            });
            TraceLogger.end("NetworkDispatcher@e33d.executeOnWorker$1L");
        });
    }

    /**
     * 请求完成处理，运行在 dispatcher 线程
     *
     * <p>成功时分发结果并调度下一个请求；
     * 失败时交给 {@link #handleFailure} 决定重试或终止。</p>
     *
     * @param <T>    返回数据类型
     * @param r      请求对象
     * @param result 网络返回结果
     */
    private <T> void finish(Request<T> r, NetworkResult<T> result) {
        // This attempt stops counting toward mMaxConcurrent before any retry or the next schedule
        // pass.
        mRunningCount--;
        // endTimeMs is rewritten on every attempt, so after retries it holds the end of the last
        // attempt.
        r.metrics.endTimeMs = System.currentTimeMillis();
        // Success needs a non-null result whose success flag is set; a null result from a thrown
        // task is logged with code -1.
        final boolean ok = result != null && result.success;
        StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("DRM_TRACE layer=cybertron stage=network_attempt_end trace=")
                .append(System.identityHashCode(r))
                .append(" ts=")
                .append(r.metrics.endTimeMs)
                .append(" attempt=")
                .append(r.retryCount + 1)
                .append(" success=")
                .append(ok)
                .append(" code=")
                .append(result == null ? -1 : result.code)
        );
        if (ok) {
            // 先递增 epoch 使该 request 的所有在飞操作（如超时 Runnable）立即失效
            r.epoch++;
            mMetrics.successCount++;
            r.metrics.success = true;
            // The data is kept on the request so that execute can rebuild the result after its
            // latch opens.
            r.result = result.data;
            dispatchResult(r, true, result.data);
            schedule();
        } else {
            // 失败分为两种结局，epoch++ 均由 handleFailure 执行：
            //   1) 重试 → 延迟后通过 postDelayedRequeue() 重新入队
            //   2) 终止 → 分发失败结果
            r.code = result != null ? result.code : -1;
            handleFailure(r);
        }
    }

    /**
     * 失败统一处理入口
     *
     * <ul>
     *   <li>已分发最终结果的请求直接忽略</li>
     *   <li><b>重试</b>：{@code retryCount++}、{@code epoch++}，按指数退避延迟后重新入队</li>
     *   <li><b>终止</b>：{@code epoch++}，记录失败并分发失败结果</li>
     * </ul>
     *
     * <p><b>线程安全</b>：运行在 dispatcher 线程上，同一 {@link Request} 的操作链
     * （超时 / 完成 / 重试 / 取消）通过单线程串行化天然互斥。</p>
     *
     * @param <T> 返回数据类型
     * @param r   失败的请求
     */
    private <T> void handleFailure(Request<T> r) {
        // A request whose final result was already delivered is not retried or counted again.
        if (r.dispatched) {
            return;
        }
        // An mMaxRetryCount of 2 allows at most three attempts in all; with 0 the first failure is
        // final.
        if (r.retryCount < mMaxRetryCount) {
            int nextRetry = ++r.retryCount;
            mMetrics.retryCount++;
            r.metrics.retryCount++;
            // Backoff doubles with each retry in long arithmetic: a base of 50 gives 50 ms before
            // retry 1 and 100 ms before retry 2; a base of 0 requeues with no wait.
            long delay = (long) mRetryIntervalMs * (1L << (nextRetry - 1));
            r.nextAvailableTime = System.currentTimeMillis() + delay;
            // Bumping the epoch here invalidates any watchdog or worker result still tied to the
            // failed attempt.
            r.epoch++;

            postDelayedRequeue(r, delay);
        } else {
            // Terminal failure: dispatchResult builds the failure from r.code, so a timeout ends
            // with 1103 and a thrown task with -1.
            r.epoch++;
            mMetrics.failureCount++;
            r.metrics.success = false;
            r.metrics.endTimeMs = System.currentTimeMillis();
            dispatchResult(r, false, null);
        }
        // The failed attempt's slot is already free, so another queued request can start during
        // the backoff wait.
        schedule();
    }

    /**
     * 延迟后将重试请求重新入队并触发调度
     *
     * <p>延迟到期后在 dispatcher 线程上执行入队。</p>
     *
     * @param r       重试的请求
     * @param delayMs 重试延迟
     */
    private void postDelayedRequeue(final Request<?> r, long delayMs) {
        // While the delay runs, the request is in neither mQueue nor mPendingMap, so cancel,
        // cancelAll and promote cannot reach it. The delayed runnable posts again, so enqueue and
        // schedule run as a separate dispatcher message.
        ViewUtils.postDelayed(delayMs, mDispatcher, () -> {
            TraceLogger.begin("NetworkDispatcher@e33d.postDelayedRequeue$1L");
            post(() -> {
                TraceLogger.begin("NetworkDispatcher@e33d.postDelayedRequeue$1L$1L");
                // Re-enqueuing appends at the tail, so a retried request waits behind others of
                // the same priority; it keeps its retryCount and epoch.
                enqueue(r);
                schedule();
                TraceLogger.end("NetworkDispatcher@e33d.postDelayedRequeue$1L$1L");
            });
            TraceLogger.end("NetworkDispatcher@e33d.postDelayedRequeue$1L");
        });
    }

    /**
     * 清空队列，通知所有等待中的请求失败
     */
    public void cancelAll() {
        // Only queued requests are failed; running ones and those waiting out a retry delay carry
        // on and report normally.
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.cancelAll$1L");
            for (Request<?> r : mQueue) {
                // Each queued request fails with its current code, -1 unless an earlier attempt
                // set one, and any execute caller blocked on it is released through its latch.
                dispatchResult(r, false, null);
            }
            // Clearing after the loop keeps the for-each iterator valid while dispatchResult runs.
            mQueue.clear();
            mPendingMap.clear();
            TraceLogger.end("NetworkDispatcher@e33d.cancelAll$1L");
        });
    }

    /**
     * 关闭分发器
     *
     * <p>执行以下清理步骤：</p>
     * <ol>
     *   <li>设置 mShutdown = true，后续 execute() 返回 null，submit() 直接返回</li>
     *   <li>清空队列，通知所有等待中的请求失败</li>
     *   <li>shutdownNow() 中断已在线程池中执行的任务</li>
     *   <li>quitSafely() 安全退出专属 HandlerThread，释放线程资源</li>
     * </ol>
     */
    public void shutdown() {
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.shutdown$1L");
            // The flag is set inside a dispatcher message, so it flips only after the messages
            // posted before this one have run.
            mShutdown = true;
            // Queued requests are failed before the pool and the handler thread are stopped, so
            // their callbacks still run on the dispatcher thread.
            for (Request<?> r : mQueue) {
                dispatchResult(r, false, null);
            }
            mQueue.clear();
            mPendingMap.clear();
            mWorker.shutdownNow();
            // quitSafely lets messages that are already due run and drops delayed ones, such as
            // armed watchdogs and pending retry requeues.
            mDispatcherThread.quitSafely();
            TraceLogger.end("NetworkDispatcher@e33d.shutdown$1L");
        });
    }

    /**
     * 取消指定 requestId 的等待请求
     *
     * @param requestId Request requestId
     */
    public void cancel(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.cancel$1L");
            for (Request<?> r : mQueue) {
                // Matches on the task's id by scanning mQueue and stops at the first match; break
                // also ends the iteration right after the deque was modified.
                if (requestId.equals(r.task.requestId())) {
                    mQueue.remove(r);
                    mPendingMap.remove(requestId);
                    dispatchResult(r, false, null);
                    break;
                }
            }
            TraceLogger.end("NetworkDispatcher@e33d.cancel$1L");
        });
    }

    /**
     * 获取指标快照
     *
     * @return 指标的 Map 表示（可在任意线程调用）
     */
    public Map<String, Object> getMetrics() {
        if (mShutdown) {
            // 已关闭，mMetrics 不再变化，直接在调用线程读取
            return mMetrics.toMap();
        }
        final CountDownLatch latch = new CountDownLatch(1);
        // A one-element array lets the lambda hand the map back; the latch's countDown and await
        // make that write visible to the read below.
        @SuppressWarnings("unchecked") final Map<String, Object>[] out = new Map[1];
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.getMetrics$1L");
            out[0] = mMetrics.toMap();
            latch.countDown();
            TraceLogger.end("NetworkDispatcher@e33d.getMetrics$1L");
        });
        try {
            // Blocks until the dispatcher has run every message posted earlier and then this
            // snapshot.
            latch.await();
        } catch (InterruptedException e) {
            ViewUtils.currentThread().interrupt();
        }
        Map<String, Object> res = out[0];
        // If the wait was interrupted before the snapshot ran, out[0] is still null and an empty
        // map is returned.
        return res == null ? new HashMap<>() : res;
    }

    /**
     * 为请求启动超时监控
     *
     * <p>超时到期时在 dispatcher 上检查 epoch 是否过期，是则放弃（说明结果已被处理），
     * 否则视为超时失败并进入重试流程。</p>
     *
     * @param r 待监控的请求
     */
    private void startTimeoutWatchdog(final Request<?> r) {
        // The constructor keeps 5000 for non-positive input, so this branch applies only when the
        // public field is lowered after construction.
        if (mTimeoutMs <= 0) {
            return;
        }
        final int epoch = r.epoch;
        // The watchdog itself only posts; handleTimeout then runs as a normal dispatcher message
        // with the epoch captured when it was armed.
        Runnable timeoutRunnable = () -> {
            TraceLogger.begin("NetworkDispatcher@e33d.startTimeoutWatchdog$1L");
            post(() -> {
                TraceLogger.begin("NetworkDispatcher@e33d.startTimeoutWatchdog$1L$1L");
                handleTimeout(r, epoch);
                TraceLogger.end("NetworkDispatcher@e33d.startTimeoutWatchdog$1L$1L");
            });
            TraceLogger.end("NetworkDispatcher@e33d.startTimeoutWatchdog$1L");
        };
        // Keyed by request, so cancelTimeout can remove exactly this runnable from the handler.
        mTimeoutMap.put(r, timeoutRunnable);
        Handler handler = mDispatcher;
        ViewUtils.postDelayed(mTimeoutMs, handler, timeoutRunnable);
    }

    /**
     * 取消请求的超时监控
     *
     * @param r 请求对象
     */
    private void cancelTimeout(Request<?> r) {
        Runnable timeoutRunnable = mTimeoutMap.remove(r);
        if (timeoutRunnable != null) {
            mDispatcher.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * 请求超时处理
     *
     * <p>仅当 epoch 与发起时一致才执行超时处理（防止误杀已完成的结果），
     * 超时视为失败并进入重试流程。</p>
     *
     * @param r 超时的请求
     */
    private <T> void handleTimeout(Request<T> r, int expectedEpoch) {
        // A changed epoch means finish or a retry has already handled this attempt.
        if (expectedEpoch != r.epoch) {
            return;
        }
        mTimeoutMap.remove(r);

        r.epoch++;
        r.code = 1103;
        // The attempt leaves the running count even though its worker may still be busy, so
        // another request can start in its slot.
        mRunningCount--;
        mMetrics.timeoutCount++;
        handleFailure(r);
    }

    /**
     * 将请求加入队列并更新 ID 索引
     *
     * @param r   请求对象
     */
    private void enqueue(final Request<?> r) {
        // Appending keeps submission order, which selectHighestPriority relies on to break ties
        // first-in first-out.
        mQueue.offer(r);
        String requestId = r.task.requestId();
        if (!TextUtils.isEmpty(requestId)) {
            // A later request with the same id replaces this index entry, so promote reaches only
            // the newest one, while both stay in mQueue.
            mPendingMap.put(requestId, r);
        }
    }

    /**
     * 分发请求结果到回调
     *
     * <p>并将 CountDownLatch 计数归零以唤醒同步 execute() 阻塞的调用方。</p>
     * <p>dispatched 作为"最终结果已呈现"的标志，保证重复调用 idempotent。</p>
     *
     * @param <T>     返回数据类型
     * @param r       请求对象
     * @param success 是否成功
     * @param data    成功时的数据（可为 null）
     */
    private <T> void dispatchResult(final Request<T> r, final boolean success, final T data) {
        // Cancel, shutdown and the failure paths can all reach the same request; this guard lets
        // the first call win.
        if (r.dispatched) {
            return;
        }
        r.dispatched = true;
        if (r.callback != null) {
            // A fresh NetworkResult is built from the request's own fields rather than reusing the
            // worker's object, so failures carry r.code and both outcomes carry r.metrics.
            NetworkResult<T> result = success
                    ? NetworkResult.success(data, r.metrics)
                    : NetworkResult.<T>failure(r.code, r.metrics);
            r.callback.onComplete(result);
        }
        if (r.latch != null) {
            // Counted down after the callback, so a blocked execute wakes only after r.result, the
            // metrics and the code are written.
            r.latch.countDown();
        }
    }

    /**
     * 执行网络任务并同步返回结果（阻塞当前线程直到任务完成）
     *
     * <p>通过 CountDownLatch 阻塞当前线程，直到任务在后台线程执行完毕并返回结果。</p>
     *
     * <p><b>注意：</b>不要在主线程调用此方法，避免 ANR。</p>
     *
     * @param <T>  返回数据类型
     * @param task 网络任务（需实现 {@link NetworkTask#priority()} 和 {@link NetworkTask#requestId()}）
     * @return 网络结果，已关闭时返回 null
     */
    public <T> NetworkResult<T> execute(NetworkTask<T> task) {
        if (mShutdown) {
            return null;
        }
        CountDownLatch latch = new CountDownLatch(1);
        // The holder array passes the Request out of the lambda; execute reads it only after the
        // latch opens.
        @SuppressWarnings("unchecked") Request<T>[] outReq = new Request[1];
        post(() -> {
            TraceLogger.begin("NetworkDispatcher@e33d.execute$1L");
            // No callback: dispatchResult only counts down the latch, and execute rebuilds the
            // result itself.
            Request<T> r = new Request<>(task, null, latch);
            outReq[0] = r;
            enqueue(r);
            mMetrics.totalRequests++;
            schedule();
            TraceLogger.end("NetworkDispatcher@e33d.execute$1L");
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            ViewUtils.currentThread().interrupt();
        }
        Request<T> r = outReq[0];
        // null only when the wait was interrupted before the dispatcher built the request.
        if (r == null) {
            return null;
        }
        // metrics.success is set only on the success path of finish; an interrupted wait on an
        // unfinished request falls through to a failure with the current code.
        if (r.metrics.success) {
            return NetworkResult.success(r.result, r.metrics);
        }
        return NetworkResult.<T>failure(r.code, r.metrics);
    }

    private void post(Runnable runnable) {
        // Every state change goes through this one handler, so the queue, the maps and the
        // counters are touched by a single thread and need no locks.
        ViewUtils.post(mDispatcher, runnable);
    }

    /**
     * 选择当前队列中优先级最高的请求
     *
     * <p>数字越小优先级越高，同优先级按 FIFO 顺序（队列靠前者优先）。</p>
     *
     * @return 优先级最高的请求，队列为空返回 null
     */
    private Request<?> selectHighestPriority() {
        Request<?> best = null;
        for (Request<?> r : mQueue) {
            // Strict less-than keeps the earliest of equal priorities: for orders [2, 1, 1] the
            // first 1 wins. The scan is linear in the queue length.
            if (best == null || r.compareTo(best) < 0) {
                best = r;
            }
        }
        return best;
    }

    /**
     * 构造调度器
     *
     * @param maxConcurrent   最大并发数（为负或零时使用默认值 3）
     * @param maxRetryCount   最大重试次数（为负数时使用默认值 2，传 0 表示不重试）
     * @param retryIntervalMs 重试间隔基数（为负数时使用默认值 50ms，实际等待 = 基数 × 2^(n-1)）
     * @param timeoutMs       单次请求超时时间（为零或负数时使用默认值 5000ms，传正数表示实际超时时长）
     */
    public NetworkDispatcher(int maxConcurrent, int maxRetryCount, int retryIntervalMs, int timeoutMs) {
        // Each argument falls back to its field default when out of range. A 0 is accepted for
        // retries and the interval but not for concurrency or timeout, so (0, 0, 0, 0) gives 3
        // concurrent, no retries, no backoff and 5000 ms.
        if (maxConcurrent > 0) {
            this.mMaxConcurrent = maxConcurrent;
        }
        if (maxRetryCount >= 0) {
            this.mMaxRetryCount = maxRetryCount;
        }
        if (retryIntervalMs >= 0) {
            this.mRetryIntervalMs = retryIntervalMs;
        }
        if (timeoutMs > 0) {
            this.mTimeoutMs = timeoutMs;
        }
        mWorker = ExecutorFactory.create();
        mDispatcherThread = new HandlerThread("NetworkDispatcher");
        // The thread is started before its looper is taken for the handler.
        mDispatcherThread.start();
        mDispatcher = new BPEAHandler(ViewUtils.looper(mDispatcherThread));
    }

    /**
     * 网络指标（仅在 dispatcher 线程上修改）
     */
    public static final class Metrics {
        /** 总提交请求数（drm_preload_request_count） */
        public int totalRequests;
        /** 成功完成数（drm_preload_success_count） */
        public int successCount;
        /** 最终失败数（drm_preload_failure_count） */
        public int failureCount;
        /** 超时数（drm_preload_timeout_count） */
        public int timeoutCount;
        /** 总重试次数（drm_preload_retry_count） */
        public int retryCount;

        /**
         * 获取指标 Map 表示
         *
         * @return 指标 Map
         */
        public Map<String, Object> toMap() {
            // Keys match the metric names in the field docs; a fresh map is built on each call, so
            // later counter changes do not show in a snapshot already returned.
            HashMap<String, Object> map = new HashMap<>();
            map.put("drm_preload_request_count", totalRequests);
            map.put("drm_preload_success_count", successCount);
            map.put("drm_preload_failure_count", failureCount);
            map.put("drm_preload_timeout_count", timeoutCount);
            map.put("drm_preload_retry_count", retryCount);
            return map;
        }

        @Override
        public String toString() {
            return toMap().toString();
        }
    }

    /**
     * 内部请求对象，封装任务、回调和重试状态
     *
     * <p>字段主要在 dispatcher 线程上访问。</p>
     *
     * @param <T> 返回数据类型
     */
    public static final class Request<T> implements Comparable<Request<?>> {
        /** 动态优先级，可运行时提升（仅在 dispatcher 线程上修改） */
        public Priority priority;
        public final NetworkTask<T> task;
        public final NetworkCallback<T> callback;
        public final RequestMetrics metrics = new RequestMetrics();
        /**
         * Retries already scheduled, 0 on the first attempt; finish logs attempt as retryCount +
         * 1.
         */
        public int retryCount;
        /**
         * Stays -1 until a failed attempt sets it from the result code, or to 1103 on a timeout.
         */
        public int code = -1;
        /** 单调递增 epoch，每个有效状态转换递增 1，用于判定异步回调是否过期 */
        public int epoch;
        /** 最终结果是否已通过 dispatchResult 呈现，作为所有失败 entry 的幂等保护 */
        public volatile boolean dispatched;
        /** 下一次可执行时间（毫秒时间戳），0 表示立即可用；指数退避策略遵循 mRetryIntervalMs */
        public long nextAvailableTime;
        /** 最终结果数据，仅成功时赋值 */
        public volatile T result;
        /** 同步调用时的 CountDownLatch，异步调用时为 null */
        public final CountDownLatch latch;

        @Override
        public int compareTo(Request<?> other) {
            // Subtracts the orders, so a negative value means this request runs first. priority is
            // read live, so promote changes the outcome.
            return priority.getOrder() - other.priority.getOrder();
        }

        public Request(NetworkTask<T> task,
                  NetworkCallback<T> callback,
                  CountDownLatch latch) {
            this.task = task;
            this.callback = callback;
            this.latch = latch;
            // Priority is copied from the task once; later changes come only through promote.
            this.priority = task.priority();
            // The start time is taken when the dispatcher builds the request, not when it first
            // runs.
            metrics.startTimeMs = System.currentTimeMillis();
        }
    }
}
