/*
 * Runs a paged review list panel: a scoped list view model supplies the rows, and this class
 * registers itself so cells can reach that same view model through PoiCommentReviewCellVAbility.
 * The list view is the container view cast to PowerListView, and vr(), wr() and zr() give the base
 * list class its view, footer config and view model. onViewCreated does all the wiring in one
 * pass: tracking, the event tracker, ability registration, the cell type and layout manager,
 * property subscriptions, the scroll exposure listener and footer toggling. onDestroy undoes only
 * the scroll listener attachment, so the next onViewCreated attaches it again.
 */
package com.ss.android.ugc.aweme.poi.reviews.tab.ui

import app.ui.AbilityLocator
import app.ui.AssemTracking
import app.ui.AssemVMFactory
import app.ui.CurAwemeProperty
import app.ui.DefaultVMParams
import app.ui.EventBus4
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.ListConfig
import app.ui.ListEventTracker
import app.ui.LiveEventTracker
import app.ui.LoadMoreStateProperty
import app.ui.PoiShareUtils
import app.ui.PowerListView
import app.ui.ReviewCellSwitch
import app.ui.ReviewCountChangedEvent
import app.ui.ReviewCountProperty
import app.ui.ReviewListSettings
import app.ui.ReviewListVMInitializer
import app.ui.ScrollExposureTracker
import app.ui.SubscribeHelper
import app.ui.VMStateDefaults

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewCellVAbility
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewListItemCell
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

class PoiReviewPanelAssem : UIListContentAssem(), PoiCommentReviewCellVAbility {

    /**
     * Read once when the object is built; a negative value sends the event tracker through
     * commentSourceLazy, and any other value uses the commentSource cache.
     */
    private val enableFlag =
        FeatureFlags52.DELEGATE_MODE

    /**
     * Scoped to this assem, so zr(), commentReviewVM and every subscription below share one
     * instance.
     */
    val contentVM: PoiCommentReviewListVM by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.ownerScope(this, PoiCommentReviewListVM::class),
        DefaultVMParams,
        VMStateDefaults.DEFAULT,
        { PoiCommentReviewListVM::class.java.name },
        ReviewListVMInitializer,
        null,
        true
    )

    /**
     * The cast runs on first access, which is the vr() call in onViewCreated, so containerView
     * must already be a PowerListView by then.
     */
    val listView: PowerListView by lazy {
        containerView as PowerListView
    }

    /**
     * Built only on the negative-flag path and null otherwise; the `!!` in onViewCreated is safe
     * only because it checks the same flag.
     */
    private val commentSourceLazy: Lazy<ListEventTracker>? =
        if (enableFlag < 0) lazy { LiveEventTracker.create("poi_reviews_comment", false) } else null

    /**
     * The list supplier reads listView only when called; the tracker's recyclerView stays null
     * until onViewCreated sets it.
     */
    private val scrollTracker = ScrollExposureTracker("poi_reviews_comment", { listView }, { null }, { null })

    /**
     * Cache for the non-negative flag path, so repeated onViewCreated calls reuse one tracker.
     */
    private var commentSource: ListEventTracker? = null

    override fun zr(): AssemListViewModel = contentVM

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and nulling the view lets the identity check in onViewCreated see a change and
        // attach again after recreation.
        scrollTracker.recyclerView?.removeOnScrollListener(scrollTracker.scrollListener)
        scrollTracker.recyclerView = null
        scrollTracker.cachedState = null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        AssemTracking.track(this, "poi_reviews_comment_main")
        AssemTracking.trackData(this) {
            bindForTrack(this@PoiReviewPanelAssem)
        }
        // A negative mode resolves the tracker through the lazy delegate; otherwise it is created once and cached.
        val eventTracker = if (enableFlag < 0) {
            commentSourceLazy!!.value
        } else {
            commentSource ?: LiveEventTracker.create("poi_reviews_comment", false).also { commentSource = it }
        }
        eventTracker.bind(vr())

        // When no fragment is found, registration is skipped and nothing is reported.
        FragmentUtils3.findFragment(this)?.let { fragment ->
            AbilityLocator.register(
                FragmentUtils2.getHolder(fragment, null),
                this,
                PoiCommentReviewCellVAbility::class.java,
                null,
                null
            )
        }
        // A null context or a non-shareable result both give 0; only a true check gives 1.
        contentVM.enableLocation = if (context?.let { PoiShareUtils.isShareable(it) } == true) 1 else 0
        vr().apply {
            setLifecycleOwner(this@PoiReviewPanelAssem)
            // Exactly one of the two cell classes is registered, chosen by the switch for the
            // refactored cell.
            if (ReviewCellSwitch.isEnabled(RefactorTTReviewCell::class.java)) registerCell(RefactorTTReviewCell::class.java)
            else registerCell(PoiCommentReviewListItemCell::class.java)
            layoutManager = LinearLayoutManager(context)
        }

        SubscribeHelper.bindEvent(this, contentVM,
            CurAwemeProperty
        ) { aweme ->
            contentVM.awemeId = aweme?.awemeId ?: ""
        }

        SubscribeHelper.bindEvent(this, contentVM,
            ReviewCountProperty
        ) { count ->
            val poiId = contentVM.poiId
            if (count != null) {
                EventBus4.post(ReviewCountChangedEvent(poiId, count))
            }
        }


        // A second tracking key with the same data binding as the first.
        AssemTracking.track(this, "poi_reviews_tab")
        AssemTracking.trackData(this) {
            bindForTrack(this@PoiReviewPanelAssem)
        }

        // Moves the scroll listener over to the current list view.
        val newListView = vr()
        val oldListView = scrollTracker.recyclerView
        // The identity check keeps a repeated onViewCreated with the same view from adding the
        // listener twice; cached exposure state is dropped only when the view really changes.
        if (oldListView !== newListView) {
            oldListView?.removeOnScrollListener(scrollTracker.scrollListener)
            scrollTracker.cachedState = null
            scrollTracker.recyclerView = newListView
            newListView.addOnScrollListener(scrollTracker.scrollListener)
        }

        // The footer is hidden while a page loads and shown again after either success or error.
        contentVM.asyncSubscribe(LoadMoreStateProperty,
            onError = { listView.showFooter() },
            onLoading = { listView.hideFooter() },
            onSuccess = { listView.showFooter() }
        )

    }

    override fun vr(): PowerListView = listView

    override fun wr(): ListConfig = ListConfig().apply {
        hasFooter = true
        footerCell = LoadingFooterCell::class.java
        // A negative setting is clamped, so -8 gives a footer height of 0 and 48 stays 48.
        footerHeight = ReviewListSettings.footerHeight.value.coerceAtLeast(0)
    }

    /**
     * Cells get the same view model that backs the list.
     */
    override val commentReviewVM: PoiCommentReviewListVM
        get() = contentVM
    
}
