package app.ui;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 仅在仍有剩余动画次数且未超过截止时间时才执行动画的 ItemAnimator，否则直接完成。
 */
public final class CooldownItemAnimator extends AnimatorBase {
    // 剩余可执行动画的次数
    public int pendingSkips;
    // 截止时间点 (ms)
    public long cooldownDeadline;
    // 冷却时间长度 (ms)
    public final long cooldownMillis;

    /**
     * 运行待处理的动画列表。
     */
    @Override // AnimatorBase
    public final void runPendingAnimations() {
        // The count drops by one per run, after the parent starts its queue, and never goes below
        // 0.
        super.runPendingAnimations(); // 调用父类实现
        // 执行此方法后，减少一次计数
        if (pendingSkips > 0) {
            pendingSkips--;
        }
    }

    /**
     * 检查当前是否处于可执行动画的时间窗口内。
     * @return 有剩余次数且未超过截止时间时返回 true，否则返回 false。
     */
    public final boolean isCoolingDown() {
        // 没有剩余次数
        if (pendingSkips <= 0) {
            // Animation is allowed only while pendingSkips > 0 and uptime is not past
            // cooldownDeadline. Uptime stops in deep sleep, so the window counts awake time only.
            return false;
        }
        // 检查当前时间是否已超过截止时间点
        if (SystemClock.uptimeMillis() > cooldownDeadline) {
            // 已超过截止时间，清零计数
            pendingSkips = 0;
            // Once zeroed, every later call returns false until pendingSkips is raised again, even
            // if the deadline moves.
            return false;
        } else {
            // 仍在时间窗口内
            return true;
        }
    }

    public CooldownItemAnimator(int i) {
        // cooldownMillis is 500 ms for every instance, whatever argument is passed.
        cooldownMillis = 500L;
    }

    /**
     * 添加动画的处理。
     * 不在时间窗口内则直接完成，否则调用父类的动画逻辑。
     *
     * @param viewHolder 要添加动画的 ViewHolder。
     * @return 调用父类动画逻辑时返回 true，否则返回 false。
     */
    @Override // AnimatorBase
    public final boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
        // Outside the window the add finishes at once, and false means no pending run is needed.
        // Inside it, true is returned whatever the parent returns.
        if (!isCoolingDown()) {
            // 立即完成此添加动画（不执行实际动画）
            dispatchAddFinished(viewHolder);
            return false;
        } else {
            // 执行正常的动画 (调用父类)
            super.animateAdd(viewHolder);
            return true;
        }
    }

    /**
     * 移除动画的处理。
     * 不在时间窗口内则直接完成，否则调用父类的动画逻辑。
     *
     * @param viewHolder 要移除动画的 ViewHolder。
     * @return 调用父类动画逻辑时返回 true，否则返回 false。
     */
    @Override // AnimatorBase
    public final boolean animateRemove(final RecyclerView.ViewHolder viewHolder) {
        // Same rule as animateAdd: finish at once outside the window, otherwise queue with the
        // parent and return true.
        if (!isCoolingDown()) {
            // 立即完成此移除动画
            dispatchRemoveFinished(viewHolder);
            return false;
        } else {
            // 执行正常的动画 (调用父类)
            super.animateRemove(viewHolder);
            return true;
        }
    }

    /**
     * 移动动画的处理。
     * 不在时间窗口内则直接完成，否则调用父类的动画逻辑。
     *
     * @param viewHolder 要移动动画的 ViewHolder。
     * @param fromX      起始X。
     * @param fromY      起始Y。
     * @param toX        结束X。
     * @param toY        结束Y。
     * @return 不在时间窗口内返回 false，否则返回父类结果。
     */
    @Override // AnimatorBase
    public final boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        // Inside the window the parent's result is passed through unchanged.
        if (!isCoolingDown()) {
            // 立即完成此移动动画
            dispatchRemoveFinished(viewHolder);
            return false;
        } else {
            // 执行正常的动画 (调用父类)
            return super.animateMove(viewHolder, fromX, fromY, toX, toY);
        }
    }

    /**
     * 改变动画的处理。
     * 不在时间窗口内则直接完成新旧两个 ViewHolder，否则调用父类的动画逻辑。
     *
     * @param oldHolder 旧的 ViewHolder。
     * @param newHolder 新的 ViewHolder。
     * @param fromX     起始X。
     * @param fromY     起始Y。
     * @param toX       结束X。
     * @param toY       结束Y。
     * @return 不在时间窗口内返回 false，否则返回父类结果。
     */
    @Override // AnimatorBase
    public final boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromX, int fromY, int toX, int toY) {
        if (!isCoolingDown()) {
            // 对旧和新 ViewHolder 都立即完成
            dispatchRemoveFinished(oldHolder);
            // When old and new are the same holder, it is finished only once.
            if (newHolder != oldHolder) {
                dispatchRemoveFinished(newHolder);
            }
            return false;
        } else {
            // 执行正常的动画 (调用父类)
            return super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY);
        }
    }

    // 无参构造函数委托给带参构造函数
    public CooldownItemAnimator() {
        // Delegates with 0, so both constructors give the same field values.
        this(0);
    }

}
