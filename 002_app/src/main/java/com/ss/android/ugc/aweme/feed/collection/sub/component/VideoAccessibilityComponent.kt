/*
 * Keeps the accessibility label and click action of the cell's long-press layout in line with
 * video playback, and publishes this component as VideoAccessibilityAbility. onViewCreated
 * installs a delegate on the layout obtained from LongPressAbility and sets the non-voice state.
 * It also subscribes to three playback state keys, each of which reapplies the last flag given to
 * updateAccessibilityText. Labels come from string resources, and each resolved label maps to one
 * cached AccessibilityAction. That cache is either a lazily created map or a field, depending on
 * cacheMode.
 */
package com.ss.android.ugc.aweme.feed.collection.sub.component

import android.content.res.Resources
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AccessibilityAction
import app.ui.AccessibilityFlag
import app.ui.AccessibilityKeyA
import app.ui.AccessibilityKeyB
import app.ui.AccessibilityKeyC
import app.ui.AccessibilityListener
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.StringBuilderUtils
import app.ui.StringResolver
import app.ui.SubscribeHelper
import app.ui.VideoPlayStoreOwner
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.sub.ability.LongPressAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.VideoAccessibilityAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import compat.AppConfig
import java.util.HashMap

class VideoAccessibilityComponent : BaseCellContentComponent(), VideoAccessibilityAbility {

    /**
     * Read once per instance; cacheHolder and getDescriptionCache both branch on its sign.
     */
    val cacheMode = FeatureFlags52.mode

    // A negative mode keeps the label cache in a lazily created map.
    val cacheHolder = if (cacheMode < 0) {
        LazyFactory.create { HashMap<String, AccessibilityAction>() }
    } else null

    /**
     * Used only when cacheMode is zero or positive; it is created on the first getDescriptionCache
     * call.
     */
    @JvmField
    var descriptionCache: HashMap<String, AccessibilityAction>? = null

    var accessibilityAction: AccessibilityAction? = null

    /**
     * The last flag passed to updateAccessibilityText; the playback subscriptions reuse it, so a
     * state change keeps the current mode.
     */
    var accessibilityEnabled: Boolean = false

    /**
     * Null whenever voice mode is off or the string cannot be resolved.
     */
    var accessibilityText: String? = null

    val videoPlayViewModel = ViewModelLazyFactory.viewModel(this, VideoPlayViewModel::class, VideoPlayStoreOwner.INSTANCE)

    val longPressAbilityHolder = LazyFactory3.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityScope(this), LongPressAbility::class.java, null)
    }

    val accessibilityAbilityHolder = LazyFactory3.create { AbilityLocator.getAbilityScope(this) }

    val resourceHolder = LazyFactory3.create { getContext()?.resources }

    override fun onParentSet() {
        super.onParentSet()
        (accessibilityAbilityHolder.value as AbilityHost?)?.let {
            AbilityLocator.registerAbility(it, this, VideoAccessibilityAbility::class.java, null, null)
        }
    }

    override fun onBind(item: Any) {
    }

    override fun onViewCreated(view: View) {
        val builder = StringBuilderUtils.obtain().append("onViewCreated, longPressLayout = ")
        StringBuilderUtils.release(builder.append((longPressAbilityHolder.value as LongPressAbility?)?.getLongPressLayout()))
        (longPressAbilityHolder.value as LongPressAbility?)?.getLongPressLayout()?.let { longPressLayout ->
            AppConfig.setAccessibilityDelegate(longPressLayout, AccessibilityListener(this))
            // The delegate starts in non-voice mode, which sets the action but leaves the text
            // null.
            updateAccessibilityText(false)
        }

        // All three keys trigger the same refresh; the callback receives the component, not the
        // state value.
        SubscribeHelper.subscribe(this, videoPlayViewModel.value as AssemViewModel, AccessibilityKeyA.INSTANCE, null,
                { component, _ -> component.updateAccessibilityText(component.accessibilityEnabled) }, 6)

        SubscribeHelper.subscribe(this, videoPlayViewModel.value as AssemViewModel, AccessibilityKeyB.INSTANCE, null,
                { component, _ -> component.updateAccessibilityText(component.accessibilityEnabled) }, 6)

        SubscribeHelper.subscribe(this, videoPlayViewModel.value as AssemViewModel, AccessibilityKeyC.INSTANCE, null,
                { component, _ -> component.updateAccessibilityText(component.accessibilityEnabled) }, 6)

    }

    override fun onBeforeDestroy() {
        (accessibilityAbilityHolder.value as AbilityHost?)?.let {
            AbilityLocator.removeAbility(it, VideoAccessibilityAbility::class.java, null)
        }
    }

    override fun updateAccessibilityText(isStartVoice: Boolean) {
        // The flag is stored before the layout check, so a call made while no layout exists still
        // sets the mode for later refreshes.
        accessibilityEnabled = isStartVoice
        if ((longPressAbilityHolder.value as LongPressAbility?)?.getLongPressLayout() == null) {
            return
        }

        if (isStartVoice) {
            // With the flag on, the string goes through StringResolver; otherwise it goes through
            // the context, where a missing resource or a null context yields null text.
            accessibilityText = if (AccessibilityFlag.isEnabled()) {
                StringResolver.resolve(2131823332)
            } else {
                try {
                    getContext()?.getString(2131823332)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }

            accessibilityAction = loadAccessibilityLabel(2131823333)
        } else {
            accessibilityText = null
            accessibilityAction = loadAccessibilityLabel(2131823331)
        }
    }


    fun loadAccessibilityLabel(stringId: Int): AccessibilityAction? {
        // A label that cannot be resolved returns null and leaves the cache untouched.
        val name = (if (AccessibilityFlag.isEnabled()) {
            StringResolver.resolve(stringId)
        } else {
            try {
                getContext()?.getString(stringId)
            } catch (e: Resources.NotFoundException) {
                null
            }
        }) ?: return null

        // The cache is keyed by resolved text, so two ids that resolve to the same text share one
        // action. If creating the action throws, nothing is stored and the lookup below returns
        // null.
        if (!getDescriptionCache().containsKey(name)) {
            try {
                getDescriptionCache().put(name,
                    AccessibilityAction(16, name))
            } catch (e: Exception) {
            }
        }
        return getDescriptionCache()[name]
    }

    fun getDescriptionCache(): HashMap<String, AccessibilityAction> {
        // Example: mode -1 uses the map from cacheHolder, while mode 0 or 1 creates
        // descriptionCache on the first call and returns that same map afterwards.
        return if (cacheMode < 0) {
            cacheHolder!!.value as HashMap<String, AccessibilityAction>
        } else {
            descriptionCache ?: HashMap<String, AccessibilityAction>().also { descriptionCache = it }
        }
    }

}
