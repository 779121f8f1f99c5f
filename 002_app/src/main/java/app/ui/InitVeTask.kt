/*
 * Builds and prepares a preview editor for a template creation as the INIT_VE step of a task
 * chain. initEditor checks the context, gathers the video slots that carry a magic effect into the
 * shared EditContext lists, then configures and creates the editor, loads the template as a draft
 * and hands the editor to ChooseMediaLambda. Errors go through reportError, while the skip and
 * success paths end with finishInit.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.vesdk.VEUserConfig
import setup.GsonHolder2

class InitVeTask : BaseTask() {
    override fun initEditor(editContext: EditContext): Boolean {
        // Every path below returns false, so the outcome is signalled through reportError or
        // finishInit rather than through the return value.
        if (!super.initEditor(editContext)) return false

        // A missing template model stops the task with error 10001 before any other check runs.
        val templateModel = editContext.templateModel ?: run {
            reportError(
                TaskError(
                    10001,
                    StringBuilderUtils.newBuilder()
                        .append("INIT_VE")
                        .append(": NLETemplateModel is NULL")
                        .finish(),
                    4
                )
            )
            return false
        }

        // A null creativeInfo, a null creativeId and an empty creativeId all fail here, and the
        // message carries the whole creativeInfo.
        if (!(editContext.creativeInfo?.creativeId.orEmpty().isNotEmpty())) {
            reportError(
                TaskError(
                    10001,
                    StringBuilderUtils.newBuilder()
                        .append("INIT_VE")
                        .append(": ")
                        .append(editContext.creativeInfo)
                        .finish(),
                    4
                )
            )
            return false
        }

        val templateModel2 = editContext.templateModel
        // Templates whose collected types include the UGC_I2V_FRAME key finish at once without
        // building an editor.
        if (templateModel2 != null && ModelSerializer.collectTemplateTypes(templateModel2)?.contains(ConfigKey.UGC_I2V_FRAME.getValue()) == true) {
            finishInit(editContext, null)
            return false
        }

        val featureList = editContext.featureList
        // True only when the features contain UGC_MAGIC_V2 but not UGC_ASYNC_I2V: a list of just
        // UGC_MAGIC_V2 gives true, one with both keys gives false, and a null list gives false.
        var disablePugcMagic = featureList?.contains("UGC_MAGIC_V2") == true &&
            editContext.featureList?.contains("UGC_ASYNC_I2V") == false

        // Slots from all tracks are pooled. A slot is recorded only if its main segment is a
        // video, its own features lack UGC_ASYNC_I2V and a video effect is found for it, and magic
        // is not both disabled here and enabled by PugcMagicFlag.
        templateModel.tracks?.let { tracks ->
            val mainSlots = ArrayList<NLETrackSlot>()
            tracks.forEach { track -> mainSlots.addAll(track.slots) }
            mainSlots.forEach { slot ->
                if (NLESegmentVideo.dynamicCast(slot.mainSegment) != null &&
                    !slot.featureList.contains("UGC_ASYNC_I2V")
                ) {
                    EffectSourceUtil.findVideoEffect(slot)?.let { effect ->
                        if (!disablePugcMagic || !PugcMagicFlag.isPugcMagicEnabled()) {
                            // Both lists are appended together, one entry per recorded slot, using
                            // the same ep_magic_resource_id extra that MagicEffectTask reads as
                            // its model name.
                            editContext.extraResourceIds.add(slot.getExtra("ep_magic_resource_id"))
                            editContext.effectSlots.add(SlotEffectPair(slot, effect))
                        }
                    }
                }
            }
        }

        // With nothing to apply, or with magic switched off, the task finishes early unless the
        // context features include UGC_ASYNC_I2V, in which case the editor is still built.
        if (editContext.effectSlots.isEmpty() || (PugcMagicFlag.isPugcMagicEnabled() && disablePugcMagic)) {
            if (editContext.featureList?.contains("UGC_ASYNC_I2V") != true) {
                finishInit(editContext, null)
                return false
            }
        }

        GsonHolder2.init(ThemeProvider2.instance())
        // Three engine settings are set: coexisting new and old effect engines, optimised image
        // loading and a global effect mode value.
        val userConfig = VEUserConfig().also { config ->
            config.addConfig(
                VEUserConfig.VEUserConfigItem(
                    VeConfigIds.ConfigID_UseNewEngineEffectOpt,
                    EffectMode.EFFECT_NEW_OLD_ENGINE_COEXIST.mode
                )
            )
            config.addConfig(
                VEUserConfig.VEUserConfigItem(
                    VeConfigIds.ConfigID_LoadImageOptimize,
                    true
                )
            )
            config.addConfig(
                VEUserConfig.VEUserConfigItem(
                    VeConfigIds.ConfigID_GlobalEffectMode,
                    2
                )
            )
        }

        // The workspace path is derived from the creativeInfo and placed under the VE preview
        // workspace type.
        val editorParams = EditorParams(
            NleEditorType.NLEEditorType,
            ServiceLocator.instance().toolsService().pathService.workspacePath(
                NleDataConfigPath.workspaceKey(editContext.creativeInfo),
                DraftBizType.VE_PREVIEW_WORKSPACE
            ),
            -1L,
            userConfig,
            true,
            ConfigKeyUgc.UGC_TEMPLATE.getValue(),
            EffectFlags.enabledFlag.value,
            ConfigKeyUpload.UPLOAD_OTHER.getValue(),
            3072
        )

        MainEditorBuilder()
            .create(SurfaceView(ServiceLocator.context), editorParams)
            .apply {
                // Steps run in this order: the template is serialised to draft form and loaded,
                // any pending I2V preprocessing is cancelled if the session holder, session and
                // media API all exist, the editor is prepared, and only then is the media step
                // scheduled and init finished.
                loadDraft(NLETemplateModel.saveToDraft(templateModel))
                NleModelUtil.getSessionHolder(this)?.session?.mediaRuntimeApi?.cancelPreprocessI2V()
                prepare()
                TaskRunner3.execute("", this, ChooseMediaLambda(editContext, 662))
                finishInit(editContext, null)
            }
        return false
    }

    override fun getTaskName(): String = "INIT_VE"
}
