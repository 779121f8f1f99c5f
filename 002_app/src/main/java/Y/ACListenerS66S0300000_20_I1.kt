package Y

import app.ui.AnchorStateBlocked
import app.ui.AnchorStateCameo
import app.ui.AnchorStateError
import app.ui.AnchorStateIdle
import app.ui.AnchorStateOther
import shared.BundleHelper
import app.ui.CreativeEvent
import app.ui.CreativeEventLogger
import app.ui.CreativeEventParams2
import shared.DeliverySourceGate
import app.ui.EffectClickInfo
import app.ui.EffectItemHolder2
import app.ui.EffectPanelPresenter2
import app.ui.EffectReportUtils
import app.ui.EffectSourceResolver
import app.ui.EventParams3
import app.ui.EventParamsEnricher
import app.ui.EventParamsHolder
import app.ui.EventParamsWrapper
import shared.EventReporter6
import app.ui.EventSubjectHolder
import app.ui.FavoriteStickerCategory
import shared.LoginHost
import app.ui.MusicReuseChecker
import app.ui.PermissionUtils3
import app.ui.PopupDialog
import app.ui.PropClickEvent
import app.ui.PropGroupReporter
import app.ui.SearchServiceProxy
import shared.SettingsManager2
import app.ui.SheetContext
import app.ui.StickerUtils
import shared.ToastBuilder
import app.ui.UnknownStateException
import shared.ValueRef

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.aiportrait.detail.AIPortraitDetailFragment
import com.ss.android.ugc.aweme.aiportrait.detail.assem.AIPortraitDetailDescAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileViewHolder

import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS211S0300000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

class ACListenerS66S0300000_20_I1(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField val switchIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // each index selects one of the click handlers sharing this class
        when (this.switchIndex) {
            0 -> {
                val params = EventParams3()
                val presenter = this.firstArg as EffectPanelPresenter2
                val dataProviderImpl = presenter.stickerPanel.getDataProvider()
                val effect = this.secondArg as Effect
                val searchType = if (!presenter.isRecommendMode) "prop_search" else "prop_recommend"
                effect.setSearchType(searchType)
                var position = (this.thirdArg as EffectItemHolder2).getPosition()
                presenter.stickerPanel.getDataProvider().clearSelection()
                if (position < 0) {
                    position = 0
                }
                dataProviderImpl.setPageSize(position)
                val impressionPosition = position + 1
                dataProviderImpl.refreshList()
                dataProviderImpl.getClickTracker().track(EffectClickInfo(effect, -1, impressionPosition, false, tabName = "search", tabKey = "search"))
                val bundle = Bundle()
                BundleHelper.putString("tab_name", "search", bundle)
                BundleHelper.putString("tab_key", "search", bundle)
                bundle.putInt("impr_position", impressionPosition)
                bundle.putBoolean("need_report_prop_click", false)
                BundleHelper.putString("enter_from", "discover_page", bundle)
                presenter.onEffectClick.invoke(effect, bundle)
                val isRecommended = presenter.isRecommendMode
                val method = if (isRecommended) "recommend" else "search"
                val id = effect.getEffectId()
                params.appendParam("tab_name", "search")
                params.appendParam("tab_key", "search")
                params.appendParam("shoot_way", presenter.shootWay)
                params.appendParam("search_id", presenter.searchId)
                params.appendParam("creation_id", presenter.creationId)
                val searchService = SearchServiceProxy.INSTANCE
                params.appendParam("effect_session_id", searchService.getEventSession().getSessionId())
                params.appendParam("search_method", method)
                params.appendInt(impressionPosition, "impr_position")
                params.appendParam("enter_from", "discover_page")
                params.appendParam("resource_id", effect.getResourceId())
                params.appendInt(0, "is_auto_applied")
                params.appendParam("prop_id", id)
                params.appendParam("has_camera_permission", if (PermissionUtils3.hasPermission("android.permission.CAMERA")) "1" else "0")
                params.appendParam("has_microphone_permission", if (PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO")) "1" else "0")
                params.appendParam("is_downloaded_props_reordered", if (presenter.creativeModel.recordEffectModel.isDownloadedPropsReordered) "1" else "0")
                PropGroupReporter.appendGroupParams(EventParamsHolder(params), presenter.creativeModel.propFromGroupModel, id)
                params.appendInt(if (MusicReuseChecker.isMusicReuse(effect)) 1 else 0, "is_met_music_reuse")
                params.appendParam("effect_source", EffectSourceResolver.getEffectSource(effect))
                if (DeliverySourceGate.isEnabled()) {
                    params.appendInt(effect.getFrom_source(), "prop_panel_delivery_source")
                }
                val model = presenter.creativeModel
                CreativeEventLogger.appendSearchParams(CreativeEventParams2(model), model, effect, "search", "search", impressionPosition)
                val eventAction = AFwS185S0000000_20_I1.`get$arr$`(326)
                val event = CreativeEvent(presenter.creativeModel, "prop_click", EventParamsWrapper(params))
                eventAction.invoke(event)
                event.send()
                EffectPanelPresenter2.appendStickerParams(params, effect)
                EffectReportUtils.appendEffectExtras(params, effect)
                params.appendParam("is_aigc_prop", if (!StickerUtils.isAigcProp(effect)) "0" else "1")
                EventParamsEnricher.enrich(params)
                EventReporter6.reportEvent("prop_click", params.map)
                val eventSession = searchService.getEventSession()
                val searchId = presenter.searchId
                val docId = effect.getDoc_id()
                val pos = (this.thirdArg as EffectItemHolder2).getBindingAdapterPosition()
                val clickPosition = if (pos != -1) pos + 1 else 0
                val creationId = presenter.creationId
                val shootWay = presenter.shootWay
                eventSession.onPropClick(PropClickEvent(searchId, id, docId, creationId, method, shootWay, null, clickPosition, null))
            }
            1 -> {
                ((this.firstArg as ValueRef<*>).element as PopupDialog?)?.let { dialog ->
                    dialog.dismiss()
                }
                (this.secondArg as StoryEditToolbarComponent).popupDialog = null
                (this.thirdArg as Function0<*>).invoke()
            }
            2 -> {
                (this.firstArg as SheetContext).setBack(false)
                (this.secondArg as Function0<*>).invoke()
                (this.thirdArg as TuxSheet).dismiss()
            }
            3 -> {
                (this.firstArg as SheetContext).setBack(false)
                (this.secondArg as Function0<*>).invoke()
                (this.thirdArg as TuxSheet).dismiss()
            }
            4 -> {
                (this.firstArg as SheetContext).setBack(false)
                (this.secondArg as Function2<TuxSheet, SheetContext, Unit>).invoke(this.thirdArg as TuxSheet, this.firstArg as SheetContext)
            }
            5 -> {
                val holder = this.firstArg as EffectProfileViewHolder
                holder.withState(holder.viewModel.value as JediViewModel<*>,
                    AwS211S0300000_20_I1(this.firstArg as EffectProfileViewHolder, this.secondArg as Aweme, this.thirdArg as NewFaceStickerBean, 30))
            }
            6 -> {
                val fragment = this.secondArg as AIPortraitDetailFragment
                val layout = this.thirdArg as LinearLayout
                if (!SettingsManager2.getInstance().getBooleanValue(31744, "fix_ai_portrait_anchor_has_cameo_condition", true, true)) {
                    if (!fragment.hasCameo()) {
                        AIPortraitDetailDescAssem.handleAnchorWithoutCameo(fragment, layout)
                        return
                    }
                    AIPortraitDetailDescAssem.handleAnchorWithCameo(fragment, layout)
                } else {
                    val state = fragment.getAnchorState()
                    // an idle or missing anchor state does nothing
                    if (state !is AnchorStateIdle && state != null) {
                        if (state !is AnchorStateOther && state !is AnchorStateBlocked) {
                            if (state is AnchorStateError) {
                                val toast = ToastBuilder(layout)
                                toast.setMessage(2131826012)
                                toast.show()
                                return
                            }
                            if (state !is AnchorStateCameo) {
                                throw UnknownStateException()
                            }
                            AIPortraitDetailDescAssem.handleAnchorWithCameo(fragment, layout)
                            return
                        }
                        AIPortraitDetailDescAssem.handleAnchorWithoutCameo(fragment, layout)
                        return
                    }
                }
            }
            7 -> {
                if (!(this.firstArg as FavoriteStickerCategory).loginHelper.isLogin()) {
                    val loginHelper = (this.firstArg as FavoriteStickerCategory).loginHelper
                    val host = this.secondArg as LoginHost
                    loginHelper.onLoginRequested()
                    loginHelper.login(host, "", 241, null, AwS523S0100000_20_I1(this.firstArg as FavoriteStickerCategory, 685))
                    return
                }
                (this.thirdArg as Function0<*>).invoke()
            }
            8 -> {
                if (!(this.firstArg as FavoriteStickerCategory).loginHelper.isLogin()) {
                    val loginHelper = (this.firstArg as FavoriteStickerCategory).loginHelper
                    val host = this.secondArg as LoginHost
                    loginHelper.onLoginRequested()
                    loginHelper.login(host, "", 241, null, AwS523S0100000_20_I1(this.firstArg as FavoriteStickerCategory, 686))
                    return
                }
                (this.thirdArg as Function0<*>).invoke()
            }
            9 -> {
                (this.firstArg as EventSubjectHolder).clickSubject.onNext(this.thirdArg)
            }
        }
    }
}
