/*
 * Combines the digit drawing with the count-down start: startCountDown sets count back to 3, hands
 * any earlier job to LIZ and launches CountDownViewCoroutine in the owner's lifecycleScope, while
 * onDraw paints the current count centered. With stuckFixEnabled set, a start on a destroyed owner
 * reports "owner_destroyed" to the stop listener, and a start while the job is active is ignored.
 * Listeners and the flag are set through the CountDownable setters. The text's vertical offset is
 * measured once and cached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastCountDownView$startCountDown$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

import online.lihon.tiktok.R;

/**
 * 3-2-1 倒计时视图: startCountDown(lifecycleOwner) 启动协程递减 count, onDraw 绘制当前数字。
 */
public final class CountDownView extends View implements CountDownable {

    public final TextPaint textPaint;
    public int count;
    public Float cachedCenterY;
    public Integer textColor;

    public Function0<Unit> countDownListener;
    /** 倒计时停止回调, 参数为停止原因字符串 */
    public Function1<? super String, Unit> countDownStopListener;
    /** 协程句柄, 用于 cancel */
    public CoroutineJob countDownJob;

    /**
     * When true, startCountDown returns early on a destroyed owner and ignores a start while the
     * job is active; when false both cases go on to a fresh start.
     */
    public boolean stuckFixEnabled;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 is the first digit shown before any count-down changes it.
        this.count = 3;
        this.textColor = AttrResolver.resolveColor(R.attr.cer, context);
        this.textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        FontUtils.applyFont(context, textPaint, 2, 700);
        textPaint.setTextSize(ResourceUtils.toPx(60));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void startCountDown(LifecycleOwner owner) {
        // owner 已 DESTROYED: 开启修复时通知停止并返回
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            Logger7.warn("BroadcastCountDownView",
                    StringBuilderUtils.stringOf(
                            StringBuilderUtils.obtain().append("owner already destroyed: ").append(owner)));
            // Without the flag a destroyed owner is only logged, and the code still resets count
            // and launches a job.
            if (getStuckFixEnabled()) {
                Function1<? super String, Unit> listener = countDownStopListener;
                if (listener != null) {
                    listener.invoke("owner_destroyed");
                }
                return;
            }
        }
        // 当前协程已 active → 直接 ignore
        if (getStuckFixEnabled()) {
            JobSupport existing = countDownJob;
            // A completed or cancelled job is not active, so a finished count-down can be
            // restarted even with the flag on.
            if (existing != null && existing.isActive()) {
                Logger7.warn("BroadcastCountDownView",
                        "start ignored, count down is already running");
                return;
            }
        }
        // The observer receives this view and is added on every start that passes the checks
        // above, before the job launches.
        owner.getLifecycle().addObserver(new BroadcastCountDownView$startCountDown$1(this));
        // 重置计数 + 取消之前协程 + 启新协程
        this.count = 3;
        JobSupport previous = countDownJob;
        if (previous != null) {
            // The old job is handed to LIZ before countDownJob is replaced.
            previous.LIZ(null);
        }
        Logger7.info("BroadcastCountDownView",
                StringBuilderUtils.stringOf(
                        StringBuilderUtils.obtain().append("start, owner: ").append(owner)));
        // lifecycleScope cancels the job when the owner is destroyed; the coroutine receives this
        // view and the owner.
        this.countDownJob = CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(owner),
                null,
                null,
                new CountDownViewCoroutine(this, owner, null),
                3);
    }

    public boolean getStuckFixEnabled() {
        return stuckFixEnabled;
    }

    @Override
    public void setCountDownListener(Function0<Unit> listener) {
        this.countDownListener = listener;
    }

    @Override
    public void setCountDownStopListener(Function1<? super String, Unit> listener) {
        this.countDownStopListener = listener;
    }

    @Override
    public void setStuckFixEnabled(boolean enabled) {
        this.stuckFixEnabled = enabled;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Integer color = textColor;
        // An unresolved attribute is retried on every draw; until then the paint keeps the white
        // set in the constructor.
        if (color == null) {
            color = AttrResolver.resolveColor(R.attr.cer, getContext());
        }
        textColor = color;
        if (color != null) {
            textPaint.setColor(color.intValue());
        }
        float centerX = getWidth() / 2.0f;
        String text = String.valueOf(count);
        // Measured from the first drawn count and reused afterwards, so later digits share that
        // vertical offset.
        Float cached = cachedCenterY;
        float centerY;
        if (cached != null) {
            centerY = cached.floatValue();
        } else {
            Rect rect = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), rect);
            cachedCenterY = Float.valueOf(rect.exactCenterY());
            centerY = rect.exactCenterY();
        }
        // Integer division of the height: 201 gives 100, and with a center of -21 the baseline is
        // 121.
        float y = (getHeight() / 2) - centerY;
        canvas.drawText(String.valueOf(count), centerX, y, textPaint);
    }
}
