/*
 * Binds a citation slot that shows a title and the cover of the first cited video from a
 * CitationModel. onViewCreated captures the cover and title views and zeroes the slot padding, so
 * it must run before onBind. onBind skips a model equal to the stored one and hides the slot when
 * the first video is missing or has an empty id. It reloads the cover and its listeners only when
 * the first aweme id changes. The stored citationModel feeds getAwemeIndexPairs and the click
 * router option, and a TakoInnerDetailVM observer clears it, which makes the next bind run in
 * full.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.videocitation

import app.ui.AbilityLocator
import app.ui.ActionResult
import app.ui.AssemBindable
import app.ui.AssemHostProvider
import app.ui.AssemOwnerProvider
import app.ui.AssemParentProvider
import app.ui.AssemViewModelFactory
import app.ui.CitationModel
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventBusConfig
import app.ui.EventSubscriber
import app.ui.FeatureFlags9
import app.ui.ImageLoadCallback14
import app.ui.ImageLoader
import app.ui.PowerItemHolder
import app.ui.ViewBackgroundUtils
import app.ui.ViewModelStoreFactory
import app.ui.ViewPaddingUtils
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class VideoCitationAssem : ReusedUISlotAssem<VideoCitationAssem>(), AssemBindable {
    // View-model lazy built against this assem's owner and registered with it
    private val takoInnerDetailVM: TakoInnerDetailVM by run {
        val vmClass = TakoInnerDetailVM::class
        val ownerProducer = AssemViewModelFactory.ownerProducer(this, vmClass)
        val vmLazy = AssemVMLazy<TakoInnerDetailVM>(
            ownerProducer,
            { vmClass.java.name },
            ViewModelStoreFactory(),
            AssemViewModelFactory.lifecycleOwnerProducer(this),
            AssemViewModelFactory.storeOwnerProducer(this),
            { this@VideoCitationAssem },
            { },
            AssemHostProvider(this),
            AssemOwnerProvider(this),
            AssemParentProvider(this),
        )
        AssemViewModelFactory.bindToOwner(this, ownerProducer, vmLazy)
        vmLazy
    }

    /**
     * Every use goes through safe calls, so while this is null the click handler reports nothing.
     */
    private var contextAbility: ITakoContextAbility? = null

    private var cardAbility: TakoCardAbility? = null

    /**
     * Builds (aweme id, position) pairs from the stored citationModel, e.g. "x", "y" give [("x",
     * 0), ("y", 1)]. Returns an empty list when no model is stored.
     */
    fun getAwemeIndexPairs(): List<Pair<String, Long>> = mutableListOf<Pair<String, Long>>().apply {
        citationModel?.videoList?.onEachIndexed { index, item ->
            this.add(item.awemeId to index.toLong())
        }
    }

    override fun canBind(any: Any?): Boolean = true

    override fun dr(): Int = R.layout.ft4

    // A negative flag switches ability lookup to the lazy delegates below
    private val featureFlag = FeatureFlags9.PERF_OPT_COMPAT
    private val cardAbilityLazy =
        if (featureFlag < 0) lazy {
            AbilityLocator.getAbility(AbilityLocator.getAbilityContext(this), TakoCardAbility::class.java, null)
        } else null
    private val contextAbilityLazy =
        if (featureFlag < 0) lazy {
            AbilityLocator.getAbility(AbilityLocator.getAbilityContext(this), ITakoContextAbility::class.java, null)
        } else null

    /**
     * Same lookup rules as the single-video card: a non-null result is cached in cardAbility for a
     * non-negative flag, and the lazy delegate is used for a negative one.
     */
    fun getCardAbility() = if (featureFlag < 0) {
        cardAbilityLazy!!.value
    } else {
        cardAbility ?: AbilityLocator.getAbility(
            AbilityLocator.getAbilityContext(this),
            TakoCardAbility::class.java,
            null
        ).also { cardAbility = it }
    }

    private var titleView: TuxTextView? = null

    /**
     * Last model that completed onBind. Used to skip duplicates, to detect a changed first aweme
     * id, and as the source for getAwemeIndexPairs.
     */
    private var citationModel: CitationModel? = null

    override fun onBind(any: Any?) {
        // Unchecked cast: a non-CitationModel argument throws here.
        val modelProvider = any as CitationModel
        // A model equal by == to the stored one skips everything, including the title update.
        if (modelProvider == citationModel) {
            return
        }
        // Only the first video is shown. apply returns the item, so the ?: run branch below runs
        // only when the list is null or empty.
        modelProvider.videoList?.firstOrNull()?.apply {
            // An empty id hides the slot and returns from onBind before the title and
            // citationModel are updated.
            if (awemeId.isEmpty()) {
                ViewVisibilityHelper.hide(LJJIZ())
                return@onBind
            }
            ViewVisibilityHelper.show(LJJIZ())
            // The cover load, listeners and bus setup run only when the first id differs from the
            // stored model's. For example, previous "a" and new "a" with a different title only
            // updates the title.
            if (awemeId != citationModel?.videoList?.firstOrNull()?.awemeId) {
                coverView?.run {
                    val request = ImageLoader.load(ImageUrlModel(cover.imageId, cover.urlList))
                    request.setTag("TakoAnswerVideoCell")
                    // The request takes the view's current size, which is 0 until the view has
                    // been laid out.
                    request.width = this.width
                    request.height = this.height
                    request.into(this)
                    request.callback = ImageLoadCallback14(
                        getCardAbility()?.getMessage()?.feed?.cardType?.toString(),
                        AbilityLocator.getAbilityContext(this@VideoCitationAssem)?.let { abilityContext ->
                            AbilityLocator.getAbility(abilityContext, ITakoContextAbility::class.java, null)
                        }?.getCommonParams() ?: emptyMap(),
                        this,
                        cover.imageId,
                        16,
                    )
                    ViewUtils.loadImage(request)
                    ViewBackgroundUtils.setCornerRadius(this, 10f)
                    ViewUtils.bindClickListener(this, View.OnClickListener { clickCallback() })
                    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {

                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            if (EventBusConfig.requireEagerInit() && EventBus.getDefault()
                                    .isRegistered(this@VideoCitationAssem)
                            ) {
                                EventBus.getDefault().unregister(this@VideoCitationAssem)
                            }
                        }
                    })
                }
                // LJIJJ is called only when eager init is required and this assem is not yet
                // registered. The detach listener added above unregisters it under the same check.
                if (EventBusConfig.requireEagerInit() && !EventBus.getDefault()
                        .isRegistered(this@VideoCitationAssem)
                ) {
                    EventBus.getDefault().LJIJJ(this@VideoCitationAssem)
                }
            }
            // Only a first item with no extra passes the id list to the VM and sets up the
            // observer.
            if (extra == null) {
                takoInnerDetailVM.setAwemeIds(getAwemeIndexPairs().map { it.first }.toString())
                // The observer clears citationModel when awemeIds or mixPageState change. The next
                // onBind then neither short-circuits on equality nor skips the cover reload.
                takoInnerDetailVM.observeState(
                    { it.awemeIds },
                    { it.mixPageState },
                ) { state, innerState ->
                    citationModel = null
                }
            }
        } ?: run {
            // A null or empty video list hides the slot, but the title and model below are still
            // updated.
            ViewVisibilityHelper.hide(LJJIZ())
        }
        // A colon is appended, e.g. title "Sources" shows "Sources:".
        titleView?.text = "${modelProvider.title}:"
        // Stored last, so the comparisons above in this call still see the previous model.
        citationModel = modelProvider
    }

    override fun unBind() {

    }

    override fun onRelease(any: Any?) {

    }

    /**
     * Passes the holder itself to onBind and ignores the payloads.
     */
    override fun onBindWithPayloads(holder: PowerItemHolder, payloads: List<*>?) {
        onBind(holder)
    }

    @EventSubscriber
    fun onVideoEvent(actionResult: ActionResult) {
        // Only code 66 is handled. It clears callback, listener and binding on the stream root of
        // the unread flow's current value, and does nothing if any link in that chain is null.
        when (actionResult.code) {
            66 -> {
                (AbilityLocator.getAbility(
                    AbilityLocator.getAbilityContext(this),
                    ITakoContextAbility::class.java,
                    null
                )?.getUnreadFlow()?.value).let {
                    it?.streamRoot?.let { root ->
                        root.callback = null
                        root.listener = null
                        root.binding = null
                    }
                }
            }
            else -> return
        }
    }

    private var coverView: SmartImageView? = null

    /**
     * Must run before onBind, since the cover load and title update there are skipped while these
     * views are null.
     */
    override fun onViewCreated(view: View) {
        coverView = view.findViewById(R.id.cgb)
        titleView = view.findViewById(R.id.yvc)
        // Sets the slot view's padding to 0 dp, converted through DensityUtils and rounded.
        // Skipped if LJJIZ() returns null.
        LJJIZ()?.let { slotView ->
            ViewPaddingUtils.setPadding(DimensionUtils.roundToInt(DensityUtils.dp(0)), slotView)
        }
    }

    /**
     * Sends the fans action with a router option holding every (id, index) pair from the stored
     * model.
     */
    private val clickCallback = click@{
        contextAbility?.getActionHandler()?.onUserAction(
            um(
                TakoVMContext.UserActionSource.CARD,
                USER_ACTION_OPEN_AWEME_PROFILE_FANS
            ) {
                uniqueInfo = mapOf(PARAM_TAKO_ROUTER_OPTION to RouterOption(getAwemeIndexPairs()).data)
            }
        )
    }
}
