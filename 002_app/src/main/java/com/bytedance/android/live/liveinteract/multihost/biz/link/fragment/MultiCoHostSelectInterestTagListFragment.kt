/*
 * Shows interest tags in a flexbox RecyclerView inside a panel whose header carries a FAQ icon.
 * onViewCreated binds tagList through FlexLayoutHelper, saves the tags currently held by
 * TagSelectionRecorder as selectedTagName, and reports that the icon was shown. Tapping the icon
 * reports a click. When the view is destroyed, any selection in the helper is recorded first. The
 * recorded tags are then compared with the value saved at creation and sent to CoHostTagTracker
 * together with the back and card-size flags. tagList must be set before the view is created,
 * because it is read only there.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.CoHostTagTracker
import app.ui.CurrentUserProvider
import app.ui.EventFactory
import app.ui.FlexLayoutHelper
import app.ui.PanelConfig
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SpanUtils
import app.ui.TagSelectionRecorder
import app.ui.ViewHelper
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSelectInterestTagListContract
import com.bytedance.android.livesdk.chatroom.interact.model.QuickCohostContent
import com.bytedance.hybrid.spark.SparkContext
import com.google.android.flexbox.FlexboxLayoutManager
import online.lihon.tiktok.R

class MultiCoHostSelectInterestTagListFragment : MultiCoHostSelectInterestTagListContract.AbsView() {
    @JvmField
    var rootView: View? = null

    @JvmField
    var tagRecyclerView: RecyclerView? = null

    @JvmField
    var tagLayoutHelper: FlexLayoutHelper? = null

    @JvmField
    var sparkContext: SparkContext? = null

    /**
     * The custom title bar is built only when a context is available. If the inflater or the FAQ
     * layout is missing, customView stays null and the panel has no custom view.
     */
    override fun buildPanelConfig(): PanelConfig {
        val config = PanelConfig()
        config.title = SpannableString.valueOf(ResourceUtils.getString(R.string.livesdk_select_interest_tag_title))
        val currentContext = context
        config.customTitleBar = if (currentContext == null) null else SpanUtils.create(currentContext) {
            isBackClick = true
        }
        config.showHeader = true
        var customView: View? = null
        val inflater = ViewUtils.layoutInflater(context)
        if (inflater != null) {
            val parentView = view
            // Before onCreateView, view is null, so the FAQ view is inflated without a parent.
            val faqView = ViewUtils.inflate(inflater, R.layout.i2k, parentView as? ViewGroup, false)
            if (faqView != null) {
                // Taps report the icon click through reportIconEvent(false), within a 500 ms
                // window given to setDebouncedClick.
                ViewHelper.setDebouncedClick(500L, faqView) {
                    reportIconEvent(false)
                }
                customView = faqView
            }
        }
        config.customView = customView
        config.showHeader = true
        return config
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = ViewUtils.inflate(inflater, R.layout.gs8, container, false)
        runCatching {
            contentView?.also {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return contentView
    }

    /**
     * The helper's selection is recorded before currentTags() is read, so the tracked tags include
     * any change made in this panel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val helper = tagLayoutHelper
        if (helper != null && helper.hasSelection) {
            TagSelectionRecorder.record("MultiCoHostSelectInterestTagListFragment_destroy", helper.getSelection())
        }
        sparkContext?.LJJIJLIJ()?.close()
        // Uses the same default ", " separator as in onViewCreated, so unchanged tags give equal
        // strings. For example, "a, b" at creation and "a" now is sent as changed.
        val currentTags = TagSelectionRecorder.currentTags().joinToString { it.toString() }

        CoHostTagTracker.trackTagSelection(
            null,
            "tag_selection_panel",
            if (isBackClick) "back" else "quick",
            if (isBigCard) "big_card" else "small_card",
            selectedTagId,
            selectedTagName,
            currentTags,
            selectedTagName != currentTags
        )
    }

    /**
     * Chooses "back" or "quick" as the tracked exit type.
     */
    @JvmField
    var isBackClick = false

    /**
     * Chooses "big_card" or "small_card" in the tracked event.
     */
    @JvmField
    var isBigCard = false

    @JvmField
    var selectedTagId = ""

    /**
     * Overwritten in onViewCreated with the recorded tags, then compared with them again in
     * onDestroyView.
     */
    @JvmField
    var selectedTagName = ""

    /**
     * Read only in onViewCreated, where it is passed to FlexLayoutHelper.setItems.
     */
    @JvmField
    var tagList : List<QuickCohostContent> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        tagRecyclerView = view.findViewById(R.id.uzd)
        // The second argument, 0, is the flexbox ROW direction, so tags flow left to right and
        // wrap.
        val flexBoxLayoutManager = FlexboxLayoutManager(context, 0)
        flexBoxLayoutManager.LJJI(0)
        flexBoxLayoutManager.LJJIII(0)
        val helper = FlexLayoutHelper()
        tagLayoutHelper = helper
        helper.bind(tagRecyclerView, flexBoxLayoutManager, 16, 10, false)
        selectedTagName =
            TagSelectionRecorder.currentTags().joinToString { it.toString() }

        tagLayoutHelper?.setItems(tagList)
        // The show event is sent each time the view is created.
        reportIconEvent(true)
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9HELIOSJCwiImE1OiQrJCo9PGsBPCMnIQYjASAgPBYpJSowPAwiPSohLTY4HS40BCw/PQkhKSIhLCEn"

        /**
         * Sends a show event when isShowEvent is true and a click event otherwise. Both carry the
         * anchor id and the "FAQ" icon name.
         */
        @JvmStatic
        fun reportIconEvent(isShowEvent: Boolean) {
            val map = HashMap<String, String>()
            map["anchor_id"] = CurrentUserProvider.currentUserId().toString()
            // channel_id is added only for a positive channel id, so 0 or negative ids leave the
            // key out.
            if (ServiceLocator.getInstance().getChannelInfo().channelId > 0L)
                map["channel_id"] = ServiceLocator.getInstance().getChannelInfo().channelId.toString()
            map["icon_name"] = "FAQ"
            val event = EventFactory.create(
                if (isShowEvent) "livesdk_tag_selection_icon_show"
                else "livesdk_tag_selection_icon_click"
            )
            event.withParams(map)
            event.send()
        }
    }
}
