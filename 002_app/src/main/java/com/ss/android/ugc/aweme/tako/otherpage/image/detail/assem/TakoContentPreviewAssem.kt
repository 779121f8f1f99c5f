/*
 * Renders the content preview pager for a SaveImageState once that state is ready, and asks the
 * view model for a refresh when the pager first composes. Collaborators come from enclosing
 * scopes: the multi-image preview ability from TakoMultiImagePreviewScope and the cell ability
 * from TakoFragmentScope. Each ability is looked up once under a lock on the instance, and both
 * lookups share one ability context. The chat UI ability comes from AbilityLocator, either through
 * a lazy or through a plain field, depending on the sign of the setting value. The view model is
 * created on first use through AssemVMLazies, keyed by its class.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.AbilityBinder
import app.ui.AbilityContext
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemVMArgsDefault
import app.ui.AssemVMLazies
import app.ui.AssemVMOwnerKind
import app.ui.AssemVMScopes
import app.ui.ChatAbilitySetting
import app.ui.PreviewContainer
import app.ui.SaveImageState
import app.ui.ScopeUtils
import app.ui.TakoContentPreviewCellAbility
import app.ui.TakoContentPreviewPager
import app.ui.TakoMultiImagePreviewAbility
import app.ui.rememberPreviewContainerState
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewScope
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import tiktok.compose.assem.UiComposableAssem

class TakoContentPreviewAssem : UiComposableAssem<SaveImageState>(),
    AbilityBinder {

    @JvmField
    var chatUIAbility: TakoChatUIAbility? = null

    /**
     * Volatile so that the unlocked first read in ability sees a value written inside the lock.
     */
    @JvmField
    @Volatile
    var cachedAbility: TakoMultiImagePreviewAbility? = null

    @JvmField
    @Volatile
    var cachedContentPreviewCellAbility: TakoContentPreviewCellAbility? = null

    /**
     * Shared by both ability getters and filled once from ScopeUtils.contextOf.
     */
    @JvmField
    var abilityContext: AbilityContext? = null

    /**
     * Keeps the found scope so later lookups skip findScope; a null result leaves it null, so the
     * search runs again next time.
     */
    @JvmField
    var previewScope: AbilityHost? = null

    @JvmField
    var fragmentScope: AbilityHost? = null

    /**
     * Read once at construction, so the chosen chat lookup path stays fixed for this instance.
     */
    @JvmField
    val featureFlag: Int = ChatAbilitySetting.VALUE

    // A negative setting resolves the chat ability lazily instead of caching it on first access.
    @JvmField
    val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (featureFlag < 0) {
        // Kotlin's default lazy is synchronized, so locate runs at most once, and a null result is
        // cached like any other value.
        lazy { AbilityLocator.locate(AbilityLocator.hostOf(this), TakoChatUIAbility::class.java, null) }
    } else {
        null
    }

    /**
     * handleOnResume writes false here; because this is Compose state, composables that read it
     * recompose when it changes.
     */
    @JvmField
    val isResumed: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Nothing is created until viewModel is first read.
     */
    @JvmField
    val viewModelLazy: AssemVMLazy = TakoContentPreviewViewModel::class.let { viewModelClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.keyFor(this, viewModelClass),
            AssemVMArgsDefault,
            AssemVMScopes.DEFAULT,
            { viewModelClass.java.name },
            AssemVMOwnerKind.DEFAULT,
            null,
            true
        )
    }

    /**
     * Builds a new list on each call, with the preview scope first and the fragment scope second.
     */
    override val parentScopes: List<Class<*>>
        get() = ArrayList<Class<*>>().apply {
            add(TakoMultiImagePreviewScope::class.java)
            add(TakoFragmentScope::class.java)
        }

    // Double-checked lookup of the ability from the enclosing multi-image preview scope.
    val ability: TakoMultiImagePreviewAbility?
        get() {
            val cached = cachedAbility
            // Fast path with no lock once a non-null ability is cached.
            if (cached != null) return cached
            synchronized(this) {
                val current = cachedAbility
                // Checks again inside the lock, because another thread may have stored the ability
                // after the first read.
                if (current != null) return current
                var scope = previewScope
                if (scope == null) {
                    var context = abilityContext
                    if (context == null) {
                        context = ScopeUtils.contextOf(this)
                        abilityContext = context
                    }
                    scope = ScopeUtils.findScope(context, arrayOf<Class<*>>(TakoMultiImagePreviewScope::class.java))
                    previewScope = scope
                }
                // A null ability is stored, but it never counts as a cache hit, so the next call
                // takes the locked path again.
                val result = if (scope == null) {
                    null
                } else {
                    (scope.getAbility(TakoMultiImagePreviewAbility::class.java) as TakoMultiImagePreviewAbility?).also {
                        // Only this lookup passes its result to ScopeUtils.checkAbility; the cell
                        // lookup below stores its result unchecked.
                        ScopeUtils.checkAbility(it, TakoMultiImagePreviewAbility::class.java)
                    }
                }
                cachedAbility = result
                return result
            }
        }

    // Double-checked lookup of the cell ability from the enclosing fragment scope.
    val contentPreviewCellAbility: TakoContentPreviewCellAbility?
        get() {
            val cached = cachedContentPreviewCellAbility
            if (cached != null) return cached
            synchronized(this) {
                val current = cachedContentPreviewCellAbility
                if (current != null) return current
                var scope = fragmentScope
                if (scope == null) {
                    var context = abilityContext
                    if (context == null) {
                        context = ScopeUtils.contextOf(this)
                        abilityContext = context
                    }
                    scope = ScopeUtils.findScope(context, arrayOf<Class<*>>(TakoFragmentScope::class.java))
                    fragmentScope = scope
                }
                val result = if (scope == null) {
                    null
                } else {
                    scope.getAbility(TakoContentPreviewCellAbility::class.java) as TakoContentPreviewCellAbility?
                }
                cachedContentPreviewCellAbility = result
                return result
            }
        }

    /**
     * The first read creates the view model through viewModelLazy.
     */
    val viewModel: TakoContentPreviewViewModel
        get() = viewModelLazy.value as TakoContentPreviewViewModel

    override fun handleOnResume() {
        super.handleOnResume()
        isResumed.value = false
    }

    @Composable
    override fun Content(
        state: SaveImageState,
    ) {
        // Until the state is ready, nothing is drawn and no refresh effect is started.
        if (!state.isReady) return

        // Keyed on Unit, so this runs once each time this branch enters composition; after a
        // return to not-ready and back, it runs again.
        LaunchedEffect(Unit) {
            viewModel.requestRefresh()
        }

        PreviewContainer(rememberPreviewContainerState()) {
            // Passes the assem itself so the pager can reach its abilities and view model.
            TakoContentPreviewPager(this@TakoContentPreviewAssem, state)
        }
    }

    fun getChatUIAbility(): TakoChatUIAbility? {
        return if (featureFlag < 0) {
            chatUIAbilityLazy?.value
        } else {
            // Unlike the ability getters, this path takes no lock, and a null result is not
            // stored, so every call repeats the search until one succeeds.
            chatUIAbility ?: AbilityLocator.locate(AbilityLocator.hostOf(this), TakoChatUIAbility::class.java, null).also {
                chatUIAbility = it
            }
        }
    }

    override fun checkParentScope() {
        // Requires only the multi-image preview scope, though parentScopes lists two.
        ScopeUtils.requireParentScope(this, arrayOf<Class<*>>(TakoMultiImagePreviewScope::class.java))
    }
}
