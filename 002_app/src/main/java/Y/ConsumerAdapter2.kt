package Y

import X.Consumer2
import X.Logger13
import X.StringBuilderUtils
import X.TraceLogger
import X.ViewUtils
import X.ViewerWishesSettingPresenter
import X.ViewerWishesSettingPresenter2
import com.bytedance.android.livesdk.mvp.PaidRoomCheckDialog
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import kotlin.jvm.internal.AFwS189S0000000_22_I1

// Shared consumer whose behaviour is selected by [kind]; [target] is the object the handler acts on.
class ConsumerAdapter2 : Consumer2 {
  val kind: Int
  var succeeded: Boolean
  var target: Any? = null

  constructor(vq: ViewerWishesSettingPresenter, kind: Int) {
    this.kind = kind
    this.succeeded = true
    this.target = vq
  }

  constructor(vr: ViewerWishesSettingPresenter2, kind: Int) {
    this.kind = kind
    this.succeeded = true
    this.target = vr
  }

  constructor(target: Any?, succeeded: Boolean, kind: Int) {
    this.kind = kind
    this.target = target
    this.succeeded = succeeded
  }

  fun acceptQueryRoomData(i: ConsumerAdapter2, o: Any?) {
    TraceLogger.beginSection("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$2")
    ViewUtils.setVisibility((i.target as PaidRoomCheckDialog).loadingViewFromXml, 8)
    if (!i.succeeded) (i.target as PaidRoomCheckDialog).loadError()
    (i.target as PaidRoomCheckDialog).loadErrorMsg()
    TraceLogger.endSection("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$2")
  }

  fun acceptUpdateGiftPicksOld(i: ConsumerAdapter2, o: Any?) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenterOld@d31a.updateGiftPicks\$2")
    val e = o as Throwable
    Logger13.log("ViewerWishesSettingPresenter",
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateGiftPicks failed, message = ").append(e.message)))
    if (i.succeeded) {
      val view = (i.target as ViewerWishesSettingPresenter).setSettingsLoadedCallback
      e.message
      view.showEmpty()
    }
    (i.target as ViewerWishesSettingPresenter).itemOperationInProgress = false
    TraceLogger.endSection("ViewerWishesSettingsPresenterOld@d31a.updateGiftPicks\$2")
  }

  fun acceptUpdateGiftPicks(i: ConsumerAdapter2, o: Any?) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenter@547f.updateGiftPicks\$2")
    val e = o as Throwable
    Logger13.log("ViewerWishesSettingPresenter",
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("updateGiftPicks failed, message = ").append(e.message)))
    if (i.succeeded) {
      val view = (i.target as ViewerWishesSettingPresenter2).view
      e.message
      view.showEmpty()
    }
    (i.target as ViewerWishesSettingPresenter2).editing = false
    TraceLogger.endSection("ViewerWishesSettingsPresenter@547f.updateGiftPicks\$2")
  }

  fun acceptFavoriteButtonClick(i: ConsumerAdapter2, o: Any?) {
    TraceLogger.beginSection("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$1")
    if (!i.succeeded) (i.target as SeriesDetailVideoListViewModel).setState(AFwS189S0000000_22_I1.`get$arr$`(316))
    TraceLogger.endSection("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$1")
  }

  override fun accept(t: Any?) {
    when (kind) {
      0 -> acceptQueryRoomData(this, t)
      1 -> acceptUpdateGiftPicksOld(this, t)
      2 -> acceptUpdateGiftPicks(this, t)
      3 -> acceptFavoriteButtonClick(this, t)
    }
  }
}
