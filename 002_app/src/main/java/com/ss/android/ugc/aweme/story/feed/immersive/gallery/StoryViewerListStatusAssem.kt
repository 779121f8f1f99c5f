/*
 * Drives a status panel and an upload spinner in the story viewer list from the state of a shared
 * StoryViewerListViewModel. Once onViewCreated binds the views, an async subscription maps loading
 * to a visible spinner and failure to a hidden one. Success either hides the status panel or
 * builds a removed-story hint from the returned Aweme. A separate event subscription also hides
 * the spinner, and a draft config is registered under a fixed key on creation and unregistered on
 * destroy.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AttrResolver
import app.ui.AwemeUtils
import app.ui.EventTracker
import app.ui.ParamBuilder
import app.ui.SlotDataGetter
import app.ui.SlotDataLazy
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StoryDraftHelper
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewListDefault
import app.ui.ViewListEventProp
import app.ui.ViewListProp
import app.ui.ViewModelFactories
import app.ui.ViewUtils
import app.ui.ViewerConfig
import app.ui.ViewerHierarchyState

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.feed.model.Aweme

import online.lihon.tiktok.R

class StoryViewerListStatusAssem : UISlotAssem() {

    /**
     * These views stay null until onViewCreated binds them, and every use goes through a safe
     * call, so earlier calls change nothing.
     */
    var statusView: StatusView? = null
    var uploadSpinner: TuxSpinner? = null
    var uploadLayout: View? = null

    /**
     * Hierarchy state read from slot data under SLOT_KEY_DATA; onViewCreated uses it only to
     * decide whether the status panel gets a resolved background colour.
     */
    val hierarchyData = SlotDataLazy<ViewerHierarchyState>(
        checkSupervisorPrepared(),
        SlotDataGetter(this, ViewerHierarchyState::class.java, SLOT_KEY_DATA)
    )

    val draftConfig: Lazy<ViewerConfig> = lazy { ViewerConfig(this) }

    /**
     * Created lazily through the assem factory, with the lambda supplying the view model's class
     * name.
     */
    val viewListVM: StoryViewerListViewModel by run {
        val viewModelClass = StoryViewerListViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.resolveOwner(this, viewModelClass),
            AssemVMScope.INSTANCE,
            ViewModelFactories.DEFAULT,
            { viewModelClass.java.name },
            ViewListDefault.INSTANCE,
            null,
            true
        )
    }


    fun setStatusVisible(state: Boolean) {
        if (state) {
            statusView?.let { ViewUtils.setStatusViewVisibility(it, View.VISIBLE) }
            // Showing the panel hides the spinner so the two never appear together; hiding the
            // panel leaves the spinner as it is.
            setUploadLoadingVisible(false)
        } else {
            statusView?.let { ViewUtils.setStatusViewVisibility(it, View.GONE) }
        }
    }

    fun setUploadLoadingVisible(state: Boolean) {
        if (state) {
            uploadLayout?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            uploadSpinner?.let { ViewUtils.setSpinnerVisibility(it, View.VISIBLE) }
        } else {
            uploadLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
            uploadSpinner?.let { ViewUtils.setSpinnerVisibility(it, View.GONE) }
        }
    }

    fun showStoryRemovedHint(aweme: Aweme) {
        // Without a bound status view the method returns before anything else, so no page-show
        // event is sent either.
        val statusView = this.statusView ?: return
        setStatusVisible(true)
        // The primary message depends on AwemeUtils.checkAweme; the secondary text is the same
        // either way.
        val messageRes = if (AwemeUtils.checkAweme(aweme)) {
            2131850636
        } else {
            2131860676
        }
        val model = StatusModel().apply {
            message = LJJIZ().context.getString(messageRes)
            messageRes2 = LJJIZ().context.getString(2131850639)
            val iconParams = TuxIconParams().apply {
                drawable = R.raw.icon_large_no_video
                colorRes = R.attr.a2i
            }
            layoutType = 0
            icon = iconParams
            // The handler captures this aweme, so each rebuilt model reports the aid of the story
            // it was built for.
            onClick = {
                EventTracker.sendEvent("story_removed_hint_click", mapOf("group_id" to aweme.aid))
            }
        }
        statusView.setStatus(model)
        statusView.setLayoutVariant(0)

        // Sent on every call, so a success that repeats the same story logs it again.
        EventTracker.sendEvent(
            "story_removed_hint_page_show",
            ParamBuilder().params,
        )
    }

    override fun ur(): Int {
        return R.layout.fke
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        this.statusView = view.findViewById(R.id.x73)
        this.uploadLayout = view.findViewById(R.id.upload_ll)
        this.uploadSpinner = view.findViewById(R.id.upload_spinner)
        viewListVM.asyncSubscribe(
            ViewListProp.INSTANCE,
            onFail = {
                setUploadLoadingVisible(false)
            },
            onLoading = {
                setUploadLoadingVisible(true)
            },
            onSuccess = { removedStory ->
                if (removedStory == null) {
                    // A null result means there is no removed story, so the panel is hidden and
                    // the spinner is left untouched.
                    setStatusVisible(false)
                } else {
                    // This path also hides the spinner, through setStatusVisible.
                    showStoryRemovedHint(removedStory)
                }
            }
        )
        // Any emission of the event prop hides the spinner, the same as a failure.
        SubscribeHelper.subscribeEvent(this, viewListVM, ViewListEventProp.INSTANCE, null, {
            setUploadLoadingVisible(false)
        }, 6)
        // Registered under a literal key that must match the one passed to unregister in
        // onDestroy.
        StoryDraftHelper.INSTANCE.register("StoryViewerListStatusAssem", draftConfig.value)
        val hierarchy = hierarchyData.value
        // Only a transparent hierarchy recolours the panel; if the state, context or colour is
        // missing, the panel keeps its current background.
        if (hierarchy != null && hierarchy.transparent) {
            val context = getContext_2()
            if (context != null) {
                AttrResolver.resolveColor(R.attr.bx, context)?.let {
                    statusView?.setBackgroundColor(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StoryDraftHelper.INSTANCE.unregister("StoryViewerListStatusAssem")
    }

    private companion object {
        private const val SLOT_KEY_DATA = "STORY_VIEWER_LIST_HIERARCHY_DATA"
    }
}
