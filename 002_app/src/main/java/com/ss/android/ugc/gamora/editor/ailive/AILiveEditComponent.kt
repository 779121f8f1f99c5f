/*
 * Adapts the AI live photo edit flow to PublishStateController by handing most calls to one of
 * several APIs that are pulled from the injected DiContainer through DiProvider.inject delegates.
 * Only showResultTip and retry add logic of their own: showResultTip picks which failure to
 * report, and retry checks a setting before acting. The component returns itself as apiRoot, so
 * callers that ask for its ApiComponent get this same object. The companion's init block registers
 * an effect handler and a bundle callback under one effect key, once per class initialisation,
 * before any instance is built.
 */
package com.ss.android.ugc.gamora.editor.ailive

import app.ui.AILivePhotoEffectHandler
import app.ui.AiLiveDismissAction
import app.ui.ApiComponent
import app.ui.BaseComponent
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.EffectBootstrap
import app.ui.PublishStateController
import app.ui.SettingsManager
import app.ui.Transaction
import app.ui.ValueHolder
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AILiveEditComponent(private val diContainer: DiContainer) : BaseComponent(), PublishStateController, DiContainerOwner {

    /**
     * Points at this instance; getApiComponent hands it out, so callers reach the component only
     * through the controller interface.
     */
    val apiRoot: PublishStateController = this

    /**
     * Each field reads its API through a DiProvider.inject delegate bound to diContainer and keyed
     * by the class given here.
     */
    private val editModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val innerRootApi by DiProvider.inject(diContainer, AILiveInnerRootApi::class.java, null)
    private val aiLiveEntranceApi by DiProvider.inject(diContainer, AILiveEntranceApi::class.java, null)
    private val aiLiveDialogApi by DiProvider.inject(diContainer, AILiveDialogApi::class.java, null)
    private val aiLiveDraftApi by DiProvider.inject(diContainer, AILiveDraftApi::class.java, null)
    private val aiLiveResultTipApi by DiProvider.inject(diContainer, AILiveResultTipApi::class.java, null)

    override fun showResultTip() {
        // A current failure takes priority; otherwise the last recorded failure is used, so a tip
        // can still appear after a later step has moved on.
        val errorModel = if (editModel.aILivePhotoModel.isFailed()) {
            editModel.aILivePhotoModel.currentProgressModel()
        } else {
            editModel.aILivePhotoModel.lastFailProgressModel
        }
        // When neither a current nor an earlier failure exists, no tip is shown.
        errorModel?.let {
            aiLiveResultTipApi.showFailTip(it.errorCode, it.step, it.failReasonMsg)
        }
    }

    override fun setPrivacySettingOpen(openAtionPrivacySetting: Boolean) {
        innerRootApi.setPrivacySettingOpen(openAtionPrivacySetting)
    }

    override fun closeEvent(): LiveEvent<Unit> = innerRootApi.closeEvent()

    override fun cancel() {
        innerRootApi.cancel()
    }

    override fun retry() {
        // The default is 0. Any positive value retries; zero or a negative value quits. For
        // example, an unset setting gives 0, which leads to quit(false).
        val strategy = SettingsManager.getInstance().getIntValue(31744, 0, "studio_ai_alive_retry_strategy", true)
        if (strategy > 0) {
            innerRootApi.retry()
        } else {
            innerRootApi.quit(false)
        }
    }

    override fun quit(needShowDialog: Boolean) {
        innerRootApi.quit(false)
    }

    override fun showDialog(onShowFinish: (() -> Unit)?) {
        // A null callback takes the plain showDialog path; otherwise the callback runs through
        // showDialogThen.
        if (onShowFinish == null) {
            aiLiveDialogApi.showDialog()
        } else {
            aiLiveDialogApi.showDialogThen { onShowFinish.invoke() }
        }
    }

    override fun hideDialog(showUploadPage: Boolean, onHideFinish: (() -> Unit)?) {
        aiLiveDialogApi.hideDialog(showUploadPage, onHideFinish)
    }

    override fun saveDraft(onShowFinish: (() -> Unit)?) {
        // The draft API always gets a lambda, and it calls the optional callback only when one was
        // passed.
        aiLiveDraftApi.saveDraft { onShowFinish?.invoke() }
    }

    override fun updateEntrance(item: Transaction) {
        aiLiveEntranceApi.updateEntrance(item)
    }

    override fun dismissAction(): ValueHolder<AiLiveDismissAction> {
        return innerRootApi.dismissAction()
    }

    override fun getDiContainer() = diContainer

    override fun getApiComponent(): ApiComponent = apiRoot

    companion object {
        init {
            EffectBootstrap.register("tiktok_ai_live_photo", null, AILivePhotoEffectHandler(), 6)
            // Each item writes its audioPath under the same "video_path" key, so with two items
            // the bundle keeps only the second item's path.
            EffectBootstrap.registerCallback("tiktok_ai_live_photo") { bundle, list ->
                list.forEach {
                    bundle.putString("video_path", it.audioPath)
                }
            }
        }
    }
}
