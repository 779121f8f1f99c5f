package Y

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.gamora.editor.mixediting.resource.utils.MixAssetDownloader
import config.DmConfig
import app.ui.AiAliveTemplateChecker
import app.ui.ApplyStage
import app.ui.AssetHolder
import editor.AutoCutLogger
import app.ui.AutoCutRequestDelegate
import editor.AutoCutSource
import editor.AutoCutTaskResult
import editor.AutoCutUiState
import app.ui.ComponentTemplateMatcher
import editor.CreativeModelMapper
import app.ui.DelegateTemplateMatcher
import app.ui.EditAutoCutComponent
import editor.EditorLogger
import editor.ExceptionFilter
import app.ui.ExportParamsFactory
import editor.LogTags
import app.ui.MaterialRecyclerView
import app.ui.ModelSerializer
import editor.ProgressCallback
import editor.StringBuilderUtils
import app.ui.TemplateType
import editor.TraceLogger
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS447S0200000_21_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1

open class ARunnableS16S0201000_21_I1(
    var host: Any?,
    var position: Int,
    var payload: Any?,
    val id: Int
) : java.lang.Runnable {

    final override fun run() {
        when (this.id) {
            0 -> runEditAutoCut(this)
            1 -> runAutoCutDelegate(this)
            2 -> runMixAssetProgress(this)
            3 -> runSnapScroll(this)
        }
    }

    fun handleAutoCutResult() {
        val component = this.host as EditAutoCutComponent
        val taskResult = component.currentAutoCutResult ?: return
        val pos = position
        val invocation = payload as AutoCutSource?

        if (!component.hasMusicFromTemplate || taskResult.templateType != TemplateType.AUTO_PICK_TEMPLATE.value) {
            if (!taskResult.isSuccess()) return

            component.setApplied(taskResult, false)

            val cacheKey = taskResult.index to taskResult.source
            val cachedResult = component.autoCutCache[cacheKey]
            if (cachedResult != null && cachedResult.nleModel != null) {
                taskResult.nleModel = cachedResult.nleModel
            }

            val videoConfig = taskResult.nleModel
            val hasAITask = videoConfig?.let { component.hasTimelineSlots(it) } ?: false
            val aiTaskDone = hasAITask && (taskResult.templateId?.let { component.isTemplateLoaded(it) } ?: false)
            val theme = AutoCutHelper.getThemeAt(
                taskResult.index,
                component.publishModel.creativeModel.autoCutModel,
                taskResult.source
            )

            if (videoConfig != null) {
                val isAiAlive = AiAliveTemplateChecker.isAiAliveModel(videoConfig)
                val isSameTheme = isAiAlive && AiAliveTemplateChecker.hasAiAliveTrack(videoConfig)
                val isAiAliveTheme = isAiAlive && theme != null && AiAliveTemplateChecker.isAiAliveTheme(theme)

                // An AI-alive template without AI tasks is applied directly unless the model already matches it
                var shouldApplyAiTemplate = false
                var templateMatched = false
                if ((isAiAliveTheme || isSameTheme) && !hasAITask) {
                    shouldApplyAiTemplate = true
                    val matcher = ComponentTemplateMatcher(component)
                    val templateId = theme?.templateId ?: ""
                    templateMatched = AiAliveTemplateChecker.matchesTemplate(templateId, videoConfig, matcher)
                }

                if (theme != null) {
                    if (shouldApplyAiTemplate && !templateMatched) {
                        component.reportAITemplateReady(
                            theme.uuid,
                            false,
                            1.0f,
                            1.0f,
                            isAiAliveTheme,
                            isSameTheme
                        )
                        component.templatePanel?.selectTemplate(theme.templateId, false, false)
                        val templateState = (component.viewState as AutoCutUiState).templateStates[theme.uuid]
                        if (templateState != null) {
                            component.restoreTemplateState(theme.uuid, templateState)
                        }
                        component.applyAiTemplate(
                            theme,
                            videoConfig,
                            theme.uuid,
                            taskResult.index,
                            taskResult.source,
                            AwS417S0200000_21_I1(component, taskResult, 26)
                        )
                        return
                    }

                    if (hasAITask && !aiTaskDone) {
                        // start AI task
                        EditorLogger.info(
                            LogTags.EDITOR,
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire()
                                    .append("EditAutoCutComponent#requestThemeData: AI template request done, templateId=")
                                    .append(theme.templateId)
                                    .append(", startAITasks")
                            )
                        )

                        component.dispatchApply(
                            theme,
                            videoConfig,
                            AwS447S0200000_21_I1(component, taskResult, 17),
                            component.createSelectionListener(taskResult.index, taskResult.source),
                            component.createResultCallback(theme, component.mediaList),
                            component.createAutoCutAction(theme, videoConfig, component.mediaList, taskResult.index, taskResult.source)
                        )
                        return
                    }
                }
            }

            if (component.isCurrentSelection(pos, invocation)) {
                retrieveAutoResult(component, taskResult)
            }
        }
    }

    fun handleAutoCutDelegateResult() {
        val delegate = this.host as AutoCutRequestDelegate
        val selection = delegate.selection
        val taskResult = selection.themeInfo ?: return
        val pos = position
        val invocation = payload as AutoCutSource?

        if (!selection.isSoundSyncEnabled() || taskResult.templateType != TemplateType.AUTO_PICK_TEMPLATE.value) {
            if (!taskResult.isSuccess()) return

            selection.setTemplateSelected(taskResult, false)

            val cacheKey = taskResult.index to taskResult.source
            val cachedResult = selection.autoCutTemplateMap[cacheKey]
            if (cachedResult != null && cachedResult.nleModel != null) {
                taskResult.nleModel = cachedResult.nleModel
            }

            val videoConfig = taskResult.nleModel
            val hasAITask = videoConfig?.let { selection.hasAsyncTrackSlot(it) } ?: false
            val aiTaskDone = hasAITask && (taskResult.templateId?.let { selection.isTemplateSupported(it) } ?: false)

            val theme = AutoCutHelper.getThemeAt(
                taskResult.index,
                selection.model.creativeModel.autoCutModel,
                taskResult.source
            )

            if (videoConfig != null) {
                val isAiAlive = AiAliveTemplateChecker.isAiAliveModel(videoConfig)
                val isSameTheme = isAiAlive && AiAliveTemplateChecker.hasAiAliveTrack(videoConfig)
                val isAiAliveTheme = isAiAlive && theme != null && AiAliveTemplateChecker.isAiAliveTheme(theme)

                // An AI-alive template without AI tasks is applied directly unless the model already matches it
                var shouldApplyAiTemplate = false
                var templateMatched = false
                if ((isAiAliveTheme || isSameTheme) && !hasAITask) {
                    shouldApplyAiTemplate = true
                    val matcher = DelegateTemplateMatcher(delegate.selection)
                    val elementId = theme?.templateId ?: ""
                    templateMatched = AiAliveTemplateChecker.matchesTemplate(elementId, videoConfig, matcher)
                }

                if (theme != null) {
                    if (shouldApplyAiTemplate && !templateMatched) {
                        selection.reportAITemplateReady(
                            theme.uuid,
                            false,
                            1.0f,
                            1.0f,
                            isAiAliveTheme,
                            isSameTheme
                        )
                        selection.templatePanel?.selectTemplate(theme.templateId, false, false)
                        val templateState = selection.viewState.templateStates[theme.uuid]
                        if (templateState != null) {
                            selection.restoreTemplateState(theme.uuid, templateState)
                        }
                        selection.applyAiTemplate(
                            theme,
                            videoConfig,
                            theme.uuid,
                            taskResult.index,
                            taskResult.source,
                            AwS417S0200000_21_I1(delegate, taskResult, 28)
                        )
                        return
                    }

                    if (hasAITask && !aiTaskDone) {
                        // start AI task
                        EditorLogger.info(
                            LogTags.EDITOR,
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire()
                                    .append("AutoCutRequestDelegate#requestThemeData: AI template request done, templateId=")
                                    .append(theme.templateId)
                                    .append(", startAITasks")
                            )
                        )

                        selection.routeTemplateUpdate(
                            theme,
                            videoConfig,
                            AwS447S0200000_21_I1(delegate, taskResult, 18),
                            selection.createProgressListener(taskResult.index, taskResult.source),
                            selection.createMediaCallback(theme, selection.mediaList),
                            selection.buildApplyCallback(theme, videoConfig, selection.mediaList, taskResult.index, taskResult.source)
                        )
                        return
                    }
                }
            }

            if (selection.isSourceAvailable(pos, invocation)) {
                val methodArgJ = null
                selection.handleResultState(ApplyStage.AFTER_DOWNLOAD_OR_AI, taskResult, methodArgJ, methodArgJ)
            }
        }
    }

    fun notifyDownloadProgress() {
        val downloader = this.host as MixAssetDownloader
        val targetAsset = this.payload as AssetHolder?

        val matchingAssets = ArrayList<Pair<AssetHolder, ProgressCallback>>()
        for (pair in downloader.editExitApi) {
            if (MixAssetDownloader.isSameAsset(pair.first, targetAsset)) {
                matchingAssets.add(pair)
            }
        }

        val currentModel = position
        for (pair in matchingAssets) {
            pair.second.onProgress(currentModel)
        }
    }

    fun scrollToSnapPosition() {
        val recyclerView = this.host as MaterialRecyclerView
        val postCompat = recyclerView.parent
        if (postCompat == null) {
            val syncCallback = this.payload as Function0<*>
            syncCallback.invoke()
            return
        }

        val target = position
        val targetView = recyclerView.snapLayoutManager.findViewByPosition(target)
        if (targetView == null) {
            val syncCallback = this.payload as Function0<*>
            syncCallback.invoke()
            return
        }

        val deltas = recyclerView.snapHelper.calculateSnapDistance(recyclerView.snapLayoutManager, targetView)
        if (deltas != null) {
            val deltaX = deltas[0]
            val deltaY = deltas[1]
            if (deltaX != 0 || deltaY != 0) {
                recyclerView.scrollBy(deltaX, deltaY)
            }
        }

        val syncCallback = this.payload as Function0<*>
        syncCallback.invoke()
    }

    companion object {
        @JvmStatic
        fun retrieveAutoResult(component: EditAutoCutComponent, taskResult: AutoCutTaskResult) {
            EditAutoCutComponent.applyAutoCutData(component, taskResult, false, false)
            if (component.useNewFlow) {
                val controller = component.editorSession
                val bgColor = component.getBgColor()
                val index = component.currentIndex
                val navigation = component.toolbarHeight
                val viewpager = component.availableHeight

                DmConfig.INSTANCE.warmUp()
                val params = ExportParamsFactory.create(
                    bgColor,
                    index,
                    navigation,
                    viewpager,
                    false,
                    false,
                    1984
                )

                params.startTimeMs = 0L
                params.enabled = true
                params.creativeInfo = CreativeModelMapper.map(component.publishModel)
                params.options = AFwS142S0000000_21_I1.`get$arr$`(254)

                controller.submit(params)
            }

            component.dismissDialog()

            val repository = component.getThemeUuid(taskResult.index, taskResult.source)
            if (repository != null) {
                component.updateState(AwS45S1000000_21_I1(repository, 17))
            }

            component.notifyEditing(true)
            component.clearChatState()
            component.setTemplatesVisible(true)

            val formatTime = AutoCutLogger.durationOf(component.clipEndMs)
            val mediaResult = component.mediaList
            val shootMode = component.publishModel.mShootWay
            val creationId = component.publishModel.creationId
            val track = taskResult.templateType
            val trackSlot = taskResult.templateId
            val apiSource = taskResult.apiSource
            val format = taskResult.formats
            val size = format?.size
            val theme = taskResult.nleModel
            var formatted = if (theme != null) ModelSerializer.serialize(theme) else null

            AutoCutLogger.logAutoCutApply(
                0,
                track,
                134,
                formatTime,
                size,
                null,
                shootMode,
                creationId,
                trackSlot,
                apiSource,
                formatted,
                taskResult.requestBody,
                mediaResult,
                true,
                false
            )

            val formatTime2 = AutoCutLogger.durationOf(component.clipEndMs)
            val mediaResult2 = component.mediaList
            val shootMode2 = component.publishModel.mShootWay
            val creationId2 = component.publishModel.creationId
            val trackSlot2 = taskResult.templateId
            val apiSource2 = taskResult.apiSource
            val track2 = taskResult.templateType
            val parts = taskResult.music
            var partId = if (parts != null) parts.musicId else null
            val effectId = component.conversationKey
            var hasEffectId = if (effectId != null) effectId.length > 0 else false
            val reqBody = taskResult.requestBody

            AutoCutLogger.logAutoCutResult(
                0,
                track2,
                formatTime2,
                Integer.MIN_VALUE,
                null,
                shootMode2,
                creationId2,
                trackSlot2,
                apiSource2,
                partId,
                reqBody,
                mediaResult2,
                true,
                hasEffectId
            )

            val callback = component.pendingTask
            if (callback != null) {
                callback.onAutoCutApplied()
            }

            val autoCutModel = component.publishModel.creativeModel.autoCutModel
            val videoModel = taskResult.nleModel
            AutoCutHelper.syncSpeedVariationType(autoCutModel, videoModel)
        }

        @JvmStatic
        fun runEditAutoCut(instance: ARunnableS16S0201000_21_I1) {
            TraceLogger.beginSection("EditAutoCutComponent@9215.processSuccessResult\$1")
            try {
                instance.handleAutoCutResult()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isIgnorable(error)) throw error
            }
            TraceLogger.endSection("EditAutoCutComponent@9215.processSuccessResult\$1")
        }

        @JvmStatic
        fun runAutoCutDelegate(instance: ARunnableS16S0201000_21_I1) {
            TraceLogger.beginSection("AutoCutRequestDelegate@2eaf.processSuccessResult\$1")
            try {
                instance.handleAutoCutDelegateResult()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isIgnorable(error)) throw error
            }
            TraceLogger.endSection("AutoCutRequestDelegate@2eaf.processSuccessResult\$1")
        }

        @JvmStatic
        fun runMixAssetProgress(receiver: ARunnableS16S0201000_21_I1) {
            TraceLogger.beginSection("MixAssetDownloader@efb0.getWrappedCallback\$1\$onProgress\$1")
            try {
                receiver.notifyDownloadProgress()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isIgnorable(error)) throw error
            }
            TraceLogger.endSection("MixAssetDownloader@efb0.getWrappedCallback\$1\$onProgress\$1")
        }

        @JvmStatic
        fun runSnapScroll(receiver: ARunnableS16S0201000_21_I1) {
            TraceLogger.beginSection("MixEditingMaterialRecyclerView@ed07.snapScrollToPosition\$2")
            try {
                receiver.scrollToSnapPosition()
            } catch (error: Throwable) {
                if (!ExceptionFilter.isIgnorable(error)) throw error
            }
            TraceLogger.endSection("MixEditingMaterialRecyclerView@ed07.snapScrollToPosition\$2")
        }
    }

    override fun toString(): String {
        val prefix = this.id.toString()
        return prefix + "_" + super.toString()
    }
}
