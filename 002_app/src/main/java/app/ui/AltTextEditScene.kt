/*
 * Builds a scene for editing alt text on album images: it wires a nav bar with close, info and
 * done actions, fills an AltTextViewModel with the images and their current alt texts, and lists
 * them in a RecyclerView. The view model is created in onCreateView, which runs before
 * onViewCreated, so the list setup there can find it. startTime is stamped when the view is
 * created, and trackAltTextEvent reports the elapsed time with counts for each kind of change.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.creative.model.AltTextChangeStatus
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class AltTextEditScene : Scene() {

    var editModel: VideoPublishEditModel? = null
    var altTextViewModel: AltTextViewModel? = null

    /**
     * startTime uses the elapsedRealtime clock, so durations in trackAltTextEvent are not skewed
     * by wall-clock changes.
     */
    var startTime: Long = 0L
    var pauseTime: Long = 0L
    val navBar by lazy { requireView().findViewById<TuxNavBar>(R.id.alt_text_edit_nav_bar) }
    val titleView by lazy { navBar.findViewById<View>(R.id.tux_nav_bar_center_action_button) }
    val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.alt_text_list) }
    var entryMethod = ""

    val listLazy = lazy {
        mutableListOf<String>()
    }

    /**
     * Each flag is 1 when the matching count in changeStatus is non-zero, so two edited photos
     * give edit_alternative_text 1 and num_photos_alt_text_edit 2.
     */
    fun trackAltTextEvent(finalAction: Int, changeStatus: AltTextChangeStatus) {
        val endTime = SystemClock.elapsedRealtime()

        val rp = EventParams6().apply {
            put("entry_method", entryMethod)
            putInt(if (ScreenReaderUtils.isEnabled()) 1 else 0, "screen_reader_enabled")
            // The photo total is read from the edit post model, while the alt-text count walks the
            // image album list and counts entries whose altText is non-null; either falls back to
            // 0 when a link in the chain is null.
            putInt(editModel?.creativeModel?.editPostModel?.imageList?.size ?: 0, "num_photos")
            putInt(editModel?.creativeModel?.imageAlbumModel?.imageList?.count { it.srcImageInfo.altText != null } ?: 0, "num_photos_alt_text")
            putInt(if (changeStatus.altTextAdded != 0) 1 else 0, "add_alternative_text")
            putInt(if (changeStatus.altTextEdited != 0) 1 else 0, "edit_alternative_text")
            putInt(if (changeStatus.altTextDeleted != 0) 1 else 0, "delete_alternative_text")
            putInt(changeStatus.altTextAdded, "num_photos_alt_text_add")
            putInt(changeStatus.altTextEdited, "num_photos_alt_text_edit")
            putInt(changeStatus.altTextDeleted, "num_photos_alt_text_delete")
            // Elapsed milliseconds since onViewCreated stamped startTime.
            putLong(endTime - startTime, "duration")
            putInt(finalAction, "final_action")
        }

        onEventV3("add_edit_alternative_text", rp.params)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startTime = SystemClock.elapsedRealtime()

        val actions = NavActions()
        actions.start(
            NavBarIconConfig().apply {
                contentDescriptionRes = 2131829217
                applyDefaults()
                iconRes = R.raw.icon_x_mark
                onClick { requireActivity().onBackPressed() }
            },
        )
        actions.center = NavBarItemModel().apply {
            title = "${getString(2131826701)} "
            contentDescription = getString(2131842188)
            iconRes = R.raw.icon_info_circle
            onClick {
                // 点击Info popup时曝光 Info浮层
                KeyboardHelper.hideKeyboard(requireView())
                with(AltTextInfoBottomSheet().asBottomSheetLhs()) {
                    setContentViewForSheet(
                        LayoutInflater.from(requireActivity()).inflate(R.layout.mss_alt_text_info_bottom_sheet_view, bottomSheetWrapper, false)
                    )
                    showSheet()
                }
            }
        }
        actions.end(
            NavActionItem().apply {
                title = getString(2131835507)
                enabled = true
                itemStyle = ButtonStyle.PRIMARY
                // The keyboard is hidden and the scene popped before the view model is told the
                // edit is done.
                onClick {
                    KeyboardHelper.hideKeyboard(requireView())
                    requireActivity().onBackPressed()
                    altTextViewModel?.onDoneClick()
                }
            },
        )
        navBar.setNavActions(actions)

        // Nothing below runs if the view model is null, which leaves the list without an adapter.
        altTextViewModel?.let { altTextViewModel ->
            val images = editModel?.creativeModel?.imageAlbumModel?.imageList
            val altTexts = images?.map {
                it.srcImageInfo.altText
            }

            val adapter = AltTextAdapter(altTextViewModel, requireSceneContext())
            val list = recyclerView
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(list.context)

            altTexts?.let {
                // Items are appended only when the LiveData already holds a list; a null value
                // means no alt texts or images are added, and each change redraws the whole list.
                altTextViewModel.altTexts.value?.addAll(it)
                altTextViewModel.altTexts.observe(this) { adapter.notifyDataSetChanged() }
            }

            images?.let { data ->
                altTextViewModel.images.value?.addAll(data)
                altTextViewModel.images.observe(this) { adapter.notifyDataSetChanged() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        altTextViewModel = ViewModelProvider(this).get(AltTextViewModel::class.java)
        return inflater.inflate(R.layout.c_8, container, false)
    }
}
