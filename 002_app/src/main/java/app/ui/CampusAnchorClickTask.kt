/*
 * Opens the campus flow for the anchor's video when the task runs, between TraceLogger begin and
 * end markers. A Throwable from the launch is swallowed when ExceptionFilter.filter accepts it and
 * rethrown otherwise. launchCampusFlow needs the host activity to be a HostActivity and a
 * SchoolFlowLauncher to be found through pluggableSpi. It prefers to open the flow's fragment as
 * an embedded feed component, with its inputs packed into a Bundle. It falls back to
 * flow.launchFlow with CampusFlowParams when the fragment class or the component ability is
 * missing.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.feed.flexible.ability.FlexibleComponentAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher
import java.util.HashMap

class CampusAnchorClickTask(val host: AnchorContext2) : Runnable {
  override fun run() {
    TraceLogger.begin("CampusAnchorMaker@804f.whenMyAnchorClicked$1")
    try {
      this.launchCampusFlow()
    } catch (e: Throwable) {
      // A true result from the filter means the error is dropped; false rethrows it to the caller.
      if (!ExceptionFilter.filter(e)) {
        throw e
      }
    }
    TraceLogger.end("CampusAnchorMaker@804f.whenMyAnchorClicked$1")
  }

  fun launchCampusFlow() {
    val anchorHost = this.host
    val activity = anchorHost.getActivity()
    // Any other activity type makes the click do nothing.
    if (activity is HostActivity) {
      // A null lookup also ends the method silently.
      val flow = pluggableSpi(SchoolFlowLauncher::class.java) as SchoolFlowLauncher?
      if (flow != null) {
        // The same entry source and school struct feed both the component path and the fallback
        // launch.
        val enterFrom = EnterFrom(EnterFrom2.HOMEPAGE_HOT, null, null)
        val schoolMutualStruct = anchorHost.getSchoolMutualStruct()
        val flowFragmentClass = flow.getFlowFragmentClass()
        // The ability stays null when the anchor context has no feed context.
        val ability = anchorHost.anchorContext.getFeedContext()?.let {
          AbilityLocator.locate(
            it,
            FlexibleComponentAbility::class.java, null
          )
        }
        // Both values must be present to embed the fragment; otherwise the standalone flow is
        // launched with equal inputs.
        if (flowFragmentClass != null && ability != null) {
          val bundle = Bundle()
          ViewUtils.putArg(
            bundle,
            "CampusFlowFragmentInputLandingPage",
            CampusLandingPage.FIND_SCHOOL_FRIENDS
          )
          ViewUtils.putArg(bundle, "CampusFlowFragmentInputEnterFrom", enterFrom)
          ViewUtils.putArg(bundle, "CampusFlowFragmentLandingTab", CampusLandingTab.POST)
          ViewUtils.putArgWithId(
            "CampusFlowFragmentInsertAwemeId",
            anchorHost.getAweme().getAid(),
            bundle
          )
          // The key is left out, not set to null, when there is no mutual struct.
          if (schoolMutualStruct != null) {
            ViewUtils.putArg(
              bundle,
              "CampusFlowFragmentInputSchoolMutualStruct",
              schoolMutualStruct
            )
          }
          // The mob params are copied into a fresh HashMap before going into the bundle.
          ViewUtils.putArg(
            bundle,
            "CampusFlowFragmentInputMobParams",
            HashMap(anchorHost.getMobParams(schoolMutualStruct))
          )
          val componentRequest = ComponentRequest("campus", flowFragmentClass, bundle)
          val configBuilder = ComponentConfigBuilder()
          configBuilder.ratio = ComponentRatio.SEVEN
          configBuilder.background = ComponentBackground.IMMERSIVE_BACKGROUND
          // The ratio and background are set before build, so the built config carries both.
          componentRequest.config = configBuilder.build()
          componentRequest.trackParams = AnchorTrackParams(null, null, null, null, "feed_component", "anchor_campus", "anchor")
          ability.openComponent(componentRequest)
        } else {
          flow.launchFlow(
            activity, CampusFlowParams(
              CampusLandingPage.FIND_SCHOOL_FRIENDS, enterFrom, false, CampusLandingTab.POST,
              anchorHost.getAweme().getAid(), schoolMutualStruct, false,
              anchorHost.getMobParams(schoolMutualStruct), 68
            )
          )
        }
      }
    }
  }
}
