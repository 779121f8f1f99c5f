package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 面板通用参数
 *
 * 面板配置参数快照，不可变数据类。
 *
 * @param aweme 关联的视频，可为 null
 * @param enterFrom 入口来源
 * @param eventType 事件类型
 * @param descOnly 是否仅描述模式
 * @param titleClickMethod 标题点击方式（如 "click_more"）
 * @param enterMethod 面板入口方式（固定 "title_panel"）
 * @param fcpPanelScene 面板场景标识
 * @param feedPosition feed 位置索引
 * @param requestId 请求 ID
 * @param pageType 页面类型
 */
data class TitlePanelCommonParam(

    val aweme: Aweme?,

    val enterFrom: String,

    val eventType: String,

    val descOnly: Boolean,

    val titleClickMethod: String,

    val enterMethod: String = "title_panel",

    val fcpPanelScene: String,

    val feedPosition: Int,

    val requestId: String,

    val pageType: Int = 0
) : PanelParam
