/*
 * Binds a single-video card slot. onBind takes an IndexProvider and shows or hides the slot based
 * on its first video item. It then loads the cover, passes the aweme id list to TakoInnerDetailVM
 * and runs the provider's binder on the root view. onViewCreated must run first: it captures the
 * cover and root views that onBind relies on, and wires the click, long-click, detach and exposure
 * handlers. The accepted provider is kept in indexProvider, which getAwemeIndexPairs, the click
 * router option, the long-click payload and the exposure report all read. onVideoEvent reacts only
 * to result code 66.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.video.singlevideo

import app.ui.AbilityLocator
import app.ui.ActionResult
import app.ui.AssemBindable
import app.ui.AssemHostProvider
import app.ui.AssemOwnerProvider
import app.ui.AssemParentProvider
import app.ui.AssemViewModelFactory
import app.ui.CoverBindCallback
import app.ui.CoverBinder
import app.ui.EventBusConfig
import app.ui.EventSubscriber
import app.ui.FeatureFlags9
import app.ui.IndexProvider
import app.ui.PowerItemHolder
import app.ui.ViewBackgroundUtils
import app.ui.ViewExposureUtil
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoListAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

class TakoSingleVideoAssem : ReusedUISlotAssem<TakoVideoListAssem>(), AssemBindable {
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
            { this@TakoSingleVideoAssem },
            { },
            AssemHostProvider(this),
            AssemOwnerProvider(this),
            AssemParentProvider(this),
        )
        AssemViewModelFactory.bindToOwner(this, ownerProducer, vmLazy)
        vmLazy
    }

    /**
     * Every use goes through safe calls, so while this is null the long-click, exposure and click
     * handlers report no user action and log no trace.
     */
    private var contextAbility: ITakoContextAbility? = null

    /**
     * Cache for getCardAbility when the feature flag is not negative.
     */
    private var cardAbility: TakoCardAbility? = null

    /**
     * Last accepted provider. onBind compares its first aweme id to skip rebinding the same video,
     * and the click, long-click and exposure handlers read from it.
     */
    private var indexProvider: IndexProvider? = null

    override fun onSetup() {

    }

    /**
     * Pairs each video's aweme id with its list position, e.g. items "a", "b" give [("a", 0),
     * ("b", 1)]. A null provider or null list gives an empty list.
     */
    fun getAwemeIndexPairs(): List<Pair<String, Long>> = mutableListOf<Pair<String, Long>>().apply {
        indexProvider?.videoList?.onEachIndexed { index, item ->
            this.add(item.awemeId to index.toLong())
        }
    }

    /**
     * Accepts any item, but onBind still casts it to IndexProvider and throws ClassCastException
     * for any other type.
     */
    override fun canBind(any: Any?): Boolean = true

    override fun dr(): Int = R.layout.fsu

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
     * With a non-negative flag, a non-null lookup result is cached in cardAbility, but a null
     * result is not, so the lookup repeats on the next call. With a negative flag the lazy
     * delegate resolves once and keeps whatever it got, null included.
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

    override fun onBind(any: Any?) {
        // Unchecked cast: a non-IndexProvider argument throws here.
        val videoListProvider = any as IndexProvider
        val mixVideoItem = videoListProvider.videoList?.firstOrNull()
        // A null or empty list, or an empty id on the first item, hides the slot and keeps the
        // previously stored provider.
        if (mixVideoItem == null || mixVideoItem.awemeId.isEmpty()) {
            ViewVisibilityHelper.hide(LJJIZ())
            return
        }
        // The same first aweme id as the stored provider means this video is already bound. For
        // example, stored "a" and incoming "a" returns here, skipping the cover, VM and binder
        // steps without storing the new provider.
        if (mixVideoItem.awemeId == indexProvider?.videoList?.firstOrNull()?.awemeId) {
            return
        }
        // Stored before the VM step so that getAwemeIndexPairs below reads the new list.
        indexProvider = videoListProvider
        ViewVisibilityHelper.show(LJJIZ())
        val videoMeta = videoListProvider.videoMeta
        coverView?.let {
            // Card type and common params fall back to an empty string and an empty map when the
            // abilities, message or feed are missing. Nothing is bound while coverView is still
            // null.
            CoverBinder.bind(
                it,
                mixVideoItem,
                getCardAbility()?.getMessage()?.feed?.cardType?.toString() ?: "",
                AbilityLocator.getAbility(
                    AbilityLocator.getAbilityContext(this),
                    ITakoContextAbility::class.java,
                    null
                )?.getCommonParams() ?: emptyMap(),
                videoMeta,
                CoverBindCallback.DEFAULT
            )
        }
        // The id list is passed in its Kotlin string form, e.g. ids a and b give "[a, b]".
        takoInnerDetailVM.setAwemeIds(getAwemeIndexPairs().map { it.first }.toString())
        // Reruns the provider's binder on the root view whenever the state's awemeIds or
        // mixPageState change. The binder is also run once directly below.
        takoInnerDetailVM.observeState(
            { it.awemeIds },
            { it.mixPageState },
        ) { _, _ ->
            rootView?.let { root ->
                videoListProvider.binder(root, AbilityLocator.getAbilityContext(this@TakoSingleVideoAssem))
            }
        }
        // The icon is looked up under LJJIZ() only while iconView is null, and the result is
        // cached in iconView.
        var icon: View? = iconView
        if (icon == null) {
            val found = LJJIZ()?.findViewById<View>(R.id.r6u)
            iconView = found as TuxIconView?
            icon = found
        }
        // Visible only when awemeType converts to 150; a null type or any other value gives GONE.
        ViewUtils.setVisibility(
            if (mixVideoItem.awemeType?.toInt() == 150) {
                View.VISIBLE
            } else {
                View.GONE
            },
            icon
        )
        rootView?.let { root ->
            videoListProvider.binder(root, AbilityLocator.getAbilityContext(this))
        }
        // LJIJJ is called only when eager init is required and this assem is not yet registered on
        // the default EventBus. The detach listener in onViewCreated unregisters it under the same
        // config check.
        if (EventBusConfig.requireEagerInit() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().LJIJJ(this)
        }
    }

    override fun unBind() {

    }

    override fun onRelease(any: Any?) {

    }

    private var rootView: View? = null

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

    private var iconView: TuxIconView? = null

    private var coverView: SmartImageView? = null

    /**
     * Must run before onBind so that coverView and rootView are set. Without them, the cover
     * binding and the direct binder call in onBind are skipped.
     */
    override fun onViewCreated(view: View) {
        coverView = view.findViewById<SmartImageView>(R.id.cgb)
        rootView = view
        ViewUtils.setClickListener(View.OnClickListener { clickCallback() }, view)
        // Reports the first aweme id with feedId 0. Returning true consumes the long press, so the
        // click listener does not also fire.
        view.setOnLongClickListener {
            contextAbility?.getActionHandler()?.onUserAction(
                um(
                    TakoVMContext.UserActionSource.CARD,
                    Message.USER_ACTION_OPEN_AWEME_LONG_CLICK
                ) {
                    feedId = 0
                    uniqueInfo = mapOf(PARAM_AWEME_ID to indexProvider?.videoList?.firstOrNull()?.awemeId)
                }
            )
            true
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            // Unregisters only if eager init is required and this assem is currently registered,
            // so repeated detaches are harmless.
            override fun onViewDetachedFromWindow(v: View) {
                if (EventBusConfig.requireEagerInit() && EventBus.getDefault().isRegistered(this@TakoSingleVideoAssem)) {
                    EventBus.getDefault().unregister(this@TakoSingleVideoAssem)
                }
            }
        })
        ViewBackgroundUtils.setCornerRadius(view, 8f)
        rootView?.let { root ->
            ViewExposureUtil.observeExposure(root) {
                getCardAbility()?.getMessage()?.feed?.let { feed ->
                    contextAbility?.getTraceEditor()?.ev("show_feed") {
                        kvs {
                            "feed_id" to feed.id
                        }
                    }
                    indexProvider?.videoList?.firstOrNull()?.awemeId?.let { awemeId ->
                        contextAbility?.getActionHandler()?.onUserAction(
                            um(
                                TakoVMContext.UserActionSource.CARD,
                                USER_ACTION_SHOW_AWEME_POST_FEED
                            ) {
                                feedId = feed.id
                                uniqueInfo = mapOf(PARAM_AWEME_ID to awemeId)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * The router option carries every (id, index) pair from the provider, not just the first.
     */
    private val clickCallback = click@{
        contextAbility?.getActionHandler()?.onUserAction(
            um(
                TakoVMContext.UserActionSource.CARD,
                USER_ACTION_OPEN_AWEME_PROFILE_GILD
            ) {
                uniqueInfo = mapOf(PARAM_TAKO_ROUTER_OPTION to RouterOption(getAwemeIndexPairs()).data)
            }
        )
    }
}
