/*
 * Checks how core reports reach the app. GlueToSdkImpl.reportData posts to the main looper, where
 * named events are stored on the TTWebViewRuntimeService. TTWebDataCenter buffers reports made
 * before a listener exists and replays them when one registers. The app stage moves forward as
 * AppStageTimeline records cold start and first frame.
 */
package com.bytedance.ttwebview_aab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.ttwebview_aab.data.AppStageTimeline;
import com.bytedance.ttwebview_aab.data.TTWebDataCenter;
import com.bytedance.ttwebview_aab.glue.GlueToSdkImpl;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.ttwebview.TTWebViewRuntimeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The core's reports, reaching the app's runtime service, and the app stage it asks for. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {
    @Test
    public void coreReportsReachTheRuntimeServiceOnTheMainThread() {
        TTWebViewRuntimeService service = ServiceManager.get().getService(TTWebViewRuntimeService.class);
        Map<String, Object> loading = Collections.singletonMap("status", 9);
        Map<String, Object> degrade = Collections.singletonMap("reason", 1);
        // Nothing is stored until the main looper runs, and the other_event report leaves
        // degradeInfo null.
        GlueToSdkImpl.reportData("ttwebview_loading", loading, null);
        GlueToSdkImpl.reportData("other_event", degrade, null);
        assertNull(service.loadingInfo);
        shadowOf(Looper.getMainLooper()).idle();
        // The same map instance is stored, not a copy.
        assertSame(loading, service.loadingInfo);
        assertNull(service.degradeInfo);
        GlueToSdkImpl.reportData("ttwebview_degradation_result", degrade, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(degrade, service.degradeInfo);
    }

    @Test
    public void reportsBeforeAListenerAreReplayedInOrder() {
        // Removing the listener sends the next reports to the buffer.
        TTWebDataCenter.sDataReportListener = null;
        TTWebDataCenter.reportData("a", null, null);
        TTWebDataCenter.reportData("b", null, null);
        List<String> names = new ArrayList<>();
        // Registering replays a and b in order before the later c arrives.
        TTWebDataCenter.registerDataReportListener((name, events, extra) -> names.add(name));
        TTWebDataCenter.reportData("c", null, null);
        assertEquals(List.of("a", "b", "c"), names);
    }

    @Test
    public void appStageFollowsColdStartAndFirstFrame() {
        // Resets the static timeline so that stage 0 and a duration of -1 mean neither cold start
        // nor first frame has been recorded.
        AppStageTimeline.sColdStartFinish = false;
        AppStageTimeline.sFirstFrameTimeMs = 0;
        assertEquals(0, GlueToSdkImpl.getCurrentAppStage());
        assertEquals(-1, GlueToSdkImpl.getStartupToFirstFrameDurationMs());
        AppStageTimeline.onColdStartFinish();
        // Each recorded milestone moves the stage up by one.
        assertEquals(1, GlueToSdkImpl.getCurrentAppStage());
        AppStageTimeline.onFirstFrameFinish();
        assertEquals(2, GlueToSdkImpl.getCurrentAppStage());
    }
}
