/*
 * Shows a template notification in inbox search results by delegating to an
 * MTTemplateNotificationHolder. That holder is created together with the inflated layout in
 * onCreateItemView. Attach, detach and cell clicks are forwarded to it, so its state follows the
 * cell's window lifecycle. Binding first gives the holder the enclosing fragment as its fragment
 * and lifecycle owner, then applies a fixed text style and a 56dp cover, and finally binds the
 * notice.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell

import android.view.View
import android.view.ViewGroup
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FragmentFinder
import app.ui.ImgInfoSource
import app.ui.LazyFactory
import app.ui.NoticeSpanCallback
import app.ui.NoticeTypeMapper
import app.ui.SearchCellAbility
import app.ui.TemplateSearchItem
import app.ui.TextStyleConfig2
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerCell
import com.ss.android.ugc.aweme.notification.vh.MTTemplateNotificationHolder
import com.ss.android.ugc.aweme.utils.ActivityStack
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import online.lihon.tiktok.R

class TemplateCellForSearch : InboxSearchPowerCell<TemplateSearchItem>() {
    var abilityHost: SearchCellAbility? = null
    /**
     * Set only in onCreateItemView; any lifecycle or bind call that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarView: MTTemplateNotificationHolder
    val diMode: Int = FeatureFlags.mode

    /**
     * Created only when diMode is negative; otherwise it stays null.
     */
    val editPreviewApi = if (diMode < 0) LazyFactory.createLazy(AwS524S0100000_21_I1(this, 538)) else null

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        avatarView.onAttached()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        avatarView.onDetached()
    }

    override fun onCellClick(v: View) {
        avatarView.onClick(v)
    }

    override fun onBindItemView(item: TemplateSearchItem) {
        super.onBindItemView(item)
        val noticeItem = item.noticeItem
        val fragment = FragmentFinder.findFragment(itemView)
        avatarView.mFragment = fragment
        avatarView.setLifecycleOwner(fragment)
        // The colour for attribute a2c is resolved against the topmost activity, not the cell's
        // own context.
        val textColor = DarkModeChecker.resolveColorAttr(R.attr.a2c, ActivityStack.getTopActivity())
        avatarView.applyNewStyle(TextStyleConfig2(56, 42, 40, 42, 0, 0, textColor, R.attr.a2c, 2, 0, 0, null, 0, 0, 0.0f,
            0, 0, 0, 0, 0, 33519841))

        avatarView.applyNewCover(DimenUtils.fromPx(DpConverter.dpToPx(56)))
        // The notice's index is passed one lower; for example, index 3 is passed as 2.
        avatarView.bindNotice(noticeItem.notice, noticeItem.index - 1)
        // The tab type picks the source label: "all", "comment" and "mention" map to their inbox
        // search labels, so "comment" gives inbox_comment_search. Any other value, or a null item,
        // falls back to notification_page. The span callback carries the tab, group and query word
        // of the bound item.
        MTTemplateNotificationHolder.bindTemplate(avatarView,
            noticeItem.notice,
            noticeItem.index - 1,
            "",
            "",
            when (this.item?.tabType) {
                "all" -> "inbox_general_search"
                "comment" -> "inbox_comment_search"
                "mention" -> "inbox_mention_search"
                else -> "notification_page"
            },
            noticeItem.type, NoticeTypeMapper.toCategory(noticeItem.notice.type),
            false,
            null,
            NoticeSpanCallback(
                this.item?.tabType,
                this.item?.groupName,
                this.item?.queryWord,
                AwS555S0100000_21_I1(this, 524)),
            null, null, null, 15232)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.aay, parent, false).apply {
            // One holder is built per created view and reused across binds, with its image info
            // source fixed to SEARCH.
            avatarView = MTTemplateNotificationHolder(
                this,
                null
            ).apply {
                imgInfo = ImgInfoSource.SEARCH
            }
        }
    }

}
