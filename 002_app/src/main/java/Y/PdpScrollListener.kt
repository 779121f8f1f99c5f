/*
 * Interprets RecyclerView scrolling for product-detail screens in three modes chosen by kind. Two
 * counters, scrollPosition and scrollOffset, mean different things in each mode. Kind 0 records
 * the first visible grid item when dragging starts and, at idle, tells a SeaUserRightView's side
 * callback which way the grid moved. Kind 1 sums vertical distance for a PdpBodyAssem, feeding the
 * view model, the bottom tab and a possible spotlight request while scrolling. On state changes it
 * reports glides, bar transparency and top-of-page events. Kind 2 sums horizontal distance and
 * binds a "more" or "less" exposure each time scrolling stops.
 */
package Y

import common.AppDispatchers
import common.BindableHost
import common.CoroutineLauncher
import app.ui.DensityConverter
import common.ExposureConfig
import common.FragmentUtils
import app.ui.GlideDirection
import common.Logger
import common.ObjectRef
import common.PdpLynxAirDefaults
import common.PdpLynxAirDefaultsGs
import app.ui.PdpTracker
import common.ProductDetailEvent
import common.ProductPriceAbility
import common.ScreenUtils
import app.ui.ScrollListenerBase
import app.ui.SeaUserRightView
import common.SpotlightRequest
import common.ViewBinder
import common.ViewUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpIntegrateLynxAirModel
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS32S2200000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1

open class PdpScrollListener : ScrollListenerBase {
  val kind: Int
  var host: Any?
  var scrollPosition = 0
  var scrollOffset = 0

  /**
   * Both counters start at -1, which handleGridScrollState treats as "no drag start recorded".
   */
  constructor(
    sideView: SeaUserRightView,
    kind: Int,
  ) : super() {
    this.kind = kind
    this.host = sideView
    this.scrollPosition = -1
    this.scrollOffset = -1
  }

  /**
   * Counters start at 0 here, so the kind 0 idle check does not treat them as unset.
   */
  constructor(host: Any?, kind: Int) : super() {
    this.kind = kind
    this.host = host
    this.scrollPosition = 0
    this.scrollOffset = 0
  }

  final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    when(kind) {
      0 -> handleGridScrollState(recyclerView, newState)
      1 -> handlePdpScrollState(recyclerView, newState)
      2 -> handleMoreLessState(recyclerView, newState)
      else ->  super.onScrollStateChanged(recyclerView, newState)
    }
  }

  final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    when(kind) {
      1 -> handlePdpScrolled(recyclerView, dx, dy)
      2 -> trackHorizontalOffset(dx)
      else -> super.onScrolled(recyclerView, dx, dy)
    }
  }

  fun handleGridScrollState(recyclerView: RecyclerView, newState: Int) {
    val layoutManager = recyclerView.layoutManager
    if (layoutManager is GridLayoutManager) {
      if (layoutManager != null) {
        if (recyclerView.childCount <= 0) {
          return
        } else {
          val firstChild: View
          // Only DRAGGING (1) records the start, and SETTLING (2) leaves the recorded values
          // alone. A fling is therefore compared against the point where dragging began.
          if (newState != 0) {
            if (newState == 1) {
              firstChild = recyclerView.getChildAt(0)
              this.scrollPosition = recyclerView.getChildAdapterPosition(firstChild)
              this.scrollOffset = Math.abs(layoutManager.getDecoratedLeft(firstChild))
            }
          } else if (this.scrollPosition != -1 && this.scrollOffset != -1) {
            firstChild = recyclerView.getChildAt(0)
            val seaUserRightView = this.host as SeaUserRightView
            val pos = recyclerView.getChildAdapterPosition(firstChild)
            // Direction is decided by adapter position first, and by edge offset only when the
            // same item is still first. For example, starting at item 3 and stopping at item 4
            // gives LEFT. Staying on item 3 while the offset grows from 40 to 90 also gives LEFT.
            // An unchanged item and offset sends nothing.
            val offset = Math.abs(layoutManager.getDecoratedLeft(firstChild))

            if (pos > this.scrollPosition) {
              val callback = seaUserRightView.sideCallback
              if (callback != null) {
                callback.invoke(GlideDirection.LEFT)
              }
            } else if (pos < this.scrollPosition) {
              val callback = seaUserRightView.sideCallback
              if (callback != null) {
                callback.invoke(GlideDirection.RIGHT)
              }
            } else if (offset > this.scrollOffset) {
              val callback = seaUserRightView.sideCallback
              if (callback != null) {
                callback.invoke(GlideDirection.LEFT)
              }
            } else if (offset < this.scrollOffset) {
              val callback = seaUserRightView.sideCallback
              if (callback != null) {
                callback.invoke(GlideDirection.RIGHT)
              }
            }

            // Clearing the markers means the next comparison needs a fresh drag start.
            this.scrollPosition = -1
            this.scrollOffset = -1
          }
        }
      }
    }
  }

  fun handlePdpScrollState(view: RecyclerView, newState: Int) {
    val model = (host as PdpBodyAssem).pdpViewModel ?: return
    // This runs on every state change, not only at idle. scrollPosition is the summed dy, and
    // scrollOffset is its value at the previous glide report. For example, with a threshold below
    // 900, 900 against 400 reports "down" and moves the baseline to 900.
    if (scrollPosition > ScreenUtils.threshold) {
      model.reportEvent("glide")

      model.let {
        val event = "a2270.b6661"

        val trackingMap = model.trackingMap
        val paramsMap: Map<String, Any> = trackingMap.params(event)

        val tracker = model.tracker
        if (tracker != null) {
          val direction = if (scrollPosition > scrollOffset) "down" else "up"
          PdpTracker.report(false, AwS32S2200000_16_I1(tracker, "fulltodetail", direction, paramsMap, 0))
        }
      }

      scrollOffset = scrollPosition
    }

    // The raw state is published before the idle handling below.
    model.scrollState.value = newState
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      (host as PdpBodyAssem).reportVisibleItems()
      // At the very top, the summed distance is reset to 0 and pushed to the model the same way
      // handlePdpScrolled pushes it, so later sums start from the top again.
      if (!view.canScrollVertically(-1)) {
        ProductDetailEvent(model.productId).send()
        scrollPosition = 0
        model.setState(AwS16S0001000_16_I1(0, 18))
      }

      ViewUtils.setLayoutAlpha(
        (this.host as PdpBodyAssem).containerLazy.value as LinearLayout,
        1.0F
      )
      ViewUtils.setAlpha((this.host as PdpBodyAssem).floatingViewLazy.value as View, 1.0F)
    }

    // The state ability is disabled on idle and on dragging, but not while settling.
    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      (host as PdpBodyAssem).getStateAbility()?.setEnabled(false)
    }

    // Both bars drop to half opacity during any movement and return to full opacity at idle above.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING){
      // top bar alpha
      ViewUtils.setLayoutAlpha((host as PdpBodyAssem).containerLazy.value as LinearLayout, .5f)
      // bottom bar alpha
      ViewUtils.setAlpha((host as PdpBodyAssem).floatingViewLazy.value as View, .5f)
    }
  }

  fun handleMoreLessState(view: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val stateStr = ObjectRef<String>()
      stateStr.element = "more"
      // Here scrollOffset is the summed dx from trackHorizontalOffset, and scrollPosition is that
      // sum at the last idle. For example, 0 at the last idle and -120 now gives "less". An
      // unchanged or larger sum gives "more".
      if (this.scrollOffset < this.scrollPosition) {
        stateStr.element = "less"
      }

      // Moving the baseline makes the next idle report only the change since this one.
      this.scrollPosition = this.scrollOffset

      ViewBinder.bind(
        this.host as BindableHost,
        ExposureConfig(),
        AwS381S0200000_16_I1(stateStr, this.host as BindableHost, 453)
      )
    }
  }

  fun handlePdpScrolled(view: RecyclerView, dx: Int, dy: Int) {
    // Accumulate the vertical scroll distance
    val increasedPosition = scrollPosition + dy
    scrollPosition = increasedPosition

    val model = (host as PdpBodyAssem).pdpViewModel ?: return
    var dlsToPosition = increasedPosition
    // The summed distance is pushed on every scroll event, and the bottom tab then gets it with
    // the view height.
    model.setState(AwS16S0001000_16_I1(dlsToPosition, 18))

    val productPriceAbility: ProductPriceAbility? = (host as PdpBodyAssem).bottomTabAbility
    if (productPriceAbility != null) {
      productPriceAbility.updatePosition(scrollPosition, view.height)
    }

    // A dy of 0 yields 1, the same as a negative dy.
    val scrollDirection = if (dy > 0) -1 else 1
    dlsToPosition = scrollDirection
    model.setState(AwS16S0001000_16_I1(dlsToPosition, 19))

    (host as PdpBodyAssem).reportVisibleItems()

    // Spotlight recommendation is only requested when its setting is on
    val pdpIntegrateLynxAirModel =
      SettingsManager.LIZLLL().LJIIIIZZ(
        "ec_anchor_pdp_integrate_lynx_air_spotlight_recommend",
        PdpIntegrateLynxAirModel::class.java,
        PdpLynxAirDefaults.defaultModel
      ) as PdpIntegrateLynxAirModel? ?: PdpLynxAirDefaults.defaultModel

    // The spotlight request goes out only when the setting is on, the product pack has bizType 2,
    // no response or error is recorded, no request is loading, and the scroll distance has reached
    // the threshold.
    if (pdpIntegrateLynxAirModel.totalSwitch == 1) {
      val type = model.spotlight.owner.productPack?.bizType ?: return
      if (type == 2) {
        val result = model.spotlight
        val fragment = FragmentUtils.findFragment(host as PdpBodyAssem) as ECBaseFragment?
        val leftScrollDis = scrollPosition

        if (result.response != null || result.status == "error") {
          Logger.log("PdpSpotlightManager, response already exists or error occurred: ${result.status}")
          return
        }

        val requestStatus = result.status
        if (requestStatus != "loading") {
          val thresholdDis = run {
            val defaultModel = PdpLynxAirDefaultsGs.defaultModel
            val gsModel =
              SettingsManager.LIZLLL().LJIIIIZZ(
                "ec_anchor_pdp_integrate_lynx_air_gs",
                PdpIntegrateLynxAirModel::class.java,
                defaultModel
              ) as PdpIntegrateLynxAirModel? ?: defaultModel

            // When the gs setting's switch is not 1, the built-in defaults supply the card list.
            val finalModel = if (gsModel.totalSwitch != 1) {
              defaultModel
            } else {
              SettingsManager.LIZLLL().LJIIIIZZ(
                "ec_anchor_pdp_integrate_lynx_air_gs",
                PdpIntegrateLynxAirModel::class.java,
                defaultModel
              ) as PdpIntegrateLynxAirModel? ?: defaultModel
            }

            // The threshold is the distance of the card named pdp_spotlight. It falls back to 275
            // when no such card or distance exists, and a null cardName never matches.
            finalModel.renderCardList?.find { item ->
              item.cardName ?: ""  == "pdp_spotlight"
            }?.distance ?: 275
          }

          // scrollPosition is in pixels and is converted to dp before it is compared with the
          // threshold.
          val scrollDp = DensityConverter.toDp(leftScrollDis)
          if (scrollDp < thresholdDis) {
            Logger.log("PdpSpotlightManager, scroll distance is too short: $scrollDp")
            return
          }

          // The request runs on the IO dispatcher in the spotlight owner's scope. fragment may be
          // null when no ECBaseFragment is found.
          CoroutineLauncher.launch(
            result.owner,
            AppDispatchers.io,
            SpotlightRequest(result, fragment, null)
          )

        } else {
          Logger.log("PdpSpotlightManager, an existing request is loading right now")
          return
        }
      }
    }
  }

  fun trackHorizontalOffset(dx: Int) {
    // Negative dx lowers the sum that handleMoreLessState compares at idle.
    this.scrollOffset += dx
  }
}
