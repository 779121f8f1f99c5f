/*
 * Shows the course's video list section of a management page: it inflates its layout, wires the
 * upload and sort buttons, and binds a count text, an empty-state placeholder with its guide text,
 * and a RecyclerView to a PcsCourseManageVM. onViewCreated must run first so the view fields are
 * set. The subscriptions made in onResume then push state into those views: videoList drives the
 * empty state and the uploaded count, videoItems feeds the adapter, and uploadStatus forces a full
 * rebind. Every view field is nullable and reached through safe calls, so an update that arrives
 * before a view is found does nothing.
 */
package com.ss.android.ugc.aweme.pcs.course.managementpage.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionButton2
import app.ui.AlphaViewWrapper
import common.AssemStoreOwner
import app.ui.AssemVMFactory
import app.ui.CourseEventParams
import app.ui.CourseEventReporter2
import app.ui.CourseSelection
import common.DragClickListener
import common.FragmentScopes
import app.ui.FragmentUtils3
import common.ImageLoader2
import app.ui.LayoutInflaterHelper
import common.ResourceUtils
import app.ui.SourceRegistry
import common.StyledTextView
import common.SubscribeConfigs
import common.VideoListAdapter
import common.ViewModelArgs
import common.ViewModelConfig
import app.ui.ViewModelLazy2
import common.ViewModelOwners
import common.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageState
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import online.lihon.tiktok.R

class PcsCourseVideoListAssem : UISlotAssem() {
    val viewModel: PcsCourseManageVM by ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        ViewModelConfig(),
        ViewModelOwners.ownerOf(this),
        ViewModelArgs.argsOf(this),
        { it },
        { this },
        AssemStoreOwner(this, true, true),
        AssemVMFactory(this)
    )
    /**
     * Memo for getDefaultSource; while the registry has no matching entry it stays null, so each
     * call looks the source up again.
     */
    var cachedSource: CourseEventParams? = null
    var sortButton: ActionButton2? = null
    var countText: StyledTextView? = null
    var videoList: RecyclerView? = null
    var videoListAdapter: VideoListAdapter? = null
    var guideText: StyledTextView? = null
    var placeholderView: AlphaViewWrapper? = null

    override fun ur(): Int = R.layout.hv0

    /**
     * Each state property has its own subscription, so a change in uploadStatus alone redraws the
     * rows without resubmitting the list or recounting uploads.
     */
    override fun onResume() {
        super.onResume()
        selectSubscribe(viewModel, PcsCourseManageState::videoList) {
            updateVideos(it)
        }
        selectSubscribe(viewModel, PcsCourseManageState::videoItems, SubscribeConfigs.create()) {
            videoListAdapter?.submitList(it)
        }
        selectSubscribe(viewModel, PcsCourseManageState::uploadStatus) {
            videoListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Looks up the entry under "source_default_key" in the global scope and casts its source to
     * CourseEventParams; a missing entry gives null, and callers pass that null on to the event
     * reporter as is.
     */
    fun getDefaultSource(): CourseEventParams? {
        if (cachedSource == null) {
            cachedSource = SourceRegistry.findSource(GScope, "source_default_key", CourseEventParams::class.java, null)
                ?.source as CourseEventParams?
        }
        return cachedSource
    }

    /**
     * The count covers only items whose status reports uploaded. With three videos, two of them
     * uploaded, the placeholder and guide are hidden and the count text is formatted with 2. With
     * an empty list, or a non-empty list where none are uploaded, the count is 0 and the plain
     * string is used instead.
     */
    fun updateVideos(videos: List<CourseSelection>) {
        val list = videos
        val uploadedCount = list.count { it.status.isUploaded() }
        // The placeholder and guide are shown only while the list is empty.
        if (list.isEmpty()) {
            ViewVisibility2.show(placeholderView)
            ViewVisibility2.show(guideText)
        } else {
            ViewVisibility2.hide(placeholderView)
            ViewVisibility2.hide(guideText)
        }
        if (uploadedCount == 0) {
            countText?.text = ResourceUtils.getString(2131857984)
        } else {
            countText?.text = ResourceUtils.formatString(2131857985, uploadedCount)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val uploadButton = view.findViewById<View>(R.id.upload_btn)
        ViewUtils.setClickListener({
            viewModel.onUploadClick()
        }, uploadButton)
        sortButton = view.findViewById(R.id.u8t)
        sortButton?.apply {
            setButtonStartIcon(R.raw.icon_arrow_up_arrow_down_fill)
            setIconTintColorRes(R.attr.f4u)
            ViewUtils.setClickListener(DragClickListener(), this)
            CourseEventReporter2.reportEvent(getDefaultSource(), "drag", "click")
        }
        guideText = view.findViewById(R.id.video_guide_tv)
        // The placeholder image is chosen by the dark-mode setting at view creation, so a later
        // theme change keeps the image loaded here.
        placeholderView = view.findViewById<AlphaViewWrapper>(R.id.rek).apply {
            val fileName = if (LayoutInflaterHelper.isDarkMode(this@PcsCourseVideoListAssem.getContext_2())) {
                "pcs_course_empty_video_list_placeholder_dark.png"
            } else {
                "pcs_course_empty_video_list_placeholder.png"
            }
            ImageLoader2.loadImage(this, "tiktok_live_subscription_demand_1", fileName, ImageView.ScaleType.CENTER_CROP, null)
        }
        countText = view.findViewById(R.id.fds)
        videoList = view.findViewById<RecyclerView>(R.id.video_list_rv)
        val fragment = FragmentUtils3.findFragment(this)
        // The adapter gets a fragment scope only when a hosting fragment is found; otherwise it is
        // built with null.
        videoListAdapter = VideoListAdapter(getContext_2(), fragment?.let { FragmentScopes.of(it, null) })
        videoList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = videoListAdapter
            isNestedScrollingEnabled = false
            // Nested scrolling is off, and 2 is View.OVER_SCROLL_NEVER, so the list shows no
            // over-scroll effect.
            overScrollMode = 2
        }
        // A show event is reported once per view creation with whatever getDefaultSource returns,
        // which may be null.
        CourseEventReporter2.reportEvent(getDefaultSource(), "", "show")
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false
}
