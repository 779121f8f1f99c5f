package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 横屏页的State，持有替换后的新视频。
 */
public data class LandscapeReplaceState(
    val landscapeNewAweme: ValueHolder5<Aweme>,
) : ViewState
