package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object AdEventDefinitions : AdEventFactory() {

  private val resultAdShowFull = AdEventFactory.event(
    "result_ad", "show",
    adEventParams(AdLogParams.isInner(), AdLogParams.innerGPos(), AdLogParams.isDirectLive(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdShowFullParams = AdEventFactory.event(
    "result_ad", "show",
    adEventParams(
      AdLogParams.cardDuration(), AdLogParams.hasAnchor(), AdLogParams.isDirectLive(), *AdLogParams.allKeys(),
      *ShowParams.allKeys(), RcfParams.keyParam(), RcfParams.idParam()
    )
  )

  @JvmField
  val resultAdShowOver = AdEventFactory.event(
    "result_ad", "show_over",
    adEventParams(AdLogParams.roomId(), AdLogParams.isDirectLive(), *AdLogParams.allKeys())
  )

  @JvmField
  val lazyValue78 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(78))

  @JvmField
  val lazyValue94 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(94))

  @JvmField
  val lazyValue93 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(93))

  @JvmField
  val resultAdOtherShowButton = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "button", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdOtherClickVideo = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "video",
    adEventParams(
      AdLogParams.cardDuration(), AdLogParams.isFirst(), AdLogParams.playOrder(), AdLogParams.adDuration(),
      AdLogParams.creativeRank(), *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdRealtimeClickVideo = AdEventFactory.labeledEvent(
    "result_ad", "realtime_click", "video",
    adEventParams(
      AdLogParams.cardDuration(), AdLogParams.isFirst(), AdLogParams.playOrder(), AdLogParams.adDuration(),
      *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdClickVideo = AdEventFactory.labeledEvent(
    "result_ad", "click", "video",
    adEventParams(AdLogParams.cardDuration(), *AdLogParams.allKeys(), AdLogParams.creativeRank())
  )

  // 进入搜索详情页
  @JvmField
  val resultAdSearchDetailOpen = AdEventFactory.event(
    "result_ad", "search_detail_open", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val drawAdSearchReturn = AdEventFactory.event(
    "draw_ad", "search_return", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdOtherClickButtonTwo = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "button", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdClickButton = AdEventFactory.labeledEvent(
    "result_ad", "click", "button", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdClickBackgroundButton = AdEventFactory.labeledEvent(
    "result_ad_bg", "click", "bg_more_button", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdOtherClickBgButton = AdEventFactory.labeledEvent(
    "result_ad_bg", "otherclick", "bg_more_button", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdOtherShowEndlayer = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "endlayer", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdBgDownloadButtonClick = AdEventFactory.labeledEvent(
    "result_ad_bg", "click", "bg_download_button", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdBgDownloadButtonOtherClick = AdEventFactory.labeledEvent(
    "result_ad_bg", "otherclick", "bg_download_button", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnBgDownloadButtonOtherShow = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "endlayer", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnBgButtonClick = AdEventFactory.labeledEvent(
    "result_ad_bg", "click", "bg_button", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnBgButtonOtherClick = AdEventFactory.labeledEvent(
    "result_ad_bg", "otherclick", "bg_button", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdOtherShowFollowButton = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "endlayer",
    adEventParams(AdLogParams.isFollow(), *AdLogParams.allKeys())
  )

  // 推广来源标签点击
  private val resultAdClickSource = AdEventFactory.labeledEvent(
    "result_ad", "click_source", "source", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnOtherClickSource = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "source", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnClickTitle = AdEventFactory.labeledEvent(
    "result_ad", "click", "title", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnOtherClickTitle = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "title", adEventParams(*AdLogParams.allKeys())
  )

  // 点赞
  private val doubleColumnClickLike = AdEventFactory.labeledEvent(
    "result_ad", "click", "like", adEventParams(*AdLogParams.allKeys())
  )

  private val doubleColumnOtherClickLike = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "like", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val doubleColumnVideoCardOtherShow = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "video",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.creativeRank())
  )

  @JvmField
  val drawAdOtherShowVideo = AdEventFactory.labeledEvent(
    "draw_ad", "othershow", "video",
    adEventParams(AdLogParams.isFirst(), AdLogParams.isInner(), AdLogParams.innerGPos(), *AdLogParams.allKeys())
  )

  // 直播推广卡片点击
  @JvmField
  val resultAdClickLiveCover = AdEventFactory.labeledEvent(
    "result_ad", "click", "live_cover",
    adEventParams(AdLogParams.roomId(), AdLogParams.isDirectLive())
  )

  // 直播容器广告点击事件
  @JvmField
  val liveAdClick = AdEventFactory.event(
    "live_ad", "click",
    adEventParams(AdLogParams.roomId(), AdLogParams.isInner(), AdLogParams.innerGPos(), AdLogParams.expectClickDelayTime())
  )

  @JvmField
  val liveAdShow = AdEventFactory.event(
    "live_ad", "show",
    adEventParams(AdLogParams.roomId(), AdLogParams.isInner(), AdLogParams.innerGPos())
  )

  @JvmField
  val liveAdShowFull = AdEventFactory.event(
    "live_ad", "show",
    adEventParams(
      AdLogParams.roomId(), AdLogParams.isInner(), AdLogParams.innerGPos(), AdLogParams.itemId(),
      AdLogParams.roomId(), AdLogParams.contentType(), AdLogParams.beforeItemId(),
      AdLogParams.beforeContentType(), AdLogParams.beforeRoomId(), AdLogParams.afterItemId(),
      AdLogParams.afterContentType(), AdLogParams.afterRoomId()
    )
  )

  @JvmField
  val resultAdClickLiveSource = AdEventFactory.labeledEvent(
    "result_ad", "click", "source",
    adEventParams(AdLogParams.roomId(), AdLogParams.isDirectLive())
  )

  // 卡片otherClick的声音按钮点击
  @JvmField
  val resultAdOtherClickSoundButton = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "sound_button",
    adEventParams(AdLogParams.roomId(), AdLogParams.isDirectLive(), AdLogParams.isUnmute())
  )

  // 卡片otherShow的声音按钮曝光
  private val resultAdOtherShowSoundButton = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "sound_button",
    adEventParams(AdLogParams.roomId(), AdLogParams.isDirectLive(), AdLogParams.isUnmute())
  )

  @JvmField
  val resultAdClickLiveFollowButton = AdEventFactory.labeledEvent(
    "result_ad", "follow", "button",
    adEventParams(AdLogParams.isDirectLive(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdClickLiveBkFollowButton = AdEventFactory.labeledEvent(
    "result_ad_bg", "follow", "bg_button",
    adEventParams(AdLogParams.isDirectLive(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdClickShopAnchor = AdEventFactory.labeledEvent(
    "result_ad", "click", "shop_anchor", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdOtherClickShopAnchor = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "shop_anchor", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdOtherShowShopAnchor = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "shop_anchor", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val resultAdClickCover = AdEventFactory.labeledEvent(
    "result_ad", "click", "cover",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.imageDuration())
  )

  @JvmField
  val resultAdClickSourceTwo = AdEventFactory.labeledEvent(
    "result_ad", "click", "source", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdOtherClickSourceTwo = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "photoname",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.playOrder(), AdLogParams.adDuration())
  )

  @JvmField
  val resultAdOtherShowShopAnchorTwo = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "shop_anchor",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.roomId(), AdLogParams.isDirectLive())
  )

  @JvmField
  val resultAdClickShopAnchorTwo = AdEventFactory.labeledEvent(
    "result_ad", "click", "shop_anchor",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.isDirectLive(), AdLogParams.roomId())
  )

  @JvmField
  val resultAdOtherShowCard = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "card",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.isDirectLive(), AdLogParams.roomId())
  )

  @JvmField
  val resultAdClickCard = AdEventFactory.labeledEvent(
    "result_ad", "click", "card",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.isDirectLive(), AdLogParams.roomId())
  )

  @JvmField
  val resultAdShowImage = AdEventFactory.labeledEvent(
    "result_ad", "show", "image",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.productId(), AdLogParams.isProduct(), *ShowParams.allKeys())
  )

  @JvmField
  val resultAdShowOverImage = AdEventFactory.event(
    "result_ad", "show_over",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.duration())
  )

  @JvmField
  val resultAdStayDurationImage = AdEventFactory.labeledEvent(
    "result_ad", "stay_duration", "image",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.duration(), AdLogParams.lynxSsrStatus())
  )

  @JvmField
  val resultAdClickImage = AdEventFactory.labeledEvent(
    "result_ad", "click", "image",
    adEventParams(
      *AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.imageDuration(), AdLogParams.productId(),
      AdLogParams.isProduct(), AdLogParams.creativeRank(), AdLogParams.imageCount(), AdLogParams.imageLocation()
    )
  )

  @JvmField
  val resultAdOtherClickImage = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "image",
    adEventParams(
      *AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.imageDuration(), AdLogParams.productId(),
      AdLogParams.isProduct(), AdLogParams.imageCount(), AdLogParams.imageLocation()
    )
  )

  @JvmField
  val resultAdClickButtonTwo = AdEventFactory.labeledEvent(
    "result_ad", "click", "button",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.productId(), AdLogParams.imageDuration())
  )

  @JvmField
  val resultAdOtherClickButton = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "button",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.productId(), AdLogParams.imageDuration())
  )

  @JvmField
  val resultAdClickSourceThree = AdEventFactory.labeledEvent(
    "result_ad", "click", "source",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.productId(), AdLogParams.imageDuration())
  )

  @JvmField
  val resultAdOtherClickSource = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "source",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageId(), AdLogParams.productId(), AdLogParams.imageDuration())
  )

  @JvmField
  val resultAdOtherShowImage = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "image",
    adEventParams(
      *AdLogParams.allKeys(), AdLogParams.imageCount(), AdLogParams.imageLocation(), AdLogParams.imageId(),
      AdLogParams.imageShowInfo(), AdLogParams.brandName(), AdLogParams.isProduct()
    )
  )

  @JvmField
  val resultAdOtherShowFailImage = AdEventFactory.labeledEvent(
    "result_ad", "othershow_fail", "image",
    adEventParams(*AdLogParams.allKeys(), AdLogParams.imageCount(), AdLogParams.imageLocation(), AdLogParams.imageId())
  )

  private val resultAdClickCoverTwo = AdEventFactory.labeledEvent(
    "result_ad", "click", "cover", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdClickSourceFour = AdEventFactory.labeledEvent(
    "result_ad", "click", "source", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdClickFollowButton = AdEventFactory.labeledEvent(
    "result_ad", "click", "follow", adEventParams(*AdLogParams.allKeys())
  )

  private val resultAdClickVisitShopButton = AdEventFactory.labeledEvent(
    "result_ad", "click", "visit_shop", adEventParams(*AdLogParams.allKeys())
  )

  @JvmField
  val lazyValue86 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(86))

  @JvmField
  val lazyValue84 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(84))

  @JvmField
  val lazyValue62 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(62))

  @JvmField
  val lazyValue71 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(71))

  @JvmField
  val lazyValue69 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(69))

  @JvmField
  val lazyValue73 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(73))

  @JvmField
  val lazyValue76 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(76))

  @JvmField
  val lazyValue70 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(70))

  @JvmField
  val lazyValue66 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(66))

  @JvmField
  val lazyValue64 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(64))

  @JvmField
  val lazyValue68 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(68))

  @JvmField
  val lazyValue72 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(72))

  @JvmField
  val resultAdAutoPlay = AdEventFactory.event(
    "result_ad", "auto_play",
    adEventParams(
      AdLogParams.isDirectLive(), AdLogParams.isUnmute(), AdLogParams.playOrder(), *AdLogParams.allKeys(),
      RcfParams.keyParam(), RcfParams.idParam(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(),
      *AdLogParams.allKeys()
    )
  )

  @JvmField
  val lazyValue59 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(59))

  @JvmField
  val resultAdBgReplay = AdEventFactory.labeledEvent(
    "result_ad_bg", "replay", "background",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdPause = AdEventFactory.event(
    "result_ad", "pause",
    adEventParams(
      AdLogParams.isClick(), AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(),
      AdLogParams.adDuration(), AdLogParams.videoLength(), *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdResume = AdEventFactory.event(
    "result_ad", "resume",
    adEventParams(
      AdLogParams.isClick(), AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(),
      *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdFirstQuartile = AdEventFactory.event(
    "result_ad", "first_quartile",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdMidpoint = AdEventFactory.event(
    "result_ad", "midpoint",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdThirdQuartile = AdEventFactory.event(
    "result_ad", "third_quartile",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdPlay2s = AdEventFactory.event(
    "result_ad", "play_2s",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdPlay6s = AdEventFactory.event(
    "result_ad", "play_6s",
    adEventParams(AdLogParams.playOrder(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdBreak = AdEventFactory.event(
    "result_ad", "break",
    adEventParams(
      AdLogParams.playOrder(), AdLogParams.adDuration(), AdLogParams.videoLength(), *AdLogParams.allKeys(),
      RcfParams.keyParam(), RcfParams.idParam(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(),
      *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdOver = AdEventFactory.event(
    "result_ad", "over",
    adEventParams(
      AdLogParams.shownPlayOrder(), AdLogParams.adDuration2(), AdLogParams.videoLength(), *AdLogParams.allKeys(),
      RcfParams.keyParam(), RcfParams.idParam(), AdLogParams.bshVideoId(), AdLogParams.bshCardArea(),
      *AdLogParams.allKeys()
    )
  )

  @JvmField
  val lazyValue74 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(74))

  @JvmField
  val resultAdShowOverTwo = AdEventFactory.labeledEvent(
    "result_ad", "show_over", null,
    adEventParams(AdLogParams.brandZone(), AdLogParams.adDuration())
  )

  @JvmField
  val resultAdShowTwo = AdEventFactory.labeledEvent(
    "result_ad", "show", null,
    adEventParams(
      AdLogParams.brandZone(), AdLogParams.cardDuration(), AdLogParams.chargeType(), AdLogParams.isFirst(),
      AdLogParams.productId(), AdLogParams.amsUniqueId(), AdLogParams.slotDuration(), *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdOtherShowBgColor = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "background_color", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdOtherShowFailBgColor = AdEventFactory.labeledEvent(
    "result_ad", "othershow_fail", "background_color", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdOtherClickBannerTwo = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "banner", adEventParams(AdLogParams.brandZone(), AdLogParams.url())
  )

  @JvmField
  val resultAdOtherShowBanner = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "banner", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdOtherShowFailBanner = AdEventFactory.labeledEvent(
    "result_ad", "othershow_fail", "banner", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdOtherClickButtonThree = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "button",
    adEventParams(
      AdLogParams.brandZone(), AdLogParams.amsUniqueId(), AdLogParams.chargeType(), AdLogParams.anchorId(),
      AdLogParams.sessionInfo(), AdLogParams.adDuration(), AdLogParams.playOrder(), *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdOtherShowButtonTwo = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "button",
    adEventParams(
      AdLogParams.brandZone(), AdLogParams.amsUniqueId(), AdLogParams.chargeType(), AdLogParams.anchorId(),
      AdLogParams.sessionInfo(), *AdLogParams.allKeys()
    )
  )

  @JvmField
  val resultAdOtherClickOfficialAccount = AdEventFactory.labeledEvent(
    "result_ad", "otherclick", "official_account",
    adEventParams(AdLogParams.brandZone(), AdLogParams.bshVideoId(), AdLogParams.clickInfo(), *AdLogParams.allKeys())
  )

  @JvmField
  val resultAdOtherShowMainVideo = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "main_video", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdOtherShowOfficialAccount = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "official_account",
    adEventParams(AdLogParams.brandZone(), AdLogParams.clickInfo())
  )

  @JvmField
  val resultAdOtherShowOfficialAccountVideo = AdEventFactory.labeledEvent(
    "result_ad", "othershow", "official_account_video",
    adEventParams(AdLogParams.brandZone(), AdLogParams.clickInfo(), AdLogParams.bshVideoId())
  )

  @JvmField
  val resultAdSlideMainVideo = AdEventFactory.labeledEvent(
    "result_ad", "slide", "main_video", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val resultAdSlideOfficialAccountVideo = AdEventFactory.labeledEvent(
    "result_ad", "slide", "official_account_video", adEventParams(AdLogParams.brandZone())
  )

  @JvmField
  val serpShowOver = AdEventFactory.event(
    "result_ad", "serp_show_over", adEventParams(AdLogParams.adDuration(), AdLogParams.brandZone())
  )

  @JvmField
  val bshOtherPageShowOver = AdEventFactory.event(
    "result_ad", "bsh_otherpage_show_over", adEventParams(AdLogParams.adDuration(), AdLogParams.brandZone())
  )

  @JvmField
  val lazyValue85 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(85))

  @JvmField
  val lazyValue92 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(92))

  @JvmField
  val lazyValue83 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(83))

  @JvmField
  val lazyValue87 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(87))

  @JvmField
  val lazyValue91 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(91))

  @JvmField
  val lazyValue89 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(89))

  @JvmField
  val lazyValue88 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(88))

  @JvmField
  val lazyValue90 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(90))

  @JvmField
  val lazyValue81 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(81))

  @JvmField
  val lazyValue79 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(79))

  @JvmField
  val lazyValue75 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(75))

  @JvmField
  val lazyValue77 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(77))

  @JvmField
  val lazyValue63 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(63))

  @JvmField
  val lazyValue61 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(61))

  @JvmField
  val lazyValue67 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(67))

  @JvmField
  val lazyValue65 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(65))

  @JvmField
  val lazyValue52 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(52))

  @JvmField
  val lazyValue54 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(54))

  @JvmField
  val lazyValue56 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(56))

  @JvmField
  val lazyValue60 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(60))

  @JvmField
  val lazyValue58 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(58))

  @JvmField
  val lazyValue80 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(80))

  @JvmField
  val lazyValue82 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(82))

  @JvmField
  val lazyValue95 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(95))

  @JvmField
  val lazyValue57 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(57))

  @JvmField
  val lazyValue53 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(53))

  @JvmField
  val lazyValue55 = LazyValues.create(AFwS158S0000000_33_I1.`get$arr$`(55))

}
