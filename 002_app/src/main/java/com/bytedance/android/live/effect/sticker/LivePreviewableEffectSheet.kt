/*
 * Shows a bottom sheet with a live preview surface and a horizontal list of sticker effects, then
 * reports the chosen effect through a result callback. onCreate reads the arguments: title,
 * optional effect ids, random/none entries, compact layout and a resource id to preselect.
 * onViewCreated builds the preview helper, the view model and the adapter. Effects arrive either
 * from loadEffectsByIds when ids were given, or from requestEffects on every onResume otherwise.
 * renderEffectList diff-updates the adapter, applies the preselection or a one-time random
 * default, and scrolls to it. onDestroyView detaches callbacks and drops view references, and
 * onDismiss releases the preview and maps the dismiss type for the listener.
 */
package com.bytedance.android.live.effect.sticker

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.ui.AppDispatchers
import app.ui.ConstraintLayoutParams
import app.ui.CoroutineLauncher3
import app.ui.DataChannelProvider
import app.ui.DiffUtilHelper
import app.ui.DismissCause
import app.ui.EffectDiffCallback
import app.ui.EffectKind
import app.ui.EffectPreviewHelper
import app.ui.EffectRequest
import app.ui.EffectSheetObserverCoroutine
import app.ui.EffectUtils
import app.ui.ItemSpacingDecoration
import app.ui.Logger13
import app.ui.OutlineClipHelper
import app.ui.PreviewSetupCoroutine
import app.ui.ResourceUtils
import app.ui.SheetConfig4
import app.ui.SheetCallbacks
import app.ui.SheetDismissListener
import app.ui.SheetResultCallback
import app.ui.SheetStateListener
import app.ui.StickerEffectAdapter
import app.ui.StickerEffectViewModelProvider
import app.ui.StyledTextView
import app.ui.ThemeHelper
import app.ui.UiExtensions
import app.ui.ViewUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.effect.LiveEffectOld
import com.bytedance.bpea.transmit.hook.HandlerHook

import java.util.Collections

import online.lihon.tiktok.R

class LivePreviewableEffectSheet : LiveSheetFragment(), SheetCallbacks {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiLCk1LSY4ZzHELIOSwnISYnLD19BCw6LB8hLTMlLDgyKikpDCk1LSY4Gic2LTE="
    }

    /**
     * Null means effects are requested by panel and tab in onResume. Once the key is present, even
     * a missing array becomes an empty list and ids mode still applies.
     */
    var requestedEffectIds: List<String>? = null
    var includeRandom: Boolean = false
    var useCompactPreviewLayout: Boolean = false
    override fun getFragment(): Fragment = this
    var title: String = ""
    var subtitle: String = ""
    var panel: String = ""
    var tab: String = ""
    var previewHelper: EffectPreviewHelper? = null
    var previewContainer: FrameLayout? = null
    var previewSurface: SurfaceView? = null
    var effectRecyclerView: RecyclerView? = null
    var effectAdapter: StickerEffectAdapter? = null
    var descriptionText: StyledTextView? = null
    var stickerViewModel: StickerEffectViewModel? = null
    /**
     * Makes sure the random default is applied at most once per view; onViewCreated resets it.
     */
    var autoSelectDone: Boolean = false
    var dismissListener: SheetDismissListener? = null
    var resultCallback: SheetResultCallback? = null
    var stateListener: SheetStateListener? = null

    /**
     * Resource id to preselect. renderEffectList consumes it on its first non-empty render.
     */
    var resId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            title = args.getString("title", "")
            subtitle = args.getString("subtitle", "")
            panel = args.getString("panel", "")
            tab = args.getString("tab", "")
            // containsKey separates "no ids given" from "ids given but empty".
            if (args.containsKey("effect_ids")) {
                requestedEffectIds = args.getStringArrayList("effect_ids").orEmpty()
            }
            includeRandom = args.getBoolean("include_random", false)
            useCompactPreviewLayout = args.getBoolean("use_compact_preview_layout", false)
            resId = args.getString("res_id", "")
        }
        Logger13.info(
            "LivePreviewableEffectSheet",
            "onCreate, requestedResourceCount=${requestedEffectIds?.size}, includeRandom=$includeRandom, " +
                "useCompactPreviewLayout=$useCompactPreviewLayout",
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ViewUtils.inflate(
        inflater,
        R.layout.gam,
        container,
        false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view must be allowed to auto-select again.
        autoSelectDone = false
        previewContainer = view.findViewById<FrameLayout>(R.id.ztx)
        previewSurface = view.findViewById<SurfaceView>(R.id.ztw)
        descriptionText = view.findViewById<StyledTextView>(R.id.h_z)
        // Adjust layout parameters when compact preview layout is enabled
        if (useCompactPreviewLayout) {
            // Set preview layout wrap_content
            view.findViewById<View>(R.id.sr5)?.let { previewLayout ->
                ViewUtils.setLayoutParams(
                    previewLayout,
                    previewLayout.layoutParams?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    },
                )
            }
            // Set preview container size and pin it to the top
            view.findViewById<View>(R.id.stl)?.let { previewFrame ->
                (previewFrame.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.width = ResourceUtils.dp(140f).toInt()
                    // The preview gets a fixed 140×186 dp size and is anchored to the top of the
                    // parent with no bottom anchor and zero bias.
                    params.height = ResourceUtils.dp(186f).toInt()
                    // The ratio is cleared so it cannot override the fixed width and height.
                    params.dimensionRatio = null
                    params.topToTop = 0
                    params.bottomToTop = -1
                    params.bottomMargin = 0
                    params.verticalBias = 0f
                    ViewUtils.setLayoutParams(previewFrame, params)
                }
            }
            // Set description position
            view.findViewById<View>(R.id.h_z)?.let { description ->
                (description.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.topToBottom = R.id.stl
                    // Chains the description between the preview and the list, 12 dp below and 4
                    // dp above.
                    params.topMargin = ResourceUtils.dp(12f).toInt()
                    params.bottomToTop = R.id.xau
                    params.bottomMargin = ResourceUtils.dp(4f).toInt()
                    ViewUtils.setLayoutParams(description, params)
                }
            }
            // Set list position
            view.findViewById<View>(R.id.xau)?.let { list ->
                (list.layoutParams as? ConstraintLayoutParams)?.let { params ->
                    params.topToBottom = R.id.h_z
                    // Places the list between the description and the confirm button, with an 8 dp
                    // gap.
                    params.topMargin = 0
                    params.bottomToTop = R.id.d1j
                    params.bottomMargin = ResourceUtils.dp(8f).toInt()
                    ViewUtils.setLayoutParams(list, params)
                }
            }
        }
        val helper = EffectPreviewHelper(previewContainer, previewSurface)
        previewHelper = helper
        val owner: LifecycleOwner? = viewLifecycleOwner
        // Nothing extra runs once the preview is prepared.
        val onPreviewPrepared: () -> Unit = { }
        // Start preview setup only when nothing is prepared yet and no setup job is running.
        if (helper.player == null) {
            // Checking the stored job keeps a second setup from starting while one is still
            // active.
            val job = helper.setupJob
            if (job == null || !job.isActive) {
                helper.setupJob = if (owner != null) {
                    UiExtensions.launchIn(owner, AppDispatchers.MAIN, PreviewSetupCoroutine(helper, onPreviewPrepared, null), 2)
                } else {
                    null
                }
            }
        }
        // Horizontal list with spacing between items.
        effectRecyclerView = view.findViewById<RecyclerView>(R.id.xau)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration())
        }
        previewContainer?.let { container ->
            val radiusPx = ResourceUtils.dp(if (useCompactPreviewLayout) 20f else 8f).toInt()
            OutlineClipHelper.applyOutline(radiusPx, container)
        }
        // Debounced to 500 ms. Each tap binds a freshly created effect object as the adapter's
        // selection.
        view.findViewById<View>(R.id.dhg)?.let { closeView ->
            UiExtensions.setDebouncedClickListener(500L, closeView) { _ ->
                effectAdapter?.bindSelection(EffectUtils.createInfo())
            }
        }
        val viewModel = StickerEffectViewModelProvider.create()
        stickerViewModel = viewModel
        // Observer work runs in the view lifecycle scope, so it ends with the view.
        CoroutineLauncher3.launch(
            viewLifecycleOwner.lifecycleScope,
            "effect_previewable_sheet",
            0,
            null,
            EffectSheetObserverCoroutine(this, null),
            14,
        )
        val adapter = StickerEffectAdapter(
            DataChannelProvider.getDataChannel(this),
            viewModel,
            previewHelper,
            includeRandom,
        )
        // Retry always requests by panel and tab, even when the sheet was opened with ids.
        adapter.onRetry = {
            stickerViewModel?.requestEffects(EffectRequest(panel, tab))
        }
        // Once the preview is ready, every row is rebound.
        adapter.onPreviewReady = {
            adapter.notifyDataSetChanged()
        }
        adapter.onEffectSelected = { effect ->
            updateDescription(effect)
        }
        effectAdapter = adapter
        effectRecyclerView?.adapter = adapter
        requestedEffectIds?.let { ids ->
            Logger13.info(
                "LivePreviewableEffectSheet",
                "fetchEffectsByIds start, requestedResourceCount=${ids.size}",
            )
            // The owner is captured now because reading viewLifecycleOwner after the view is gone
            // throws.
            val callbackOwner = viewLifecycleOwner
            stickerViewModel?.loadEffectsByIds(ids) { effects: List<LiveEffect> ->
                if (callbackOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    Logger13.info(
                        "LivePreviewableEffectSheet",
                        "fetchEffectsByIds success, resultCount=${effects.size}",
                    )
                    renderEffectList(effects, includeRandom)
                }
            }
        }
        view.findViewById<View>(R.id.d1j)?.let { confirmButton ->
            ViewUtils.setOnClickListener(
                View.OnClickListener {
                    // Sends null when no item is selected or the adapter is already gone.
                    resultCallback?.onSheetResult(effectAdapter?.selectedItem)
                },
                confirmButton,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // In panel mode effects are refetched on every resume. In ids mode the one-time load from
        // onViewCreated is used.
        if (requestedEffectIds == null) {
            stickerViewModel?.requestEffects(EffectRequest(panel, tab))
        }
    }

    override fun getThemeOverlay(context: Context): Int {
        return ThemeHelper.themeOverlay()
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            isHeaderHidden = false
            // Compact layout uses a different sheet layout mode.
            setLayoutMode(if (useCompactPreviewLayout) 0 else 2, null)
        }
    }

    override fun getSheetConfig(): SheetConfig4 {
        val config = SheetConfig4()
        config.setTitle(title)
        config.subtitle = subtitle
        config.leftIcon = null
        config.rightIcon = null
        config.heightPx = -1
        // The single header action closes the sheet.
        config.actions = Collections.singletonList(createAction(View.OnClickListener { onClickClose() }))
        return config
    }

    override fun onDismiss(type: Int) {
        // The preview is released before the listener is told.
        previewHelper?.release()
        dismissListener?.let { listener ->
            listener.onDismissed(
                when (type) {
                    1 -> DismissCause.DISMISS_CAUSE_CLICK_SAVE
                    2 -> DismissCause.DISMISS_CAUSE_CLICK_OUTSIDE
                    4 -> DismissCause.DISMISS_CAUSE_CLICK_BACK
                    else -> DismissCause.DISMISS_CAUSE_CLICK_UNKNOWN
                },
            )
        }
    }

    override fun onDestroyView() {
        // Clearing the lambdas stops the adapter from reaching this fragment after the view is
        // destroyed.
        effectAdapter?.apply {
            onItemClick = null
            onItemLongClick = null
            onSelectionChanged = null
            onRetry = null
            onEffectSelected = null
            onPreviewReady = null
        }
        // Detaching the adapter lets the RecyclerView drop its views.
        effectRecyclerView?.adapter = null
        previewHelper?.release()
        effectAdapter = null
        effectRecyclerView = null
        previewHelper = null
        previewContainer = null
        previewSurface = null
        descriptionText = null
        stickerViewModel = null
        // The parent call comes last, after all view references are released.
        super.onDestroyView()
    }

    fun renderEffectList(
        items: List<LiveEffect>,
        includeNone: Boolean,
    ) {
        // An empty result leaves the current list unchanged and keeps resId for a later render.
        if (items.isEmpty()) return
        val mergedItems = ArrayList<LiveEffect>().apply {
            // The random entry takes precedence over the none entry, so the none branch runs only
            // without includeRandom and only when the first item is not already random. For [A, B]
            // with includeRandom the list becomes [random, A, B]; with includeNone alone it
            // becomes [none, A, B].
            if (includeRandom) {
                val random =
                    EffectUtils.createInfo().apply {
                        name = ResourceUtils.getString(R.string.f_1)
                        kind = EffectKind.NONE
                    }
                add(random)
            } else if (includeNone && !items.first().isRandom()) {
                val none = EffectUtils.createInfo().apply {
                    kind = EffectKind.NONE
                }
                add(none)
            }
            addAll(items)
        }
        Logger13.info(
            "LivePreviewableEffectSheet",
            "renderEffectList, inputEffectCount=${items.size}, finalItemCount=${mergedItems.size}, " +
                "includeRandom=$includeRandom, includeNone=$includeNone",
        )
        // An empty resId means no preselection. A match on the random entry is rejected when
        // includeRandom is set, so the random default can apply instead.
        val preferredEffect = if (resId.isNotEmpty()) mergedItems.find { it.resourceId == resId }?.takeIf {
            !(includeRandom && it.isRandom())
        } else null

        // Cleared so later renders do not reselect over the user's choice.
        resId = ""
        effectAdapter?.run {
            // A separate copy, so the adapter list does not share storage with mergedItems.
            val target = ArrayList<LiveEffect>().apply { addAll(mergedItems) }
            // The diff must be computed against the old list before it is replaced, and dispatched
            // only after the new items are in.
            val diffResult = DiffUtilHelper.calculate(EffectDiffCallback(itemsList, target), true)
            itemsList.clear()
            itemsList.addAll(target)
            diffResult.dispatchUpdatesTo(this)
            // Binds the preferred effect when there is one, and otherwise binds a new
            // LiveEffectOld.
            val boundEffect =
                if (preferredEffect != null) {
                    updateLoadingState(false, false)
                    selectEffect(preferredEffect)
                    preferredEffect
                } else {
                    LiveEffectOld()
                }
            bindSelection(boundEffect)
        }
        // The default is the first entry, and only when it is the random one and random is
        // enabled.
        val defaultEffect =
            mergedItems.firstOrNull()?.takeIf {
                includeRandom && it.isRandom()
            }
        // The random default is auto-applied once, and only when no preferred effect was found.
        if (preferredEffect == null && defaultEffect != null && !autoSelectDone) {
            autoSelectDone = true
            effectAdapter?.applyRandomSelection(defaultEffect)
        } else {
            // A null effect clears and hides the description in compact layout.
            updateDescription(preferredEffect)
            preferredEffect?.let { selected ->
                val index =
                    mergedItems.indexOf(selected).takeIf { selectedIndex ->
                        selectedIndex > 0
                    } ?: return
                effectRecyclerView?.let { recycler ->
                    HandlerHook.viewPost(
                        recycler,
                        Runnable {
                            val layoutManager = effectRecyclerView?.layoutManager as? LinearLayoutManager
                            val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
                            val lastVisible = layoutManager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
                            // With items 0–3 fully visible and index 7, the list scrolls so item 7
                            // sits at the start. If the positions are NO_POSITION, the range
                            // -1..-1 excludes the index, so it also scrolls.
                            if (index !in firstVisible..lastVisible) {
                                layoutManager?.scrollToPositionWithOffset(index, 0)
                            }
                        },
                    )
                }
            }
        }
    }

    fun updateDescription(effect: LiveEffect?) {
        // Only the compact layout shows a description.
        if (!useCompactPreviewLayout) return
        val desc = effect?.name?.trim().orEmpty()
        descriptionText?.apply {
            setText(desc)
            // A blank or missing name hides the description rather than showing empty text.
            ViewUtils.setVisibility(this, if (desc.isEmpty()) View.GONE else View.VISIBLE)
        }
    }
}
