package kotlin.jvm.internal

import X.ActionLauncher
import X.AppBarLayoutHost
import X.ArrayUtils
import X.BehaviorLayoutParams
import X.ConfigHolderE
import X.CustomViewHolder
import X.DialogBuilder4
import X.EventParams3
import X.EventTracker2
import X.FriendsNavConstants
import X.HostActivity
import X.IconConfig
import X.ImageStickerState
import X.ItemConfig
import X.LambdaBase
import X.PageController
import X.RefreshableController
import X.StringBuilderUtils
import X.TextArrowBuilder
import X.VideoContextHolder
import X.ViewClickHandler
import X.ViewUtils
import X.VolumeConfig
import Y.DismissAnimatorAdapter
import Y.NavOffsetUpdateListener
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import bui.AppContextHolder6
import com.lynx.react.bridge.Callback
import com.ss.android.ugc.aweme.LiveDataObserver
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerTuxUrl
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.PlainBanner
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3NavHideOnScrollConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3NavHideOnScrollAssem
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformer
import com.ss.android.ugc.aweme.pipeline.TemplateTabDebugHistoryKevaRepo
import com.ss.android.ugc.aweme.share.SystemShareActivity
import com.ss.android.ugc.aweme.share.improve.channel.AITheaterRemixChannel

// This excerpt of AwS572S0100000_38_I1 holds the lambda bodies that update banner builders, tab
// and navigation state, setting prompts, dialogs, and event parameters. The constructors and
// invoke(Any?) are declared in the other parts of the class.
public open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
  @JvmField
  public var target: Any? = null

  public companion object {
    @JvmStatic
    public fun `invoke$101`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: TextArrowBuilder = param as TextArrowBuilder
      val bannerTextArrow: PlainBanner.Tail.TextArrow = lambda.target as PlainBanner.Tail.TextArrow
      builder.text = bannerTextArrow.text
      return Unit
    }

    @JvmStatic
    public fun `invoke$102`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.InteractionBuilder = param as StandardFeedBottomBannerConfig.InteractionBuilder
      builder.withTextArrow(AwS572S0100000_38_I1(lambda.target as PlainBanner.Tail, 101))
      return Unit
    }

    @JvmStatic
    public fun `invoke$103`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.IconBuilder = param as StandardFeedBottomBannerConfig.IconBuilder
      builder.setIconSource(StandardFeedBottomBannerTuxUrl.tuxUrlOrNull((lambda.target as PlainBanner.Params).icon))
      return Unit
    }

    @JvmStatic
    public fun `invoke$104`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.TitleBuilder = param as StandardFeedBottomBannerConfig.TitleBuilder
      builder.setContent((lambda.target as PlainBanner.Params).title, false)
      builder.setMaxLine(1)
      return Unit
    }

    @JvmStatic
    public fun `invoke$105`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.ActionBuilder = param as StandardFeedBottomBannerConfig.ActionBuilder
      builder.setBannerClick((lambda.target as PlainBanner.Params).bannerClick)
      if ((lambda.target as PlainBanner.Params).bannerClick != null) builder.setBannerDismissOnClick((lambda.target as PlainBanner.Params).bannerDismissOnClick)
      return Unit
    }

    @JvmStatic
    public fun `invoke$106`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.ActionBuilder = param as StandardFeedBottomBannerConfig.ActionBuilder
      builder.setBannerClick(lambda.target as View.OnClickListener)
      return Unit
    }

    @JvmStatic
    public fun `invoke$107`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val builder: StandardFeedBottomBannerConfig.InteractionBuilder = param as StandardFeedBottomBannerConfig.InteractionBuilder
      PlainBanner.Companion.applyInteractionConfig(builder, lambda.target as StandardFeedBottomBannerConfig.InteractionConfig)
      return Unit
    }

    @JvmStatic
    public fun `invoke$108`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val show: Boolean = param as Boolean
      val assem: FriendsV3NavHideOnScrollAssem = lambda.target as FriendsV3NavHideOnScrollAssem
      val view: View? = assem.scrollTarget
      if(view != null){

        val params: ViewGroup.LayoutParams?  = view.getLayoutParams()
        if(params is BehaviorLayoutParams) {

          val layoutBehavior = params.behavior
          if(layoutBehavior is AppBarLayoutHost.Behavior) {

            val behavior = layoutBehavior

            val currentOffset: Int = behavior.getTopAndBottomOffset()
            val targetOffset: Int = if(show) 0 else - assem.pendingCount

            if(currentOffset == targetOffset){

              if(assem.scrollController != null)assem.scrollController?.applyOffset(targetOffset)
            }else {

              assem.activeAnimator?.cancel()
              assem.activeAnimator = null

              val anim: ValueAnimator  = ValueAnimator.ofInt(currentOffset, targetOffset)

              val configDuration: Long
              if((assem.experimentFlag < 0)){

                val config = assem.configDelegate.value as FriendsV3NavHideOnScrollConfig

                configDuration = (config).snapAnimDurationMs.toLong()

              }else {

                var cachedConfig: FriendsV3NavHideOnScrollConfig? = assem.cachedConfig

                if(cachedConfig == null){

                  val fallback = FriendsNavConstants.fallbackConfig.value as FriendsV3NavHideOnScrollConfig

                  cachedConfig = fallback
                  assem.cachedConfig = cachedConfig
                }

                configDuration = (cachedConfig).snapAnimDurationMs.toLong()
              }

              anim.setDuration(configDuration)

              anim.setInterpolator(DecelerateInterpolator())

              anim.addUpdateListener(NavOffsetUpdateListener(behavior, assem, 6))
              anim.addListener(DismissAnimatorAdapter(targetOffset, assem, 3))

              anim.start()

              assem.activeAnimator = anim
            }
          }
        }

      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$109`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val configHolderE: ConfigHolderE? = param as ConfigHolderE?
      if (configHolderE != null) {
        val transformer: TabAnimationTransformer = lambda.target as TabAnimationTransformer
        val tabStyle = configHolderE.tabStyle
        if (tabStyle != null) {
          val themeModeListener = tabStyle.themeMode
          if (themeModeListener != null) {
            transformer.getBottomBarController()?.removeListener(themeModeListener)
          }
        }

        val customHolder: CustomViewHolder? = configHolderE.customHolder
        if (customHolder != null) {
          transformer.updateTabColors(customHolder)
          transformer.resetToolBarAlpha(customHolder)
        }

        val info = transformer.pendingScrollInfo
            if(info != null){

              val container: View? = info.container
                if(container != null){

                    ViewUtils.setViewAlpha(container,
                        1.0f
                    )
                }
            }
      }

      val builder: StringBuilder = StringBuilderUtils.obtain().append("reset>>>selectTab:")
      val text: CharSequence? = configHolderE?.customHolder?.mCustomTextView?.text
      StringBuilderUtils.release(builder.append(text).append(" ,scrollData:")
          .append((lambda.target as TabAnimationTransformer).pendingScrollInfo != null))
      return Unit
    }

    @JvmStatic
    public fun `invoke$11`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      ItemConfig.reset(param as ItemConfig)
      (lambda.target as PageController).setCurrentIndex(0)
      return Unit
    }

    @JvmStatic
    public fun `invoke$110`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val holder: CustomViewHolder = param as CustomViewHolder
      val imageView: ImageView? = holder.customImageView
      if (imageView != null) {
        imageView.setImageDrawable((lambda.target as ConfigHolderE).drawable)
      }
      val textView: TextView? = holder.mCustomTextView
      if (textView != null) {
        ViewUtils.setInvisible(4, textView)
      }
      val imageView2: ImageView? = holder.customImageView
      if (imageView2 != null) {
        ViewUtils.setVisible(0, imageView2)
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$111`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result: Boolean = param as Boolean
      val context: Context = lambda.target as Context
      val resId: Int = 2131827886
      val brand: String? = ActionLauncher.getDeviceBrand()
      val pushBatteryStickerName: ImageStickerState = if (ArrayUtils.containsItem(brand, ActionLauncher.brandFilter)) {
        ImageStickerState("battery_V2_image_light_x2.png", IconConfig(2131827890, 106, null, 36, 6, 84), IconConfig(2131827888, 74, false, 224, 6, 80), 168, 50)
      } else if (brand == "samsung") {
        ImageStickerState("battery_V1_image_light_x2.png", IconConfig(2131827892, 146, null, 48, 0, 116), null, 0, 122)
      } else if (brand == "oppo" || brand == "oneplus" || brand == "realme" || brand == "huawei" || brand == "honor") {
        ImageStickerState("battery_V1_image_light_x2.png", IconConfig(2131827893, 146, null, 48, 0, 116), null, 0, 122)
      } else if (brand == "infinix" || brand == "tecno") {
        ImageStickerState("battery_V1_image_light_x2.png", IconConfig(2131827889, 146, null, 48, 0, 116), null, 0, 122)
      } else {
        ImageStickerState("battery_V1_image_light_x2.png", IconConfig(2131827898, 146, null, 48, 0, 116), null, 0, 122)
      }
      ActionLauncher.showPrompt(context, resId, pushBatteryStickerName, result, AwS541S0100000_38_I1(lambda.target as Context, 187))
      ActionLauncher.logPromptEvent("turn_off_low_power_mode")
      return Unit
    }

    @JvmStatic
    public fun `invoke$112`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result2: Boolean = param as Boolean
      val context2: Context = lambda.target as Context
      val resId2: Int = 2131827887
      val pushBatteryStickerName2 = ImageStickerState("notification_V1_image_light_x2.png", IconConfig(if (ArrayUtils.containsItem(ActionLauncher.getDeviceBrand(), arrayOf("samsung", *ActionLauncher.brandFilter))) 2131827895 else 2131827863, 146, null, 48, 0, 116), null, 0, 122)
      ActionLauncher.showPrompt(context2, resId2, pushBatteryStickerName2, result2, AwS541S0100000_38_I1(lambda.target as Context, 188))
      ActionLauncher.logPromptEvent("turn_on_push_notif")
      return Unit
    }

    @JvmStatic
    public fun `invoke$113`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result3: Boolean = param as Boolean
      ActionLauncher.showPrompt(lambda.target as Context, 2131827885, ImageStickerState("focus_V3_image_light_x2.png", IconConfig(2131827891, 146, null, 48, 0, 116), null, 0, 122), result3, AwS541S0100000_38_I1(lambda.target as Context, 190))
      ActionLauncher.logPromptEvent("allow_in_do_not_disturb")
      return Unit
    }

    @JvmStatic
    public fun `invoke$114`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result4: Boolean = param as Boolean
      val context3: Context = lambda.target as Context
      val resId3: Int = 2131827872
      val brand2: String? = ActionLauncher.getDeviceBrand()
      val pushBatteryStickerName3 = if (ArrayUtils.containsItem(brand2, arrayOf("oppo", "realme", *ActionLauncher.brandFilter))) {
        ImageStickerState("silent_V1_image_light_x2.png", IconConfig(2131827896, 146, null, 48, 0, 116), null, 0, 122)
      } else if (brand2 == "vivo" || brand2 == "infinix" || brand2 == "tecno") {
        ImageStickerState("silent_V2_image_light_x2.png", null, null, 0, 126)
      } else if (brand2 == "oneplus") {
        ImageStickerState("silent_V4_image_light_x2.png", null, null, 0, 126)
      } else if (brand2 == "samsung" || brand2 == "huawei" || brand2 == "honor") {
        ImageStickerState("silent_V5_image_light_x2.png", IconConfig(2131827897, 64, null, 68, 0, 112), null, 0, 122)
      } else {
        ImageStickerState("silent_V3_image_light_x2.png", null, null, 0, 126)
      }
      ActionLauncher.showPrompt(context3, resId3, pushBatteryStickerName3, result4, AwS541S0100000_38_I1(lambda.target as Context, 191))
      ActionLauncher.logPromptEvent("turn_off_silent_mode")
      return Unit
    }

    @JvmStatic
    public fun `invoke$115`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result5: Boolean = param as Boolean
      val context4: Context = lambda.target as Context
      val resId4: Int = 2131827874
      val brand3: String? = ActionLauncher.getDeviceBrand()
      val volumeStickerState = if (ArrayUtils.containsItem(brand3, arrayOf("huawei", "honor", *ActionLauncher.brandFilter))) {
        ImageStickerState("volume_V2_image_light_x2.png", null, null, 0, 126)
      } else if (brand3 == "vivo" || brand3 == "infinix") {
        ImageStickerState("volume_V3_image_light_x2.png", null, null, 0, 126)
      } else if (brand3 == "tecno") {
        ImageStickerState("volume_V4_image_light_x2.png", null, null, 0, 126)
      } else {
        ImageStickerState("volume_V1_image_light_x2.png", null, null, 0, 126)
      }
      ActionLauncher.showPrompt(context4, resId4, volumeStickerState, result5, null)
      ActionLauncher.logPromptEvent("increase_volume")
      return Unit
    }

    @JvmStatic
    public fun `invoke$116`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val view: View? = param as View?
      (lambda.target as ViewClickHandler).handleClick(view)
      return Unit
    }

    @JvmStatic
    public fun `invoke$117`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val view: View? = param as View?
      (lambda.target as ViewClickHandler).handleClick(view)
      return Unit
    }

    @JvmStatic
    public fun `invoke$118`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val view: View? = param as View?
      (lambda.target as LiveDataObserver).onViewClicked(view)
      val observer: LiveDataObserver = lambda.target as LiveDataObserver
      if (observer.dismissOnClick) {
        val holder: AppContextHolder6? = observer.panelHolder
        holder!!.dismiss()
        (lambda.target as LiveDataObserver).panelShowing = false
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$119`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val view: View? = param as View?
      (lambda.target as LiveDataObserver).onViewClicked(view)
      val observer: LiveDataObserver = lambda.target as LiveDataObserver
      if (observer.dismissOnClick) {
        val holder: AppContextHolder6? = observer.panelHolder
        holder!!.dismiss()
        (lambda.target as LiveDataObserver).panelShowing = false
      }
      return Unit
    }

    @JvmStatic
    public fun `invoke$12`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val enabled: Boolean = param as Boolean
      val controller: RefreshableController = lambda.target as RefreshableController
      controller.enabled = enabled
      controller.refresh()
      return Unit
    }

    // Matches a record with the same type, value and entry mode.
    @JvmStatic
    public fun `invoke$120`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val record: TemplateTabDebugHistoryKevaRepo.Record = param as TemplateTabDebugHistoryKevaRepo.Record
      val other: TemplateTabDebugHistoryKevaRepo.Record = lambda.target as TemplateTabDebugHistoryKevaRepo.Record
      return record.type == other.type
          && record.value == other.value
          && record.entryMode == other.entryMode
    }

    // Matches a record with the same type, value, entry mode and timestamp.
    @JvmStatic
    public fun `invoke$121`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val record: TemplateTabDebugHistoryKevaRepo.Record = param as TemplateTabDebugHistoryKevaRepo.Record
      val other: TemplateTabDebugHistoryKevaRepo.Record = lambda.target as TemplateTabDebugHistoryKevaRepo.Record
      return record.type == other.type
          && record.value == other.value
          && record.entryMode == other.entryMode
          && record.timestampMs == other.timestampMs
    }

    @JvmStatic
    public fun `invoke$122`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val result: Boolean = param as Boolean
      (lambda.target as Callback).invoke(0, result)
      return Unit
    }

    @JvmStatic
    public fun `invoke$123`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      (param as DialogBuilder4).addEntry(0, (lambda.target as SystemShareActivity).getString(2131824992), AFwS217S0000000_38_I1.`get$arr$`(46))
      return Unit
    }

    @JvmStatic
    public fun `invoke$124`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val eventParams: EventParams3 = param as EventParams3
      eventParams.putString("can_click", if ((lambda.target as AITheaterRemixChannel).enabled) "1" else "0")
      eventParams.putString("entrance_remix_group_id", (lambda.target as AITheaterRemixChannel).aweme.getAid())
      return Unit
    }

    @JvmStatic
    public fun `invoke$125`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val eventParams: EventParams3 = param as EventParams3
      eventParams.putString("can_click", if ((lambda.target as AITheaterRemixChannel).enabled) "1" else "0")
      eventParams.putString("entrance_remix_group_id", (lambda.target as AITheaterRemixChannel).aweme.getAid())
      return Unit
    }

    @JvmStatic
    public fun `invoke$126`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      (param as DialogBuilder4).addEntry(0, (lambda.target as HostActivity).getString(2131824992), AFwS217S0000000_38_I1.`get$arr$`(47))
      return Unit
    }

    @JvmStatic
    public fun `invoke$127`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      (param as DialogBuilder4).addEntry(0, (lambda.target as HostActivity).getString(2131824992), AFwS217S0000000_38_I1.`get$arr$`(48))
      return Unit
    }

    @JvmStatic
    public fun `invoke$128`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      (param as DialogBuilder4).addEntry(0, (lambda.target as HostActivity).getString(2131824992), AFwS217S0000000_38_I1.`get$arr$`(49))
      return Unit
    }

    @JvmStatic
    public fun `invoke$129`(lambda: AwS572S0100000_38_I1, param: Any?): Any? {
      val volumeConfig: VolumeConfig = param as VolumeConfig
      if (volumeConfig.enabled) {
        val creationId = (lambda.target as VideoContextHolder).getShortVideoContext().creativeInfo.getCreationId()
        val adjustedVolume: Float = volumeConfig.fromValue
        val originalVolume: Float = volumeConfig.toValue
        val isEarphone: Int = if (volumeConfig.earphone) 1 else 0
        val paramsBuilder = EventParams3()
        paramsBuilder.putString("enter_from", "video_shoot_page")
        paramsBuilder.putString("adjust_method", "auto")
        paramsBuilder.putFloat(adjustedVolume, "from_value")
        paramsBuilder.putFloat(originalVolume, "to_value")
        paramsBuilder.putInt(isEarphone, "earphone_status")
        paramsBuilder.putString("creation_id", creationId)
        EventTracker2.track("tool_performance_adjust_volume", paramsBuilder.params)
      }
      return Unit
    }
  }
}
