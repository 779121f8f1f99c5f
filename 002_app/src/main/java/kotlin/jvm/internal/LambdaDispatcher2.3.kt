/*
 * Holds the static bodies of one-argument lambdas. Each body takes the owning LambdaDispatcher2
 * instance r and an untyped argument p, and returns an Any?. There are three recurring shapes.
 * Reducers cast p to an immutable state (EditPlaylistState, BindingParams, CardState,
 * EmptyPageState) and return a copy with one field changed. Configurators cast p to a mutable
 * builder, dialog config, event map or Bundle, assign fields in place and return Unit. Factories
 * and getters ignore p or read a single property from it. The companion keeps no state of its own,
 * so the bodies can run in any order. Each `as` cast throws if the caller passes an argument of
 * another type.
 */
package kotlin.jvm.internal

import android.content.Context
import android.os.BaseBundle
import android.view.View
import app.ui.AimeListWrapper
import app.ui.AimeModelWrapper
import app.ui.AnchorType
import app.ui.ActionDispatcher
import app.ui.AssemBinder
import app.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.AssemState
import app.ui.AuthHandler
import app.ui.BindingParams
import app.CardState
import app.ClassRefs
import app.ComponentBuilder
import app.ui.ContextUtils
import app.ui.CreativeListWrapper
import app.ui.CreativeWrapper
import app.ui.DialogBuilder4
import app.ui.DialogConfig
import app.ui.DialogMode
import app.DialogStyle
import app.ui.EditPlaylistState
import app.EmptyItems
import app.EmptyPageState
import app.ui.EventParams8
import app.ui.FlowWrapper4
import app.LambdaBase
import app.ui.LiveSettingsTracker
import app.ui.LoadingState2
import app.ui.MovieAssemBinding
import app.ui.NearbyModelWrapper
import app.TemplateDetailWrapper
import app.ui.ValueHolder5
import com.ss.android.ugc.aweme.aime.assem.AIMEDescAssem
import com.ss.android.ugc.aweme.aime.assem.AIMEDescLayoutAssem
import com.ss.android.ugc.aweme.aime.assem.AIMEDetailListAssem
import com.ss.android.ugc.aweme.aime.assem.AIMEDetailPromptAssem
import com.ss.android.ugc.aweme.comment.commentlist.managementv2.CommentManagementTitleAssem
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3CommentSyncAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DialogAssem
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import com.ss.android.ugc.aweme.minidrama.common.component.ad.MiniDramaBlockAdAssem
import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel
import com.ss.android.ugc.aweme.series.innerfeed.lynxcard.pinedrama.PineDramaBlockingCardAssem
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel
import com.ss.android.ugc.aweme.topic.common.creator.TopicTrendingLabelAssem
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

// Excerpt from a larger class: this part holds the static lambda bodies that set up
// and update page, dialog and component state objects. The members it relies on,
// declared in other parts of the class:
//   fun getArr(i: Int): LambdaDispatcher2
open class LambdaDispatcher2 : LambdaBase(), Function1<Any?, Any?> {

    companion object {
        /**
         * Ignores both arguments and returns Unit, serving as a no-op wherever a Function1 is
         * required.
         */
        @JvmStatic
        fun invoke661(r: LambdaDispatcher2, p: Any?): Any? {
            val ps = Unit
            return ps
        }

        @JvmStatic
        fun invoke662(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val n = it.copy(errorState = ValueHolder5(null))
            return n
        }

        @JvmStatic
        fun invoke663(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val prevIndex = it.index - 1
            val pi = it.copy(index = prevIndex)
            return pi
        }

        /**
         * Same no-op shape as invoke661: p is ignored and Unit is returned.
         */
        @JvmStatic
        fun invoke664(r: LambdaDispatcher2, p: Any?): Any? {
            val effectUnit = Unit
            return effectUnit
        }

        @JvmStatic
        fun invoke665(r: LambdaDispatcher2, p: Any?): Any? {
            return (p as Aweme).getAid()
        }

        /**
         * Another no-op that returns Unit regardless of p.
         */
        @JvmStatic
        fun invoke666(r: LambdaDispatcher2, p: Any?): Any? {
            val td = Unit
            return td
        }

        @JvmStatic
        fun invoke667(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val nextIndex = it.index + 1
            val ni = it.copy(index = nextIndex)
            return ni
        }

        @JvmStatic
        fun invoke668(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val n = it.copy(videos = EmptyItems)
            return n
        }

        @JvmStatic
        fun invoke669(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val n = it.copy(loading = ValueHolder5(true))
            return n
        }

        @JvmStatic
        fun invoke67(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p
            return it
        }

        @JvmStatic
        fun invoke670(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EditPlaylistState
            val n = it.copy(loading = ValueHolder5(false))
            return n
        }

        @JvmStatic
        fun invoke671(r: LambdaDispatcher2, p: Any?): Any? {
            val box = p as ComponentBuilder
            val unit = Unit
            val container = box
            container.containerId = R.id.ekz
            container.featureEnabledCache = ClassRefs.kotlinClassOf(CommentManagementTitleAssem::class.java)
            return unit
        }

        @JvmStatic
        fun invoke672(r: LambdaDispatcher2, p: Any?): Any? {
            val initialValue = LoadingState2<PoiNearbyModel>()
            val nearbyModelWrapper = NearbyModelWrapper(initialValue)
            return nearbyModelWrapper
        }

        @JvmStatic
        fun invoke673(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as CreativeListWrapper
            val list = it.list
            return list
        }

        @JvmStatic
        fun invoke674(r: LambdaDispatcher2, p: Any?): Any? {
            return (p as CreativeWrapper).creative
        }

        @JvmStatic
        fun invoke675(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as AssemBinder
            it.featureEnabledCache = ClassRefs.kotlinClassOf(FriendsV3CommentSyncAssem::class.java)
            val featureEnabledCacheResult = Unit
            return featureEnabledCacheResult
        }

        @JvmStatic
        fun invoke676(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as AssemBinder
            val featureEnabledCacheResult = Unit
            it.featureEnabledCache = ClassRefs.kotlinClassOf(FriendsV3DialogAssem::class.java)
            return featureEnabledCacheResult
        }

        @JvmStatic
        fun invoke677(r: LambdaDispatcher2, p: Any?): Any? {
            val initialValue = LoadingState2<TemplateDetailModel>()
            val wrapper = TemplateDetailWrapper(initialValue)
            return wrapper
        }

        @JvmStatic
        fun invoke678(r: LambdaDispatcher2, p: Any?): Any? {
            val eventParams = p as MutableMap<String?, String?>
            val unitResult = Unit
            eventParams.put("page_name", "live_take_page")
            eventParams.put("bubble_position", "product_icon")
            eventParams.put("bubble_type_info", "live_pin_education")
            eventParams.put("is_bubble_clickable", "0")
            eventParams.put("is_bubble_text_show", "1")
            return unitResult
        }

        @JvmStatic
        fun invoke679(r: LambdaDispatcher2, p: Any?): Any? {
            val c = p
            return c
        }

        @JvmStatic
        fun invoke68(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as ActionDispatcher
            it.setAction(CallbackDispatcherB.getArr(104))
            val td = Unit
            return td
        }

        @JvmStatic
        fun invoke680(r: LambdaDispatcher2, p: Any?): Any? {
            val jj = Unit
            return jj
        }

        @JvmStatic
        fun invoke681(r: LambdaDispatcher2, p: Any?): Any? {
            val value0 = p
            return value0
        }

        @JvmStatic
        fun invoke682(r: LambdaDispatcher2, p: Any?): Any? {
            val config = p as DialogConfig
            val unitResult = Unit
            config.platform = AuthHandler.CONTACT
            config.dismissible = false
            config.mode = DialogMode.DIALOG_ACTUAL
            config.primary = true
            config.style = DialogStyle.SETTINGS_REMOVE
            return unitResult
        }

        @JvmStatic
        fun invoke683(r: LambdaDispatcher2, p: Any?): Any? {
            val str = Unit
            LiveSettingsTracker.track(6, false)
            return str
        }

        @JvmStatic
        fun invoke684(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke685(r: LambdaDispatcher2, p: Any?): Any? {
            val pd = p as BindingParams
            val bindingParams = pd.copy(clearFriendsData = false)
            return bindingParams
        }

        @JvmStatic
        fun invoke686(r: LambdaDispatcher2, p: Any?): Any? {
            val unitResult = Unit
            LiveSettingsTracker.track(1, false)
            return unitResult
        }

        @JvmStatic
        fun invoke687(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogConfig
            val unitResult = Unit
            it.dismissible = false
            it.platform = AuthHandler.MLBB
            return unitResult
        }

        @JvmStatic
        fun invoke688(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BindingParams
            val params = it.copy(clearFriendsData = true)
            return params
        }

        @JvmStatic
        fun invoke689(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val resultUnit = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return resultUnit
        }

        @JvmStatic
        fun invoke69(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as ActionDispatcher
            it.setAction(PaymentStringsHolder.getArr(184))
            val td = Unit
            return td
        }

        @JvmStatic
        fun invoke690(r: LambdaDispatcher2, p: Any?): Any? {
            val bindingParams = p as BindingParams
            val params = bindingParams.copy(autoRefresh = false)
            return params
        }

        @JvmStatic
        fun invoke691(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BindingParams
            val params = it.copy(autoRefresh = true)
            return params
        }

        @JvmStatic
        fun invoke692(r: LambdaDispatcher2, p: Any?): Any? {
            val bundle = p as BaseBundle
            bundle.putBoolean("is_manual", true)
            val putUnit = Unit
            return putUnit
        }

        @JvmStatic
        fun invoke693(r: LambdaDispatcher2, p: Any?): Any? {
            val logout = Unit
            LiveSettingsTracker.track(2, false)
            return logout
        }

        @JvmStatic
        fun invoke694(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogConfig
            // Unlike invoke687, this dialog can be dismissed and is not primary. It also sets
            // DIALOG_ACTUAL mode, while style is left untouched.
            val unitResult = Unit
            it.dismissible = true
            it.platform = AuthHandler.MLBB
            it.mode = DialogMode.DIALOG_ACTUAL
            it.primary = false
            return unitResult
        }

        @JvmStatic
        fun invoke695(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke696(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BaseBundle
            val bundle = it.putBoolean("is_manual", true)
            return bundle
        }

        @JvmStatic
        fun invoke697(r: LambdaDispatcher2, p: Any?): Any? {
            val unit = Unit
            LiveSettingsTracker.track(7, false)
            return unit
        }

        @JvmStatic
        fun invoke698(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogConfig
            val unitResult = Unit
            it.dismissible = false
            it.platform = AuthHandler.MLBB
            return unitResult
        }

        @JvmStatic
        fun invoke699(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke7(r: LambdaDispatcher2, p: Any?): Any? {
            val box = p as MovieAssemBinding
            val resultUnit = Unit
            val assemBinding = box
            assemBinding.tabName = "header"
            assemBinding.featureEnabledCache = ClassRefs.kotlinClassOf(TopicTrendingLabelAssem::class.java)
            return resultUnit
        }

        @JvmStatic
        fun invoke70(r: LambdaDispatcher2, p: Any?): Any? {
            val value0 = p as Boolean
            val value = ""
            return value
        }

        @JvmStatic
        fun invoke700(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke701(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BaseBundle
            val putUnitResult = Unit
            it.putBoolean("is_manual", true)
            return putUnitResult
        }

        @JvmStatic
        fun invoke702(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BaseBundle
            val result = Unit
            it.putBoolean("is_manual", true)
            return result
        }

        @JvmStatic
        fun invoke703(r: LambdaDispatcher2, p: Any?): Any? {
            val bindingParams = p as BindingParams
            val finalParams = bindingParams.copy(clearFriendsData = false)
            return finalParams
        }

        @JvmStatic
        fun invoke704(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BindingParams
            val bindingParams = it.copy(clearFriendsData = true)
            return bindingParams
        }

        @JvmStatic
        fun invoke705(r: LambdaDispatcher2, p: Any?): Any? {
            val bindingParams = p as BindingParams
            val params = bindingParams.copy(autoRefresh = false)
            return params
        }

        @JvmStatic
        fun invoke706(r: LambdaDispatcher2, p: Any?): Any? {
            val bindingParams = p as BindingParams
            val nextState = bindingParams.copy(autoRefresh = true)
            return nextState
        }

        @JvmStatic
        fun invoke707(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke708(r: LambdaDispatcher2, p: Any?): Any? {
            val finalResult = Unit
            (p as BaseBundle).putBoolean("is_manual", true)
            return finalResult
        }

        @JvmStatic
        fun invoke709(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogConfig
            val unitResult = Unit
            it.platform = AuthHandler.FACEBOOK
            it.dismissible = false
            it.mode = DialogMode.DIALOG_ACTUAL
            it.primary = true
            return unitResult
        }

        @JvmStatic
        fun invoke71(r: LambdaDispatcher2, p: Any?): Any? {
            val emptyPageState = p as EmptyPageState
            val loadingState = ValueHolder5(Unit)
            val emptyState = emptyPageState.copy(firstEmptyState = loadingState)
            return emptyState
        }

        @JvmStatic
        fun invoke710(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke711(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogConfig
            val mode = Unit
            it.dismissible = false
            it.platform = AuthHandler.MLBB
            return mode
        }

        @JvmStatic
        fun invoke712(r: LambdaDispatcher2, p: Any?): Any? {
            val bindingParams = p as BindingParams
            val finalResult = bindingParams.copy(clearFriendsData = false)
            return finalResult
        }

        @JvmStatic
        fun invoke713(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "privacy_setting"
            it.type = "click"
            return unitResult
        }

        @JvmStatic
        fun invoke714(r: LambdaDispatcher2, p: Any?): Any? {
            val stateUpdate = p as BindingParams
            val next = stateUpdate.copy(clearFriendsData = true)
            return next
        }

        @JvmStatic
        fun invoke715(r: LambdaDispatcher2, p: Any?): Any? {
            val bundle = p as BaseBundle
            val res = bundle.putBoolean("is_manual", true)
            return res
        }

        @JvmStatic
        fun invoke716(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BindingParams
            val stateUpdate = it.copy(autoRefresh = false)
            return stateUpdate
        }

        @JvmStatic
        fun invoke717(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BindingParams
            val r0 = it.copy(autoRefresh = true)
            return r0
        }

        @JvmStatic
        fun invoke718(r: LambdaDispatcher2, p: Any?): Any? {
            val value0 = p as AnchorCommonStruct
            val value = value0.type == AnchorType.ANCHOR_PUGC_TEMPLATE.TYPE
            return value
        }

        @JvmStatic
        fun invoke719(r: LambdaDispatcher2, p: Any?): Any? {
            val anchorCommonStruct = p as AnchorCommonStruct
            val argb = anchorCommonStruct.type == AnchorType.ANCHOR_UGC_TEMPLATE.TYPE
            return argb
        }

        @JvmStatic
        fun invoke72(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as EventParams8
            val unitResult = Unit
            it.page = "homepage_friends"
            it.type = "auto"
            return unitResult
        }

        @JvmStatic
        fun invoke720(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as DialogBuilder4
            it.setTitle(R.string.g35, null)
            return Unit
        }

        @JvmStatic
        fun invoke721(r: LambdaDispatcher2, p: Any?): Any? {
            val anchorCommonStruct = p as AnchorCommonStruct
            val isUgcTemplate = anchorCommonStruct.type == AnchorType.ANCHOR_UGC_TEMPLATE.TYPE
            return isUgcTemplate
        }

        @JvmStatic
        fun invoke722(r: LambdaDispatcher2, p: Any?): Any? {
            val cardState = p as CardState
            val cardState2 = cardState.copy(preTemplate = ValueHolder5(null))
            return cardState2
        }

        @JvmStatic
        fun invoke723(r: LambdaDispatcher2, p: Any?): Any? {
            val cardState = p as CardState
            val res = cardState.copy(template = ValueHolder5(null))
            return res
        }

        @JvmStatic
        fun invoke724(r: LambdaDispatcher2, p: Any?): Any? {
            val value = LoadingState2<CreativeToolDetailModel>()
            val flowWrapper = FlowWrapper4(value)
            return flowWrapper
        }

        @JvmStatic
        fun invoke725(r: LambdaDispatcher2, p: Any?): Any? {
            val result = (p as AssemState).debugScoreView?.duration ?: 0L
            return result
        }

        @JvmStatic
        fun invoke726(r: LambdaDispatcher2, p: Any?): Any? {
            val box = p as ComponentBuilder
            val unit = Unit
            val component = box
            component.featureEnabledCache = ClassRefs.kotlinClassOf(MiniDramaBlockAdAssem::class.java)
            component.containerId = R.id.gk_
            return unit
        }

        @JvmStatic
        fun invoke727(r: LambdaDispatcher2, p: Any?): Any? {
            val builder = p as ComponentBuilder
            val unitValue = Unit
            val bind = builder
            bind.featureEnabledCache = ClassRefs.kotlinClassOf(PineDramaBlockingCardAssem::class.java)
            bind.containerId = R.id.gk_
            return unitValue
        }

        @JvmStatic
        fun invoke728(r: LambdaDispatcher2, p: Any?): Any? {
            val c = p
            return c
        }

        @JvmStatic
        fun invoke729(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as BaseBundle
            it.putBoolean("is_login", true)
            val resultUnit = Unit
            return resultUnit
        }

        @JvmStatic
        fun invoke73(r: LambdaDispatcher2, p: Any?): Any? {
            val view = p as View
            var act: Context? = ContextUtils.findActivity(view.getContext())
            if (act == null) {
                val context = view.getContext()
                act = context
            }
            // The service lookup and its proxy are each checked for null. If either is missing,
            // the dismiss call is skipped and Unit is still returned.
            val imService = pluggableSpiForReal(IAwemeImManager::class.java)
            if (imService != null) {
                val m = imService.getProxy()
                if (m != null) {
                    m.dismissShareSheet(act)
                }
            }
            val telegramUnit = Unit
            return telegramUnit
        }

        @JvmStatic
        fun invoke730(r: LambdaDispatcher2, p: Any?): Any? {
            return (p as AimeListWrapper).list
        }

        @JvmStatic
        fun invoke731(r: LambdaDispatcher2, p: Any?): Any? {
            return (p as AimeModelWrapper).model
        }

        @JvmStatic
        fun invoke732(r: LambdaDispatcher2, p: Any?): Any? {
            val it = p as AssemBinder
            val unit = Unit
            it.featureEnabledCache = ClassRefs.kotlinClassOf(AIMEDetailListAssem::class.java)
            return unit
        }

        @JvmStatic
        fun invoke733(r: LambdaDispatcher2, p: Any?): Any? {
            val definition = p
            val component = definition as ComponentBuilder
            val unitResult = Unit
            component.featureEnabledCache = ClassRefs.kotlinClassOf(AIMEDescAssem::class.java)
            component.mode = AssemDefaultPolicy.DEFERRED
            return unitResult
        }

        @JvmStatic
        fun invoke734(r: LambdaDispatcher2, p: Any?): Any? {
            val builder = p as AssemConfig2
            val fragment = Unit
            builder.featureEnabledCache = ClassRefs.kotlinClassOf(AIMEDescLayoutAssem::class.java)
            builder.addChild("desc", getArr(733))
            return fragment
        }

        @JvmStatic
        fun invoke735(r: LambdaDispatcher2, p: Any?): Any? {
            val component = p as ComponentBuilder
            val fragment = Unit
            val state = component
            state.featureEnabledCache = ClassRefs.kotlinClassOf(AIMEDetailPromptAssem::class.java)
            state.mode = AssemDefaultPolicy.DEFERRED
            return fragment
        }
    }
}
