package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ActionPayload
import app.ui.ActionVisitor
import app.ui.ActivityResolver2
import app.ui.AnchorType
import app.ui.AppContextHolder3
import app.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.CollectionUtils
import app.ComponentBuilder
import app.ui.DarkModeChecker
import app.ui.DialogBuilder4
import app.ui.DialogHolder3
import app.ui.Element2
import app.ui.ElementWrapper2
import app.EpisodeItem
import app.EpisodeStatus
import app.ui.EventTracker28
import app.ui.FragmentUtils3
import app.FriendsTabInitializer
import app.ui.IoScheduler
import app.LambdaBase
import app.LifecycleHolder
import app.ui.ListUtils3
import app.MapUtils
import app.MapUtils2
import app.MiniDramaRouterProvider
import app.NumberFormatter
import app.PanelOptions
import app.PasskeyCallback
import app.SchedulerProvider
import app.SeriesClickListener
import app.ui.SeriesRemoveShareItem
import app.SeriesTextProvider
import app.ui.ShowAction4
import app.StatusView
import app.ui.StringResolver2
import app.TemplateChecker
import app.ui.TextBuilder
import app.ToastBuilder
import app.TrackerHolder
import app.ViewUtils
import adapters.ExtraClickListener
import adapters.TargetClickListener
import Y.SwitchConsumer
import Y.MixedActionConsumer

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyCreateViewModel
import com.ss.android.ugc.aweme.aime.AIMEDetailFragment
import com.ss.android.ugc.aweme.aime.model.AIMEDetailModel
import com.ss.android.ugc.aweme.compliance.privacy.friendlist.SimpleFriendsListPage
import com.ss.android.ugc.aweme.creativedetail.assem.CreativeToolDescAssem
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel
import com.ss.android.ugc.aweme.detail.prefab.DetailCoverAssem
import com.ss.android.ugc.aweme.detail.prefab.DetailHeaderAssem
import com.ss.android.ugc.aweme.detail.prefab.HeaderBasicInfoAssem
import com.ss.android.ugc.aweme.favorites.base.ui.BaseFavoriteListAssem
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailPageComponent
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.ab.SeriesFeedbackIntegrationURLSetting
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesPanelSquareAssem
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.assem.NoPaymentSeriesVideoPlaylistHeadAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM
import com.ss.android.ugc.aweme.service.IPaidContentService
import com.ss.android.ugc.aweme.share.api.RemoveTemplateApi

import online.lihon.tiktok.R

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.collections.IndexedValue
import kotlin.jvm.functions.Function1

// Lambda bodies selected by id; l0 and l1 hold the two captured values.
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
  @JvmField
  var l0: Any? = null
  @JvmField
  var l1: Any? = null

  companion object {

  @JvmStatic
  fun `invoke$20` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as Assembler).attachTo(lambda.l0 as SimpleFriendsListPage ,AwS558S0100000_24_I1(lambda.l1 as View,80))
    return Unit;
  }

  @JvmStatic
  fun `invoke$21` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val pageInfo = (arg as CreativeToolDetailModel).pageInfo
    if (pageInfo != null){
      val container = lambda.l1 as View
      (lambda.l0 as CreativeToolDescAssem).apply { 
        val themeContext = hostContext
        if (themeContext != null) {
          val titleTextView = container.findViewById<TuxTextView>(R.id.title)
          descriptionView = titleTextView
          val title = if (pageInfo.title.isNullOrEmpty()) "" else pageInfo.title
          titleTextView.text = title
          contentText = title
          val group = container.findViewById<ViewGroup>(R.id.bg0)
          rootView = group
          val nicknameTextView = group.findViewById<TuxTextView>(R.id.tv_nickname)
          nicknameView = nicknameTextView
          if (TextUtils.isEmpty(pageInfo.authorId) || TextUtils.isEmpty(pageInfo.authorName)) {
            nicknameTextView.text = StringResolver2.resolveString(2131823399)
            nicknameTextView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2d, themeContext))
            nicknameTextView.setTuxFont(51)
            ViewUtils.setVisibility(group.findViewById<TuxIconView>(R.id.oj4), 8)
          } else {
            group.isClickable = true
            nicknameTextView.text = pageInfo.authorName
            nicknameTextView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2a, themeContext))
            nicknameTextView.setTuxFont(52)
            ViewUtils.bindTouchListener(group, ExtraClickListener(this, pageInfo, 75))
          }

          val usedCountView = container.findViewById<TuxTextView>(R.id.used_count)
          titleView = usedCountView
          val countText = NumberFormatter.formatCount((pageInfo.getPublishCount())?.toLong() ?:0L)
          val textBuilder = TextBuilder()
          textBuilder.buffer.append(contentView.resources.getQuantityString(2131755242, (pageInfo.getPublishCount())?.toLong()?.toInt() ?:0, countText))
          usedCountView.text = textBuilder.buffer

          // Accessibility text: title, author (when shown) and use count.
          val sb = StringBuilder()
          contentText?.let { sb.append(it) }
          if (rootView?.visibility == View.VISIBLE) {
            nicknameView?.text?.let {
              sb.append(" ").append(it)
            }
          }
          titleView?.text?.let {
            sb.append(" ").append(it)
          }
          descriptionView?.contentDescription = sb
        }
      }  
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$199` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val list = arg as List<SMBCourseVideo>
    if (!list.isEmpty()){
      // Position of each video id in the new list.
      val indexed = CollectionUtils.asIndexed(list)
      val capacity = MapUtils.mapCapacity(ListUtils3.sizeOrDefault(indexed, 10))
      val indexMap = LinkedHashMap<Long?, Int>(if (capacity < 16) 16 else capacity)
      for (entry in indexed) {
        val indexedValue = entry as IndexedValue<*>
        val pair = Pair((indexedValue.value as SMBCourseVideo).videoId, indexedValue.index)
        indexMap.put(pair.first, pair.second)
      }
      val viewModel = lambda.l0 as PcsCourseVideoPlayerVM
      val episodes = lambda.l1 as List<EpisodeItem>
      val updated = ArrayList<EpisodeItem>(ListUtils3.sizeOrDefault(episodes, 10))
      for (episode in episodes) {
        var item = episode
        val index = indexMap[item.id]
        if (index != null) {
          item = EpisodeItem((ListProtector.get(list, index) as SMBCourseVideo).videoId,
            ListProtector.get(list, index) as SMBCourseVideo, EpisodeStatus.AVAILABLE)
        }
        updated.add(item)
      }
      viewModel.updateList(updated)
    }else{
      (lambda.l0 as PcsCourseVideoPlayerVM).reportError(Throwable("Video list is empty"))
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$197` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val assem = lambda.l0 as BaseFavoriteListAssem
    assem.withState(lambda.l1 as AssemViewModel<*>, AwS558S0100000_24_I1(assem,834))
    return Unit;
  }

  @JvmStatic
  fun `invoke$198` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as ActionButton2).apply { 
      this.buttonState = true
      this.buttonVariant = 1
      this.text = (lambda.l0 as StatusView).getContext().getString(2131835693) 
      ViewUtils.bindClickListener(this, TargetClickListener(lambda.l1 as FootNoteDetailPageComponent,192))
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$2` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    if ((arg as ElementWrapper2<*>).element == Element2.READY) {
      (lambda.l0 as PasskeyCreateViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(2))
      val service = pluggableSpi(ICredentialManagerService::class.java) as? ICredentialManagerService
      if (service != null) {
        val activity = lambda.l1 as Activity
        val viewModel = lambda.l0 as PasskeyCreateViewModel
        service.openPasskeyPage(activity, PasskeyCallback(activity, viewModel), false, "settings_page", "passkey_management")
      }
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$200` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as DialogBuilder4).apply { 
       this.addItem(2,(lambda.l0 as Context).getString(2131821954),AwS389S0200000_24_I1((lambda.l0 as Context),(lambda.l1 as EventTracker28),203))
       this.addCancelItem(2131821953,AwS558S0100000_24_I1((lambda.l1 as EventTracker28),859))
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$201` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as DialogBuilder4).apply { 
      this.dismissOnClick = false
      this.addAction(2131849081,AwS389S0200000_24_I1((lambda.l0 as SeriesRemoveShareItem),this,lambda.l1 as Context,202))
      this.addCancelItem(2131849080,null)
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$202` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val holder = arg as DialogHolder3<*>
    (lambda.l0 as SeriesRemoveShareItem).apply { 
      val aid = this.aweme?.aid
      if (aid != null) {
        // The service comes from the lazy field, or from the cache that is filled on first use.
        val service: IPaidContentService?
        if (this@apply.seriesIndex < 0) {
          service = this@apply.paidService.value as IPaidContentService?
        } else {
          var cached = this@apply.cachedPaidService
          if (cached == null) {
            cached = pluggableSpi(IPaidContentService::class.java) as? IPaidContentService
            this@apply.cachedPaidService = cached
          }
          service = cached
        }
        if (service == null) {
          ActivityResolver2.resolveHost(lambda.l1 as Context)?.let {
            val toast = ToastBuilder(it)
            toast.setText(2131839086)
            toast.show()
          }
          holder.holder().dismiss(null)
        } else {
          val context = lambda.l1 as Context
          service.requestSeriesStatus(aid)?.subscribeOn(SchedulerProvider.computation())?.observeOn(IoScheduler.io())?.subscribe(SwitchConsumer(this@apply,context,18), MixedActionConsumer(context,10))
          holder.holder().dismiss(null)
        }
      }
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$203` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (lambda.l0 as EventTracker28).trackEvent("remove_template_confirm")
    if (TemplateChecker.isPugcTemplateAweme((lambda.l0 as EventTracker28).currentAweme)) {
      RemoveTemplateApi.removeTemplate((lambda.l1 as Context),(AppContextHolder3.appId).toString(),(lambda.l0 as EventTracker28).currentAweme.aid,TemplateChecker.templateId((lambda.l0 as EventTracker28).currentAweme),null,AwS527S0100000_24_I1((lambda.l0 as EventTracker28),1394))
    } else {
      if (TemplateChecker.isTemplateAweme((lambda.l0 as EventTracker28).currentAweme)) {
        RemoveTemplateApi.removeTemplate((lambda.l1 as Context),(AppContextHolder3.appId).toString(),(lambda.l0 as EventTracker28).currentAweme.aid,(lambda.l0 as EventTracker28).currentAweme.anchors!!.first { it.type == AnchorType.ANCHOR_PUGC_TEMPLATE.type }.id,null,AwS527S0100000_24_I1((lambda.l0 as EventTracker28),1395))
      } else {
        if (TemplateChecker.hasAnchorOfType(AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE.type,(lambda.l0 as EventTracker28).currentAweme)) {
          RemoveTemplateApi.removeTemplate((lambda.l1 as Context),(AppContextHolder3.appId).toString(),(lambda.l0 as EventTracker28).currentAweme.aid,(lambda.l0 as EventTracker28).currentAweme.anchors!!.first { it.type == AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE.type }.id,(lambda.l1 as Context).getString(2131840990),AwS527S0100000_24_I1((lambda.l0 as EventTracker28),1396))
        }
      }
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$204` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (lambda.l0 as Function1<Boolean, Unit>).invoke(false)
    FriendsTabInitializer.reportAction("cancel",(lambda.l1 as ActionPayload))
    return Unit;
  }

  @JvmStatic
  fun `invoke$205` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val action = ShowAction4()
    val text = SeriesTextProvider.instance.text((lambda.l0 as Context))
    action.title = text?:""
    action.listener = SeriesClickListener((lambda.l0 as Context),(lambda.l1 as NoPaymentSeriesPanelSquareAssem))
    (arg as ActionVisitor).visit(action) 
    return Unit;
  }

  @JvmStatic
  fun `invoke$206` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    if (FragmentUtils3.findFragment((lambda.l0 as NoPaymentSeriesVideoPlaylistHeadAssem)) != null){
      val feedbackInfo = lambda.l1 as SeriesFeedbackIntegrationURLSetting.FeedbackIntegrationInfoStructJsonModel?
      MiniDramaRouterProvider.get()?.sendFeedback(feedbackInfo?.feedbackUrl,MapUtils2.defaultMap())
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$207` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    val options = arg as PanelOptions
    val enabled = (lambda.l0 as Boolean?) ?: options.enabled
    val visible = (lambda.l1 as Boolean?) ?: options.visible
    return PanelOptions(options.label, visible, enabled, options.clickListener, options.count)
  }

  @JvmStatic
  fun `invoke$208` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (lambda.l0 as LifecycleHolder).destroy()
    (lambda.l1 as TrackerHolder).flush()
    return Unit;
  }

  @JvmStatic
  fun `invoke$209` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as ComponentBuilder).apply { 
      this.assemblerClass = DetailCoverAssem::class
      this.mode = AssemDefaultPolicy.DEFAULT
      val firstUrl = (lambda.l0 as AIMEDetailModel).aimeInfo?.styleIcon?.urlList?.let { CollectionUtils.firstItem(it) }
      this.setProp(firstUrl.toString(),"img_url")
      this.setProp(120,"width_dp")
      this.setProp(120,"height_dp")
      this.setProp(((lambda.l1 as AIMEDetailFragment).rounded_corner_radius.value as Number).toInt(),"rounded_corner_radius")
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$210` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as AssemConfig2).apply {
      this.assemblerClass = HeaderBasicInfoAssem::class
      this.mode = AssemDefaultPolicy.DEFAULT
      this.setProp(false,"is_image_right")
      this.addSlot("cover",AwS389S0200000_24_I1((lambda.l1 as AIMEDetailFragment),(lambda.l0 as AIMEDetailModel),209))
      this.addSlot("desc",AFwS192S0000000_24_I1.`get$arr$`(734))
    }
    return Unit;
  }

  @JvmStatic
  fun `invoke$211` (lambda: AwS389S0200000_24_I1, arg: Any?):Any? {
    (arg as AssemConfig2).apply { 
      this.assemblerClass = DetailHeaderAssem::class
      this.mode = AssemDefaultPolicy.DEFAULT
      this.addSlot("basic_info",AwS389S0200000_24_I1((lambda.l1 as AIMEDetailFragment),(lambda.l0 as AIMEDetailModel),210))
      this.addSlot("advanced_info",AFwS192S0000000_24_I1.`get$arr$`(735))
    }
    return Unit;
  }

  }
}
