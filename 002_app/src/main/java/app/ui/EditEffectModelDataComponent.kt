/*
 * Handles the clipped-effect flag on top of BaseDataComponent. Its source is a chain from
 * CreativeModel through editEffectModel, so setValue mutates the current EditEffectModel in place
 * and liveSource reads it back for logging.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

@ModelBinding(models = [EditEffectModel::class], scopes = [EditScope::class, ModelScope::class])
internal class EditEffectModelDataComponent(container: DiContainer) :
    BaseDataComponent<FlagCallback, CreativeModel, EditEffectModel>(container), FlagCallback {
    private val selfComponent: FlagCallback = this

    /**
     * Builds a root chain with one key, then wraps the same properties list in a chain whose
     * currentType is EditEffectModel.
     */
    override val source: SourceType<EditEffectModel> =
        ChainedSourceType(CreativeModel::class.java, CreativeModel::class.java).let { root ->
            root.properties.add(ModelKey(root.currentType, CreativeModel::editEffectModel))
            ChainedSourceType(root.sourceType, EditEffectModel::class.java, root.properties)
        }

    private val editModel: VideoPublishEditModel by lazyDi(diContainer, VideoPublishEditModel::class.java, null)

    override fun getApiComponent(): FlagCallback {
        return selfComponent
    }

    override fun onFlagChanged(z: Boolean) {
        logI("EditEffectModelDataComponent setHasClippedEffect:$z")
        // This throws IllegalStateException when the scope holds no CreativeModel. The lambda
        // returns the same instance it changed.
        setValue { it.apply { hasClippedEffect = z } }
        // Reading liveSource here creates the root store if it does not exist yet.
        logI(
            "EditEffectModelDataComponent editEffectModelWriter hasClippedEffect value:${liveSource.get()?.hasClippedEffect}",
        )
        logI(
            "EditEffectModelDataComponent creativeModel hasClippedEffect value:${editModel.creativeModel.editEffectModel.hasClippedEffect}",
        )
    }

    override fun onCreate() {
        super.onCreate()
    }
}
