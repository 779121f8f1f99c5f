/*
 * Sets up the edit page's media preview and ties the preview's filter panel to this assem's
 * lifecycle. The featureGraph getter finds the feature ability in the enclosing IMEditPageScope
 * and caches the graph it gets from it. The view-model factory passes that graph into IMEditorVM,
 * so the graph is only resolved when the VM is first built. onCreate then picks a texture or
 * surface preview according to the edit model. The pause, resume and destroy callbacks forward to
 * the same filter panel.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.editor

import app.ui.AbilityHost
import app.ui.AssemVMFactory
import app.ui.BaseAssem
import app.ui.DefaultVMScope
import app.ui.DraftBizType
import app.ui.EditFeatureGraph
import app.ui.EditVMInitializer
import app.ui.FeatureComponent
import app.ui.FlagHelper
import app.ui.GraphInjectMode
import app.ui.PreviewParams
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeProvider
import app.ui.VMStateFactory
import app.ui.ViewModelFactoryCache
import app.ui.buildPath

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope

/**
 * Assem that sets up the media preview of the IM edit page.
 */
class IMEditorAssem : BaseAssem(), ScopeProvider {

    /**
     * Filled on the first featureGraph read when graphMode is non-negative, and returned directly
     * on every later read.
     */
    var cachedFeatureGraph: EditFeatureGraph? = null

    /**
     * Volatile because featureGraph sets it with double-checked locking, so other threads must see
     * the finished write.
     */
    @Volatile
    var editAbility: FeatureComponent? = null

    var vmFactory: ViewModelFactoryCache? = null

    var scopeContext: ScopeContext? = null

    /**
     * Cached once a scope is found; if the search returns null it stays null, and the next call
     * searches again.
     */
    var parentScope: AbilityHost? = null

    /**
     * Read once at construction, so a later change to the global mode does not affect this
     * instance.
     */
    val graphMode: Int = GraphInjectMode.mode

    // A negative mode resolves the feature graph through this lazy instead of the cached ability.
    val featureGraphLazy: Lazy<EditFeatureGraph>? =
        if (graphMode < 0) lazy { resolveEditAbility()!!.editorGraphLazy.value } else null

    val vm: IMEditorVM by run {
        val vmClass = IMEditorVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.vmOwner(this, vmClass),
            DefaultVMScope.DEFAULT,
            VMStateFactory.DEFAULT,
            { vmClass.java.name },
            EditVMInitializer.DEFAULT,
            null,
            true,
        )
    }

    // Looks up the edit ability from the enclosing edit-page scope.
    fun resolveEditAbility(): FeatureComponent? {
        // Scope context and parent scope are both memoized. Only a missing scope returns null;
        // when a scope is found, checkAbility validates the looked-up ability before it is
        // returned.
        var scope = parentScope
        if (scope == null) {
            val context = scopeContext ?: ScopeChecker.contextOf(this).also { scopeContext = it }
            scope = ScopeChecker.findScope(context, arrayOf<Class<*>>(IMEditPageScope::class.java))
            parentScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(FeatureComponent::class.java) as FeatureComponent?
        ScopeChecker.checkAbility(ability, FeatureComponent::class.java)
        return ability
    }

    val featureGraph: EditFeatureGraph
        get() {
            // In this mode the lazy's !! throws if no ability is found, on first access only.
            if (graphMode < 0) {
                return featureGraphLazy!!.value
            }
            cachedFeatureGraph?.let { return it }
            // Double-checked locking. A null result leaves editAbility null, so the !! below
            // throws and the next call retries.
            val ability = editAbility ?: synchronized(this) {
                editAbility ?: resolveEditAbility().also { editAbility = it }
            }
            // The ability's own mode decides how the graph is obtained. The built graph is stored
            // back on the ability, so anything sharing that ability reuses it instead of building
            // again.
            val graph = if (ability!!.lazyMode < 0) {
                ability.editorGraphLazy.value
            } else {
                ability.editorGraph ?: ability.editorGraphBuilder().build().also { ability.editorGraph = it }
            }
            cachedFeatureGraph = graph
            return graph
        }

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(IMEditPageScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // The factory is created once. Its IMEditorVM lambda reads featureGraph only when the VM
        // is actually constructed.
        return vmFactory ?: synchronized(this) {
            vmFactory ?: ViewModelFactoryCache(
                arrayOf<Any>(IMEditorVM::class.java, { IMEditorVM(featureGraph) }),
                defaultFactory,
            ).also { vmFactory = it }
        }
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(IMEditPageScope::class.java)

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()

        // The owner is used only by the surface branch. With the flag on it is the parent
        // fragment's view lifecycle, or this assem if the parent is not a Fragment; otherwise it
        // is the VM.
        val lifecycleOwner: LifecycleOwner = if (FlagHelper.isEnabled()) {
            (parent as? Fragment)?.viewLifecycleOwner ?: this
        } else {
            vm
        }

        val pathService = vm.pathServiceLazy.value
        // Both preview branches share this path, which is built from the creation id under the
        // preview-workspace draft type.
        val path = pathService.buildPath(
            CreativeInfo(vm.editModel.creationId),
            DraftBizType.VE_PREVIEW_WORKSPACE,
        )

        // Image mode uses a texture view and plain bindPreview; otherwise a surface view is bound
        // together with the lifecycle owner. In both branches the view is checked before
        // prepare(), but originUri is checked only after prepare().
        if (vm.editModel.isImageMode()) {
            val surfaceApi = vm.textureLazy.value
            val textureView = surfaceApi.getTextureView()
                ?: throw IllegalArgumentException("null surface view")
            surfaceApi.prepare()
            vm.filterPanel.bindPreview(
                PreviewParams(
                    uri = vm.editModel.originUri ?: throw IllegalArgumentException("null uri"),
                    path = path,
                    creationId = vm.editModel.creationId,
                    isImage = vm.editModel.isImage,
                ),
                textureView,
            )
            // The surface is bound to the VM only after the filter panel has its preview.
            surfaceApi.bind(vm)
        } else {
            val surfaceApi = vm.surfaceLazy.value
            val surfaceView = surfaceApi.getSurfaceView()
                ?: throw IllegalArgumentException("null surface view")
            surfaceApi.prepare()
            vm.filterPanel.bindPreviewWithOwner(
                PreviewParams(
                    uri = vm.editModel.originUri ?: throw IllegalArgumentException("null uri"),
                    path = path,
                    creationId = vm.editModel.creationId,
                    isImage = vm.editModel.isImage,
                ),
                surfaceView,
                lifecycleOwner,
            )
            surfaceApi.bind(vm)
        }
    }

    override fun onDestroy() {
        // The panel is released before the base teardown; pause follows the same order, while
        // resume runs after super.
        vm.filterPanel.release()
        super.onDestroy()
    }

    override fun onPause() {
        vm.filterPanel.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        vm.filterPanel.resume()
    }
}
