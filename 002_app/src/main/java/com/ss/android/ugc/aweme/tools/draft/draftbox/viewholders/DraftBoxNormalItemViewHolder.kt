/*
 * Binds one draft into a normal draft box row. The final bindItem shows either a placeholder with
 * only the formatted duration, or the full row with title, click and long-click callbacks, badges,
 * a music or effect row, and the footer. Views are found by id on first use. bindEffectBadge runs
 * before bindTaskBadge, and their results decide whether the music row is hidden and whether
 * onItemBound is reported. Subclasses change only layoutRes, listContainer and bindTitle.
 */
package com.ss.android.ugc.aweme.tools.draft.draftbox.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BadgeAnimator
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope
import app.ui.CoroutineScope2
import app.ui.DraftBoxCallbacks
import app.ui.DraftDateFormatter
import app.ui.DraftFeatures
import app.ui.DraftItem2
import app.ui.DraftViewInfo
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SettingsManager2
import app.ui.StringUtils4
import app.ui.TypefaceFactory
import app.ui.ViewAnimHelper
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.draft.AVDraftMigrateService
import com.ss.android.ugc.aweme.services.draft.IDraftMigrateStateService
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment
import online.lihon.tiktok.R

open class DraftBoxNormalItemViewHolder(
    rootView: View,
    viewInfo: DraftViewInfo,
    scope: CoroutineScope2,
    callbacks: DraftBoxFragment
) : DraftItemBaseBgViewHolder(rootView, viewInfo, scope, callbacks) {
    var cachedStateFlag: Boolean? = null
    /**
     * Holds the M1 migration flag for isM1MigrateEnabled when featureFlag is not negative. Null
     * means it has not been looked up yet.
     */
    var cachedFlag: Boolean? = null
    var migrateService: AVDraftMigrateService? = null
    var migrateStateService: IDraftMigrateStateService? = null

    // A negative value makes the migration lookups below lazily precomputed
    val featureFlag: Int = FeatureFlags.lazyInitLevel

    override val itemView: View = rootView
    override val currentViewInfo: DraftViewInfo = viewInfo
    override val coroutineScope: CoroutineScope = scope
    override val fragmentCallbacks: DraftBoxCallbacks = callbacks

    val listContainerLazy: LazyValue<ViewGroup> = LazyFactory.create { itemView.findViewById<ViewGroup>(R.id.gh3) }
    val statusIconLazy: LazyValue<TuxIconView> = LazyFactory.create { itemView.findViewById<TuxIconView>(R.id.gh6) }
    val subtitleLazy: LazyValue<TuxTextView> = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.gh0) }
    val effectBadgeLazy: LazyValue<View?> = LazyFactory.create { itemView.findViewById<View>(R.id.ggs) }
    val musicRowLazy: LazyValue<View> = LazyFactory.create { itemView.findViewById<View>(R.id.ggt) }
    val musicIconLazy: LazyValue<TuxIconView> = LazyFactory.create { itemView.findViewById<TuxIconView>(R.id.ggp) }
    val musicTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.ggq) }
    val placeholderLazy: LazyValue<View> = LazyFactory.create { itemView.findViewById<View>(R.id.gh1) }
    val placeholderTextLazy: LazyValue<TextView> = LazyFactory.create { itemView.findViewById<TextView>(R.id.gh2) }
    val badgeContainerLazy: LazyValue<View?> = LazyFactory.create { itemView.findViewById<View>(R.id.ggn) }
    val iconLazy: LazyValue<TuxIconView> = LazyFactory.create { itemView.findViewById<TuxIconView>(R.id.gfw) }
    val titleLazy: LazyValue<TuxTextView> = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.gfz) }

    /**
     * These five holders exist only when featureFlag is negative and are null otherwise. Any !! on
     * them must sit behind the same featureFlag < 0 check, as in isM1MigrateEnabled.
     */
    val migrateServiceLazy: LazyValue<AVDraftMigrateService?>? = if (featureFlag < 0) {
        LazyFactory.create { pluggableSpi(AVDraftMigrateService::class.java) }
    } else {
        null
    }
    val migrateStateServiceLazy: LazyValue<IDraftMigrateStateService?>? = if (featureFlag < 0) {
        LazyFactory.create { pluggableSpi(IDraftMigrateStateService::class.java) }
    } else {
        null
    }
    val migrateStateAvailableLazy: LazyValue<Boolean>? = if (featureFlag < 0) {
        LazyFactory.create { pluggableSpi(IDraftMigrateStateService::class.java) != null }
    } else {
        null
    }
    val migrateServiceAvailableLazy: LazyValue<Boolean>? = if (featureFlag < 0) {
        LazyFactory.create { pluggableSpi(AVDraftMigrateService::class.java) != null }
    } else {
        null
    }
    val m1FlagLazy: LazyValue<Boolean>? = if (featureFlag < 0) {
        LazyFactory.create {
            // Gives false when pluggableSpi finds no AVDraftMigrateService.
            pluggableSpi(AVDraftMigrateService::class.java)?.enableM1MigrateDraft() ?: false
        }
    } else {
        null
    }

    val musicRow: View get() = musicRowLazy.value
    val badgeContainer: View? get() = badgeContainerLazy.value
    val iconView: TuxIconView get() = iconLazy.value
    val titleView: TuxTextView get() = titleLazy.value
    /**
     * Open so that subclasses can point the row body at another container. bindItem toggles it,
     * and bindEffectBadge posts a relayout to it.
     */
    open val listContainer: ViewGroup get() = listContainerLazy.value
    val subtitleView: TuxTextView get() = subtitleLazy.value
    val statusIcon: TuxIconView get() = statusIconLazy.value

    override val layoutRes: Int?
        get() {
            // When DraftFeatures is on, the legacy check picks d0_ or d09. When it is off, d0a is
            // used. Subclasses replace this getter.
            if (DraftFeatures.isEnabled()) {
                return if (DraftItemBaseBgViewHolder.isLegacyLayout()) R.layout.d0_ else R.layout.d09
            }
            return R.layout.d0a
        }

    /**
     * Returns true when the badge or status icon slot was handled. A true Boolean tag under ggu or
     * a locked item hides the effect badge and returns false. A highlighted item hides the status
     * icon and shows the animated effect badge, returning true even if that view is absent.
     * Otherwise iconRes decides: null returns false, 0 hides the status icon, and any other
     * resource shows it.
     */
    fun bindEffectBadge(item: DraftItem2): Boolean {
        val inProgress = badgeContainer?.getTag(R.id.ggu) as? Boolean
        if ((inProgress == null || !inProgress) && !item.isLocked) {
            if (item.isHighlighted) {
                ViewUtils.applyVisibility(statusIcon, 8)
                val effectBadge = effectBadgeLazy.value
                if (effectBadge != null) {
                    ViewUtils.setVisibility(0, effectBadge)
                    BadgeAnimator.start(effectBadge)
                    val hint = effectBadge.findViewById<TuxTextView>(R.id.ggv)
                    if (hint != null) {
                        val medium = TypefaceFactory.create(weight = 700, textSize = 10f, lineSpacing = 1f)
                        // The hint gets the bold typeface and 10f size only when TypefaceFactory
                        // returns one.
                        if (medium != null) {
                            hint.typeface = medium
                            hint.textSize = 10f
                        }
                    }
                }
                return true
            }
            effectBadgeLazy.value?.let { ViewUtils.setVisibility(8, it) }
            val res = item.iconRes ?: return false
            if (res == 0) {
                ViewUtils.applyVisibility(statusIcon, 8)
            } else {
                statusIcon.setIconRes(res)
                ViewUtils.applyVisibility(statusIcon, 0)
                // Only the legacy layout queues a container relayout, through HandlerHook.viewPost
                // rather than a direct call.
                if (DraftItemBaseBgViewHolder.isLegacyLayout()) {
                    HandlerHook.viewPost(listContainer, Runnable { listContainer.requestLayout() })
                    return true
                }
            }
            return true
        }
        effectBadgeLazy.value?.let { ViewUtils.setVisibility(8, it) }
        return false
    }

    open fun bindTitle(item: DraftItem2) {
        // viewMode 0 shows the draft's title text. Any other mode shows the duration formatted by
        // DraftDateFormatter.
        if (viewMode == 0) {
            subtitleView.text = item.titleText
            return
        }
        subtitleView.text = DraftDateFormatter.format(item.durationMs)
    }

    fun bindMusicRow(item: DraftItem2) {
        // An empty musicTitle hides the row. Callers still return true after this call, even when
        // the row ends up hidden.
        if (item.musicTitle.length > 0) {
            musicIconLazy.value.setIconRes(R.raw.icon_music_note_s_alt)
            musicTextLazy.value.text = item.musicTitle
            ViewUtils.setVisibility(0, musicRow)
            ViewAnimHelper.attach(musicRow) {
                fragmentCallbacks.onMusicClick(item)
            }
            return
        }
        ViewUtils.setVisibility(8, musicRow)
    }

    final override fun bindItem(item: DraftItem2, position: Int) {
        // Placeholder mode hides the container, the badges and the music row. It still falls
        // through to bindFooter.
        if (debugMatchByView) {
            badgeContainer?.let { ViewUtils.setVisibility(8, it) }
            ViewUtils.setGroupVisibility(8, listContainer)
            ViewUtils.setVisibility(8, musicRow)
            effectBadgeLazy.value?.let { ViewUtils.setVisibility(8, it) }
            ViewUtils.setVisibility(0, placeholderLazy.value)
            placeholderTextLazy.value.text = DraftDateFormatter.format(item.durationMs)
        } else {
            ViewUtils.setGroupVisibility(0, listContainer)
            ViewUtils.setVisibility(8, placeholderLazy.value)
            bindTitle(item)
            ViewAnimHelper.attach(itemView) {
                fragmentCallbacks.onItemClick(position, item)
            }
            itemView.setOnLongClickListener {
                fragmentCallbacks.onItemLongClick(item)
                true
            }
            // Both calls always run, effect first. Case trace: both true binds the footer and
            // returns without onItemBound. Effect true with task false hides the music row, and
            // both false hides it too. Effect false with task true keeps the row. Every case
            // except the first launches onItemBound with the two flags.
            val effectHidden = !bindEffectBadge(item)
            val taskHidden = !bindTaskBadge(position, item)
            if (!effectHidden) {
                if (!taskHidden) {
                    bindFooter(item)
                    return
                }
                ViewUtils.setVisibility(8, musicRow)
            } else if (taskHidden) {
                ViewUtils.setVisibility(8, musicRow)
            }
            // The launched block compares this key by equality, so rebinding to another draft
            // makes the check fail.
            musicRow.setTag(R.id.ggt, item.itemKey)
            val scope = coroutineScope
            // With no coroutineScope, onItemBound is never called.
            if (scope != null) {
                CoroutineLauncher.launch(scope) {
                    // Skip if the row has been rebound to another draft meanwhile
                    if (musicRow.getTag(R.id.ggt) == item.itemKey) {
                        fragmentCallbacks.onItemBound(item, effectHidden, taskHidden, position)
                    }
                }
            }
        }
        bindFooter(item)
    }

    /**
     * Returns true when the music row was given music or effect content. The checks run in order:
     * a true ggu tag returns false. With DraftFeatures off, useMusicRow binds music. A music title
     * on a non-music-row item returns false, and so does a null effect name or id. An invalid name
     * or id, or draft_box_remove_effect_follow equal to 1, falls back to music. Only then is the
     * effect shown with taps sent to onEffectClick.
     */
    fun bindTaskBadge(position: Int, item: DraftItem2): Boolean {
        val inProgress = badgeContainer?.getTag(R.id.ggu) as? Boolean
        if (inProgress != null && inProgress) return false
        if (!DraftFeatures.isEnabled() && item.useMusicRow) {
            bindMusicRow(item)
            return true
        }
        if (!item.useMusicRow && item.musicTitle.length > 0) {
            return false
        }
        val effectName = item.effectName
        val effectId = item.effectId
        val effectExtra = item.effectExtra
        if (effectName == null || effectId == null) {
            return false
        }
        if (!StringUtils4.isValid(effectName) || !StringUtils4.isValid(effectId)) {
            bindMusicRow(item)
            return true
        }
        if (SettingsManager2.get().getInt(31744, 0, "draft_box_remove_effect_follow", true) == 1) {
            bindMusicRow(item)
            return true
        }
        musicIconLazy.value.setIconRes(R.raw.icon_ai_stars)
        musicTextLazy.value.text = effectName
        ViewUtils.setVisibility(0, musicRow)
        ViewAnimHelper.attach(musicRow) {
            fragmentCallbacks.onEffectClick(item, effectId, effectExtra)
        }
        return true
    }

    val isM1MigrateEnabled: Boolean
        get() {
            // With featureFlag negative, the lazy value answers. Otherwise the first call asks
            // pluggableSpi and caches the result, false if the service is absent, in cachedFlag.
            if (featureFlag < 0) {
                return m1FlagLazy!!.value
            }
            if (cachedFlag == null) cachedFlag = pluggableSpi(AVDraftMigrateService::class.java)?.enableM1MigrateDraft() ?: false
            return cachedFlag!!
        }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) = Unit

    /**
     * Final and empty, so no subclass can react to window detachment.
     */
    final override fun onViewDetachedFromWindow() {}
}
