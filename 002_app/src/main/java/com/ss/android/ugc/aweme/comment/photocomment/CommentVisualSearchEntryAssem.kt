/*
 * Places a visual search entry button beside an anchor view on the comment photo page and reports
 * show and click events for the selected comment. onViewCreated reads an integer mode from
 * LookupValue749. Mode 3 inflates a fixed layout into R.id.a4o. Any other nonzero mode places a
 * layout beside the visible anchor in the pager's current page. It then subscribes to
 * CommentListState and registers for photo detail animation callbacks. The button is held in
 * editStickerScene, which showEntryView replaces and the animation callbacks show or hide. A click
 * disables and dims the button, then fetches the selected comment's first image as a bitmap for a
 * callback.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import shared.AbilityLocator
import app.ui.BitmapCallbackAdapter
import app.ui.CommentImageUtils
import app.ui.CommentListState
import app.ui.ContextSourceDelegate
import app.ui.DimenUtils
import shared.Disposable2
import app.ui.DpConverter
import app.ui.EventReporter7
import app.ui.IconEvent
import shared.ImageLoader
import app.ui.ListUtils
import app.ui.LookupValue749
import app.ui.ProtocolRegistry
import app.ui.SelectedCommentConsumer
import app.ui.SelectedCommentDelegate
import app.ui.SourceRegistry
import app.ui.TabViewPager
import app.ui.UrlModelConverter
import app.ui.ViewPoster
import shared.ViewUtils
import app.ui.VisualSearchServiceHolder
import callbacks.AssemClickListener
import callbacks.EntryViewPostRunnable
import callbacks.EntryLabelRunnable
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.photocomment.util.PhotoDetailAnimProtocol
import kotlin.jvm.internal.AwS402S0200000_37_I1
import online.lihon.tiktok.R

class CommentVisualSearchEntryAssem : UIContentAssem(), PhotoDetailAnimProtocol {
    private val debugMatchByView = SelectedCommentDelegate()
    private val debugScoreView = ContextSourceDelegate()
    /**
     * Subscription to the comment list state; it is disposed before resubscribing and again in
     * onDestroy.
     */
    private var debugMatcherView: Disposable2? = null
    /**
     * Mode read in onViewCreated; events report whether it equals 1.
     */
    private var buildFlag: Int? = null
    /**
     * Last cid reported by updateEntryState, so the show event fires once per distinct selected
     * comment.
     */
    private var creationVmLazy: String? = null
    /**
     * Entry button currently in the view tree, or null when none is shown.
     */
    private var editStickerScene: View? = null

    // 入口创建时选中评论的 cid
    private var apiComponent: String? = null
    /**
     * Set true by the first click; nothing in this class sets it back, so later clicks return at
     * once.
     */
    private var changeAvatarApi = false

    companion object {
        /**
         * 68 dp converted to pixels, then rounded.
         */
        val entryIconSize = DimenUtils.round(DpConverter.dpToPx(68))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val flag = (LookupValue749.lazyValue.value as Number).toInt()
        // Mode 0 turns the entry off entirely, so nothing is subscribed or registered.
        if (flag == 0) return
        if (!VisualSearchServiceHolder.get().isVisualSearchEnabled()) return

        buildFlag = flag
        // Mode 3 attaches to a container that exists at creation, so it skips the anchor lookup
        // and its retry.
        if (flag == 3) {
            val avatarLayout = view.findViewById<ViewGroup>(R.id.a4o)
            editStickerScene = avatarLayout?.let {
                ViewUtils.inflate(ViewUtils.getLayoutInflater(it.context), R.layout.a5j, it, false)
            }?.also {
                avatarLayout.addView(it)
            }
            editStickerScene?.let {
                ViewUtils.setOnClickListener(AssemClickListener(this, 40), it)
            }
        } else {
            // Other modes need the anchor in the current page, which may not be laid out yet, so
            // isFirstShow is true to allow one posted retry.
            showEntryView(flag, view, true)
        }
        updateEntryState()

        // Disposing any earlier subscription keeps repeated view creation from stacking consumers.
        debugMatcherView?.dispose()
        val vm =
            SourceRegistry.find(AbilityLocator.of(this), "source_default_key", CommentListState::class.java, null)
        debugMatcherView =
            vm?.subscribe(SelectedCommentConsumer(flag, view, this))

        ProtocolRegistry.register(
            AbilityLocator.of(this),
            PhotoDetailAnimProtocol::class.java,
            listOf(this)
        )
    }

    /**
     * Rebuilds the entry beside the anchor R.id.ct6 in the pager's current page. Type 1 inflates a
     * labelled layout whose placement is finished by a runnable posted after layout; other types
     * inflate a plain layout. If the anchor is missing or not visible, the first call posts one
     * retry with isFirstShow false. A second failure only removes any existing entry.
     */
    fun showEntryView(type: Int, rootView: View, isFirstShow: Boolean) {
        // 查找当前页面中的锚点视图
        val avatarView =
            (rootView.findViewById<TabViewPager>(R.id.lbk))?.let { rv ->
                rv.layoutManager?.findViewByPosition(rv.currentItem)
            }?.findViewById<View>(R.id.ct6)
        if (avatarView != null && avatarView.visibility == View.VISIBLE) {
            // The entry becomes a sibling of the anchor; if the parent is not a ViewGroup, nothing
            // changes.
            val avatarLayout = avatarView.parent as? ViewGroup ?: return
            //删除已有按钮
            editStickerScene?.let {
                (it.parent as? ViewGroup)?.let { p -> ViewUtils.removeView(it, p) }
            }
            editStickerScene = null

            if (type == 1) {
                val viewGroup = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(avatarLayout.context),
                    R.layout.a5h, avatarLayout, false
                )
                // Copies the parent's layout direction so the label follows right-to-left layouts.
                viewGroup.layoutDirection = avatarLayout.layoutDirection
                val label =
                    viewGroup.findViewById<TuxTextView>(R.id.visual_search_entry_label)
                avatarLayout.addView(viewGroup)

                // Posted so the runnable sees avatarLayout after it has laid out the new view.
                ViewPoster.post(
                    avatarLayout,
                    EntryLabelRunnable(
                        avatarLayout, avatarLayout, avatarView,
                        viewGroup, label, 1
                    )
                )
                editStickerScene = viewGroup
            } else {
                val viewGroup = ViewUtils.inflate(
                    ViewUtils.getLayoutInflater(avatarLayout.context),
                    R.layout.a5i, avatarLayout, false
                )
                avatarLayout.addView(viewGroup)
                editStickerScene = viewGroup
            }
            editStickerScene?.let {
                ViewUtils.setOnClickListener(AssemClickListener(this, 20), it)
            }

            // Records the cid that was selected when this entry was built.
            apiComponent = commentState?.curSelectedComment?.cid
            return
        }

        // 未找到锚点时，首次调用延后处理
        if (isFirstShow) {
            HandlerHook.viewPost(rootView, EntryViewPostRunnable(type, rootView, this, 0))
            return
        }
        editStickerScene?.let {
            (it.parent as? ViewGroup)?.let { p -> ViewUtils.removeView(it, p) }
        }
        editStickerScene = null
    }

    /**
     * Resolved on each access and may be null, so every caller uses safe calls.
     */
    val commentState: CommentListState?
        get() = debugMatchByView.resolve(this)

    fun updateEntryState() {
        val currentCommentCid = commentState?.curSelectedComment?.cid
        // Example: selecting comment A reports once, and selecting A again is skipped until a
        // different cid or null is seen.
        if (creationVmLazy == currentCommentCid) return
        creationVmLazy = currentCommentCid
        // The host item comes from the state, else from debugScoreView.
        val propagateModifiers = commentState?.hostAweme ?: aweme(debugScoreView.resolve(this))
        val hungryDepth = currentCommentCid
        val uploadingRemaining = propagateModifiers?.aid

        EventReporter7.report(
            IconEvent(
                hungryDepth,
                uploadingRemaining,
                buildFlag == 1,
                "photo_search_icon_show"
            )
        )
    }

    fun onEntryClicked() {
        if (changeAvatarApi) return
        val propagateModifiers = commentState?.hostAweme ?: aweme(debugScoreView.resolve(this))
        val hungryDepth = commentState?.curSelectedComment?.cid
        val uploadingRemaining = propagateModifiers?.aid

        EventReporter7.report(
            IconEvent(
                hungryDepth,
                uploadingRemaining,
                buildFlag == 1,
                "photo_search_icon_click"
            )
        )
        // The flag and dimming are set before the image load, so a second tap cannot start another
        // load.
        changeAvatarApi = true
        editStickerScene?.isEnabled = false
        editStickerScene?.let { ViewUtils.setAlpha(it, 0.6F) }

        val callback = AwS402S0200000_37_I1(this,
            propagateModifiers, 28)

        // Only the first image is used. With no image list, no URL models or an empty list, the
        // callback gets null at once and no load starts.
        val imageUrl = commentState?.curSelectedComment?.imageList?.let { list ->
            CommentImageUtils.toUrlModels(list)?.let { l -> ListUtils.getOrNull(0, l) }
        } ?: run {
            callback.invoke(null)
            return
        }

        val loader = ImageLoader.load(UrlModelConverter.convert(imageUrl))
        // Requests a full-colour bitmap with alpha.
        loader.bitmapConfig = Bitmap.Config.ARGB_8888
        loader.fetchBitmap(BitmapCallbackAdapter(callback))
    }

    /**
     * 未被缩放隐藏时显示入口
     */
    override fun onPhotoDetailClosed(commentId: String?) {
        // The entry stays hidden while a zoom hides the host UI.
        if (commentState?.zoomHostUiHiddenCid != null) return
        editStickerScene?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
    }

    /**
     * 显示入口
     */
    override fun onPhotoDetailClosing(commentId: String?) {
        editStickerScene?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
    }

    /**
     * 与当前选中评论一致时隐藏入口
     */
    override fun onPhotoDetailOpened(commentId: String?) {
        // Hides the entry only for the selected comment; opening another comment's detail leaves
        // it visible.
        if (commentId == commentState?.curSelectedComment?.cid) {
            editStickerScene?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ProtocolRegistry.unregister(
            AbilityLocator.of(this), CommentVisualSearchEntryAssem::class.java,
            this
        )
        // Stops state updates from reaching this assem after destruction.
        debugMatcherView?.dispose()
    }
}
