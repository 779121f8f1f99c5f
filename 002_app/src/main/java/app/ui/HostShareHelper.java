/*
 * Static entry points for sharing live content through an IHostShare with a callback, a listener,
 * a platform, a channel, a target list or a fragment manager. Every method ignores all of its
 * arguments and has an empty body, so no share is started and no callback or listener is invoked.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdkapi.host.IHostShare;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HostShareHelper {

    /**
     * Returns at once; callback is never called.
     */
    public static void shareWithCallback(
            IHostShare shareAbility,
            Activity activity,
            ShareContent shareContent,
            LiveShareCallback callback
    ) {
    }

    public static void shareWithListener(
            IHostShare shareAbility,
            Activity activity,
            ShareContent shareContent,
            LiveShareCallback callback
    ) {
    }

    public static void shareToPlatform(
            IHostShare shareAbility,
            Activity activity,
            String platformName,
            ShareContent shareContent,
            Consumer2 callback
    ) {
    }

    /**
     * roomId and shareParams are not read.
     */
    public static void shareWithManager(
            IHostShare shareAbility,
            FragmentManager fragmentManager,
            long roomId,
            Map shareParams
    ) {
    }

    public static void shareToChannel(
            IHostShare shareAbility,
            Activity activity,
            String channelName,
            ShareContent shareContent,
            Consumer2 callback
    ) {
    }

    public static void shareToTargets(
            IHostShare shareAbility,
            Activity activity,
            List targets,
            ShareContent shareContent,
            Consumer2 callback
    ) {
    }

    /**
     * Always returns the immutable Collections.emptyList(), whatever shareAbility is, even null.
     * Callers must not add to the result.
     */
    public static List getEmptyShareList(IHostShare shareAbility) {
        return Collections.emptyList();
    }
}
