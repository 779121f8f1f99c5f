/*
 * Flow collector that ignores each emitted value. On each emission it re-binds and shows the
 * subtitle for the assem's current video, doing nothing when there is none.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleAssem;

import kotlin.Unit;

// 定义一个收集器类，实现FlowCollector接口
public final class SearchSubtitleEmitter<T> implements FlowCollector {
	
	// 声明一个SearchCLASubtitleAssem类型的变量assem
	public final SearchCLASubtitleAssem assem;
	
	// 构造函数，用于初始化assem变量
	public SearchSubtitleEmitter(SearchCLASubtitleAssem assem) {
		this.assem = assem;
	}
	
	@Override
	public final java.lang.Object emit(java.lang.Object value, Continuation continuation) {
		// currentAweme is read at each emission, so the latest video is used; the controller is
		// bound before the subtitle is shown.
		Aweme aweme = assem.currentAweme;
		if (aweme != null) {
			assem.getSubtitleController().bind(aweme);
			assem.showSubtitle(aweme);
		}
		return Unit.INSTANCE;
	}
}
