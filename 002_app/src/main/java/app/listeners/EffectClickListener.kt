package app.listeners

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionRecommendNameCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.aitheater.StoryAiTheaterButtonComponent
import com.ss.android.ugc.aweme.tools.ICreatorCenterApi
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder
import app.ui.AITheaterServiceLocator
import common.AiTheaterEventLogger
import app.ui.CreationEventType
import app.ui.CreationParamsBuilder
import common.DebouncedClickListener
import common.EventTracker
import common.MapUtils
import app.ui.RecommendNameItem
import app.ui.StickerCategoryViewHolder
import common.Text2ImageEventLogger
import app.ui.Text2ImageListScene
import common.Text2ImageResultItem
import common.Text2ImageSettings
import common.Text2ImageTaskHelper
import common.ToastBuilder
import common.TriFunction
import kotlin.Pair
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1

open class EffectClickListener : DebouncedClickListener {

    var owner: Any?
    var extra: Any?
    val kind: Int

    constructor(owner: StickerCategoryViewHolder, extra: AwS615S0100000_20_I1, kind: Int) : super(800L) {
        this.owner = owner
        this.extra = extra
        this.kind = kind
    }

    constructor(owner: Any?, extra: Any?, kind: Int) : super() {
        this.owner = owner
        this.extra = extra
        this.kind = kind
    }

    final override fun onDebouncedClick(view: View) {
        when (kind) {
            0 -> invokeStickerCategory(view)
            1 -> launchAiTheater(view)
            2 -> reportCollectionNameClick(view)
            3 -> checkGenerationQuota(view)
            4 -> reportEffectBadgeClick(view)
            else -> super.onDebouncedClick(view)
        }
    }

    fun invokeStickerCategory(view: View) {
        val vh = owner as StickerCategoryViewHolder
        if (vh.adapterPosition == -1) return
        val category = vh.category ?: return

        @Suppress("UNCHECKED_CAST")
        val callback = extra as TriFunction<StickerSetCategory, Any?, Any?, Any?>
        callback.invoke(category, vh.data, vh.extraData)
    }

    fun launchAiTheater(view: View) {
        val component = owner as StoryAiTheaterButtonComponent
        val params = component.buildEnterParams(extra as Aweme)

        AITheaterServiceLocator.getService()?.getCreationLauncher()?.launch(
            params,
            (owner as StoryAiTheaterButtonComponent).hostContext ?: return,
            false
        )

        AiTheaterEventLogger.logEvent(
            CreationEventType.ENTRANCE_CLICK,
            CreationParamsBuilder.fromEnterParams(params),
            AFwS185S0000000_20_I1.`get$arr$`(408)
        )
    }

    fun reportCollectionNameClick(view: View) {
        val cell = owner as CollectionRecommendNameCell
        val nameItem = extra as RecommendNameItem
        cell.reportEvent("ttls_ai_collection_name_click", nameItem.trackParams)
        nameItem.onNameClick.invoke(nameItem.name)
    }

    fun checkGenerationQuota(view: View) {
        val scene = owner as Text2ImageListScene
        val position = scene.getPublishModel().creativeModel.text2ImageModel.index ?: return
        val adapter = scene.getChooseListViewModel()
        val item = if (position >= 0 && position < (adapter.items as ArrayList<*>).size) {
            ListProtector.get(adapter.items, position)
        } else {
            null
        }
        if (item !is Text2ImageResultItem) return

        val info = Text2ImageTaskHelper.getTaskInfo(scene.getPublishModel().creativeModel.text2ImageModel)
        val genCount = info?.genCount ?: 0
        val maxCount = (Text2ImageSettings.maxGenCount.value as Number).toInt()

        if (genCount <= maxCount) {
            val cost = System.currentTimeMillis() - scene.enterTime
            Text2ImageEventLogger.logSelect(cost, scene.getPublishModel(), true)
            scene.selectResult(item.resultId, item.resultPath)
            scene.updatePrompt("", item.promptText, true)
            scene.closePanel(false, null)
        } else {
            val toast = ToastBuilder(extra as View)
            toast.setText(
                scene.getSceneContext()?.getString(
                    2131821534,
                    (Text2ImageSettings.maxGenCount.value as Number).toInt().toString()
                ) ?: ""
            )
            toast.show()
        }
    }

    fun reportEffectBadgeClick(view: View) {
        val vh = owner as EffectProfileViewHolder
        val context = vh.itemView.context
        val effect = extra as NewFaceStickerBean

        var service = ServiceManager.get().getService(ICreatorCenterApi::class.java)
        service.openEffectDetail(context, effect.effectSource, effect.effectId.toString(), "profile_effect_tag", null)

        val typeLabel = if (vh.isSelf) "self" else "others"
        val resourceId = effect.effectId ?: ""
        EventTracker.onEvent(
            "profile_top_effect_badge_click",
            MapUtils.mapOf(Pair("profile_type", typeLabel), Pair("resource_id", resourceId))
        )
    }
}
