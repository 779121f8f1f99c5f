package com.ss.android.ugc.aweme.comment.photocomment

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.comment.model.aweme
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import common.AssemBindable
import app.ui.CommentInnerItem
import common.CommentItemModel
import app.ui.CommentListState
import app.ui.ContextSourceDelegate
import common.ListItem
import app.ui.MultiImageChecker
import app.ui.PanelSessionRegistry
import common.PhotoListCallback
import common.PhotoPageChangeCallback
import app.ui.SelectedCommentDelegate
import app.ui.SourceRegistry
import app.ui.TabViewPager
import app.ui.ViewItemConfig
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS37S0001000_37_I1
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import online.lihon.tiktok.R

class CommentInnerHorizontalPhotoPagerAssem : ReusedUIContentAssem<CommentInnerHorizontalPhotoPagerAssem>(),
    AssemBindable, CommentInnerHorizontalPhotoPagerAbility, AbilityProvider {
    @JvmField var pager: TabViewPager? = null
    @JvmField val commentHolder = SelectedCommentDelegate()
    @JvmField val contextSourceHolder = ContextSourceDelegate()
    @JvmField var generation: Int = 0
    @JvmField var pendingCid: String? = null
    @JvmField var pendingPageIndex: Int? = null
    @JvmField var lastRequestedIndex: Int? = null
    @JvmField var pageChangePending: Boolean = false
    @JvmField val pageChangeCallback = PhotoPageChangeCallback(this)

    override fun onViewCreated(view: View) {
        pager = view.findViewById(R.id.lbb)
        val inner2 = pager
        val viewConfig = ViewItemConfig()
        inner2?.setScrollFixView(AFwS215S0000000_37_I1.`get$arr$`(99))
        inner2?.viewItemOperator?.apply {
            registerCell(CommentInnerPhotoPageCell::class.java)
            setHost(AbilityLocator.getHost(this@CommentInnerHorizontalPhotoPagerAssem))
            viewConfig.apply {
                id = 1
                keepScrollStatus = false
                filter = false
            }.also {
                setConfig(it)
            }
        }
        pager?.apply {
            setOrientation(0)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    fun onPhotoSelected(index: Int, cid: String?) {
        if (cid == null) return
        getPanelState()?.photoIndexByCommentId?.put(cid, index)
        val sessionCode = contextSourceHolder.resolve(this)?.commonModel?.panelSessionCode
        PanelSessionRegistry.recordPhotoIndex(index, sessionCode, cid)
        // 优先使用当前选中评论，否则回退到进入时的评论
        val selectedCid = getPanelState()?.curSelectedComment?.cid ?: getPanelState()?.enterComment?.cid
        if (selectedCid != cid) return
        SourceRegistry.find(AbilityLocator.getHost(this), "source_default_key", CommentListState::class.java, null)
            ?.update(AwS37S0001000_37_I1(index, 4))
    }

    override fun onBeforeDestroy() {
        generation++
        pageChangePending = false
        pendingPageIndex = null
        lastRequestedIndex = null
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager = null
    }

    override fun onRecycled() {}

    override fun canScrollHorizontally(direction: Int): Boolean {
        return pager?.canScrollHorizontally(direction) ?: false
    }

    override fun onPreBind(item: Any) {}

    override fun shouldBind(item: Any): Boolean = true

    override fun onBindPayloads(item: ListItem, payloads: List<Any?>) {
        onBind(item)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun setSwipeEnabled(enabled: Boolean) {
        pager?.setUserInputEnabled(enabled)
    }

    override fun scrollToPage(index: Int) {
        val inner2 = pager ?: return
        val i = inner2.viewItemOperator.getItems() ?: return
        if (i.isEmpty()) return
        val target = index.coerceIn(0, i.size - 1)
        if (inner2.currentItem == target) return
        inner2.setCurrentItem(target, false)
    }

    override fun onBind(data: Any) {
        data as CommentInnerItem
        val pager2 = pager ?: return
        val comment = data.comment
        val commentId = comment.cid
        val aweme = contextSourceHolder.resolve(this)?.let { aweme(it) }
        val image = if (MultiImageChecker.supportsMultiImage(comment, aweme)) {
            comment.imageList.orEmpty()
        } else {
            comment.imageList.orEmpty().take(1)
        }
        val items = image.indices.map { CommentItemModel(comment, it) }
        val effectiveIndex = if (items.isEmpty()) {
            0
        } else {
            val maxIndex = items.size - 1
            val cid = commentId
            val mappedIndex = cid?.let { getPanelState()?.photoIndexByCommentId?.get(it) }
            val fallbackIndex = if (cid == getPanelState()?.enterComment?.cid) getPanelState()
                ?.anchorPhotoIndex else 0
            (mappedIndex ?: fallbackIndex ?: 0).coerceIn(0, maxIndex)
        }
        pendingCid = commentId
        pendingPageIndex = effectiveIndex
        lastRequestedIndex = effectiveIndex
        pageChangePending = false
        pager2.viewItemOperator.state.submitList(
            items,
            PhotoListCallback(
                generation = ++generation,
                assem = this@CommentInnerHorizontalPhotoPagerAssem,
                cid = commentId,
                items = items,
                index = effectiveIndex
            )
        )
        if (items.isEmpty()) {
            pendingPageIndex = null
        }
    }

    override fun unBind() {}

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    override fun provideAbility(key: String): Ability? {
        if (key.hashCode() != -179193328) return null
        return this
    }

    companion object {
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(
                CommentInnerHorizontalPhotoPagerAssem::class.java,
                "source",
                "getSource()Lcom/ss/android/ugc/aweme/comment/photocomment/PhotoDetailContextSource;",
                0
            ),
            PropertyReference1Impl(
                CommentInnerHorizontalPhotoPagerAssem::class.java,
                "contextSource",
                "getContextSource()Lcom/ss/android/ugc/aweme/comment/model/CommentContextSource;",
                0
            )
        )
    }

    fun getPanelState(): CommentListState? {
        return commentHolder.resolve(this)
    }
}
