/*
 * Applies the thin-divider page style to a view. applyThinDividerStyle reads the page info from
 * the page host and parses its data into PageInfoData through parsePageInfo. Only when that data
 * reports the thin-divider style does it set the view's top and bottom padding and clear the
 * divider view's background. A missing host, info or data, or a parse failure, leaves both views
 * untouched.
 */
package app.ui;

import android.view.View;

import com.google.gson.k;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PageInfoData;
import com.ss.android.ugc.aweme.slash.data.PageInfo;

/**
 * 细分割线样式辅助工具类
 * <p>
 * 提供统一的细分割线样式应用方法。
 */
public final class ThinDividerStyleHelper {

    /** 细分割线尺寸：24 经换算后取整 */
    public static final int THIN_DIVIDER_HEIGHT = DimenUtils.roundToInt(DpConverter.dpToPx(24));

    /**
     * 解析页面信息数据
     * @param pageInfo 原始页面信息
     * @return 解析后的页面信息数据，失败时返回null
     */
    public static PageInfoData parsePageInfo(k pageInfo) {
        try {
            // Any Exception thrown while parsing is swallowed and returned as null, so callers
            // need only a null check.
            return (PageInfoData) JsonParser2.fromJson(pageInfo, PageInfoData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 应用细分割线样式
     * <p>
     * 页面为细分割线样式时，设置视图上下内边距，并清空细分割视图背景。
     *
     * @param visibleView 要调整内边距的视图
     * @param pageHost 页面主机，用于获取页面信息
     * @param verticalPadding 上下内边距
     * @param thinDividerView 细分割线视图，为null时仅处理visibleView
     */
    public static void applyThinDividerStyle(View visibleView, SlashPageHost pageHost, int verticalPadding, View thinDividerView) {
        // A null view exits before the page info is read, so the divider view is left alone too.
        if (visibleView == null) {
            return;
        }

        // 获取页面信息并判断是否为细分割线样式
        PageInfo info = pageHost != null ? pageHost.getPageInfo() : null;
        PageInfoData pageInfoData = parsePageInfo(info != null ? info.data : null);

        boolean isThinDivider = pageInfoData != null && pageInfoData.isThinDividerStyle();

        if (!isThinDivider) {
            return;
        }

        // Left and right padding are kept, and only top and bottom become verticalPadding. For
        // example, padding (8, 4, 8, 4) with verticalPadding 12 becomes (8, 12, 8, 12).
        visibleView.setPadding(
                visibleView.getPaddingLeft(),
                verticalPadding,
                visibleView.getPaddingRight(),
                verticalPadding
        );

        // 清空细分割视图背景
        if (thinDividerView != null) {
            thinDividerView.setBackground(null);
        }
    }
}
