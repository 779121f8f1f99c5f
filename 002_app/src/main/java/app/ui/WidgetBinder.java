/*
 * GoLiveAnchorBinder implements it and ignores widgets of other types.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget;

// 参数绑定接口：把一段数据绑到 widget 上。
public interface WidgetBinder {
    void bind(LiveWatchPreviewWidget widget);
}
