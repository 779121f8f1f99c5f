/*
 * Fills a music-info slot in the comment title panel with a label, an icon, priority data,
 * logging, exposure reporting and a click action. onViewCreated finds the container, the name text
 * and the icon, and restyles the icon by a setting. If a comment context source with an aweme can
 * be resolved, it chooses the label through a chain of music cases, tags the view returned by
 * LJJIZ() with priority and log data, reports exposure, and binds a click that opens music detail.
 * The source comes from getOrigin(), which either reads a lazy lookup or keeps a registry lookup
 * in origin.
 */
package com.ss.android.ugc.aweme.commentv2.title

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.musicinfo.MusicInfoViewModel
import com.ss.android.ugc.aweme.feed.model.GlobalComponentData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicDetailService
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import online.lihon.tiktok.R
import shared.AssemSources
import shared.AssemThemeUtils
import shared.AssemVMArgs
import shared.AssemVMHelper
import shared.AssemVMHostProvider
import shared.AssemVMLifecycleProvider
import shared.AssemVMOwnerProvider
import shared.AssemVMScope
import app.ui.AuthorUtils
import shared.CommentLogUtils
import app.ui.ComponentExposureReporter
import app.ui.ComponentPriorityTag
import shared.ContextSourceSetting
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FcpDataProvider
import app.ui.FcpRequest
import shared.HideStrategy
import shared.MusicIconStyleSetting
import shared.PriorityConfig
import shared.ShowStrategy
import app.ui.SourceConverter
import app.ui.SourceRegistry
import shared.StringBuilderCache
import app.ui.TitlePanelCommonParam
import app.ui.ViewTagKeys
import app.ui.ViewTagReader
import shared.ViewUtils
import shared.VisibilityListener

/**
 * 标题面板音乐信息区域组件
 *
 * 该组件负责在评论标题面板中展示视频的音乐信息，包括歌曲名和音乐图标。
 * 主要功能：
 * 1. 显示音乐名称（根据不同的音乐类型展示不同的文案）
 * 2. 展示音乐相关图标，并根据实验配置处理样式适配
 * 3. 绑定组件优先级信息，并上报组件曝光事件
 * 4. 处理音乐信息区域的点击事件
 */
class TitlePanelMusicInfoAssem : UISlotAssem() {
    // 评论上下文来源，用于获取音乐信息和埋点需要的 Aweme 数据
    @JvmField
    var origin: CommentContextSource? = null
    // 音乐信息容器视图，用于控制可见性和点击事件
    @JvmField
    var divider: View? = null
    // 音乐名称展示的文本视图
    @JvmField
    var musicName: TuxTextView? = null
    // 音乐图标视图
    @JvmField
    var musicIcon: TuxIconView? = null

    // 评论来源的获取方式，小于 0 时通过懒加载获取
    @JvmField
    val sourceStrategy: Int = ContextSourceSetting.mode

    /**
     * 音乐信息 ViewModel 委托声明
     */
    private val musicInfoViewModel: MusicInfoViewModel by run {
        // Runs once at construction. It builds an owner producer keyed by the view model's class
        // name and wraps it with host and lifecycle producers in DEFAULT scope as an AssemVMLazy.
        // It registers that lazy with AssemVMHelper before returning it as the delegate, so the
        // view model is resolved through AssemVMLazy when the property is read.
        val viewModelClass = MusicInfoViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val scope = AssemVMScope.DEFAULT
        val ownerProducer = AssemVMHelper.viewModelStoreOwnerProducer(this, viewModelClass)
        val vmLazy = AssemVMLazy(ownerProducer, keyFactory, AssemVMArgs(), AssemVMHelper.hostProducer(this),
            AssemVMHelper.lifecycleOwnerProducer(this), { this }, scope, AssemVMOwnerProvider(this),
            AssemVMHostProvider(this), AssemVMLifecycleProvider(this))
        AssemVMHelper.register(this, ownerProducer, vmLazy)
        vmLazy
    }

    // 懒加载的评论来源，仅在 sourceStrategy 小于 0 时创建
    @JvmField
    val lazySource: Lazy<CommentContextSource?>? = if (sourceStrategy < 0) lazy {
        // Exists only when sourceStrategy is negative. Kotlin's lazy runs the lookup on first
        // access and keeps the result, even null, so a source registered after that first access
        // is never seen.
        SourceRegistry.findSource(AssemSources.getSourceOwner(this), "source_default_key",
            CommentContextSource::class.java, null)?.source as CommentContextSource?
    } else null

    /**
     * 获取评论来源对象，非空时缓存结果
     */
    fun getOrigin(): CommentContextSource? {
        // sourceStrategy and lazySource are both fixed at construction from the same value, so
        // lazySource is non-null on this path.
        if (sourceStrategy < 0) {
            return lazySource!!.value
        }
        // origin acts as a cache and can also be set from outside, which skips the lookup. A
        // failed lookup stores null, so the next call searches the registry again.
        var source = origin
        if (source == null) {
            // 若缓存未命中，从注册中心查找 CommentContextSource
            source = SourceRegistry.findSource(AssemSources.getSourceOwner(this), "source_default_key",
                CommentContextSource::class.java, null)?.source as CommentContextSource?
                // 若未找到 CommentContextSource，尝试转换 TitlePanelCommonParam
                ?: (SourceRegistry.findSource(AssemSources.getSourceOwner(this), "source_default_key",
                    TitlePanelCommonParam::class.java, null)?.source as TitlePanelCommonParam?)
                    ?.let { commonParam -> SourceConverter.toCommentContextSource(commonParam) }
            // Lookup order is a registered CommentContextSource first, then a
            // TitlePanelCommonParam converted by SourceConverter. The result is null when neither
            // is registered.
            origin = source
        }
        return source
    }

    /**
     * Icon styling and container setup run whatever the source is. Text, tags, exposure and the
     * click listener run only when source, commonModel and aweme are all non-null.
     */
    override fun onViewCreated(view: View) {
        // 初始化音乐信息容器视图并设置默认布局参数
        divider = view.findViewById<View?>(R.id.pm6)?.apply {
            // The container is made visible unconditionally, and the exposure check further down
            // relies on that visibility. The 16dp margins are applied only when its layoutParams
            // are MarginLayoutParams; otherwise they are left as inflated.
            ViewUtils.setVisibility(View.VISIBLE, this)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // 设置左右边距（左右均为 16dp）
                leftMargin = DimenUtils.toPx(DpConverter.toDp(16))
                rightMargin = DimenUtils.toPx(DpConverter.toDp(16))
            }
        }

        // 绑定音乐名称文本视图
        musicName = view.findViewById(R.id.pm5)
        // 绑定音乐图标视图
        musicIcon = view.findViewById(R.id.pm4)

        // 根据实验配置动态调整图标样式
        when ((MusicIconStyleSetting.style.value as Number).toInt()) {
            // The setting value is read as a Number and truncated to Int. Any value other than 1
            // or 2 leaves the icon as inflated.
            1 -> musicIcon?.apply icon@{
                setBackgroundResource(0)
                setTintColorRes(R.attr.a2a)
                // 设置图标宽高为 13dp
                setIconWidth(DimenUtils.toPx(DpConverter.toDp(13.0f)))
                setIconHeight(DimenUtils.toPx(DpConverter.toDp(13.0f)))
                (layoutParams as LinearLayout.LayoutParams).apply {
                    // The cast above is unchecked, so style 1 requires the icon's parent to give
                    // it LinearLayout.LayoutParams, or a ClassCastException is thrown.
                    topMargin = DimenUtils.toPx(DpConverter.toDp(6.5f))
                    bottomMargin = DimenUtils.toPx(DpConverter.toDp(6.5f))
                    marginEnd = DimenUtils.toPx(DpConverter.toDp(4.0f))
                    marginStart = DimenUtils.toPx(DpConverter.toDp(5.0f))
                    width = DimenUtils.toPx(DpConverter.toDp(13.0f))
                    height = DimenUtils.toPx(DpConverter.toDp(13.0f))
                    // 重新设置图标布局参数以立即生效
                    ViewUtils.setLayoutParams(this@icon, this)
                }
            }
            // Style 2 keeps the icon's size and tint and only replaces its background with a
            // filled rectangle with rounded corners.
            2 -> musicIcon?.apply {
                // 动态创建圆角背景，2dp 半径
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DpConverter.toDp(2.0f)
                    setColor(-119723)
                }
            }
        }

        // 获取评论来源，如果不为空则进行文案展示、埋点和事件绑定
        val commentSource = getOrigin()
        if (commentSource != null) {
            val originData = commentSource.commonModel
            if (originData != null) {
                val aweme = originData.aweme
                if (aweme != null) {
                    musicName?.let { tuxTextView ->
                        // 确保 ViewModel 已初始化
                        musicInfoViewModel
                        val themeWrapper = AssemThemeUtils.getThemeWrapper(this)
                        // Label priority: promotional music, then no music, then meme song, then a
                        // matched PGC sound, then a non-empty mixedTitle, then the cases based on
                        // author and owner. A missing theme wrapper or resources yields "" in most
                        // branches.
                        val music = aweme.music
                        // 根据音乐类型生成展示文案
                        val resolvedName: String? = if (aweme.isWithPromotionalMusic) {
                            if (!music?.musicName.isNullOrEmpty()) {
                                music?.musicName ?: ""
                            } else {
                                // Promotional music with a null or empty name falls back to a
                                // fixed string resource.
                                themeWrapper?.resources?.getString(2131846883) ?: ""
                            }
                        } else if (music == null) {
                            // 无音乐时使用作者名称生成原声文案
                            val authorName = aweme.author?.let { AuthorUtils.getDisplayName(it) } ?: ""
                            // A missing author and an empty display name both give the generic
                            // string. A non-empty name is formatted with the R.string.mqm prefix.
                            if (authorName.length == 0) {
                                themeWrapper?.resources?.getString(2131840199) ?: ""
                            } else if (themeWrapper != null) {
                                val resources = themeWrapper.resources
                                if (resources != null) {
                                    resources.getString(2131838911,
                                        themeWrapper.resources?.getString(R.string.mqm) ?: "", authorName) ?: ""
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }
                        } else {
                            music.musicName
                            // Meme songs show musicName unformatted, which may be null.
                            if (music.isMemeSong) {
                                music.musicName
                            } else {
                                // If the service is absent, the PGC branch is skipped and the
                                // mixedTitle check decides.
                                val musicDetailService = pluggableSpi(IMusicDetailService::class.java)
                                if (musicDetailService != null && musicDetailService.isMatchedPgcSound(music)) {
                                    // 匹配到的正版音乐展示为 "标题 - 作者"
                                    val title = music.matchedPGCSoundInfo?.title ?: ""
                                    val author = music.matchedPGCSoundInfo?.author ?: ""
                                    // Example: a title of "A" and an author of "B" give "A - B",
                                    // used as the format argument. Missing parts become "", so a
                                    // missing title gives " - B".
                                    val soundInfo = StringBuilderCache.release(
                                        StringBuilderCache.acquire().append(title).append(" - ").append(author))
                                    themeWrapper?.resources?.getString(2131829836, soundInfo) ?: ""
                                } else if (!music.matchedPGCSoundInfo?.mixedTitle.isNullOrEmpty()) {
                                    music.matchedPGCSoundInfo?.mixedTitle ?: ""
                                } else {
                                    // An empty author name gives the raw musicName. Without an
                                    // ownerId, name and author are formatted together. With an
                                    // ownerId, the formatted pair is used if the name is present;
                                    // otherwise the prefix and ownerHandle are used.
                                    val authorName = music.authorName
                                    if (authorName == null || authorName.length == 0) {
                                        music.musicName
                                    } else if (music.ownerId.isNullOrEmpty()) {
                                        if (music.musicName.isNullOrEmpty() && music.authorName.isNullOrEmpty()) {
                                            themeWrapper?.resources?.getString(2131840199) ?: ""
                                        } else {
                                            themeWrapper?.resources?.getString(2131838912,
                                                music.musicName, music.authorName) ?: ""
                                        }
                                    } else if (!music.musicName.isNullOrEmpty()) {
                                        themeWrapper?.resources?.getString(2131838912,
                                            music.musicName, music.authorName) ?: ""
                                    } else {
                                        val prefix = themeWrapper?.resources?.getString(R.string.mqm) ?: ""
                                        val ownerHandle = music.ownerHandle ?: ""
                                        themeWrapper?.resources?.getString(2131838911, prefix, ownerHandle) ?: ""
                                    }
                                }
                            }
                        }
                        // resolvedName can be null here, from the meme or empty-author branches,
                        // and is assigned as is.
                        tuxTextView.text = resolvedName
                    }

                    // 绑定组件优先级标签
                    val itemView = LJJIZ()
                    // The priority tag is written only when the view returned by LJJIZ() does not
                    // already carry a ComponentPriorityTag, so a repeated bind keeps the first
                    // tag.
                    val priorityTagKey = ViewTagKeys.COMPONENT_PRIORITY_TAG
                    if (ViewTagReader.getTag(priorityTagKey, itemView) !is ComponentPriorityTag<*>) {
                        // Returns fixed answers and null strategies and config, and hands back
                        // itemView as the component view.
                        val protocol = object : ComponentPriorityProtocol {
                            override val componentName: String = "left_container_music_info"

                            override fun hideStrategy(): HideStrategy? = null

                            override fun isFixedPosition(): Boolean = false

                            override fun onVisibilityChanged(visible: Boolean) {}

                            override fun showStrategy(): ShowStrategy? = null

                            override fun priorityConfig(): PriorityConfig? = null

                            override fun visibilityListener(): VisibilityListener? = null

                            override fun isExclusive(): Boolean = false

                            // 返回组件绑定的 View 视图
                            override fun componentView(): View = itemView

                            override fun isDisabled(): Boolean = false
                        }
                        if (ViewTagReader.getTag(priorityTagKey, itemView) !is ComponentPriorityTag<*>) {
                            val fcpPanelScene = getOrigin()?.eventModel?.fcpPanelScene
                            // If the resolved data or its priorityList is null, no tag is written,
                            // and the exposure report below is then skipped as well.
                            val feedComponentPriorityData = FcpDataProvider.get(FcpRequest(fcpPanelScene, aweme)).resolve()
                            feedComponentPriorityData?.priorityList?.let { list ->
                                val index = list.indexOf("left_container_music_info")
                                val componentData = feedComponentPriorityData.globalComponentMap?.get("left_container_music_info")
                                    ?: GlobalComponentData(null, 1, "", "", 0, null)
                                // 记录组件在面板中的优先级及上下文值
                                itemView.setTag(priorityTagKey, ComponentPriorityTag(protocol, componentData, index).apply {
                                    this.fcpPanelScene = getOrigin()?.eventModel?.fcpPanelScene
                                    eventType = getOrigin()?.commonModel?.eventType
                                    priority = "left_container_music_info"
                                })
                            }
                        }
                    }

                    // 设置组件相关的埋点参数
                    LJJIZ().setTag(ViewTagKeys.COMMENT_LOG_PARAMS, CommentLogUtils.create(aweme, getOrigin()?.commonModel?.eventType ?: "", "title_panel"))

                    // 容器可见时上报组件曝光
                    divider?.run {
                        // Exposure is reported only if the container is still visible and the
                        // priority tag exists. The aweme is re-read through getOrigin() and not
                        // taken from the one captured above.
                        if (visibility == View.VISIBLE) {
                            val exposureView = LJJIZ()
                            val currentAweme = getOrigin()?.commonModel?.aweme
                            if (currentAweme != null) {
                                val componentPriorityTag = ViewTagReader.getTag(priorityTagKey, exposureView)
                                if (componentPriorityTag is ComponentPriorityTag<*>) {
                                    val feedPosition = getOrigin()?.eventModel?.feedPosition
                                    ComponentExposureReporter.report("left_container_music_info", currentAweme, componentPriorityTag, feedPosition, "title_panel", null)
                                }
                            }
                        }
                    }

                    // 绑定音乐信息区域点击事件
                    divider?.let {
                        // The listener captures this bind's aweme and reads its music at click
                        // time. A click does nothing if that music is null or the service is
                        // absent.
                        ViewUtils.bindClickListener(View.OnClickListener { clickedView ->
                            // 跳转到对应的音乐详情页
                            val music = aweme.music ?: return@OnClickListener
                            pluggableSpi(IMusicDetailService::class.java)?.openMusicDetail(clickedView.context, music, aweme,
                                getOrigin()?.eventModel?.feedPosition, "title_panel")
                        }, it)
                    }
                }
            }
        }
    }

    /**
     * Returns a fixed layout resource id.
     */
    override fun ur(): Int = R.layout.a3q
}
