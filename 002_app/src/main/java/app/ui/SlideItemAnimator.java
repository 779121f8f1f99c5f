/*
 * Animates RecyclerView items by queueing add and remove requests in four pending lists and
 * starting them in runPendingAnimations, which moves each holder into a matching running list.
 * animateAdd sends position 0 to pendingAdditions (fade only) and other positions to pendingMoves
 * (slide in from half the item width plus fade). animateRemove sends holders to pendingSlides.
 * Until the first runPendingAnimations call clears firstRun, add, remove and move requests are
 * finished at once without animation. endAnimation and endAnimations snap queued views back and
 * dispatch their finish callbacks, and isRunning reports any non-empty list or a running
 * superclass.
 */
package app.ui;

import lambdas.MultiArgSwitchRunnable;
import lambdas.SwitchAnimatorListener;
import lambdas.SwitchRunnable;

import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 RecyclerView ItemAnimator，实现特定的滑动和透明度动画效果。
 * - 新增项：位置 0 处淡入，其余位置从屏幕一侧滑入 + 淡入
 * - 删除项：向屏幕一侧滑出 + 淡出
 * - 各类动画时长均为 300ms
 */
public final class SlideItemAnimator extends BaseItemAnimator {
    /**
     * While true, animateAdd, animateRemove and animateMove finish requests immediately. The first
     * runPendingAnimations call clears it.
     */
    public boolean firstRun = true; // 标记是否是首次运行动画
    // 各种动画队列和列表
    public final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    /**
     * Pending lists feed running lists: pendingMoves into moveAnimations, pendingAdditions into
     * addAnimations, pendingRemovals into removeAnimations, and pendingSlides into
     * slideAnimations.
     */
    public final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingSlides = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> slideAnimations = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    public SlideItemAnimator() {
        beforeEdit = false; // 关闭父类的该标记
    }

    /** 结束所有动画，并将视图重置到最终状态。 */
    @Override
    public final void endAnimations() {
        // 重置所有待处理的添加动画视图
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();
        // 重置所有待处理的滑入动画视图
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            // pendingMoves views also carry the half-width offset set in animateAdd, so
            // translationX must be reset as well as alpha.
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            ViewUtils.setTranslationX(holder.itemView, 0.0f);
            dispatchAddFinished(holder);
        }
        pendingMoves.clear();
        // 重置所有待处理的删除动画视图
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        // 重置所有待处理的滑走动画视图
        for (RecyclerView.ViewHolder holder : pendingSlides) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            ViewUtils.setTranslationX(holder.itemView, 0.0f);
            dispatchRemoveFinished(holder);
        }
        pendingSlides.clear();

        // 取消所有正在进行的动画
        List<RecyclerView.ViewHolder> additionsCopy = new ArrayList<>();
        additionsCopy.addAll(addAnimations);
        for (RecyclerView.ViewHolder holder : additionsCopy) {
            holder.itemView.animate().cancel();
        }

        List<RecyclerView.ViewHolder> movesCopy = new ArrayList<>();
        movesCopy.addAll(moveAnimations);
        for (RecyclerView.ViewHolder holder : movesCopy) {
            holder.itemView.animate().cancel();
        }

        List<RecyclerView.ViewHolder> removalsCopy = new ArrayList<>();
        removalsCopy.addAll(removeAnimations);
        for (RecyclerView.ViewHolder holder : removalsCopy) {
            holder.itemView.animate().cancel();
        }

        List<RecyclerView.ViewHolder> slidesCopy = new ArrayList<>();
        slidesCopy.addAll(slideAnimations);
        for (RecyclerView.ViewHolder holder : slidesCopy) {
            holder.itemView.animate().cancel();
        }
        // 调用父类的 endAnimations
        super.endAnimations();
    }

    /** 检查是否有动画正在运行或等待执行。 */
    @Override
    public final boolean isRunning() {
        return super.isRunning()
                || !pendingAdditions.isEmpty()
                || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty()
                || !pendingSlides.isEmpty()
                || !moveAnimations.isEmpty()
                || !addAnimations.isEmpty()
                || !removeAnimations.isEmpty()
                || !slideAnimations.isEmpty();
    }

    /** 运行所有待处理的动画。 */
    @Override
    public final void runPendingAnimations() {
        // 如果是首次运行，直接派发结束（不执行动画）并返回
        if (firstRun) {
            firstRun = false;
            // Any adds or removes requested before this call were already dispatched as finished,
            // so if nothing else is running the animator reports itself finished here.
            if (!isRunning()) {
                dispatchFinished();
            }
            return;
        }

        // 执行待处理的滑入动画
        for (final RecyclerView.ViewHolder holder : pendingMoves) {
            // Each holder joins its running list before its animator starts, so isRunning stays
            // true until that list is emptied.
            moveAnimations.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            // 设置动画终点属性：X 轴位移 0，透明度 1
            animator.translationX(0.0f);
            animator.alpha(1.0f);
            animator.setDuration(300L);
            // 设置动画监听器
            animator.withStartAction(new SwitchRunnable(this, holder, 313));
            animator.withEndAction(new MultiArgSwitchRunnable(animator, this, holder, 33));
            animator.setListener(new SwitchAnimatorListener(animator, holder, this, 7));
        }
        pendingMoves.clear();

        // 执行待处理的添加动画
        for (final RecyclerView.ViewHolder holder : pendingAdditions) {
            addAnimations.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            // 设置动画终点属性：透明度 1
            animator.alpha(1.0f);
            animator.setDuration(300L);
            // 设置动画监听器
            animator.withStartAction(new SwitchRunnable(this, holder, 314));
            animator.withEndAction(new MultiArgSwitchRunnable(animator, this, holder, 34));
            animator.setListener(new SwitchAnimatorListener(animator, holder, this, 8));
        }
        pendingAdditions.clear();

        // 执行待处理的删除动画
        for (final RecyclerView.ViewHolder holder : pendingRemovals) {
            removeAnimations.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            // 设置动画终点属性：透明度 0
            animator.alpha(0.0f);
            animator.setDuration(300L);
            // 设置动画监听器
            animator.withStartAction(new SwitchRunnable(this, holder, 315));
            animator.withEndAction(new MultiArgSwitchRunnable(animator, this, holder, 35));
            animator.setListener(new SwitchAnimatorListener(animator, holder, this, 9));
        }
        pendingRemovals.clear();

        // 执行待处理的滑走动画
        for (final RecyclerView.ViewHolder holder : pendingSlides) {
            slideAnimations.add(holder);
            ViewPropertyAnimator animator = holder.itemView.animate();
            // 设置动画终点属性：透明度 0，X 轴位移 (向左或向右滑出半个宽度)
            animator.alpha(0.0f);
            // For a 400 px wide item, this ends at +200 px in right-to-left layouts and -200 px
            // otherwise, the same offset animateAdd uses as the slide-in start.
            float translationEndValue = RtlUtils.isRtl(holder.itemView.getContext())
                    ? holder.itemView.getWidth() / 2.0f   // RTL 向右滑
                    : -(holder.itemView.getWidth() / 2.0f); // LTR 向左滑
            animator.translationX(translationEndValue);
            // 设置动画监听器
            animator.withStartAction(new SwitchRunnable(this, holder, 316));
            animator.withEndAction(new MultiArgSwitchRunnable(animator, this, holder, 36));
            animator.setListener(new SwitchAnimatorListener(animator, holder, this, 10));
        }
        // Pending lists are cleared only after their loops finish, leaving the running lists as
        // the only record of these holders.
        pendingSlides.clear();

        // 调用父类的 runPendingAnimations
        super.runPendingAnimations();
    }

    /** 如果动画未在运行，则派发 Finished 回调的静态辅助方法 */
    public static final void dispatchIfIdle(SlideItemAnimator animator) {
        // Reports overall completion only when isRunning finds no queued or running animation,
        // either here or in the superclass.
        if (!animator.isRunning()) {
            animator.dispatchFinished();
        }
    }

    /** 结束单个 ViewHolder 正在进行的动画或待处理的动画。 */
    @Override
    public final void endAnimation(RecyclerView.ViewHolder holder) {
        // 取消该 ViewHolder 视图上正在进行的动画
        holder.itemView.animate().cancel();

        // Each pending list is checked separately. Any list the holder is removed from restores
        // its view and dispatches the add or remove finish that matches that list.
        if (pendingAdditions.remove(holder)) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            dispatchAddFinished(holder);
        }
        if (pendingMoves.remove(holder)) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            ViewUtils.setTranslationX(holder.itemView, 0.0f);
            dispatchAddFinished(holder);
        }
        if (pendingRemovals.remove(holder)) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            dispatchRemoveFinished(holder);
        }
        if (pendingSlides.remove(holder)) {
            ViewUtils.setAlpha(holder.itemView, 1.0f);
            ViewUtils.setTranslationX(holder.itemView, 0.0f);
            dispatchRemoveFinished(holder);
        }
        // 调用父类方法
        super.endAnimation(holder);
    }

    /** 添加动画的逻辑 */
    @Override
    public final boolean animateAdd(RecyclerView.ViewHolder holder) {
        // A null holder is still reported finished, along with the whole animator if nothing is
        // running. Returning false tells RecyclerView that no runPendingAnimations call is needed.
        if (holder == null) {
            dispatchAddFinished(holder);
            if (!isRunning()) {
                dispatchFinished();
            }
            return false;
        }
        // 首次运行直接完成
        if (firstRun) {
            // Returns true even though the add is already finished, so RecyclerView still calls
            // runPendingAnimations, and that call is what clears firstRun.
            dispatchAddFinished(holder);
            return true;
        }

        // 位置 0 只淡入，其余位置滑入 + 淡入
        if (holder.getLayoutPosition() == 0) {
            // 添加到 pendingAdditions (淡入动画)
            pendingAdditions.add(holder);
            // Alpha 0 is applied now so the item stays hidden between this call and
            // runPendingAnimations.
            ViewUtils.setAlpha(holder.itemView, 0.0f); // 动画前设置初始透明度
            return true;
        } else {
            // 添加到 pendingMoves (滑入 + 淡入动画)
            pendingMoves.add(holder);
            ViewUtils.setAlpha(holder.itemView, 0.0f); // 动画前设置初始透明度
            // 设置初始 TranslationX，使动画滑动
            float translationStartValue = RtlUtils.isRtl(holder.itemView.getContext())
                    ? holder.itemView.getWidth() / 2.0f
                    : -(holder.itemView.getWidth() / 2.0f);
            // For a 400 px item in a left-to-right layout, this starts at -200 px, half the width
            // to the left.
            ViewUtils.setTranslationX(holder.itemView, translationStartValue);
            return true;
        }
    }

    /** 移除动画的逻辑 */
    @Override
    public final boolean animateRemove(RecyclerView.ViewHolder holder) {
        if (holder == null) {
            dispatchRemoveFinished(holder);
            if (!isRunning()) {
                dispatchFinished();
            }
            return false;
        }
        // 首次运行直接完成
        if (firstRun) {
            dispatchRemoveFinished(holder);
            return true;
        }

        // 添加到 pendingSlides (滑走 + 淡出动画)
        endAnimation(holder); // 结束可能存在的对该项的其他动画
        pendingSlides.add(holder);
        return true;
    }

    /** 移动动画的逻辑 */
    @Override
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // 首次运行直接完成
        if (firstRun) {
            // Before the first run, moves are finished at once instead of being animated.
            dispatchRemoveFinished(holder);
            return true;
        }
        // 否则调用父类的 animateMove
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    // --- 自定义动画时长 ---
    @Override
    public final long getAddDuration() {
        // Each duration is fixed at 300 ms, the same value runPendingAnimations sets directly on
        // the fade and slide-in animators.
        return 300L;
    }

    @Override
    public final long getRemoveDuration() {
        return 300L;
    }

    @Override
    public final long getMoveDuration() {
        return 300L;
    }

    @Override
    public final long getChangeDuration() {
        return 300L;
    }
}
