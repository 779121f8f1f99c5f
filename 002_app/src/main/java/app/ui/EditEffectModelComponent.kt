/*
 * Reports the edit effect's clipped flag through FlagCallback, as a creation model component bound
 * to EditEffectModel. On each flag change it writes the value into a ModelHolderState, which it
 * requests from the creation scope using the CreativeModel root store, its own current value and
 * the editEffectModel property path. It then logs that state and the effect model reached through
 * the injected VideoPublishEditModel. The holder state is requested once and then reused, kept
 * either in a field or in a lazy delegate depending on initMode.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

@ModelBinding(models = [EditEffectModel::class], scopes = [EditScope::class, ModelScope::class])
internal class EditEffectModelComponent(container: DiContainer) :
    app.ui.CreationModelComponent(container), FlagCallback {
    /**
     * Set by holderState on its first call; it stays null when initMode is below zero.
     */
    private var editModelHolder: ModelHolderState? = null

    // Below zero the holder state is resolved through a lazy delegate instead of the cached field.
    private val initMode = FeatureFlags52.initMode

    private val selfComponent: FlagCallback = this

    private val creativeModelClass: Class<CreativeModel> = CreativeModel::class.java

    /**
     * A one-entry path from CreativeModel to editEffectModel, passed as getSource().entries when
     * the holder state is requested.
     */
    private val properties: ModelPropertyBuilder = ModelPropertyBuilder().also {
        it.entries.add(PropertyEntry(CreativeModel::editEffectModel))
    }

    private val editModel: VideoPublishEditModel by lazyDi(diContainer, VideoPublishEditModel::class.java, null)

    private val lazyHolderState: Lazy<ModelHolderState>? = if (initMode < 0) lazy {
        // The CreativeModel store must already be in jsProvider; if it is missing, the cast
        // throws.
        val rootModel = (creationScope.jsProvider[getModelClass()] as ModelHolder6<*>)
            .get(RootModel::class.java) as RootModel
        (creationScope.requestState(
            ModelHolderState::class.java,
            EditEffectModelComponent::class.java,
            valueOrThrow,
            rootModel,
            getSource().entries
        ) ?: throw IllegalArgumentException("Required value was null.")) as ModelHolderState
    } else null

    private fun holderState(): ModelHolderState {
        if (initMode < 0) {
            return lazyHolderState!!.value
        }
        var state = editModelHolder
        if (state == null) {
            val scope = creationScope
            val modelClass = getModelClass()
            val rootModel = (scope.jsProvider[modelClass] as ModelHolder6<*>)
                .get(RootModel::class.java) as RootModel
            // This reads valueOrThrow, so the component's current value must already be set. A
            // null result from requestState becomes an IllegalArgumentException.
            val created = creationScope.requestState(
                ModelHolderState::class.java,
                EditEffectModelComponent::class.java,
                valueOrThrow,
                rootModel,
                getSource().entries
            ) ?: throw IllegalArgumentException("Required value was null.")
            state = created as ModelHolderState
            editModelHolder = state
        }
        return state
    }

    override fun getModelClass(): Class<CreativeModel> =
        creativeModelClass

    override fun getSource(): ModelPropertyBuilder {
        return properties
    }

    override fun getApiComponent(): FlagCallback {
        return selfComponent
    }

    override fun onFlagChanged(z: Boolean) {
        val tag = ModelLogTag.DATA_COMPONENT
        logWithTag(tag, "EditEffectModelDataComponent setHasClippedEffect:$z")
        // The later call to holderState returns the same cached state, so the log shows the value
        // just written.
        holderState().clippedEffectValue().setValue(z)
        logWithTag(
            tag,
            "EditEffectModelDataComponent editEffectModelWriter hasClippedEffect value:${holderState().clippedEffectValue().value as Boolean}",
        )
        // This reads the flag from the creative model held by editModel, so the log shows whether
        // the write reached it.
        logWithTag(
            tag,
            "EditEffectModelDataComponent creativeModel hasClippedEffect value:${editModel.creativeModel.editEffectModel.hasClippedEffect}",
        )
    }

    override fun onCreate() {
        super.onCreate()
    }
}
