/*
 * Inflates a two-text-view layout into this RelativeLayout and exposes both text views, plus a
 * shared slide distance, to FilterTextSwapAction, which cross-fades text between them. The
 * indicator itself only sets up the starting state.
 */
package app.ui;

import lambdas.SwitchRunnable;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import online.lihon.tiktok.R;

/**
 * 筛选状态指示器视图，通过两个文本视图的切换动画显示文本。
 */
public final class FilterIndicator extends RelativeLayout {

    // --- Constants ---
    // 文本滑动动画距离
    public static final float slideDistance = DensityUtils3.dpToPx(35.0f);

    // --- Fields ---
    public TextView primaryText;    // 主文本视图
    public TextView secondaryText;  // 次要文本视图 (用于切换动画)
    /**
     * FilterTextSwapAction removes any queued instance of this runnable from the view before each
     * swap.
     */
    public final SwitchRunnable swapRunnable = new SwitchRunnable(this, 236); // 文本切换前会被移除的回调

    // --- Constructor ---
    public FilterIndicator(Context context) {
        // 使用默认样式 (theme)
        super(context, null, 0);
        // 从布局文件 g2x.xml 加载视图结构
        inflate(getContext(), R.layout.g2x, this);

        // 获取布局中的 TextViews
        primaryText = findViewById(R.id.ig5);
        secondaryText = findViewById(R.id.vli);

        // 初始状态：设置 Alpha 和可见性
        ViewUtils.setAlphaValue(1.0f, primaryText);
        // Both views start fully opaque and visible. A swap then sets the incoming view to alpha 0
        // before animating it in.
        ViewUtils.setAlphaValue(1.0f, secondaryText); // 初始 Alpha 设为1
        ViewUtils.setVisibility(View.VISIBLE, secondaryText);
        ViewUtils.setVisibility(View.VISIBLE, primaryText);   // 初始可见
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
