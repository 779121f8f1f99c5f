/*
 * Hosts a full-size digit label and starts a count-down coroutine tied to a lifecycle owner, and
 * plays a fade and scale-in on the label each time playAnimation is called. startCountDown checks
 * the owner's state and, with stuckFixEnabled set, either reports "owner_destroyed" to the stop
 * listener or refuses to start while the current job is active. Otherwise it adds a lifecycle
 * observer, hands the old job to LIZ and launches CountDownAnimCoroutine. playAnimation always
 * calls resetView first, so only one AnimatorSet drives the label at a time and each run begins
 * from alpha and scale 1.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownAnimView$startCountDown$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

/**
 * 倒计时视图: 数字由子视图 CountDownDigitLabel 绘制, 本类在数字切换时播放 alpha + scale 并行动画。
 */
public final class CountDownAnimLayout extends FrameLayout implements CountDownable {
    /** 数字渲染子视图, 撑满本布局 */
    public final CountDownDigitLabel countDownView;
    /** 协程句柄, 用于 cancel */
    public CoroutineJob countDownJob;
    public Function0<Unit> countDownListener;
    /** 倒计时停止回调, 参数为停止原因字符串 */
    public Function1<? super String, Unit> countDownStopListener;
    /**
     * When true, startCountDown returns early on a destroyed owner and ignores a start while the
     * job is active; when false both cases fall through to a fresh start.
     */
    public boolean stuckFixEnabled;
    /** 当前 alpha + scale 并行动画, 下一次 playAnimation 前由 resetView 取消 */
    public AnimatorSet animatorSet;

    /**
     * The label fills the layout, so the default scale pivot is the layout's center and the digit
     * grows outward from there.
     */
    public CountDownAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.countDownView = new CountDownDigitLabel(context);
        addView(this.countDownView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void startCountDown(LifecycleOwner owner) {
        // owner 已 DESTROYED: 开启修复时通知停止并返回
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger7.warn("BroadcastCountDownAnimView",
                    StringBuilderUtils.stringOf(
                            StringBuilderUtils.obtain().append("owner already destroyed: ").append(owner)));
            // Without the flag a destroyed owner is only logged and the code goes on to register
            // an observer and launch a job.
            if (getStuckFixEnabled()) {
                Function1<? super String, Unit> listener = countDownStopListener;
                if (listener != null) {
                    listener.invoke("owner_destroyed");
                }
                return;
            }
        }
        // 开启修复时, 倒计时协程仍在运行则忽略本次启动
        if (getStuckFixEnabled()) {
            JobSupport existing = countDownJob;
            // A job that completed or was cancelled is no longer active, so a finished count-down
            // can be started again even with the flag on.
            if (existing != null && existing.isActive()) {
                Logger7.warn("BroadcastCountDownAnimView",
                        "start ignored, count down is already running");
                return;
            }
        }
        // The observer receives this layout and is added before the job launches; every start that
        // gets this far adds one more observer to the owner.
        owner.getLifecycle().addObserver(new BroadcastCountDownAnimView$startCountDown$1(this));
        JobSupport previous = countDownJob;
        if (previous != null) {
            // The old job is handed to LIZ before countDownJob is overwritten, so the reference is
            // still available at that point.
            previous.LIZ(null);
        }
        Logger7.info("BroadcastCountDownAnimView",
                StringBuilderUtils.stringOf(
                        StringBuilderUtils.obtain().append("start, owner: ").append(owner)));
        // The job runs in the owner's lifecycleScope, which cancels it when the owner is
        // destroyed; the coroutine receives this layout and the owner.
        countDownJob = CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(owner),
                null,
                null,
                new CountDownAnimCoroutine(this, owner, null),
                3);
    }

    /**
     * 取消当前动画并把数字视图的 alpha / scale 还原为 1.0。
     */
    public final void resetView() {
        // Cancelling first stops the running animators, so they cannot write alpha or scale after
        // the values below are set.
        AnimatorSet previous = animatorSet;
        if (previous != null) {
            previous.cancel();
        }
        animatorSet = null;
        ViewUtils2.reset(countDownView);
        countDownView.setAlpha(1.0f);
        ViewUtils2.reset(countDownView);
        countDownView.setScaleX(1.0f);
        ViewUtils2.reset(countDownView);
        countDownView.setScaleY(1.0f);
    }

    /**
     * 数字切换动画: alpha 1→0 (1000ms) 与 scaleX / scaleY 0.7→1 (500ms) 并行播放。
     */
    public final void playAnimation() {
        // Resetting first means a second call shortly after the first restarts from alpha 1
        // instead of two sets fighting over the same properties.
        resetView();
        AnimatorSet set = new AnimatorSet();
        // Alpha runs 1000 ms while scale finishes at 500 ms; with the default interpolator the
        // digit is full size at the midpoint and alpha is then about 0.5.
        set.playTogether(
                ObjectAnimator.ofFloat(countDownView, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(1000L),
                ObjectAnimator.ofFloat(countDownView, View.SCALE_X, new float[]{0.7f, 1.0f}).setDuration(500L),
                ObjectAnimator.ofFloat(countDownView, View.SCALE_Y, new float[]{0.7f, 1.0f}).setDuration(500L));
        set.start();
        // Kept so the next resetView can cancel it.
        animatorSet = set;
    }

    public boolean getStuckFixEnabled() {
        return stuckFixEnabled;
    }

    @Override
    public void setCountDownListener(Function0<Unit> listener) {
        countDownListener = listener;
    }

    @Override
    public void setCountDownStopListener(Function1<? super String, Unit> listener) {
        countDownStopListener = listener;
    }

    @Override
    public void setStuckFixEnabled(boolean enabled) {
        stuckFixEnabled = enabled;
    }
}
