/*
 * Shows a mention panel inside the share panel while the user types. `ensureMentionPanel` builds
 * or reuses one panel per key, holding it in `mentionPanel` and `mentionKey` under a lock on this
 * instance. `updateTypingState` hides that panel whenever the view model's `isTyping` value
 * changes. The panel's container and event source come from the `ShareState` ability, and its
 * factory comes from a pluggable service lookup that is either lazy or cached, depending on
 * `panelMode`.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import com.ss.android.ugc.aweme.mention.IMentionPanelFactory
import common.AbilityLocator
import common.AssemConfig
import common.AssemLazyConfig
import common.AssemLazyValue
import common.AttrResolver
import common.DensityUtils
import common.DimensionUtils
import common.FeatureFlags
import common.HidePanelAction
import common.MentionContext
import app.ui.MentionEventTracker
import common.MentionPanel
import common.MentionPanelConfig
import common.MentionPanelParams
import common.PanelPlacement
import common.ShareState
import common.assemViewModelLazy
import common.assemViewModelStore
import common.findParentFragment
import common.registerAbilities
import common.selectSubscribe
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SharePanelMentionAssem : UIContentAssem() {

    /**
     * Resolved lazily from the assem view-model store, keyed by the view model's class name.
     */
    val viewModel: ShareContactListViewModel by ShareContactListViewModel::class.let { viewModelClass ->
        assemViewModelLazy(
            assemViewModelStore(viewModelClass),
            AssemConfig,
            AssemLazyConfig,
            { viewModelClass.java.name },
            { this },
            null,
            true
        )
    }

    /**
     * Looked up through `AbilityLocator` on first access; if it yields null, `ensureMentionPanel`
     * returns null.
     */
    @JvmField
    val sharePackageHolder = AssemLazyValue<ShareState>(
        checkSupervisorPrepared(),
        AbilityLocator(this, ShareState::class.java, null)
    )

    /**
     * Changes together with `mentionKey`, and only inside the lock in `ensureMentionPanel`.
     */
    @JvmField
    var mentionPanel: MentionPanel? = null
    @JvmField
    var mentionKey: String? = null
    /**
     * `updateTypingState` does nothing while this is false.
     */
    @JvmField
    var isPanelReady: Boolean = false
    @JvmField
    var isMentionEnabled: Boolean = false
    @JvmField
    var mentionPanelFactory: IMentionPanelFactory? = null
    @JvmField
    val panelMode: Int = FeatureFlags.PANEL_MODE
    /**
     * Non-null only when `panelMode` is negative; otherwise `ensureMentionPanel` fetches the
     * factory once and caches it in `mentionPanelFactory`.
     */
    @JvmField
    val pluggableFactoryLazy = if (panelMode < 0) lazy { pluggableSpiForReal(IMentionPanelFactory::class.java) } else null
    @JvmField
    val mentionContextLazy = lazy { MentionContext(this) }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        selectSubscribe(viewModel, { it.isTyping }) { isTyping ->
            updateTypingState(isTyping)
        }

        // Collects and discards every value, which keeps the flow running for the lifecycle scope.
        lifecycleScope.launch {
            viewModel.getTypingStateFlow().collect()
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Abilities are registered only after a parent is set.
        registerAbilities()
    }

    fun ensureMentionPanel(key: String): MentionPanel? {
        synchronized(this) {
            // A panel is only reused while it was created for the same key.
            val existing = mentionPanel
            if (existing != null && mentionKey == key) return existing

            // When the key changes, the old panel is detached and all panel state is cleared
            // before a new panel is built.
            if (existing != null && mentionKey != key) {
                existing.detach()
                mentionPanel = null
                mentionKey = null
                isPanelReady = false
            }

            // A missing share state, container or parent fragment returns null without building
            // anything.
            val holder = sharePackageHolder.value ?: return null
            val container = holder.panelContainerProvider?.invoke() ?: return null
            val host = findParentFragment() ?: return null
            val factory = if (panelMode < 0) {
                pluggableFactoryLazy?.value
            } else {
                val cached = mentionPanelFactory ?: pluggableSpiForReal(IMentionPanelFactory::class.java).also {
                    mentionPanelFactory = it
                }
                cached
            } ?: run {
                // The key is recorded but the panel stays null, so a later call with the same key
                // skips the reuse check and tries the factory lookup again.
                mentionPanel = null
                mentionKey = key
                return null
            }
            val context = mentionContextLazy.value
            // The 8 dp and 4 dp icon paddings are converted to whole pixels for the current
            // density.
            val panelConfig = MentionPanelConfig(
                mode = PanelPlacement.CONTAINER,
                allowSystemFallback = false,
                suppressPanelInput = true,
                detachOnDismiss = true,
                showSendButton = true,
                buttonBackgroundColor = AttrResolver.getColor(R.attr.a27, container.context),
                buttonIconLeftPadding = DimensionUtils.roundToPx(DensityUtils.dpToPx(8)),
                buttonIconRightPadding = DimensionUtils.roundToPx(DensityUtils.dpToPx(4))
            )
            // `enter_from` falls back to an empty string if any link in the chain is null; the
            // tracker's params for this key are added last, so they override entries with the same
            // name.
            val params = MentionPanelParams(
                text = key,
                config = panelConfig,
                eventParams = mutableMapOf(
                    "enter_from" to (sharePackageHolder.value?.sharePackage?.extras?.getString("enter_from", "") ?: ""),
                    "enter_method" to "share_panel_typing"
                ).apply { putAll(MentionEventTracker.getParamsLocal(key)) },
                null
            )
            val panel = factory.createMentionPanel(container, host, context, params)
            mentionPanel = panel
            mentionKey = key
            return panel
        }
    }

    /**
     * Hides the panel with a `HidePanelAction` wrapping it while a mention is in progress, and
     * with null otherwise.
     */
    fun updateTypingState(isMentionInProgress: Boolean) {
        val panel = mentionPanel ?: return
        if (!isPanelReady) return
        if (isMentionInProgress) {
            panel.hide(HidePanelAction(panel))
        } else {
            panel.hide(null)
        }
    }

}
