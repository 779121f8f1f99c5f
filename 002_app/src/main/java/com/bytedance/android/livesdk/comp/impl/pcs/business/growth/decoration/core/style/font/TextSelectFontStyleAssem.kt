/*
 * Drives the font picker for board text. On view creation it lays out the font list, subscribes
 * FontStyleCallback to the dynamic-style model's font list, and prefetches font styles. Picking a
 * font, or syncing the first item, writes the font name to BoardResourceLoader.selectedFontName
 * and pushes a FontDataUpdate into the select-font view model. refreshFontTypeLayouts then
 * restyles every item in fontStyleItems by comparing its tag with the font name that
 * BoardResourceLoader returns at selectedFontIndex. The loader, the item list and the two view
 * models are the shared state these methods coordinate through.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.BoardResourceLoader
import app.ui.CurrentVMScope
import app.ui.DecorationEditorState
import app.ui.DynamicStyleVMArguments
import app.ui.DynamicStyleVMKeyProvider
import app.ui.EventFactory
import app.ui.FontDataUpdate
import app.ui.FontListAdapterFinder
import app.ui.FontListView
import app.ui.FontListViewFinder
import app.ui.FontStyleCallback
import app.ui.FontStyleItemView
import app.ui.FontStyleListProperty
import app.ui.ParentVMScope
import app.ui.RichTextStyleVMArguments
import app.ui.RichTextStyleVMKeyProvider
import app.ui.SelectFontStyleVMArguments
import app.ui.SelectFontStyleVMKeyProvider
import app.ui.SubscribeHelper
import app.ui.ViewLayoutUtils
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm.BoardTextDynamicStyleViewModel
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.font.vm.BoardTextSelectFontStyleViewModel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData
import com.bytedance.assem.arch.view.UISlotAssem
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class TextSelectFontStyleAssem : UISlotAssem() {
    /**
     * Created under CurrentVMScope, unlike the two models below, which use ParentVMScope.
     */
    private val boardTextDynamicStyleViewModel: BoardTextDynamicStyleViewModel by run {
        val viewModelClass = BoardTextDynamicStyleViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.viewModelKey(this, viewModelClass),
            CurrentVMScope,
            AssemVMDefaults.DEFAULT_FACTORY,
            DynamicStyleVMKeyProvider(viewModelClass),
            DynamicStyleVMArguments,
            null,
            true,
        )
    }
    /**
     * Receives every chosen font as FontDataUpdate state, and its editorState decides whether
     * selectFontStyle sends a tracking event.
     */
    val boardTextSelectFontStyleViewModel: BoardTextSelectFontStyleViewModel by run {
        val viewModelClass = BoardTextSelectFontStyleViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.viewModelKey(this, viewModelClass),
            ParentVMScope,
            AssemVMDefaults.DEFAULT_FACTORY,
            SelectFontStyleVMKeyProvider(viewModelClass),
            SelectFontStyleVMArguments,
            null,
            true,
        )
    }
    private val richTextStyleEditViewModel: RichTextStyleEditViewModel by run {
        val viewModelClass = RichTextStyleEditViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.viewModelKey(this, viewModelClass),
            ParentVMScope,
            AssemVMDefaults.DEFAULT_FACTORY,
            RichTextStyleVMKeyProvider(viewModelClass),
            RichTextStyleVMArguments,
            null,
            true,
        )
    }

    @JvmField
    val fontStyleItems: List<FontStyleItemView> = ArrayList()

    /**
     * A fixed index passed to BoardResourceLoader.getFontNameAt. Every item is compared with the
     * name found there.
     */
    @JvmField
    val selectedFontIndex = 2

    /**
     * Written only by syncSelectedFont, from the first item's font data.
     */
    @JvmField
    var currentFontName: String? = null

    /**
     * Both are lazy, so each finder runs on first access, which happens in onViewCreated or later.
     */
    @JvmField
    val fontListView: Lazy<FontListView> = lazy(FontListViewFinder(this))

    @JvmField
    val fontListAdapter = lazy(FontListAdapterFinder(this))

    override fun getLayoutResId(): Int = R.layout.h63

    override fun onViewCreated(sv: View) {
        super.onViewCreated(sv)
        ViewLayoutUtils.applyFontListLayout(this.rootView)
        // Touching fontListView here forces the lazy lookup, so rootView must already hold the
        // list.
        fontListView.value.isHorizontalScrollBarEnabled = false
        SubscribeHelper.selectSubscribe(
            this,
            boardTextDynamicStyleViewModel,
            FontStyleListProperty,
            null,
            FontStyleCallback(this),
            6,
        )
        // The prefetch runs only when a context is available, and it runs in the view model's
        // scope, so it is cancelled with that model rather than with this view.
        this.context?.let {
            val value = boardTextDynamicStyleViewModel
            value.viewModelScope.launch {
                value.prefetchFontStyles(
                    it,
                )
            }
        }
    }

    /**
     * Does nothing when fontStyleItems is empty. Otherwise it records the first item's font name
     * and then acts only if startDownloadIfNeeded returns true.
     */
    fun syncSelectedFont() {
        val item = fontStyleItems.firstOrNull()
        val currentFontData = item?.getFontData()
        currentFontData?.fontName?.let { currentFontName = it }
        item?.let {
            if (it.startDownloadIfNeeded()) {
                // Font data is read again after the download check. If it or its name is null, the
                // layouts are still refreshed below, but no state is pushed.
                it.getFontData()?.let { nextData ->
                    nextData.fontName?.let { fontName ->
                        BoardResourceLoader.selectedFontName = fontName
                        refreshFontTypeLayouts()
                        boardTextSelectFontStyleViewModel.setState(FontDataUpdate(nextData))
                    }
                }
                refreshFontTypeLayouts()
            }
        }
    }

    /**
     * A null item or a null fontName skips the selection and the event, and only the layouts are
     * refreshed at the end.
     */
    fun selectFontStyle(item: BoardTextFontStyleData?) {
        item?.let {
            it.fontName?.let { fontName ->
                BoardResourceLoader.selectedFontName = fontName
                // The global name is set before refreshing, because refreshFontTypeLayouts matches
                // items against BoardResourceLoader.
                refreshFontTypeLayouts()
                boardTextSelectFontStyleViewModel.setState(FontDataUpdate(item))

                val model = boardTextSelectFontStyleViewModel
                // The tracking event is sent only while the editor is in editing state.
                // editorState must hold a DecorationEditorState, otherwise the cast throws.
                if ((model.editorState.value as DecorationEditorState).isEditing()) {
                    EventFactory.create("livesdk_decoration_text_item_editing_page").run {
                        param(UserService.getInstance().user().currentUserId, "anchor_id")
                        param((model.editorState.value as DecorationEditorState).decorationEntrance, "decoration_entrance")
                        param("click", "action_type")
                        param("font", "click_position")
                        // Falls back to 0 when the item has no fontStyle.
                        param(item.fontStyle?.fontIdentifier ?: 0, "clicked_font")
                        send()
                    }
                }
            }
        }
        refreshFontTypeLayouts()
    }

    /** 更新布局 **/
    fun refreshFontTypeLayouts() {
        fontStyleItems.forEach {
            // The lookup uses the same index for every item, so all items are compared with one
            // name.
            val fontName = BoardResourceLoader.getFontNameAt(selectedFontIndex)
            // For example, if the name is "A" and the items are tagged "A" and "B", then "A" gets
            // background 1 when downloaded and "B" gets 0. An empty name sends every item to
            // background 0.
            if (!TextUtils.isEmpty(fontName) && fontName == it.getTag()) {
                // A matching item that is not downloaded keeps its current background and is not
                // attached to the list.
                if (it.isDownloaded()) {
                    it.setTextFontTypeLayoutBackground(1)
                    it.refreshLayout()
                    // Attached only after its background and layout are updated, so the list
                    // receives the restyled item.
                    fontListView.value.attachItem(it)
                }
            } else {
                it.setTextFontTypeLayoutBackground(0)
            }
        }
    }
}
