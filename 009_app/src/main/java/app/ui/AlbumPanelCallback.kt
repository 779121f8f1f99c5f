/*
 * Adapts the IM camera album fragment to the media-picker delegate, forwarding picks, previews and
 * selection changes into the fragment's members. The fragment flag LLJLLIL and the stored
 * selection LLJLL together decide whether the view from JS() is shown. refreshSheet and
 * checkLimits set the flag and hide the view. clearState clears the flag and shows the view again
 * if a selection exists. onSelectionChanged shows it only while the flag is clear and the list is
 * non-empty, turns ID-set differences into choose/unselect events, and pushes the list to two
 * conversation-scoped services when their settings allow.
 */
package app.ui

import X._008Z
import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.album.IMCameraAlbumFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS441S0200000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1

class AlbumPanelCallback(
    val fragment: IMCameraAlbumFragment,
    val style: PickerStyle,
    integer: Int?,
) : MediaPickerDelegate {

    /**
     * The nullable constructor integer is passed straight into the host and is not kept by this
     * class.
     */
    override val host: CoverInfo3 = ChooseMediaHost(fragment, integer)

    override val hint: String
        get() = fragment.HS()

    /**
     * Depends only on PendingStateSetting, not on any fragment state.
     */
    override fun hasPendingState(): Boolean = PendingStateSetting.enabled()

    override fun getSupportedActions(): List<Function3<Modifier2, _008Z, Int, Unit>>? = null

    override fun release() {}

    override fun clearState() {
        fragment.LLJLLIL = false
        fragment.JS()?.let {
            // 0 and 8 are View.VISIBLE and View.GONE; the flag is cleared first, so later
            // onSelectionChanged calls may show the view again too.
            val visible = if (!fragment.LLJLL.isEmpty()) 0 else 8
            ViewUtils.setVisibility(visible, it)
        }
    }

    override fun refreshSheet() {
        // Setting the flag keeps onSelectionChanged from re-showing the view until clearState
        // runs.
        fragment.LLJLLIL = true
        fragment.JS()?.let { ViewUtils.setVisibility(8, it) }
    }

    override fun isLoading(): Boolean = Logger26.getValue() == 2

    override fun dismissSheet(): Boolean {
        val url = TuxSheet._pnsPageId
        FragmentNavigator.dismiss(fragment, ColorSpec.INSTANCE)
        return true
    }

    override fun canSelect(model: TikTokMediaModel): Boolean {
        // The cast throws ClassCastException for a model that is not a MediaModel; the same holds
        // in the other overrides that cast.
        val m = model as MediaModel
        return !DurationUtils.isTooLong(m.duration)
    }

    /**
     * Single-item picks are refused here; only the list overload forwards to the fragment.
     */
    override fun selectMedia(model: MediaModel): Boolean = false

    override fun selectMedia(list: List<MediaModel>): Boolean {
        fragment.PS(list)
        return true
    }

    override fun openCamera(): Boolean = false

    override fun bindListener(i: AwS517S0100000_14_I1) {
        fragment.LLL = i as (() -> Unit)
    }

    override fun isDisabled(model: TikTokMediaModel): Boolean {
        val m = model as MediaModel
        // Same duration test as canSelect, but a rejected item also shows a toast whose message
        // comes from the fragment.
        if (DurationUtils.isTooLong(m.duration)) {
            val tag = ToastBuilder(fragment)
            tag.setMessage(fragment.MS())
            tag.show()
            return true
        }
        return false
    }

    override fun onSelectionChanged(list: List<MediaModel>) {
        fragment.IS()?.let { tracker ->
            val ids = list.mapTo(mutableSetOf()) { it.id }
            // Example: tracked IDs {a,b} and new IDs {b,c} give one choose event (c) and one
            // unselect event (a); each event carries empty params.
            val countBefore = SetUtils2.minus(ids, tracker.selectedIds).size
            for (i in 0 until countBefore) {
                tracker.logEvent("choose_upload_content", MapUtils2.emptyParams())
            }
            val countAfter = SetUtils2.minus(tracker.selectedIds, ids).size
            for (i in 0 until countAfter) {
                tracker.logEvent("unselect_upload_content", MapUtils2.emptyParams())
            }
            // Replacing the tracked set makes the next call diff against this selection.
            tracker.selectedIds = ids
        }

        // Stored before the updates below, because the label text reads LLJLL.size.
        fragment.LLJLL = list

        fragment.JS()?.let {
            val visible = if (!fragment.LLJLLIL && !list.isEmpty()) 0 else 8
            ViewUtils.setVisibility(visible, it)
        }

        fragment.JS()?.let {
            // The style picks which string resource is formatted with the selection count.
            val text = if (style == PickerStyle.ADD_STYLE)
                fragment.getString(2131835225, fragment.LLJLL.size)
            else {
                fragment.getString(2131836695, fragment.LLJLL.size)
            }
            it.text = text
        }

        // Skipped for an empty conversation ID; any exception is caught and logged, so the rest of
        // the method still runs.
        if (CollectionUtils2.enabled() && !fragment.getConversationId().isEmpty()) {
            runCatching {
                val service = AlbumPreuploadManagerProvider.get()
                service?.LJ(fragment.getConversationId(), list)
            }.onFailure {
                Logger13.log(
                    "IMCameraAlbumFragment",
                    "notifyAlbumSelectionChanged: $it"
                )
            }
        }

        // Independent of the block above: it runs even when the preupload call failed.
        if (SelectionFlags.enabled() && !fragment.getConversationId().isEmpty()) {
            runCatching {
                val cmp = SelectionStoreProvider.get()
                cmp?.LJ(fragment.getConversationId(), list)
            }.onFailure {
                Logger13.log(
                    "IMCameraAlbumFragment",
                    "syncPlusPanelAlbumRowSelection: $it"
                )
            }
        }
    }

    override fun isPreviewable(model: TikTokMediaModel): Boolean {
        val m = model as MediaModel
        // Returns false only for type 4.
        return m.type != 4
    }

    override fun applyPreview(model: TikTokMediaModel, i: AwS441S0200000_14_I1) {
        fragment.QS(model, i as (Any?, Any?) -> Unit)
    }

    override fun checkLimits(
        model: TikTokMediaModel,
        selected: List<MediaModel>,
        hidden: List<MediaModel>,
        rect: Rect,
        listener: ApplyExternalSelectionRef,
        itemCb: ItemCallback,
    ): Boolean {
        // With no fragment view, or a root that is not a ViewGroup, it returns true without
        // showing anything.
        val rootView = (fragment as Fragment).view?.rootView as? ViewGroup
            ?: return true

        val mediaModel = model as MediaModel
        // Hidden items' IDs are collected in list order for the preview.
        val ids = ArrayList<String>(CollectionUtils.sizeOrDefault(hidden, 10))
        for (h in hidden) {
            val m = h as MediaModel
            ids.add(m.id)
        }

        // first position of the model in the list, 0 when absent
        var index = 0
        for ((idx, m) in selected.withIndex()) {
            if ((m as MediaModel).id == mediaModel.id) {
                index = idx
                break
            }
        }

        // The presenter wraps the external-selection listener and item callback, so actions in the
        // preview reach them.
        val view = fragment.KS().LIZIZ(
            fragment.requireActivity(),
            selected,
            ids as List<String>,
            index,
            ChooseMediaPresenter(fragment, listener, itemCb),
            fragment.LLJZIJLIL,
            rect,
            hidden,
        )

        // Hides the view the same way refreshSheet does while the overlay is shown.
        fragment.LLJLLIL = true
        fragment.JS()?.let { ViewUtils.setVisibility(8, it) }

        view.addOnAttachStateChangeListener(AttachListener(fragment))
        // -1 is MATCH_PARENT, so the overlay covers the whole root; the attach listener is
        // registered before adding, so the attach event is observed.
        rootView.addView(view, ViewGroup.LayoutParams(-1, -1))
        return true
    }
}
