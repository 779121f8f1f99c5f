/*
 * Packs one captured object of many possible types, plus an integer, into a single-argument
 * function object, and provides static bodies that run against it. Every constructor passes 1 to
 * LambdaBase, stores its int in `$t` and its object in l0, so l0's static type is lost and only
 * its runtime type remains. Each companion function takes the instance and the call argument p0
 * and casts both back to the types it expects. A mismatched cast throws ClassCastException, so an
 * instance must only reach a function that expects the type it was built around.
 */
package kotlin.jvm.internal

import app.ui.LambdaBase
import app.ui.ViewUtils4
import app.ui.AlphaViewWrapper
import app.ui.Toggler
import app.ui.CtaGuideModelImpl
import app.ui.CtaGuideModel
import app.ui.ListenerRegistry9
import app.ui.FlashMode
import app.ui.AuthPresenter
import app.ui.PopupController4
import app.ui.AnimatedView6
import app.ui.RepetitiveVideoBannerComponent

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.util.Size
import android.view.View

import com.bytedance.android.live.design.widget.SimpleLiveTextView
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog
import com.bytedance.android.live.publicscreen.impl.caption.CaptionTextDeleteTopWidget
import com.bytedance.android.live.publicscreen.impl.giftHistory.GiftHistoryWidgetHelper
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedScreenFilterWidget
import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingPageDialogFragment
import com.bytedance.android.live.rank.impl.sticker.dialog.TabRankStickerDialog
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingWhatInfoDialog
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.broadcast.interaction.widget.TryModeGoLiveWidget
import com.bytedance.android.livesdk.broadcast.preview.LiveCoverCameraFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveGrowthMVPWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget
import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromoteParentWidget
import com.bytedance.android.livesdk.chatroom.widget.PinchTimesWidget
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.impl.revenue.crm.widget.CRMGoalWidgetV2
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget
import com.bytedance.android.livesdk.widget.LiveAnchorDebugInfoWidget
import com.bytedance.android.livesdk.widget.LiveNearbyReturnBackWidget
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.xelement.audiott.LynxAudioTTView
import com.bytedance.tux.icon.TuxIconView
import com.lynx.react.bridge.Callback
import com.ss.android.ugc.aweme.authorize.BaseI18nAuthorizedFragment
import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent
import com.ss.android.ugc.aweme.bullet.bridge.common.OpenAuthPageMethod
import com.ss.android.ugc.aweme.commercialize.model.HintsConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.creatorsheet.PdpCreatorSheetWidget
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.aweme.ecommerce.loadretreat.EcomLoadRetreatConfigPage
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.ButtonBanner
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.GuideBanner
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.InfoBanner
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.PlainBanner
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavHideOnScrollAssem
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformer
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.model.AnoleAiAgentData
import com.ss.android.ugc.aweme.LiveDataObserver
import com.ss.android.ugc.aweme.pipeline.TemplateTabDebugHistoryKevaRepo
import com.ss.android.ugc.aweme.share.SystemShareActivity
import com.ss.android.ugc.aweme.share.improve.channel.AITheaterRemixChannel
import com.ss.android.ugc.aweme.share.linkshare.LinkShareViewModel
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.StandardInteractBottomBannerAssem
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardLogicAssem
import com.ss.android.ugc.gamora.editorpro.capabilities.portrait.cutout.CutoutRootScene
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropRootScene
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import online.lihon.tiktok.R

/**
 * Each instance is immutable in `$t` but l0 is a var, so the captured object can be swapped after
 * construction; the companion functions read l0 at call time, not at construction time.
 */
open class AwS572S0100000_38_I1 : LambdaBase, Function1<Any?, Any?> {

  /**
   * Set once from the constructor's int argument and never changed afterwards.
   */
  @JvmField
  val `$t`: Int

  // Object captured by the lambda body.
  @JvmField
  var l0: Any?

  constructor(presenter: AuthPresenter?, i: Int) : super(1) {
    // Every constructor follows the same two steps, so a new captured type only needs another
    // overload with the same body. Passing a bare null as the first argument is ambiguous among
    // these overloads and will not compile unless the null is given a type.
    `$t` = i
    l0 = presenter
  }

  constructor(controller: PopupController4?, i: Int) : super(1) {
    `$t` = i
    l0 = controller
  }

  constructor(view: AnimatedView6?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(component: RepetitiveVideoBannerComponent?, i: Int) : super(1) {
    `$t` = i
    l0 = component
  }

  constructor(animator: Animator?, i: Int) : super(1) {
    `$t` = i
    l0 = animator
  }

  constructor(context: Context?, i: Int) : super(1) {
    `$t` = i
    l0 = context
  }

  constructor(uri: Uri?, i: Int) : super(1) {
    `$t` = i
    l0 = uri
  }

  constructor(size: Size?, i: Int) : super(1) {
    `$t` = i
    l0 = size
  }

  constructor(listener: View.OnClickListener?, i: Int) : super(1) {
    `$t` = i
    l0 = listener
  }

  constructor(view: View?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(view: SimpleLiveTextView?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(fragment: RandomMatchFragment?, i: Int) : super(1) {
    `$t` = i
    l0 = fragment
  }

  constructor(fragment: RandomMatchFragmentV2?, i: Int) : super(1) {
    `$t` = i
    l0 = fragment
  }

  constructor(dialog: AiThemeListDialog?, i: Int) : super(1) {
    `$t` = i
    l0 = dialog
  }

  constructor(widget: CaptionTextDeleteTopWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(helper: GiftHistoryWidgetHelper?, i: Int) : super(1) {
    `$t` = i
    l0 = helper
  }

  constructor(widget: ExtendedScreenFilterWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(dialog: RankListDialog?, i: Int) : super(1) {
    `$t` = i
    l0 = dialog
  }

  constructor(fragment: CreatorRankingPageDialogFragment?, i: Int) : super(1) {
    `$t` = i
    l0 = fragment
  }

  constructor(dialog: TabRankStickerDialog?, i: Int) : super(1) {
    `$t` = i
    l0 = dialog
  }

  constructor(dialog: LiveFilterCommentSettingWhatInfoDialog?, i: Int) : super(1) {
    `$t` = i
    l0 = dialog
  }

  constructor(fragment: EndIncentiveSettlementFragmentV2?, i: Int) : super(1) {
    `$t` = i
    l0 = fragment
  }

  constructor(widget: TryModeGoLiveWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(fragment: LiveCoverCameraFragment?, i: Int) : super(1) {
    // Only instances built through this overload satisfy the cast in the first two companion
    // functions, which both expect this fragment type.
    `$t` = i
    l0 = fragment
  }

  constructor(widget: PreviewLiveGrowthMVPWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: LivePromote3PhotoWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: LivePromoteParentWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: PinchTimesWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(manager: GiftManager?, i: Int) : super(1) {
    `$t` = i
    l0 = manager
  }

  constructor(widget: CRMGoalWidgetV2?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: GoodyBagWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: LiveAnchorDebugInfoWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: LiveNearbyReturnBackWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(model: NLEModel?, i: Int) : super(1) {
    `$t` = i
    l0 = model
  }

  constructor(view: LynxAudioTTView?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(view: TuxIconView?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(callback: Callback?, i: Int) : super(1) {
    `$t` = i
    l0 = callback
  }

  constructor(fragment: BaseI18nAuthorizedFragment?, i: Int) : super(1) {
    `$t` = i
    l0 = fragment
  }

  constructor(component: AutoPickPanelComponent?, i: Int) : super(1) {
    `$t` = i
    l0 = component
  }

  constructor(component: BaseAutoPickClipRailPanelComponent?, i: Int) : super(1) {
    `$t` = i
    l0 = component
  }

  constructor(method: OpenAuthPageMethod?, i: Int) : super(1) {
    `$t` = i
    l0 = method
  }

  constructor(config: HintsConfig?, i: Int) : super(1) {
    `$t` = i
    l0 = config
  }

  constructor(widget: SeaPdpCreatorSheetWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(widget: PdpCreatorSheetWidget?, i: Int) : super(1) {
    `$t` = i
    l0 = widget
  }

  constructor(model: TikTokMediaModel?, i: Int) : super(1) {
    `$t` = i
    l0 = model
  }

  constructor(page: EcomLoadRetreatConfigPage?, i: Int) : super(1) {
    `$t` = i
    l0 = page
  }

  constructor(config: StandardFeedBottomBannerConfig.InteractionConfig?, i: Int) : super(1) {
    `$t` = i
    l0 = config
  }

  constructor(params: ButtonBanner.Params?, i: Int) : super(1) {
    `$t` = i
    l0 = params
  }

  constructor(params: GuideBanner.Params?, i: Int) : super(1) {
    `$t` = i
    l0 = params
  }

  constructor(params: InfoBanner.Params?, i: Int) : super(1) {
    // Instances built here are the ones the title-building companion function expects in l0.
    `$t` = i
    l0 = params
  }

  constructor(params: PlainBanner.Params?, i: Int) : super(1) {
    `$t` = i
    l0 = params
  }

  constructor(tail: PlainBanner.Tail?, i: Int) : super(1) {
    `$t` = i
    l0 = tail
  }

  constructor(assem: FriendsV3NavHideOnScrollAssem?, i: Int) : super(1) {
    `$t` = i
    l0 = assem
  }

  constructor(transformer: TabAnimationTransformer?, i: Int) : super(1) {
    `$t` = i
    l0 = transformer
  }

  constructor(info: DataSource.DataInfo?, i: Int) : super(1) {
    `$t` = i
    l0 = info
  }

  constructor(data: AnoleAiAgentData?, i: Int) : super(1) {
    `$t` = i
    l0 = data
  }

  constructor(observer: LiveDataObserver?, i: Int) : super(1) {
    `$t` = i
    l0 = observer
  }

  constructor(record: TemplateTabDebugHistoryKevaRepo.Record?, i: Int) : super(1) {
    `$t` = i
    l0 = record
  }

  constructor(activity: SystemShareActivity?, i: Int) : super(1) {
    `$t` = i
    l0 = activity
  }

  constructor(channel: AITheaterRemixChannel?, i: Int) : super(1) {
    `$t` = i
    l0 = channel
  }

  constructor(model: LinkShareViewModel?, i: Int) : super(1) {
    `$t` = i
    l0 = model
  }

  constructor(activity: OpenLinkShareMainActivity?, i: Int) : super(1) {
    `$t` = i
    l0 = activity
  }

  constructor(monitor: ImmersiveGestureMonitor?, i: Int) : super(1) {
    `$t` = i
    l0 = monitor
  }

  constructor(view: VerticalMusicViewV2?, i: Int) : super(1) {
    `$t` = i
    l0 = view
  }

  constructor(method: com.ss.android.ugc.aweme.web.jsbridge.OpenAuthPageMethod?, i: Int) : super(1) {
    // This overload takes a different class than the one in the earlier overload with the same
    // simple name, which is why it is written out with its full package.
    `$t` = i
    l0 = method
  }

  constructor(protocol: FeedCommonBannerProtocol?, i: Int) : super(1) {
    `$t` = i
    l0 = protocol
  }

  constructor(assem: StandardInteractBottomBannerAssem?, i: Int) : super(1) {
    `$t` = i
    l0 = assem
  }

  constructor(assem: FcpStandardLogicAssem?, i: Int) : super(1) {
    `$t` = i
    l0 = assem
  }

  constructor(scene: CutoutRootScene?, i: Int) : super(1) {
    `$t` = i
    l0 = scene
  }

  constructor(scene: VideoCropCanvasRootScene?, i: Int) : super(1) {
    `$t` = i
    l0 = scene
  }

  constructor(scene: VideoCropRootScene?, i: Int) : super(1) {
    `$t` = i
    l0 = scene
  }

  constructor(fragment: com.ss.android.ugc.profile.business.ur.camera.LiveCoverCameraFragment?, i: Int) : super(1) {
    // This fragment type is a different class from the imported one, so an instance built here
    // would fail the LiveCoverCameraFragment cast in the flash functions.
    `$t` = i
    l0 = fragment
  }

  constructor(sequence: CharSequence?, i: Int) : super(1) {
    `$t` = i
    l0 = sequence
  }

  constructor(f: Float?, i: Int) : super(1) {
    `$t` = i
    // The Float is stored boxed in l0 and must be read back with a cast to Float.
    l0 = f
  }

  constructor(e: Throwable?, i: Int) : super(1) {
    `$t` = i
    l0 = e
  }

  constructor(reference: WeakReference<*>?, i: Int) : super(1) {
    `$t` = i
    l0 = reference
  }

  constructor(list: ArrayList<*>?, i: Int) : super(1) {
    // Kotlin picks the most specific overload, so an ArrayList argument lands here rather than in
    // the List overload below; both store it the same way.
    `$t` = i
    l0 = list
  }

  constructor(list: List<*>?, i: Int) : super(1) {
    `$t` = i
    l0 = list
  }

  constructor(map: Map<*, *>?, i: Int) : super(1) {
    `$t` = i
    l0 = map
  }

  constructor(set: Set<*>?, i: Int) : super(1) {
    `$t` = i
    l0 = set
  }

  constructor(latch: CountDownLatch?, i: Int) : super(1) {
    `$t` = i
    l0 = latch
  }

  constructor(pair: Pair<*, *>?, i: Int) : super(1) {
    `$t` = i
    l0 = pair
  }

  constructor(function: Function0<*>?, i: Int) : super(1) {
    `$t` = i
    l0 = function
  }

  constructor(function: Function1<*, *>?, i: Int) : super(1) {
    `$t` = i
    l0 = function
  }

  constructor(function: AwS572S0100000_38_I1?, i: Int) : super(1) {
    // Lets one instance capture another, so a call can be routed through an inner instance held in
    // l0.
    `$t` = i
    l0 = function
  }

  constructor(flag: Boolean, toggler: Toggler?, i: Int) : super(1) {
    `$t` = i
    // Only the toggler becomes the captured object.
    l0 = toggler
  }

  /**
   * Each function receives the instance explicitly as dispatcher instead of using this, so it can
   * be called statically with any instance and the argument it was invoked with.
   */
  companion object {
    @JvmStatic
    fun `invoke$0`(dispatcher: AwS572S0100000_38_I1, p0: Any?): Any? {
      // Throws ClassCastException if this instance was built around any other type, and p0 must be
      // a FlashMode or null.
      val cameraFragment = dispatcher.l0 as LiveCoverCameraFragment
      val mode = p0 as FlashMode?
      val iconMap = if (cameraFragment.iconStyle < 0) {
        cameraFragment.defaultIconMapLazy.value as HashMap<FlashMode?, Int>
      } else {
        cameraFragment.cachedIconMap ?: cameraFragment.buildIconMap().also { cameraFragment.cachedIconMap = it }
      }
      // If the mode has no icon in the chosen map, the function returns before touching either the
      // icon or the flash controller, so neither changes.
      val iconRes = iconMap[mode] ?: return Unit
      // The icon view is looked up once through the fragment's root view and stored in
      // flashIconView; when the fragment has no view, the safe call skips both the lookup and the
      // store.
      val iconView = cameraFragment.flashIconView
          ?: cameraFragment.view?.findViewById<AlphaViewWrapper>(R.id.dgp)
          .also { cameraFragment.flashIconView = it }
      // Requires either a cached flashIconView or a fragment view that contains the view;
      // otherwise the non-null assertion throws NullPointerException.
      iconView!!.setImageResource(iconRes)
      // The icon is updated before the controller receives the new mode, and flashController must
      // be non-null at this point.
      cameraFragment.flashController!!.setFlashMode(mode)
      return Unit
    }

    @JvmStatic
    fun `invoke$1`(dispatcher: AwS572S0100000_38_I1, p0: Any?): Any? {
      val cameraFragment = dispatcher.l0 as LiveCoverCameraFragment
      // p0 must be a non-null Boolean; null or another type throws.
      val visible = p0 as Boolean
      val iconMap = if (cameraFragment.iconStyle < 0) {
        cameraFragment.defaultIconMapLazy.value as HashMap<FlashMode?, Int>
      } else {
        cameraFragment.cachedIconMap ?: cameraFragment.buildIconMap().also { cameraFragment.cachedIconMap = it }
      }
      // The OFF icon is set whatever visible is, so showing the button again always starts from
      // the OFF picture. If the map lacks an OFF entry, the button's visibility is left unchanged
      // too.
      val iconRes = iconMap[FlashMode.OFF] ?: return Unit
      val iconView = cameraFragment.flashIconView
          ?: cameraFragment.view?.findViewById<AlphaViewWrapper>(R.id.dgp)
          .also { cameraFragment.flashIconView = it }
      iconView!!.setImageResource(iconRes)
      // For example, visible true shows the flash button and visible false hides it; the icon
      // change above happens in both cases.
      if (visible) {
        ViewUtils4.show(cameraFragment.getFlashButton())
      } else {
        ViewUtils4.hide(cameraFragment.getFlashButton())
      }
      return Unit
    }

    @JvmStatic
    fun `invoke$10`(dispatcher: AwS572S0100000_38_I1, p0: Any?): Any? {
      // l0 must be a CtaGuideModelImpl; the value is then used only through the CtaGuideModel
      // type.
      val impl: CtaGuideModel = dispatcher.l0 as CtaGuideModelImpl
      // Without a handler the function stops here and the key is never read.
      if (impl.handler == null) return Unit
      // A null key also ends the call early, so the registry lookup below only ever runs with a
      // non-null key.
      val key = impl.key ?: return Unit
      ListenerRegistry9.registry[key]
      return Unit
    }

    @JvmStatic
    fun `invoke$100`(dispatcher: AwS572S0100000_38_I1, p0: Any?): Any? {
      // Here the roles swap compared with the functions above: p0 is the builder being configured
      // and l0 holds the banner data.
      val builder = p0 as StandardFeedBottomBannerConfig.TitleBuilder
      val params = dispatcher.l0 as InfoBanner.Params
      // The banner's title becomes the builder's content, and setMaxLine(1) then limits that title
      // to a single line.
      builder.setContent(params.title, false)
      builder.setMaxLine(1)
      return Unit
    }
  }
}
