package kotlin.jvm.internal

import app.ui.ActionHost10
import app.ui.BrushApi
import app.ui.BrushItem
import app.ui.BrushItemDiffCallback
import app.ui.BrushMode
import app.ui.BrushPresenter
import app.ui.ChatTab
import app.ui.ChromaAdjustType
import app.ui.ChromaKeyApi
import app.ui.ChromaKeyCutoutPresenter
import app.ui.ChromaKeyScene
import app.ui.ChromaKeyState
import app.ui.CommonUtils
import app.ui.ComponentLogger
import app.ui.ComponentRef
import app.ui.ComponentRegistry
import app.ui.CutoutAdjustApi
import app.ui.CutoutAdjustPresenter
import app.ui.CutoutAdjustScene
import app.ui.CutoutBrushScene
import app.ui.CutoutCommands
import app.ui.CutoutMode
import app.ui.CutoutModeApi
import app.ui.CutoutModePresenter
import app.ui.CutoutModeScene
import app.ui.CutoutOverlayApi
import app.ui.CutoutOverlayPresenter
import app.ui.CutoutOverlayScene
import app.ui.CutoutPanelApi
import app.ui.CutoutPanelContext
import app.ui.CutoutPanelHost
import app.ui.CutoutPreviewApi
import app.ui.CutoutPreviewComponent
import app.ui.CutoutPreviewScene
import app.ui.CutoutSessionApi
import app.ui.CutoutSessionComponent
import app.ui.CutoutSimpleApi
import app.ui.CutoutSimplePresenter
import app.ui.CutoutSimpleScene
import app.ui.CutoutStateApi
import app.ui.CutoutStateComponent
import app.ui.CutoutStrokeApi
import app.ui.CutoutStrokePresenter
import app.ui.CutoutStrokeScene
import app.ui.CutoutToolbarApi
import app.ui.CutoutToolbarPresenter
import app.ui.CutoutToolbarScene
import app.ui.DialogBuilder
import app.ui.DiffUtilHelper
import app.ui.DispatchMode
import app.ui.EditorLogConfig
import app.ui.EditorTrackContext
import app.ui.LambdaBase
import app.ui.LogHelper
import app.ui.Logger
import app.ui.MattingError
import app.ui.NoWhenBranchError
import app.ui.RandomMatchTracker
import app.ui.ReportHelper
import app.ui.ResetMode
import app.ui.SegmentConfig
import app.ui.ServiceLocator
import app.ui.SettingsManager
import app.ui.SlotUtils
import app.ui.StringBuilderUtils
import app.ui.ToolbarPresenter4
import app.ui.VisibilityHelper
import app.ui.VisibilityState
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.nle.editor_jni.NLEAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.CutoutRootScene
import org.json.JSONObject

open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$16`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            RandomMatchTracker.report("click", (self.l0 as RandomMatchFragmentV2).getTrackSource())
            val host = self.l0 as RandomMatchFragmentV2
            val activity: Context? = host.activity ?: host.context
            if (activity == null) {
                Logger.logError("RandomMatchFragmentV2", "goLive: no context")
                return Unit
            }
            val hostAction: IHostAction? = ServiceLocator.getService(IHostAction::class.java)
            if (hostAction == null) {
                Logger.logError("RandomMatchFragmentV2", "goLive: no hostAction")
                return Unit
            }
            try {
                val json = JSONObject()
                json.put("request_from",
                    if (host.matchMode == ChatTab.DANCE_PARTY) "random_match_dance_party" else "random_match_random_chat")
                if (host.matchMode == ChatTab.DANCE_PARTY) json.put("auto_open_lets_dance", 1)

                val schema = UriProtector.parse("sslocal://openRecord?enter_from=direct_shoot&tab=live")
                    .buildUpon()
                    .appendQueryParameter("source_params", CommonUtils.toJsonString(json))
                    .toString()

                if (hostAction.handleSchema(activity, schema, Bundle())) {
                    host.close(1)
                }
            } catch (error: Throwable) {
                Logger.logException("RandomMatchFragmentV2", "goLive error", error)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$160`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            ToolbarPresenter4.setButtonEnabled((self.target4()).getPrimaryButton(),
                p1 as Boolean)
            return Unit
        }

        @JvmStatic
        fun `invoke$161`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            if (p1 as Boolean) {
                val view: View? = (self.l0 as ToolbarPresenter4).getIndicatorView()
                if (view != null) {
                    val visibility = view.visibility
                    view.visibility = View.VISIBLE
                    VisibilityHelper.onVisibilityChanged(visibility, View.VISIBLE, view)
                }
            } else {
                val view: View? = (self.l0 as ToolbarPresenter4).getIndicatorView()
                if (view != null) {
                    val visibility = view.visibility
                    view.visibility = View.INVISIBLE
                    VisibilityHelper.onVisibilityChanged(visibility, View.INVISIBLE, view)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$162`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            ToolbarPresenter4.setButtonEnabled((self.l0 as ToolbarPresenter4).getSecondaryButton(),
                p1 as Boolean)
            return Unit
        }

        private fun AwS572S0100000_38_I1.target4(): ToolbarPresenter4 = l0 as ToolbarPresenter4

        @JvmStatic
        fun `invoke$163`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val registry = p1 as ComponentRegistry
            val dispatchMode = DispatchMode.IMMEDIATE
            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                .append(CutoutStateComponent::class.java.name).append(" api ")
                .append(CutoutStateApi::class.java.name)))
            val stateRef = ComponentRef()
            registry.registrar.registerComponent(registry.scope, dispatchMode, null, CutoutStateApi::class.java,
                CutoutStateComponent::class.java, AwS557S0100000_23_I1(stateRef, registry, 942))

            val scene = self.l0 as CutoutRootScene
            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                .append(CutoutPanelHost::class.java.name).append(" api ")
                .append(CutoutPanelApi::class.java.name)))
            val panelRef = ComponentRef()
            registry.registrar.registerComponent(registry.scope, dispatchMode, null, CutoutPanelApi::class.java,
                CutoutPanelHost::class.java, AwS403S0200000_38_I1(panelRef, registry, scene, 46))

            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register component ")
                .append(CutoutSessionComponent::class.java.name).append(" api ")
                .append(CutoutSessionApi::class.java.name)))
            val sessionRef = ComponentRef()
            registry.registrar.registerComponent(registry.scope, dispatchMode, null, CutoutSessionApi::class.java,
                CutoutSessionComponent::class.java, AwS388S0200000_23_I1(sessionRef, registry, scene, 269))

            val show = VisibilityState.SHOW
            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                .append(CutoutPreviewComponent::class.java.name).append(" api ")
                .append(CutoutPreviewApi::class.java.name)))
            val previewRef = ComponentRef()
            registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutPreviewApi::class.java,
                CutoutPreviewComponent::class.java, CutoutPreviewScene::class.java, online.lihon.tiktok.R.id.sqi, show,
                AwS403S0200000_38_I1(previewRef, registry, scene, 47))

            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                .append(CutoutToolbarPresenter::class.java.name).append(" api ")
                .append(CutoutToolbarApi::class.java.name)))
            val toolbarRef = ComponentRef()
            registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutToolbarApi::class.java,
                CutoutToolbarPresenter::class.java, CutoutToolbarScene::class.java, online.lihon.tiktok.R.id.ezw, show,
                AwS403S0200000_38_I1(toolbarRef, registry, scene, 48))

            ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                .append(CutoutOverlayPresenter::class.java.name).append(" api ")
                .append(CutoutOverlayApi::class.java.name)))
            val overlayRef = ComponentRef()
            registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutOverlayApi::class.java,
                CutoutOverlayPresenter::class.java, CutoutOverlayScene::class.java, online.lihon.tiktok.R.id.zoy, show,
                AwS403S0200000_38_I1(overlayRef, registry, scene, 49))

            val panelContext: CutoutPanelContext? = scene.panelContext
            if (panelContext != null && panelContext.isAdvancedMode()) {
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                    .append(CutoutModePresenter::class.java.name).append(" api ")
                    .append(CutoutModeApi::class.java.name)))
                val modeRef = ComponentRef()
                registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutModeApi::class.java,
                    CutoutModePresenter::class.java, CutoutModeScene::class.java, online.lihon.tiktok.R.id.oy6, show,
                    AwS403S0200000_38_I1(modeRef, registry, scene, 50))

                val hide = VisibilityState.HIDE
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                    .append(BrushPresenter::class.java.name).append(" api ")
                    .append(BrushApi::class.java.name)))
                val brushRef = ComponentRef()
                registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, BrushApi::class.java,
                    BrushPresenter::class.java, CutoutBrushScene::class.java, online.lihon.tiktok.R.id.oy6, hide,
                    AwS403S0200000_38_I1(brushRef, registry, scene, 51))

                // Chroma key is offered when the setting is on or the current slot supports it
                var chromaKeyAllowed = SettingsManager.getInstance()
                    .getBooleanValue(31744, "studio_editor_pro_enable_cutout_chromakey", true, false)
                if (!chromaKeyAllowed) {
                    val slot: NLETrackSlot? = scene.panelContext?.getTrackSlot()
                    chromaKeyAllowed = slot != null && SlotUtils.supportsChromaKey(slot)
                }
                if (chromaKeyAllowed) {
                    ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                        .append(ChromaKeyCutoutPresenter::class.java.name).append(" api ")
                        .append(ChromaKeyApi::class.java.name)))
                    val chromaKeyRef = ComponentRef()
                    registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, ChromaKeyApi::class.java,
                        ChromaKeyCutoutPresenter::class.java, ChromaKeyScene::class.java, online.lihon.tiktok.R.id.oy6,
                        hide, AwS403S0200000_38_I1(chromaKeyRef, registry, scene, 52))
                }

                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                    .append(CutoutAdjustPresenter::class.java.name).append(" api ")
                    .append(CutoutAdjustApi::class.java.name)))
                val adjustRef = ComponentRef()
                registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutAdjustApi::class.java,
                    CutoutAdjustPresenter::class.java, CutoutAdjustScene::class.java, online.lihon.tiktok.R.id.oy6, hide,
                    AwS403S0200000_38_I1(adjustRef, registry, scene, 53))

                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                    .append(CutoutStrokePresenter::class.java.name).append(" api ")
                    .append(CutoutStrokeApi::class.java.name)))
                val strokeRef = ComponentRef()
                registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutStrokeApi::class.java,
                    CutoutStrokePresenter::class.java, CutoutStrokeScene::class.java, online.lihon.tiktok.R.id.oy6, hide,
                    AwS403S0200000_38_I1(strokeRef, registry, scene, 54))
            } else {
                ComponentLogger.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("register slotUIComponent ")
                    .append(CutoutSimplePresenter::class.java.name).append(" api ")
                    .append(CutoutSimpleApi::class.java.name)))
                val simpleRef = ComponentRef()
                registry.registrar.registerSlotUIComponent(registry.scope, dispatchMode, null, CutoutSimpleApi::class.java,
                    CutoutSimplePresenter::class.java, CutoutSimpleScene::class.java, online.lihon.tiktok.R.id.oy6, show,
                    AwS403S0200000_38_I1(simpleRef, registry, scene, 55))
            }
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$164`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            return SegmentConfig.copyConfig(p1 as SegmentConfig, false, self.l0 as List<BrushItem>, null, false, false, 29)
        }

        @JvmStatic
        fun `invoke$165`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val list = p1 as List<*>
            val brushModeValue = (self.l0 as BrushPresenter).brushModeValue
            val selected = list.find { (it as BrushItem).selected } as BrushItem?
            val brush = when (selected?.mode) {
                CutoutMode.QUICK_BRUSH -> BrushMode.QUICK_BRUSH
                CutoutMode.BRUSH -> BrushMode.NORMAL_BRUSH
                CutoutMode.ERASER -> BrushMode.ERASER
                else -> BrushMode.NULL
            }
            brushModeValue.update(brush)
            return Unit
        }

        @JvmStatic
        fun `invoke$166`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            (self.l0 as BrushPresenter).chromaChannel = p1 as NLESegmentChromaChannel?
            return Unit
        }

        @JvmStatic
        fun `invoke$167`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val size = (p1 as Number).toInt() + 1
            (self.l0 as BrushPresenter).setBrushSize(size)
            (self.l0 as BrushPresenter).setState(AwS38S0001000_38_I1(size, 2))
            return Unit
        }

        @JvmStatic
        fun `invoke$168`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val size = (p1 as Number).toInt() + 1
            val model: VideoPublishEditModel? = (self.l0 as BrushPresenter).getEditContext()?.getEditModel()
            CutoutCommands.reportBrushSize(model, size.toString(), (self.l0 as BrushPresenter).getEditContext()?.reportFlag ?: false)
            LogHelper.log(EditorLogConfig.defaultChannel, "jmorgan",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("onBrushSizeConfirmed ").append(size)))
            (self.l0 as BrushPresenter).confirmBrushSize(size)
            return Unit
        }

        @JvmStatic
        fun `invoke$169`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val enabled = p1 as Boolean
            val view: RecyclerView? = (self.l0 as CutoutBrushScene).getRecyclerView()
            if (view != null) {
                CommonUtils.setViewAlpha(view, if (enabled) 1.0f else 0.5f)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            (self.l0 as ActionHost10).handle(p1 as EditorTrackContext)
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `invoke$170`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val list = p1 as List<BrushItem>
            val adapter = (self.l0 as CutoutBrushScene).getAdapter()
            val diffResult = DiffUtilHelper.calculateDiff(BrushItemDiffCallback(adapter.items, list), true)
            adapter.items = list
            diffResult.dispatchUpdatesTo(adapter)
            val selected = list.find { it.selected }
            val view: TextView? = (self.l0 as CutoutBrushScene).titleView
            if (view != null) {
                val string = when (selected?.mode) {
                    CutoutMode.ERASER -> (self.l0 as CutoutBrushScene).requireSceneContext().getString(2131830952)
                    else -> (self.l0 as CutoutBrushScene).requireSceneContext().getString(2131830945)
                }
                view.text = string
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$171`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val dialog = p1 as DialogBuilder
            dialog.setConfirmButton(2131830933, AwS572S0100000_38_I1(self.l0 as CutoutPanelHost, 172))
            dialog.setCancelButton(2131830932, AFwS217S0000000_38_I1.`get$arr$`(57))
            return Unit
        }

        @JvmStatic
        fun `invoke$172`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val panelContext = (self.l0 as CutoutPanelHost).getPanelContext() ?: return Unit
            CutoutCommands.reportMattingResult(
                panelContext.getEditModel(),
                false,
                (self.l0 as CutoutPanelHost).getPanelContext()?.reportFlag ?: false,
                panelContext.getReportInfo(),
                MattingError.INTERRUPTED,
            )
            (self.l0 as CutoutPanelHost).setProcessing(false)
            return Unit
        }

        @JvmStatic
        fun `invoke$173`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val enabled = p1 as Boolean
            (self.l0 as ChromaKeyScene).controller?.setActionEnabled(ResetMode.RESET, enabled)
            return Unit
        }

        @JvmStatic
        fun `invoke$174`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val state = p1 as ChromaKeyState
            val slot: NLETrackSlot? = (self.l0 as ChromaKeyCutoutPresenter).getSegmentApi()?.getTrackSlot()
            val canOperateByMatting = slot != null && SlotUtils.supportsChromaKey(slot)
            return ChromaKeyState.copyWith(state, false, false, 0.0f, 0.0f, false, canOperateByMatting, false, 191)
        }

        @JvmStatic
        fun `invoke$175`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            (self.l0 as ChromaKeyCutoutPresenter).aiMatting = p1 as NLEAIMatting?
            return Unit
        }

        @JvmStatic
        fun `invoke$176`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val value = (p1 as Number).toFloat()
            (self.l0 as ChromaKeyCutoutPresenter).setState(AwS13S0000001_38_I1(value, 0))
            if (((self.l0 as ChromaKeyCutoutPresenter).getState() as ChromaKeyState).seekersEnabled) {
                val presenter = self.l0 as ChromaKeyCutoutPresenter
                presenter.pickChromaAt(presenter.getPreviewApi()?.getPlayPosition() ?: 0L, null, null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$177`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val value = (p1 as Number).toFloat()
            (self.l0 as ChromaKeyCutoutPresenter).setState(AwS13S0000001_38_I1(value, 1))
            if (((self.l0 as ChromaKeyCutoutPresenter).getState() as ChromaKeyState).seekersEnabled) {
                val presenter = self.l0 as ChromaKeyCutoutPresenter
                presenter.pickChromaAt(presenter.getPreviewApi()?.getPlayPosition() ?: 0L, null, null)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$178`(self: AwS572S0100000_38_I1, p1: Any?): Any? {
            val adjustName = when (p1 as ChromaAdjustType) {
                ChromaAdjustType.STRENGTH -> "strength"
                ChromaAdjustType.SHADOW -> "shadow"
                else -> throw NoWhenBranchError()
            }
            ReportHelper.report("adjust_chroma_key", (self.l0 as ChromaKeyCutoutPresenter).getSegmentApi()?.getEditModel(),
                null, adjustName, null, 20)
            return Unit
        }
    }
}
