/*
 * Drives the sticker entrance on the recording screen: the constructor attaches click, layout and
 * touch listeners and subscribes to LiveData and event sources from the host, the entrance view
 * model and the record control API, all bound to the given lifecycle owner. When the view model
 * reports an entrance for an effect with latestApplyVideoNum of 0, the avatar is shown, the
 * effect's texts and reference are stored, its icon is loaded through updateIcon, and
 * showMobEffect may send a show event. updateIcon consumes pendingTimestamp once, so only the
 * first icon load gets a timing listener. getCachedPlaceholder creates one placeholder and reuses
 * it, through either a lazy delegate or a plain field depending on cacheFlag.
 */
package panel.core

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.click.TrackedClickListener
import app.ui.ActivityHost
import app.ui.AppEnvironment
import app.ui.AvatarImageView
import app.ui.ClickGuardSwitch
import app.ui.ComponentRegistry4
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.DrawableCache
import app.ui.EffectCategoryHelper
import app.ui.EffectEventListener
import app.ui.EffectImageLoader
import app.ui.EffectPluginChecker
import app.ui.EntranceClickListener
import app.ui.EntranceStateObserver
import app.ui.EntranceView2
import app.ui.EntranceViewModel
import app.ui.ExperimentConfig4
import app.ui.ExperimentFlag11
import app.ui.FeatureFlags91
import app.ui.GroupLayoutListener
import app.ui.ImageLoadTimer
import app.ui.ImageLoader9
import app.ui.ImageTimingListener
import app.ui.LazyInitConfig
import app.ui.ListUtils3
import app.ui.LogConfig5
import app.ui.Logger11
import app.ui.Placeholder6
import app.ui.PropSelectionEvent
import app.ui.RecordControlApi
import app.ui.ShortVideoTracker
import app.ui.TouchFeedbackListener
import app.ui.ViewInjector
import app.ui.ViewUtils
import clickguard.ClickGuardWrapper
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * All wiring happens in init, so building an instance subscribes it. When host is null, every
 * host-driven subscription and the panel expansion at the end of init are skipped.
 */
class RecordStickerEntrancePresenter(
    activityHost: ActivityHost,
    owner: LifecycleOwner,
    showDeleteProp: Boolean,
    private val host: RecordStickerPanelHost?,
    private val onPropSelected: (PropSelectionEvent) -> Unit,
    container: ViewGroup,
    avatarView: AvatarImageView,
    private val useCache: Boolean,
    secondaryEntrance: EntranceView2?,
    private val entranceView: EntranceView2?,
    override val diContainer: DiContainer,
    private val onDismiss: () -> Unit
) : DiContainerOwner {

    companion object

    /**
     * Used only when cacheFlag is non-negative. It is filled on the first getCachedPlaceholder
     * call and reused afterwards.
     */
    private var cachedPlaceholder: Placeholder6? = null
    private var currentEffect: Effect? = null
    /**
     * Holds the id of the last effect for which an event was sent. It is set only after every
     * check in showMobEffect passes, so a call skipped by those checks can still send later for
     * the same effect.
     */
    private var lastEffectId: String? = null
    private var isEntranceVisible = false
    /**
     * The feature-flag branch resets this to false when the entrance hides.
     */
    private var hasMobHelperShown = false

    // A negative mode creates the placeholder through a lazy delegate instead of the cached field
    private val cacheFlag = LazyInitConfig.mode
    /**
     * Resolved through a delegate from diContainer; its first access is the stateEvent
     * subscription at the end of init.
     */
    private val recordControlApi: RecordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    private var entranceTitle = ""
    private var entranceSubtitle = ""
    /**
     * Holds the construction time until the first icon load with a non-empty URL list takes it.
     * For example, if the presenter is created at t=1000, the first load is timed from 1000 and
     * sets this to -1, and every later load gets a null timing listener.
     */
    private var pendingTimestamp = System.currentTimeMillis()
    private var lastEntranceTimestamp = -1L
    private val loadScene = "creation"
    private val loadBizTag = "prop_panel_entrance"
    /**
     * Non-null exactly when cacheFlag < 0, which is what the !! in getCachedPlaceholder depends
     * on.
     */
    private val lazyPlaceholder: Lazy<Placeholder6>? = if (cacheFlag < 0) lazy { Placeholder6() } else null

    init {
        // Shared between the layout listener and the entrance state observer
        val sharedStateRef = Ref.ObjectRef<Any?>()

        // This event is emitted before any listener is attached; the same flag also expands the
        // panel as the last step of init.
        if (showDeleteProp) onPropSelected(PropSelectionEvent("show_delete_prop"))

        entranceView?.let { view ->
            val listener: View.OnClickListener = EntranceClickListener(this, showDeleteProp)
            // The resulting chain is TrackedClickListener around the optional ClickGuardWrapper
            // around EntranceClickListener, with the guard present only while ClickGuardSwitch is
            // on.
            val guardedListener: View.OnClickListener =
                if (ClickGuardSwitch.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            // In the offline environment the view listener is injected before the click listener
            // is set.
            if (AppEnvironment.current.isOffline()) ViewInjector.injectViewListener(view)
            view.setOnClickListener(trackedListener)
        }

        ViewUtils.addLayoutListener(container, GroupLayoutListener(this, activityHost, container, sharedStateRef))

        container.setOnTouchListener(TouchFeedbackListener(1.2f, 150L, avatarView))
        val entranceImage = container.findViewById<TuxIconView>(R.id.uje)

        // The two branches differ on hide. The flag branch waits for the registry to supply the
        // view model, then hides the avatar and clears currentEffect and hasMobHelperShown. The
        // other branch runs only if the view model is already registered and leaves the avatar and
        // currentEffect unchanged.
        if (FeatureFlags91.isEnabled()) {
            diContainer.getService(ComponentRegistry4::class.java, null)
                .whenAvailable(EntranceViewModel::class.java) { vm ->
                    vm.showEntrance.observe(owner, Observer<Pair<Boolean, Effect?>> { data ->
                        val (shouldShow, effect) = data
                        // For example, an effect with latestApplyVideoNum 3 takes the hide path
                        // even when shouldShow is true.
                        if (shouldShow && effect != null && effect.latestApplyVideoNum == 0L) {
                            avatarView.show()
                            entranceTitle = effect.name ?: ""
                            entranceSubtitle = effect.extra
                            currentEffect = effect
                            updateIcon(avatarView, effect)
                            showMobEffect(effect)
                            updateIconVisibility(entranceImage, effect)
                        } else {
                            avatarView.hide()
                            currentEffect = null
                            hasMobHelperShown = false
                        }
                        updateIconVisibility(entranceImage, effect)
                    })
                    vm.attachTo(container)
                }
        } else {
            diContainer.getServiceOrNull(null, EntranceViewModel::class.java)?.run {
                showEntrance.observe(owner, Observer<Pair<Boolean, Effect?>> { data ->
                    val (shouldShow, effect) = data
                    if (shouldShow && effect != null && effect.latestApplyVideoNum == 0L) {
                        avatarView.show()
                        entranceTitle = effect.name ?: ""
                        entranceSubtitle = effect.extra
                        currentEffect = effect
                        updateIcon(avatarView, effect)
                        showMobEffect(effect)
                    }
                    updateIconVisibility(entranceImage, effect)
                })
                attachTo(container)
            }
        }

        // Any null link in this chain skips the subscription. The observer shares sharedStateRef
        // with the layout listener registered above.
        host?.stickerContext?.clickTracker?.cacheTimeout?.observe(
            owner,
            EntranceStateObserver(this, sharedStateRef, avatarView, entranceImage)
        )

        ShortVideoTracker.track(diContainer.getService(ShortVideoContext::class.java, null))
        host?.selectionEvent?.LIZ(owner) { secondaryEntrance?.performClick() }
        host?.dismissEvent?.LIZ(owner) { avatarView.hide() }

        host?.effectEventSource?.clickEvent?.LIZ(owner) { event ->
            if (event != null) updateIcon(avatarView, event)
        }
        // When entranceView is null, both comparisons evaluate to false, so no mark is shown.
        host?.effectEventSource?.showEvent?.LIZ(owner) { event ->
            if (event != null && entranceView?.isShowing == false && entranceView?.decision?.isGone == false) {
                entranceView?.showRightBetaMark()
            }
        }

        // The pair is read as (isShowing, isGone). Only a gone state changes the beta mark. A null
        // entranceView falls through to the else branch, where the safe call does nothing.
        host?.statusLiveData?.observe(owner, Observer<Pair<Boolean, Boolean>> { data ->
            val (isShowing, isGone) = data
            isEntranceVisible = isShowing
            if (isGone) {
                if (entranceView?.isShowing == false) {
                    entranceView?.showRightBetaMark()
                } else {
                    entranceView?.setBetaBadgeState(3, null)
                }
            }
        })

        // Every state event from the record control API calls onDismiss, whatever its payload.
        recordControlApi.stateEvent().LIZ(owner) { onDismiss() }

        if (showDeleteProp) host?.setPanelExpanded(true, false)
    }

    /**
     * The icon is shown only when the plugin is installed, the effect is a MobileEffect with
     * moderationStatus 2, and useCache is false. A null effect fails the type check, so the icon
     * is set to GONE. The drawable is replaced only on the visible path.
     */
    fun updateIconVisibility(iconView: TuxIconView?, effect: Effect?) {
        if (iconView == null) return
        val shouldShow = EffectPluginChecker.checkPluginInstalled() &&
                effect is MobileEffect &&
                effect.moderationStatus == 2 &&
                !useCache
        if (shouldShow) {
            iconView.setImageDrawable(DrawableCache.create(iconView.context))
        }
        ViewUtils.setViewVisibility(iconView, if (shouldShow) View.VISIBLE else View.GONE)
    }

    /**
     * With ExperimentFlag11 on, the whole URL list goes to the loader; with it off, only the first
     * URL is used. In both paths, when the effect loader is enabled, loadEffectImage is called and
     * the ImageLoader9 request is placed in the lambda passed to it. Otherwise ImageLoader9 is
     * called directly. The placeholder is passed only when useCache is true.
     */
    fun updateIcon(avatarView: AvatarImageView, effect: Effect) {
        if (ExperimentFlag11.isEnabled()) {
            val urlList = effect.iconUrl.urlList
            var timerListener: ImageTimingListener? = null
            val timestamp = pendingTimestamp
            if (timestamp > 0) {
                pendingTimestamp = -1L
                timerListener = ImageTimingListener(timestamp)
            }
            // The tag expands to "prop_panel_entrance@@creation".
            val tag = "$loadBizTag@@$loadScene"

            if (ExperimentConfig4.isEffectLoaderEnabled()) {
                EffectImageLoader.loadEffectImage(
                    effect,
                    avatarView,
                    -1,
                    -1,
                    Bitmap.Config.ARGB_8888,
                    null,
                    timerListener
                ) { _ ->
                    ImageLoader9.loadImageList(
                        avatarView,
                        urlList,
                        -1,
                        -1,
                        Bitmap.Config.ARGB_8888,
                        if (useCache) getCachedPlaceholder() else null,
                        null,
                        timerListener,
                        tag
                    )
                }
                return
            }
            ImageLoader9.loadImageList(
                avatarView,
                urlList,
                -1,
                -1,
                Bitmap.Config.ARGB_8888,
                if (useCache) getCachedPlaceholder() else null,
                null,
                timerListener,
                tag
            )
            return
        }

        // An empty URL list returns here, before pendingTimestamp is read, so the timing stays
        // available for a later call. The flag-on path above consumes it even for an empty list.
        val imageUrl = ListUtils3.firstOrNull(effect.iconUrl.urlList) ?: return
        var timerListener: ImageLoadTimer? = null
        val timestamp = pendingTimestamp
        if (timestamp > 0) {
            pendingTimestamp = -1L
            timerListener = ImageLoadTimer(timestamp)
        }
        val tag = "$loadBizTag@@$loadScene"

        if (ExperimentConfig4.isEffectLoaderEnabled()) {
            EffectImageLoader.loadEffectImage(
                effect,
                avatarView,
                -1,
                -1,
                Bitmap.Config.ARGB_8888,
                null,
                timerListener
            ) { _ ->
                ImageLoader9.loadImage(
                    avatarView,
                    imageUrl,
                    -1,
                    -1,
                    Bitmap.Config.ARGB_8888,
                    if (useCache) getCachedPlaceholder() else null,
                    null,
                    timerListener,
                    tag
                )
            }
            return
        }
        ImageLoader9.loadImage(
            avatarView,
            imageUrl,
            -1,
            -1,
            Bitmap.Config.ARGB_8888,
            if (useCache) getCachedPlaceholder() else null,
            null,
            timerListener,
            tag
        )
    }

    /**
     * Both paths create at most one Placeholder6 per presenter and return the same instance on
     * every call.
     */
    fun getCachedPlaceholder(): Placeholder6 {
        if (cacheFlag < 0) return lazyPlaceholder!!.value
        return cachedPlaceholder ?: Placeholder6().also { cachedPlaceholder = it }
    }

    fun showMobEffect(effect: Effect) {
        // A repeated effect id returns before logging, so each effect is handled once in a row.
        if (effect.effectId == lastEffectId) return

        val shortVideoContext = diContainer.getServiceOrNull(null, ShortVideoContext::class.java)
        val stickerContext = host?.stickerContext
        val appliedEffect = stickerContext?.lastEffect
        val effectEventListener = diContainer.getServiceOrNull(null, EffectEventListener::class.java)

        val message = buildString {
            append("mobEntranceEffectShow, effectId = ").append(effect.effectId)
            append(", isStory = ").append(shortVideoContext?.isStory)
            append(", appliedEffectId = ").append(appliedEffect?.effectId)
            append(", hasMobHelper = ").append(effectEventListener != null)
        }
        // The log line is written before the eligibility checks, so it also appears for calls that
        // send nothing.
        Logger11.info(LogConfig5.config, "RecordStickerEntrancePresenter", message)

        // An event is sent only for a story, with no effect already applied, and only when the
        // sticker context and the event listener are both available.
        if (shortVideoContext == null || !shortVideoContext.isStory || appliedEffect != null || stickerContext == null || effectEventListener == null) return

        lastEffectId = effect.effectId
        val propSource = shortVideoContext.creativeModel.propFromGroupModel
        val categoryModel = EffectCategoryHelper.getCategoryModel(stickerContext, 1)
        // A missing category model results in empty strings for both the name and the key.
        val categoryName = categoryModel?.name ?: ""
        val categoryId = categoryModel?.key ?: ""

        val bundle = Bundle()
        ViewUtils.putExtra("is_default_on_shoot_page", "1", bundle)

        // The action and panel strings are fixed, so every event sent from here carries the same
        // source labels, with the bundle marking it as the default on the shoot page.
        effectEventListener.sendEffectEvent(
            1,
            bundle,
            propSource,
            effect,
            categoryName,
            categoryId,
            "click_main_panel",
            "main_panel"
        )
    }
}
