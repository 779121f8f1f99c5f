/*
 * Builds the landscape description area of a feed video cell and routes taps on its text to title
 * analytics in LandscapeVideoDescVM. onViewCreated wraps the description text view in a DescState,
 * attaches a debounced click, applies the landscape font when enabled, subscribes to two fields of
 * the view model's state and registers with ActivityTracker. The cell bind callbacks give the view
 * model the current Context and clear it on unbind, and they store the cell's description ability.
 */
package com.ss.android.ugc.aweme.feed.assem.desc

import app.ui.ActivityTracker
import app.ui.AssemHostUtils
import app.ui.AssemSubscriptions
import app.ui.AssemVMFactory
import app.ui.AssemVMKeys
import app.ui.AssemVMScopes
import app.ui.CellLifecycleCallback
import app.ui.DescState
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.LandscapeDescUiState
import app.ui.VideoCellDescAbility
import app.ui.ViewClickUtils

import android.app.Activity
import android.content.res.Configuration
import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import online.lihon.tiktok.R

class LandscapeDescAssem : FeedBaseAssem(), CellLifecycleCallback {

    /**
     * The view model comes from the factory delegate under the default key and scope, so it is
     * resolved lazily on first access.
     */
    val videoDescVM: LandscapeVideoDescVM by AssemVMFactory.createDelegate(
        this,
        AssemVMKeys.defaultKey(this, LandscapeVideoDescVM::class),
        null,
        AssemVMScopes.DEFAULT,
        { LandscapeVideoDescVM::class.java.name },
        null,
        {},
    )
    private val videoViewModel by AssemVMFactory.createLazy(this, VideoViewModel::class) {}

    var cellDescAbility: VideoCellDescAbility? = null
    var descState: DescState? = null

    /**
     * These lookups run on first access and need containerView to exist, so they must not be
     * touched before the view is created.
     */
    val descTextView: TuxTextView by lazy { containerView.findViewById(R.id.cle) }
    private val lazyTitleView: View by lazy { containerView.findViewById(R.id.onf) }
    private val lazyTagView: View by lazy { containerView.findViewById(R.id.a3q) }

    /**
     * These are computed once at construction from 2 dp and 7 dp.
     */
    val spacingSmall = DimenUtils.getDimensionPixelSize(DpConverter.dp(2))
    val spacingLarge = DimenUtils.getDimensionPixelSize(DpConverter.dp(7))

    override fun getLayoutId(): Int = R.layout.d52

    override fun onViewCreated(view: View) {
        // Passing descTextView here forces its lazy lookup, so the text view is resolved when the
        // view is created.
        val state = DescState(videoDescVM, descTextView, context)
        descState = state
        state.bind(view)
        // This runs after bind on the state just stored, so the safe call never skips it here.
        descState?.addStartTouchArea()
        // A tap logs with defaultAction, which is "click_hide" unless it has been reassigned, and
        // with no extra parameters.
        ViewClickUtils.setDebouncedClickListener(descTextView, View.OnClickListener {
            videoDescVM.logTitleEvent(videoDescVM.defaultAction, emptyMap())
        })
        // Font 82 is applied only when the landscape flag is true. That flag is computed once and
        // then reused by the view model.
        if (videoDescVM.isLandscapeEnabled()) {
            descTextView.setTuxFont(82)
        }
        // paramSyncEvent gets a new ConsumableEvent on every paramSync2StateAccept call, so each
        // sync produces a new value.
        AssemSubscriptions.selectSubscribe(
            this, videoDescVM, LandscapeDescUiState::paramSyncEvent, DispatcherProvider.inPlace(), {}, 4,
        )
        AssemSubscriptions.selectSubscribe(
            this, videoDescVM, LandscapeDescUiState::expandEvent, DispatcherProvider.inPlace(), {}, 4,
        )
        // Registered under the hosting page so it receives configuration changes
        val host = AssemHostUtils.findHost(this)
        // When no host is found, the assem is not registered with ActivityTracker.
        if (host != null) {
            ActivityTracker.register(host.hashCode(), this)
        }
    }

    override fun onCellDataUnbind() {
        // With the context cleared, logTitleEvent reports is_landscape_screen as 1 until the next
        // bind.
        videoDescVM.contextHolder.set(null)
    }

    override fun onCellDataBind(params: VideoItemParams) {
        // logTitleEvent needs this context to compute the landscape-screen flag for the bound
        // video.
        videoDescVM.contextHolder.set(context)
        cellDescAbility = params.videoCellDescAbility
    }

    override fun onBind(item: Any) {}

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {}
}
