/*
 * Runs one of seven point-of-interest UI jobs as a Runnable that carries a target, a string and an
 * extra payload, with a type code chosen at construction. run() dispatches on type to a companion
 * handler, and that handler casts target and extra to the types its case needs. Every handler
 * wraps its work in a TraceLogger section and rethrows only throwables that
 * ExceptionFilter.isHandled rejects. Types outside 0 to 6 do nothing.
 */
package Y

import common.TraceLogger
import common.ElementRef
import common.ExceptionFilter
import app.ui.PoiCardInfo
import common.PoiCollectInfo
import common.BaseOptimisticService
import common.UpdateRequest
import app.ui.CustomView72

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionAssem

import kotlin.jvm.internal.AwS3S3100000_25_I1

/**
 * Extra holds the second argument for each case: collect info, an ElementRef, a view, a list or an
 * UpdateRequest.
 */
class ARunnableS15S1200000_25_I1(
  @JvmField var target: Any?,
  @JvmField var text: String?,
  @JvmField var extra: Any?,
  @JvmField val type: Int,
) :
  Runnable {
  companion object {
    @JvmStatic
    fun runUpdateActivityCollectState(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "PoiCollectStatusBaseActivityAssem@9a90.onViewCreated\$3\$2\$onResultOK\$1",
      )
      try {
        (i.target as PoiCollectStatusBaseActivityAssem).syncCollectState(i.text)
        val assem = i.target as PoiCollectStatusBaseActivityAssem
        val poiId = i.text
        val actualResource = (i.extra as PoiCollectInfo)
        val source = actualResource.source
        val scene = actualResource.scene

        assem.collectViewModel().requestCollect(
          poiId,
          AwS3S3100000_25_I1(
            poiId,
            source,
            scene,
            assem,
            1,
          ),
          null,
        )
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("PoiCollectStatusBaseActivityAssem@9a90.onViewCreated\$3\$2\$onResultOK\$1")
    }

    /**
     * Same order as the activity variant, but extra is a PoiCardInfo and the callback code is 2.
     */
    @JvmStatic
    fun runUpdateCollectState(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "PoiCollectStatusBaseAssem@e27a.onCollectContainerClick\$2\$onResultOK\$1",
      )
      try {
        (i.target as PoiCollectStatusBaseAssem).syncCollectState(i.text)
        val assem = i.target as PoiCollectStatusBaseAssem
        val poiId = i.text
        val cardInfo = (i.extra as PoiCardInfo)
        val source = cardInfo.source
        val scene = cardInfo.scene

        assem.collectViewModel().requestCollect(
          poiId,
          AwS3S3100000_25_I1(
            poiId,
            source,
            scene,
            assem,
            2,
          ),
          null,
        )
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "PoiCollectStatusBaseAssem@e27a.onCollectContainerClick\$2\$onResultOK\$1",
      )
    }

    @JvmStatic
    fun runScrollToModule(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "PoiDetailSlashFragment@9df6.scrollerToModule\$2\$1",
      )
      // Text selects the module, and the element is unwrapped from the ElementRef in extra.
      try {
        (i.target as PoiDetailSlashFragment)
          .scrollToModule(i.text, (i.extra as ElementRef).element)
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "PoiDetailSlashFragment@9df6.scrollerToModule\$2\$1",
      )
    }

    /**
     * The list is scrolled to the top and refreshed inline. The follow-up job (type 3 with the
     * same assem and text) is queued through HandlerHook.viewPost on the view in extra, so it does
     * not run inside this call.
     */
    @JvmStatic
    fun runReplaceListedItems(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "PoiUgcSlashSectionAssem@a1b7.replaceListedItemsLikeAlbum\$1",
      )
      try {
        (i.target as PoiUgcSlashSectionAssem).scrollListToTop()
        (i.target as PoiUgcSlashSectionAssem).refresh()
        HandlerHook.viewPost(
          (i.extra as CustomView72),
          ARunnableS16S1100000_25_I1(i.target as PoiUgcSlashSectionAssem, i.text, 3))
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "PoiUgcSlashSectionAssem@a1b7.replaceListedItemsLikeAlbum\$1",
      )
    }

    /**
     * Target is a PoiMapDetailMapAssem. When there is no card list controller, nothing happens. A
     * null mapController still builds cards, passing null bounds and zoom.
     */
    @JvmStatic
    fun runHighlightMarker(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection("PoiMapDetailMapAssem@dde8.handleHighLightMarker\$1")
      try {
        val mapController =
          (i.target as PoiMapDetailMapAssem).mapController
        val bonds =
          mapController?.cameraState()?.bounds
        val zoomLevel = mapController?.zoomLevel()
        (i.target as PoiMapDetailMapAssem).poiCardListController
          ?.let { controller ->
            val cards =
              (
                  (
                    i.target as PoiMapDetailMapAssem
                    ) as PoiMapDetailMapAssem
                    ).buildPoiCards(
                    i.extra as List<Nothing>,
                    bonds,
                    zoomLevel,
                  )
            // Highlights the cards built from the list in extra under the key in text.
            controller.setHighlightedCards(i.text, cards)
          }
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "PoiMapDetailMapAssem@dde8.handleHighLightMarker\$1",
      )
    }

    @JvmStatic
    fun runUpdateMarkerList(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "PoiMapDetailMapAssem@dde8.updateMarkerList\$1\$1",
      )
      try {
        (i.target as PoiMapDetailMapAssem).updatePois(i.text, i.extra as List<Nothing>)
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection(
        "PoiMapDetailMapAssem@dde8.updateMarkerList\$1\$1",
      )
    }

    @JvmStatic
    fun runRealUpdate(i: ARunnableS15S1200000_25_I1) {
      TraceLogger.beginSection(
        "BaseOptimisticService@8cd.realUpdate\$1",
      )
      // When updater() returns null, nothing is updated. Otherwise the UpdateRequest in extra is
      // applied with text and false.
      try {
        (i.target as BaseOptimisticService).updater()
          ?.update(
            (i.extra as UpdateRequest),
            i.text,
            false,
          )
      } catch (t: Throwable) {
        if (!ExceptionFilter.isHandled(t)) {
          throw t
        }
      }
      TraceLogger.endSection("BaseOptimisticService@8cd.realUpdate\$1")
    }
  }

  override fun run() {
    // Type is fixed at construction; for example, 4 always routes to runHighlightMarker.
    when (type) {
      0 -> runUpdateActivityCollectState(this)
      1 -> runUpdateCollectState(this)
      2 -> runScrollToModule(this)
      3 -> runReplaceListedItems(this)
      4 -> runHighlightMarker(this)
      5 -> runUpdateMarkerList(this)
      6 -> runRealUpdate(this)
      else -> return
    }
  }

  /**
   * Prefixes the type code to Object's default string, for example
   * "4_Y.ARunnableS15S1200000_25_I1@3f1a".
   */
  override fun toString(): String {
    val runnableName = super.toString()
    val taskType = type
    return "${taskType}_$runnableName"
  }
}
