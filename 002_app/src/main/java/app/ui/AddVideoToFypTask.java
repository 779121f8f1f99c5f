/*
 * Runs the add-to-FYP flow for a list of keys and reports a result to the JSBridge callback. run()
 * wraps addVideo() in trace begin/end markers. addVideo() rejects empty keys or an invalid owner;
 * otherwise it shows a loading dialog, arms a 3000 ms timeout on the manager's handler and asks
 * the bridge to add the keys. The dialog, handled flag and timeout runnable are shared with
 * AddVideoResultHandler, so the result path and the timeout path see the same state.
 */
package app.ui;

import Y.ARunnableS32S0400000_37_I1;

import androidx.lifecycle.Lifecycle;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 执行“加入FYP”的主要流程，并根据结果回调给 JSBridge。
 */
public final class AddVideoToFypTask implements Runnable {
    public final List<String> keys;
    public final AddToFypHelper manager;
    public final HostActivity owner;
    public final CompletionBlock<AddToFypResult> callback;
    public final BubbleDisplayer bridge;

    public AddVideoToFypTask(List<String> keys, AddToFypHelper manager, HostActivity owner,
                             CompletionBlock<AddToFypResult> callback, BubbleDisplayer bridge) {
        this.keys = keys;
        this.manager = manager;
        this.owner = owner;
        this.callback = callback;
        this.bridge = bridge;
    }

    /**
     * On each path that returns normally the callback is completed once, and success only means
     * the bridge accepted the request.
     */
    public final void addVideo() {
        if (keys.isEmpty()) {
            AddToFypHelper.handleEmpty(owner);
            BridgeResults.complete(callback, AddToFypHelper.buildResult(false));
            return;
        }

        // 校验宿主合法性
        if (!AddToFypHelper.isOwnerValid(owner)) {
            BridgeResults.complete(callback, AddToFypHelper.buildResult(false));
            return;
        }

        // 创建 loading dialog 和超时 runnable
        LoadingDialog3 dialog = new LoadingDialog3(owner);
        AtomicBoolean handled = new AtomicBoolean(false);
        ARunnableS32S0400000_37_I1 timeoutTask = new ARunnableS32S0400000_37_I1(manager, owner, dialog, handled, 0);

        // The owner is checked again and must be at least RESUMED, so a paused host gets no dialog
        // while the timeout is still armed.
        if (AddToFypHelper.isOwnerValid(owner) &&
                owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            ViewUtils.showDialog(dialog);
        }

        // 启动超时计时器
        ViewUtils.postDelayed(3000L, manager.getHandler(), timeoutTask);

        // 调宿主 bridge 执行加入 FYP
        boolean success = false;
        try {
            BubbleDisplayer b = bridge;
            if (b != null) {
                // success stays false when bridge is null or addToFyp throws; the exception is
                // dropped and the failure branch below runs.
                b.addToFyp(keys, new AddVideoResultHandler(manager, owner, dialog, handled, timeoutTask));
                success = true;
            }
        } catch (Exception ignored) {}

        // 回调本次动作的结果
        BridgeResults.complete(callback, AddToFypHelper.buildResult(success));

        // 如果当前直接失败，就按失败流程关闭并回调
        if (!success) {
            manager.finish(owner, dialog, handled, timeoutTask, true);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("IncentiveAddVideoToFypMethod@3eff.handle$1");
        try {
            addVideo();
        } catch (Throwable e) {
            // 只吞掉允许忽略的异常，其余继续抛出
            if (!CrashGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("IncentiveAddVideoToFypMethod@3eff.handle$1");
    }
}
