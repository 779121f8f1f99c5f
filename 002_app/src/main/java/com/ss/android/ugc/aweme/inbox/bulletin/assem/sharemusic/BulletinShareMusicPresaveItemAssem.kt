/*
 * Renders one reusable list cell for a presave album, showing its cover, title, end date, a count
 * label and a selection checkmark. onViewCreated caches the subviews and sets debounced clicks on
 * the row and on the checkmark. Both clicks call selectAlbum on the share music list view model.
 * onBind stores the bound PresaveAlbumModel, fills the views, and marks the checkmark by comparing
 * album ids with the view model's selectedAlbum. Because the cell is reused, the click handlers
 * read the model field when tapped, so they act on whichever album is bound at that moment.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic

import X.AnimationHelper
import X.AssemBindable
import X.AssemExtensions
import X.AssemVMLazyFactory
import X.AssemVMScope
import X.AssemVMStore
import X.CheckableView
import X.DateField
import X.DateFormatter
import X.DebounceClickHelper
import X.ImageLoadHelper
import X.ListItemModel
import X.PresaveAlbumModel
import X.RoundCornerLayout
import X.SpanBuilder

import android.view.View
import android.widget.LinearLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinShareMusicListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinVmState

import java.util.Collections

import online.lihon.tiktok.R

class BulletinShareMusicPresaveItemAssem :
    ReusedUISlotAssem<BulletinShareMusicPresaveItemAssem>(),
    AssemBindable {

    private var linearLayout: LinearLayout? = null
    private var roundCornerLayout: RoundCornerLayout? = null
    private var albumTitleView: TuxTextView? = null
    private var endTimeView: TuxTextView? = null
    private var countView: TuxTextView? = null
    private var checkableView: CheckableView? = null

    /**
     * Replaced on every bind and read by the click handlers at tap time. It is null before the
     * first bind, in which case selectAlbum receives null.
     */
    private var model: PresaveAlbumModel? = null

    override fun getLayoutId(): Int {
        return R.layout.a8o
    }

    private val bulletinPublishPanelVM: BulletinPublishPanelViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveOwner(this, BulletinPublishPanelViewModel::class),
        AssemVMScope,
        AssemVMStore,
        { BulletinPublishPanelViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Holds the selectedAlbum state that drives the checkmark and receives selectAlbum calls from
     * this cell's clicks.
     */
    val bulletinShareMusicListVM: BulletinShareMusicListViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveOwner(this, BulletinShareMusicListViewModel::class),
        AssemVMScope,
        AssemVMStore,
        { BulletinShareMusicListViewModel::class.java.name },
        { it },
        null,
        true
    )

    override fun onEvent(data: Any) {
    }

    /**
     * Accepts any data, but onBind casts it to PresaveAlbumModel, so the caller must only pass
     * that type.
     */
    override fun canBind(data: Any): Boolean {
        return true
    }

    override fun onBind(data: Any) {
        val presaveAlbumModel = data as PresaveAlbumModel
        model = presaveAlbumModel
        val imageModel = presaveAlbumModel.group.backgroundImage
        // The cover is loaded only when the group has a background image.
        if (imageModel != null) {
            roundCornerLayout?.let {
                ImageLoadHelper.loadWithSize(it, imageModel, -1, -1)
            }
        }
        albumTitleView?.let {
            val spanBuilder = SpanBuilder()
            // A null album title is shown as empty text.
            spanBuilder.builder.append(presaveAlbumModel.group.albumTitle ?: "")
            it.text = spanBuilder.builder
        }
        presaveAlbumModel.group.endTime?.let {
            // Formats the end time showing only the date field; when endTime is null, this step is
            // skipped.
            val dateString = DateFormatter.format(
                it, null, Collections.singleton(DateField.Date), null, null, false, false, false, false
            )
            endTimeView?.text = dateString
        }
        // Sets a fixed string resource rather than a value taken from the model.
        countView?.setText(2131828340)

        // The checkmark is selected when the ids are equal, and two nulls count as equal. For
        // example, with no selected album and a group albumId of 7, null == 7 is false, so the
        // cell is unselected.
        AssemExtensions.withState(bulletinShareMusicListVM) { state ->
            checkableView?.isSelected = state.selectedAlbum?.albumId == model?.group?.albumId
        }
    }

    override fun onBindWithPayloads(data: ListItemModel, payloads: List<Any?>) {
        // Payloads are ignored and the whole cell is bound again.
        onBind(data)
    }

    override fun onViewRecycled() {
    }

    override fun unBind() {
    }

    override fun onViewCreated(view: View) {
        linearLayout = view.findViewById(R.id.dbb)
        roundCornerLayout = view.findViewById(R.id.dbc)
        view.findViewById<View>(R.id.dbf)?.let { AnimationHelper.initPressAnimation(it) }
        albumTitleView = view.findViewById(R.id.dbe)
        endTimeView = view.findViewById(R.id.dbh)
        countView = view.findViewById(R.id.dbi)
        checkableView = view.findViewById(R.id.dbg)

        // The row and the checkmark trigger the same selection. The debounce keeps a fast double
        // tap from calling selectAlbum twice.
        linearLayout?.let {
            DebounceClickHelper.setOnClick({ bulletinShareMusicListVM.selectAlbum(model?.group) }, it)
        }
        checkableView?.let {
            DebounceClickHelper.setOnClick({ bulletinShareMusicListVM.selectAlbum(model?.group) }, it)
        }
        AssemExtensions.subscribe(this, bulletinShareMusicListVM, BulletinVmState::selectedAlbum) { }
    }
}
