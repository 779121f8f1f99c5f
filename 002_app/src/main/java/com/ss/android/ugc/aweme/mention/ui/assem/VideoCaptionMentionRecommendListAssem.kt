/*
 * Shows the recommended-mention list for video captions: a paged list with a loading footer, an
 * alphabet index bar and a status view. After the view is created, it registers the recommend
 * cell, hides the keyboard when the user drags the list, and hides the index bar unless the
 * state's editPreviewApi flag is set. Load events from the list view model show the status view
 * while loading or on error and hide it on success. A state view model change scrolls the list to
 * the top. A list view model change calls bindIndexHeader with isPaidMen false, which hides the
 * debug header.
 */
package com.ss.android.ugc.aweme.mention.ui.assem

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.AssemVMFactory
import app.ui.ClipState2
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.IndexLetterBar
import app.ui.LetterTouchListener
import app.ui.ListConfig
import app.ui.LoadEvent
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.StateEvent
import app.ui.StateSelector
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.VmEvent
import app.ui.VmSelector
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.mention.ui.cell.VideoCaptionMentionRecommendCell
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionRecommendViewModel
import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionStateViewModel
import com.ss.android.ugc.aweme.net.NetworkService
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import online.lihon.tiktok.R

class VideoCaptionMentionRecommendListAssem : UIListContentAssem<VideoCaptionMentionRecommendViewModel>() {

    companion object {
        // Shows or hides the message bar above the list; an empty text hides its line
        fun bindIndexHeader(
            assem: VideoCaptionMentionRecommendListAssem,
            isPaidMen: Boolean,
            matchBy: String = "",
            score: String = "",
            matchByIconRes: Int? = null,
            animEnd: ((View) -> Unit)? = null
        ) {
            // Only the paid case touches the status view; with false, the status view keeps the
            // visibility the load subscription gave it.
            if (isPaidMen) {
                ViewUtils.applyVisibility(assem.statusView, View.GONE)
            }

            // The debug header is nullable, so every step in this block is skipped when the layout
            // lacks it.
            assem.debugMatcherView?.let {
                it.findViewById<TuxTextView>(R.id.aze).run {
                    ViewUtils.updateVisibility(this, if (matchBy.isEmpty()) View.GONE else View.VISIBLE)
                    text = matchBy
                    // The icon is set only when both an icon resource and a context exist;
                    // otherwise any earlier compound drawable is left in place.
                    if (matchByIconRes != null) {
                        if (context != null) {
                            val iconParams = TuxIconParams()
                            iconParams.resId = matchByIconRes
                            iconParams.tintColor = R.attr.a2a
                            val drawable = iconParams.toDrawable(context)

                            // setCompoundDrawablesRelative draws at bounds already set on the
                            // drawable, so they are fixed here to a 20 dp square rounded to whole
                            // pixels.
                            drawable.setBounds(
                                0,
                                0,
                                DimenUtils.round(DpConverter.dp2px(20)),
                                DimenUtils.round(DpConverter.dp2px(20)),
                            )

                            setCompoundDrawablesRelative(drawable, null, null, null)
                        }
                    }
                }

                it.findViewById<TuxTextView>(R.id.azd).run {
                    ViewUtils.updateVisibility(this, if (score.isEmpty()) View.GONE else View.VISIBLE)
                    text = score
                }

                // The header is visible only in the paid case, so bindIndexHeader(assem, false)
                // hides it even when matchBy is non-empty.
                ViewUtils.setVisibility(if (isPaidMen) View.VISIBLE else View.GONE, it)
                // When animEnd is null, no listener is built and null is passed on.
                ViewUtils.setClickListener(
                    it,
                    animEnd?.let { onClick -> View.OnClickListener { clicked -> onClick(clicked) } }
                )
            }
        }
    }

    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var FLAG_BITS: StatusModel
    lateinit var networkService: NetworkService

    val featureFlag = FeatureFlags52.VALUE

    override val listAssem: PowerListView by lazy { containerView.findViewById<PowerListView>(R.id.azi) }

    private val vm: VideoCaptionMentionRecommendViewModel by run {
        val vmClass = VideoCaptionMentionRecommendViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            VmEvent.INSTANCE,
            null,
            true
        )
    }
    private val videoCaptionMentionStateVM: VideoCaptionMentionStateViewModel by run {
        val vmClass = VideoCaptionMentionStateViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            StateEvent.INSTANCE,
            null,
            true
        )
    }

    /**
     * Every view below is found lazily in the container view, so none may be read before that view
     * is created.
     */
    private val darkCardColors by lazy { containerView.findViewById<StatusView>(R.id.axx) }
    private val debugMatcherView by lazy<LinearLayout?> { containerView.findViewById(R.id.azf) }
    private val debugMatchByView by lazy { containerView.findViewById<TuxTextView>(R.id.azg) }
    private val darkTextColors by lazy { containerView.findViewById<IndexLetterBar>(R.id.azc) }
    private val indexLetterTv by lazy { containerView.findViewById<TextView>(R.id.azb) }
    private val debugScoreView by lazy { containerView.findViewById<TuxTextView>(R.id.azh) }
    private val loadingView by lazy { containerView.findViewById<View>(R.id.eb) }
    private val rootContent by lazy { containerView }
    private val flagHolder = if (featureFlag < 0) lazy { Any() } else null

    val statusView: StatusView
        get() = darkCardColors

    val stateVm: VideoCaptionMentionStateViewModel
        get() = videoCaptionMentionStateVM

    override val viewModel: VideoCaptionMentionRecommendViewModel
        get() = vm

    /**
     * Each read builds a new ListConfig that uses LoadingFooterCell as the footer and shows it
     * while loading.
     */
    override val listConfig: ListConfig
        get() = ListConfig().apply {
            clazzFooter = LoadingFooterCell::class.java
            maxRetryCount = 5
            showFooterViewOnLoading = true
        }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        listAssem.run {
            registerCell(VideoCaptionMentionRecommendCell::class.java)
            // With no item animator, item updates in the list show no change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hide the keyboard once the user starts dragging the list
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // If the lookup does not yield an InputMethodManager, nothing is hidden;
                        // flag 0 adds no extra hide options.
                        val imm = recyclerView.context
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                    }
                }
            })
        }

        val indexBar = darkTextColors
        // The bar shows the touched letter in indexLetterTv and passes touches to a
        // LetterTouchListener built around this assem.
        indexBar.setIndexLetterTv(indexLetterTv)
        indexBar.setOnLetterTouchListener(LetterTouchListener(this))

        // The state must be a ClipState2, or this cast throws. The check runs once per view
        // creation, and the animator starts only if the old visibility was not already GONE.
        if (!(stateVm.state as ClipState2).editPreviewApi) {
            val oldVisibility = indexBar.visibility
            indexBar.visibility = View.GONE
            VisibilityAnimator.startAnimatorIfVisibilityVaries(oldVisibility, View.GONE, indexBar)
        }

        // bindIndexHeader with isPaidMen true also sets this status view to GONE, apart from these
        // callbacks.
        viewModel.asyncSubscribe(
            LoadEvent.INSTANCE,
            onError = { statusView.visibility = View.VISIBLE },
            onLoading = { statusView.visibility = View.VISIBLE },
            onSuccess = { statusView.visibility = View.GONE }
        )

        // Runs on the dispatcher from DispatcherProvider; every selected state change returns the
        // list to its first item.
        SubscribeHelper.subscribe(this, stateVm, StateSelector.INSTANCE, DispatcherProvider.provide(), {
            listAssem.scrollToPosition(0)
        }, 4)
        // Passing only false leaves matchBy and score empty, so both debug texts and the header
        // are hidden.
        SubscribeHelper.subscribe(this, viewModel, VmSelector.INSTANCE, DispatcherProvider.provide(), {
            bindIndexHeader(this@VideoCaptionMentionRecommendListAssem, false)
        }, 4)
    }
}
