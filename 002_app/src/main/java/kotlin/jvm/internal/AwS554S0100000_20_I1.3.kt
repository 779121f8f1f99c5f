package kotlin.jvm.internal

import adapters.ObserverLambda
import android.content.Context
import android.os.SystemClock
import app.ui.ApiComponent
import app.ui.ApiComponentImpl
import app.ui.AutoCutComponent
import app.ui.AutoCutEditDelegate
import app.ui.AutoCutOptions
import app.ui.AutoCutSelectionDelegate
import app.ui.AutoCutSource
import app.ui.BaseComponent
import app.ui.ClassMatcher
import app.ui.ComponentRegistry2
import app.ui.CompletionPanelExperiment
import app.ui.CreativeReporter
import app.ui.DiContainer
import app.ui.EditAutoCutComponent
import app.ui.ErrorResult
import app.ui.EventContext
import app.ui.EventLogger23
import app.ui.EventParams3
import app.ui.FeatureApi
import app.ui.FeatureComponent
import app.ui.LambdaBase
import app.ui.ListState9
import app.ui.MapUtils2
import app.ui.MediaPathUtils
import app.ui.MixEditingView
import app.ui.ModelUtils
import app.ui.ResultHolder
import app.ui.SecretRepliesResponseScene
import app.ui.SecretReplyScene
import app.ui.SectionItem
import app.ui.SnapshotResult
import app.ui.StickerRepository4
import app.ui.StickerType
import app.ui.StringBuilderUtils
import app.ui.SuccessResult
import app.ui.TemplateType
import app.ui.ValueHolder2
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.effectcreator.models.EffectPackageDataWrapper
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.model.AMEPublishCampaignItem
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditVM
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishCampaignListAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData
import java.util.concurrent.ConcurrentHashMap
import sources.BoundSource
import targets.BoundTarget

open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {
    // Selects which lambda body this instance runs.
    @JvmField
    val `$t`: Int

    // The captured value the selected body works on.
    @JvmField
    var l0: Any?

    constructor(value: Boolean?, type: Int) : super(1) {
        `$t` = type
        l0 = value
    }

    constructor(error: Exception, type: Int) : super(1) {
        `$t` = type
        l0 = error
    }

    constructor(error: IllegalArgumentException, type: Int) : super(1) {
        `$t` = type
        l0 = error
    }

    constructor(value: Int?, type: Int) : super(1) {
        `$t` = type
        l0 = value
    }

    constructor(value: Any?, type: Int) : super(1) {
        `$t` = type
        l0 = value
    }

    constructor(error: Throwable, type: Int) : super(1) {
        `$t` = type
        l0 = error
    }

    constructor(list: List<*>, type: Int) : super(1) {
        `$t` = type
        l0 = list
    }

    constructor(map: Map<*, *>, type: Int) : super(1) {
        `$t` = type
        l0 = map
    }

    constructor(map: Map<*, *>, context: EventContext, type: Int) : super(1) {
        `$t` = type
        l0 = map
    }

    constructor(set: Set<*>, type: Int) : super(1) {
        `$t` = type
        l0 = set
    }

    constructor(map: ConcurrentHashMap<*, *>, key: String, type: Int) : super(1) {
        `$t` = type
        l0 = map
    }

    constructor(source: BoundSource, type: Int) : super(1) {
        `$t` = type
        l0 = source
    }

    constructor(target: BoundTarget, type: Int) : super(1) {
        `$t` = type
        l0 = target
    }

    constructor(pair: Pair<*, *>, type: Int) : super(1) {
        `$t` = type
        l0 = pair
    }

    constructor(function: Function0<*>, type: Int) : super(1) {
        `$t` = type
        l0 = function
    }

    constructor(function: Function1<*, *>, type: Int) : super(1) {
        `$t` = type
        l0 = function
    }

    constructor(source: AwS211S0300000_20_I1, type: Int) : super(1) {
        `$t` = type
        l0 = source
    }

    constructor(source: AwS24S0202000_20_I1, type: Int) : super(1) {
        `$t` = type
        l0 = source
    }

    constructor(source: AwS3S0410000_20_I1, type: Int) : super(1) {
        `$t` = type
        l0 = source
    }

    constructor(source: AwS401S0200000_36_I1, type: Int) : super(1) {
        `$t` = type
        l0 = source
    }

    companion object {

        @JvmStatic
        fun `invoke$0`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (!(arg as List<*>).isEmpty()) {
                val callback = lambda.l0 as ((Boolean) -> Any?)?
                callback?.invoke(false)
            } else {
                val callback = lambda.l0 as ((Boolean) -> Any?)?
                callback?.invoke(true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$1`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = ApiComponentImpl(container)
            (lambda.l0 as ComponentRegistry2).register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$10`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val success = SuccessResult(lambda.l0 as List<*>)
            val items = lambda.l0 as List<*>
            val list = ArrayList<Any?>()
            for (item in items) {
                if (item is SectionItem) {
                    list.add(item)
                }
            }
            return ListState9(success, list)
        }

        @JvmStatic
        fun `invoke$100`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as Assembler).addAssem(lambda.l0 as EffectMobilePublishDetailAssem, AFwS185S0000000_20_I1.`get$arr$`(85))
            return Unit
        }

        @JvmStatic
        fun `invoke$101`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as Assembler).addAssem(lambda.l0 as EffectMobilePublishDetailAssem, AFwS185S0000000_20_I1.`get$arr$`(86))
            return Unit
        }

        @JvmStatic
        fun `invoke$102`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as Assembler).addAssem(lambda.l0 as EffectMobilePublishDetailAssem, AFwS185S0000000_20_I1.`get$arr$`(87))
            return Unit
        }

        @JvmStatic
        fun `invoke$103`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as Assembler).addAssem(lambda.l0 as EffectMobilePublishDetailAssem, AFwS185S0000000_20_I1.`get$arr$`(88))
            return Unit
        }

        @JvmStatic
        fun `invoke$104`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as Assembler).addAssem(lambda.l0 as UIAssem, AFwS185S0000000_20_I1.`get$arr$`(84))
            return Unit
        }

        @JvmStatic
        fun `invoke$105`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val holder = arg as ResultHolder
            holder.value = lambda.l0 as MobileEffectData?
            holder.key = "effect_init_data"
            return Unit
        }

        @JvmStatic
        fun `invoke$106`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val item = arg as AMEPublishCampaignItem?
            val vm: EffectMobilePublishVM = (lambda.l0 as EffectPublishCampaignListAssem).getPublishVm()
            val activityId = item?.activityId ?: ""
            val publishData: EffectPackageDataWrapper? = vm.getCurrentState().publishData
            if (publishData != null) {
                val enterFrom = publishData.enterFrom
                val ameEnterFrom = publishData.ameEnterFrom
                val pairs = arrayOf<Pair<*, *>>(
                    Pair("enter_from", enterFrom),
                    Pair("ame_enter_from", ameEnterFrom),
                    Pair("campaign_id", activityId)
                )
                EventLogger23.log("add_campaign_page_item_click", MapUtils2.mapOf(pairs))
            }
            vm.setState(AwS44S1000000_20_I1(activityId, 1))
            return Unit
        }

        @JvmStatic
        fun `invoke$107`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val hint = arg as EffectHint
            val vmLazy = (lambda.l0 as EffectPublishHintAssem).editVmLazy
            val value = vmLazy.value as EffectEditVM
            value.withState(AwS385S0200000_20_I1(value, hint, 69))
            return Unit
        }

        @JvmStatic
        fun `invoke$108`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val repository = arg as StickerRepository4
            val model: SecretRepliesResponseStickerModel? = ModelUtils.copy((lambda.l0 as SecretRepliesResponseScene).shortVideoContext.creativeModel.stickerModel.secretRepliesResponseStickerModel)
            if (model != null) {
                repository.updateSticker(model, true)
                repository.runWhenReady(AwS416S0200000_20_I1(repository, lambda.l0 as SecretRepliesResponseScene, 15))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$109`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val repository = arg as StickerRepository4
            val model: SecretRepliesStickerModel? = ModelUtils.copy((lambda.l0 as SecretReplyScene).shortVideoContext.creativeModel.stickerModel.secretRepliesStickerModel)
            if (model != null) {
                repository.updateSticker(model, true)
                repository.runWhenReady(AwS416S0200000_20_I1(repository, lambda.l0 as SecretReplyScene, 16))
            }
            repository.forEachSticker(StickerType.SECRET_REPLIES, AwS554S0100000_20_I1(repository, 110))
            repository.setStickerListener(ClassMatcher(SecretRepliesStickerModel::class.java))
            return Unit
        }

        @JvmStatic
        fun `invoke$11`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            return ListState9.withResult(arg as ListState9, ErrorResult(lambda.l0 as Throwable))
        }

        @JvmStatic
        fun `invoke$110`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val model = arg as StickerModel
            (lambda.l0 as StickerRepository4).selectSticker(StickerType.SECRET_REPLIES, model.id)
            return Unit
        }

        @JvmStatic
        fun `invoke$111`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as VideoPublishEditModel).creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$112`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val info = arg as ImportVideoInfo
            val builder = StringBuilderUtils.acquire().append("realImportPath = ").append(info.realImportPath)
                .append(", realPath = ")
            val context = lambda.l0 as Context?
            val realImportPath = info.realImportPath
            return StringBuilderUtils.release(builder.append(MediaPathUtils.resolvePath(context, realImportPath, true)))
        }

        @JvmStatic
        fun `invoke$113`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val binder = (arg as SnapshotResult).getStateBinder()
            val component = lambda.l0 as AutoCutComponent
            binder.bind(component, ObserverLambda(component, 91))
            return Unit
        }

        @JvmStatic
        fun `invoke$114`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            val model = (lambda.l0 as AutoCutComponent).getPublishModel()
            CreativeReporter.report(model?.creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$115`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as AutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$116`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as AutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$117`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as AutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$118`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$119`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            val model = (lambda.l0 as EditAutoCutComponent).getPublishModel()
            CreativeReporter.report(model?.creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$12`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<*> = ServiceManager.get().getService(ICommerceToolsMissionService::class.java).createMissionComponent(container)
            (lambda.l0 as ComponentRegistry2).register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$120`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = arg as AutoCutThemeData
            return data.isPreset && data.getAutoCutSource() == lambda.l0 as AutoCutSource? && data.templateType != TemplateType.AUTO_PICK_TEMPLATE.value
        }

        @JvmStatic
        fun `invoke$121`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = arg as AutoCutThemeData
            return data.isPreset && data.getAutoCutSource() == lambda.l0 as AutoCutSource?
        }

        @JvmStatic
        fun `invoke$122`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$123`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = arg as AutoCutThemeData
            return if (CompletionPanelExperiment.isCompletionPanelEnabled()) {
                data.getAutoCutSource() == lambda.l0 as AutoCutSource? && data.templateType != TemplateType.AUTO_PICK_TEMPLATE.value
            } else {
                data.getAutoCutSource() == lambda.l0 as AutoCutSource?
            }
        }

        @JvmStatic
        fun `invoke$124`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as AutoCutOptions
            val autoCutModel: AutoCutModel = (lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel
            val themeList: List<AutoCutThemeData> = (lambda.l0 as EditAutoCutComponent).themeList
            val curIndex: Int? = AutoCutHelper.getCurIndex(autoCutModel, themeList)
            val pair = Pair(curIndex, false)
            return AutoCutOptions.copyWith(state, null, null, false, false, false, null, null, null, null, null, ValueHolder2(pair), null,
                false, 0, null, false, null, 16769023)
        }

        @JvmStatic
        fun `invoke$125`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            val model = (lambda.l0 as EditAutoCutComponent).getPublishModel()
            CreativeReporter.report(model?.creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$126`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$127`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$128`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$129`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val binder = (arg as SnapshotResult).getStateBinder()
            val component = lambda.l0 as EditAutoCutComponent
            binder.bind(component, ObserverLambda(component, 93))
            return Unit
        }

        @JvmStatic
        fun `invoke$13`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<FeatureApi> = FeatureComponent(container)
            (lambda.l0 as ComponentRegistry2).register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        fun `invoke$130`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            val model = (lambda.l0 as EditAutoCutComponent).getPublishModel()
            CreativeReporter.report(model?.creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$131`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as EditAutoCutComponent).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$132`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as AutoCutEditDelegate).getPublishModel().creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$133`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            CreativeReporter.report((lambda.l0 as VideoPublishEditModel).creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$134`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val params = arg as EventParams3?
            val model = (lambda.l0 as AutoCutEditDelegate).getPublishModel()
            CreativeReporter.report(model?.creativeModel, params)
            return Unit
        }

        @JvmStatic
        fun `invoke$135`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = arg as AutoCutThemeData
            return if (CompletionPanelExperiment.isCompletionPanelEnabled()) {
                data.getAutoCutSource() == lambda.l0 as AutoCutSource? && data.templateType != TemplateType.AUTO_PICK_TEMPLATE.value
            } else {
                data.getAutoCutSource() == lambda.l0 as AutoCutSource?
            }
        }

        @JvmStatic
        fun `invoke$136`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val data = arg as AutoCutThemeData
            return (lambda.l0 as Set<*>).contains(data.templateId)
        }

        @JvmStatic
        fun `invoke$137`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val draft = arg as AutoPickTemplateDraft
            return draft.source == "chat" && (lambda.l0 as Set<*>).contains(draft.taskId)
        }

        @JvmStatic
        fun `invoke$138`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val view = arg as MixEditingView
            val delegate = lambda.l0 as AutoCutSelectionDelegate
            delegate.showSourceEntries = false
            val forceReady = delegate.forceReady
            delegate.forceReady = false
            view.updateMaterialState(delegate.pendingMaterial, forceReady)
            return Unit
        }
    }
}
