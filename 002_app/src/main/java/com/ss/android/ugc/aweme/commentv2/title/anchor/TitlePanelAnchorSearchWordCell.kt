/*
 * Renders a search-word anchor as a comment top bar row inside a power list. onBindItemView
 * resolves a CommentTopBarComponent for the item's aweme and keyword, restyles its text and icon
 * entries, and binds it into a CommonTopBarView, or hides the row when nothing resolves. The
 * resolved component and aweme stay in fields, so onViewAttachedToWindow, unBind and showTopBarTip
 * act on the last successful bind. The cell registers itself once as an ICommentTopBarAbility with
 * the fragment's ability host, tied to the view lifecycle, and caches the comment context source
 * it looks up from the hosting fragment.
 */
package com.ss.android.ugc.aweme.commentv2.title.anchor

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.CommentTopBarHelper
import app.ui.CommentTopBarMerger
import app.ui.CommentUtils
import app.ui.DimensionUtils
import app.ui.FragmentUtils2
import app.ui.HostActivity
import app.ui.ListItem2
import app.ui.ListState2
import app.ui.ListUtils
import app.ui.PowerListView
import app.ui.SearchTopBarItem
import app.ui.SourceConverter
import app.ui.SourceRegistry
import app.ui.TitlePanelCommonParam
import app.ui.TopBarActionListener
import app.ui.TopBarRegistry
import app.ui.TopBarUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.component.CommonTopBarView
import com.ss.android.ugc.aweme.commentv2.headeranchor.common.service.ICommentTopBarAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentTopBarComponent
import com.ss.android.ugc.aweme.feed.model.CommentTopBarIcon
import com.ss.android.ugc.aweme.feed.model.CommentTopBarIconStyle
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText
import com.ss.android.ugc.aweme.feed.model.CommentTopBarTextStyle
import online.lihon.tiktok.R

/**
 * Serves both as the list cell and as the ICommentTopBarAbility implementation, so tip requests
 * from other components land on the component bound here.
 */
class TitlePanelAnchorSearchWordCell: PowerCell(), ICommentTopBarAbility {
    var topBarView: CommonTopBarView? = null
    var topBarComponent: CommentTopBarComponent? = null
    var aweme: Aweme? = null
    /**
     * Set after the first successful registration and never cleared, so later binds of the same
     * cell do not register again.
     */
    var registered: Boolean = false

    override fun onCreateItemView(parent: ViewGroup): View {
        // Every later access to topBarView depends on the view created here.
        topBarView = CommonTopBarView(parent.context)
        return topBarView!!
    }

    override fun onBindItemView(item: ListItem2) {
        // Throws ClassCastException if the list hands this cell any item other than a
        // SearchTopBarItem.
        val searchWordItem = item as SearchTopBarItem
        val comp = searchWordItem.anchor
        val aweme = comp.aweme
        val popType = comp.keyword
        val activity = currentActivity as? HostActivity
        val fragment = currentFragment
        val contextSource = getContextSource()
        val feedParam = contextSource?.commonModel?.feedParam
        val topBarComp = CommentTopBarHelper.getTopBarComponent(activity, aweme, popType, feedParam)
        val resolveComp = CommentTopBarHelper.resolveComponent(aweme, topBarComp?.bizType, true)
        // When nothing resolves, the row is set to GONE (8) and topBarComponent is cleared, which
        // turns attach, unBind and showTopBarTip into no-ops until a later bind succeeds.
        if (resolveComp == null) {
            ViewUtils.setVisibility(8, itemView)
            this.topBarComponent = null
            return
        }
        CommentTopBarMerger.adjustMargins(resolveComp)
        // Reshapes the bar's inner view to a 26dp height with 6dp horizontal and 4.5dp vertical
        // padding; the height is only applied if layout params already exist.
        topBarView?.findViewById<View>(R.id.zgf)?.let { it ->
            it.setBackgroundResource(R.drawable.bdv)
            val lp = it.layoutParams
            if (lp != null) {
                lp.height = DimensionUtils.dp(it, 26)
                ViewUtils.applyLayoutParams(it, lp)
            }
            it.setPaddingRelative(
                DimensionUtils.dp(it, 6),
                DimensionUtils.dp(it, 4.5),
                DimensionUtils.dp(it, 6),
                DimensionUtils.dp(it, 4.5)
            )
        }
        resolveComp.setContainer(null)
        val screenWidth = ViewVisibility.getScreenWidth(itemView.context)
        // Width budget example at density 3 on a 1080px screen: 1080 - 225 = 855px; a non-compact
        // item subtracts 336px (112dp), leaving paddingWidth 519px, and a compact one subtracts
        // 192px (64dp), leaving 663px.
        val maxIconWidth = screenWidth - DimensionUtils.dp(itemView, 75)
        val itemWidth = if (comp.compact) 64 else 112
        val paddingWidth = maxIconWidth - DimensionUtils.dp(itemView, itemWidth)
        // For both prefix entries, a missing style is first replaced by an all-null one so copy
        // can run; "UIText3" and "P2-Semibold" replace two fields and the rest are kept.
        val primaryIcon = ListUtils.listOf(resolveComp.titlePrefix, resolveComp.descPrefix)
        primaryIcon.forEach { strategy ->
            strategy?.let {
                var textStyle = it.textStyle
                if (textStyle == null) {
                    textStyle = CommentTopBarTextStyle(null, null, null, null, null, null, null)
                }
                it.setTextStyle(textStyle.copy(textStyle.maxRow, textStyle.maxWidth, textStyle.fontSize, "UIText3", textStyle.bold, textStyle.ellipsis, "P2-Semibold"))
            }
        }
        // Title and descSuffix also get their max width set to paddingWidth, so long text is
        // bounded by the width budget above, and they use "UIText1" instead of "UIText3".
        val stateEntries = ListUtils.listOf(resolveComp.title, resolveComp.descSuffix)
        stateEntries.forEach { strategy ->
            strategy?.let {
                var textStyle = it.textStyle
                if (textStyle == null) {
                    textStyle = CommentTopBarTextStyle(null, null, null, null, null, null, null)
                }
                it.setTextStyle(textStyle.copy(textStyle.maxRow, paddingWidth, textStyle.fontSize, "UIText1", textStyle.bold, textStyle.ellipsis, "P2-Semibold"))
            }
        }
        val tpResult = resolveComp.tailIcon
        if (tpResult != null) {
            var iconStyle = tpResult.style
            if (iconStyle == null) {
                iconStyle = CommentTopBarIconStyle(null, null)
            }
            // Only the first style field is overwritten, with 9; the radius is kept, and a missing
            // style gets a null radius.
            tpResult.setStyle(iconStyle.copy(9, iconStyle.radius))
        }
        // Stored before registration, so ability calls arriving afterwards see this component and
        // aweme.
        topBarComponent = resolveComp
        this.aweme = aweme
        ViewUtils.setVisibility(0, itemView)
        // Registration needs both a fragment and an ability host; if either is missing, it is
        // tried again on the next bind.
        if (!registered && fragment != null) {
            CommentUtils.getAbilityHost(fragment)?.let {
                AbilityLocator.register(it, this, ICommentTopBarAbility::class.java, null, fragment.getViewLifecycleOwner())
                registered = true
            }
        }
        val icons = ListUtils.listOf(resolveComp.icon, resolveComp.tailIcon)
        icons.forEach { icon: CommentTopBarIcon? ->
            if (icon != null && icon.isLocal == true && icon.localType != null) {
                val resType = icon.localType
                icon.setLocalResDrawable(TopBarUtils.loadLocalDrawable(itemView.context, resType, resolveComp, aweme, getContextSource()))
            }
        }
        // A null result from the binding check is treated as not finished.
        val isFinish = TopBarUtils.checkTopBarBinding2(activity, fragment, resolveComp, aweme, getContextSource()) ?: false
        TopBarUtils.trackBind(activity, fragment, resolveComp, aweme, getContextSource())
        topBarView?.bind(resolveComp, isFinish, TopBarActionListener(this, activity, fragment, resolveComp, aweme, popType))
    }

    /**
     * Looks first for a CommentContextSource under "source_default_key" in the hosting fragment,
     * otherwise converts a TitlePanelCommonParam found there. Only a non-null result is
     * effectively cached, so when both lookups fail they run again on every call.
     */
    fun getContextSource(): CommentContextSource? {
        if (contextSource == null) {
            val collectorHost = FragmentUtils2.getFragment(itemView, null)
            val param = SourceRegistry.find(collectorHost, "source_default_key", CommentContextSource::class.java, null)
            val directSource: CommentContextSource? = param?.source as CommentContextSource?
            contextSource = if (directSource != null) {
                directSource
            } else {
                val titlePanelCommonParam = SourceRegistry.find(FragmentUtils2.getFragment(itemView, null), "source_default_key", TitlePanelCommonParam::class.java, null)
                val commonParam = titlePanelCommonParam?.source as TitlePanelCommonParam?
                if (commonParam != null) {
                    SourceConverter.convert(commonParam)
                } else {
                    null
                }
            }
        }
        return contextSource
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val component = topBarComponent ?: return
        val activity = currentActivity as? HostActivity
        val fragment = currentFragment
        TopBarUtils.onAttach(activity, fragment, component, aweme, getContextSource())
        val name = component.name
        // The registered handler, keyed by bizType and name, receives the bizId on every attach.
        // Components named "comment_activity" are skipped, while a null name still reaches the
        // handler lookup.
        if (name == null || !name.equals("comment_activity")) {
            TopBarRegistry.handlers[TopBarRegistry.buildKey(component.bizType, component.name)]?.handle(component.bizId)
        }
    }

    override fun unBind() {
        super.unBind()
        // The component is not cleared here, so a later attach without a rebind still uses it.
        val component = topBarComponent ?: return
        TopBarUtils.onDetach(currentActivity as? HostActivity, currentFragment, component, aweme, getContextSource())
    }

    // Resolved lazily by getContextSource()
    @JvmField
    var contextSource: CommentContextSource? = null

    override fun getTopBarEnabled(): Boolean {
        return false
    }

    override fun showTopBarTip(type: Int, text: String?) {
        // The type and text arguments are ignored. When checkComponent returns non-zero, the aweme
        // is recorded as shown and the list state updates the current item, which rebinds this
        // cell through onBindItemView.
        val component = topBarComponent ?: return
        val activity = currentActivity as? HostActivity
        val contextSource = getContextSource()
        val checkComponent = CommentTopBarHelper.checkComponent(activity, aweme, contextSource, component, true)
        if (checkComponent != 0) {
            CommentTopBarHelper.recordShown(aweme)
            val currentItem = item
            currentItem?.let {
                val parent = itemView.parent
                (parent as? PowerListView)?.let {
                    it.state?.let {
                        ListState2.updateItem(it, currentItem)
                    }
                }
            }
        }
    }

    override fun showTopBarTexts(
        type: Int,
        jsonString: String?,
        aweme: Aweme?,
        prefix: CommentTopBarText?,
        title: CommentTopBarText?,
        suffix: CommentTopBarText?,
        descPrefix: CommentTopBarText?,
        desc: CommentTopBarText?,
        descSuffix: CommentTopBarText?,
        state: CommentTopBarText?
    ) {

    }
}
