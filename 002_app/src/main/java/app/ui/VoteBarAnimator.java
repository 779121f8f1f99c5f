/*
 * Drives a VoteBarView toward target values for fill, percent-label alpha and text-active. On each
 * frame it scales the label alpha and text-active values by clamped progress, and when the
 * animation ends it writes every final value, including hasAnyVote.
 */
package app.ui;

// VoteBarAnimator: 投票条显示动画
public final class VoteBarAnimator implements AnimationListener2 {
    public final VoteBarView view;      // 投票条视图
    public final float fillPercent;     // 填充百分比目标值
    public final float percentAlpha;    // 百分比文本透明度 (固定为 1)
    public final float textActive;      // 文本激活状态目标值
    public final boolean hasAnyVote;    // 是否有投票

    public VoteBarAnimator(VoteBarView view, float fillPercent, float textActive, boolean hasAnyVote) {
        this.view = view;
        this.fillPercent = fillPercent;
        this.percentAlpha = 1.0f; // 文本透明度固定最终为1
        this.textActive = textActive;
        this.hasAnyVote = hasAnyVote;
    }

    /** 动画进度回调 */
    @Override
    public final void onProgress(AnimationProgress progress) {
        // 获取标准化进度
        float normalizedProgress = MathUtils2.clamp(progress.getProgress(), 0.0f, 1.0f);
        // 限制当前值在 0 和目标值 fillPercent 之间
        float currentFillPercent = MathUtils2.clamp(progress.getValue(), 0.0f, this.fillPercent);

        // The fill follows the animated value, capped at fillPercent. At progress 0.5 with
        // textActive 0.8, text-active is set to 0.4 and percent alpha to 0.5.
        view.setFillPercent(currentFillPercent); // 设置填充百分比
        // 设置百分比文字透明度 (随进度变化)
        view.setPercentAlpha(normalizedProgress * this.percentAlpha);
        // 设置文本激活状态 (随进度变化)
        view.setTextActive(normalizedProgress * this.textActive);
    }

    /** 动画结束回调 */
    @Override
    public final void onEnd(AnimationProgress animationProgress) {
        // 设置为最终状态
        view.setFillPercent(this.fillPercent);
        // hasAnyVote is applied only here, never during progress updates.
        view.setHasAnyVote(this.hasAnyVote);
        view.setPercentAlpha(this.percentAlpha);
        view.setTextActive(this.textActive);
    }
}
