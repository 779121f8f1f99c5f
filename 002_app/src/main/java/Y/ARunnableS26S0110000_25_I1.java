/*
 * Bundles five small UI and cache tasks into one Runnable, where the integer $t picks which static
 * run$N body runs, l0 is the target object and z1 is a boolean switch given at construction. Each
 * body wraps its work in TraceLogger.begin and end under its own label. A caught Throwable is
 * rethrown only when ExceptionFilter.isIgnorable rejects it. Tasks 0 to 3 cast l0 to a view or
 * controller and use z1 to choose between two actions. Task 4 treats l0 as a list of Aweme and
 * refreshes the shared AwemeIdCache sets.
 */
package Y;

import X.AwemeIdCache;
import X.ExceptionFilter;
import X.LoadingController;
import X.Refreshable3;
import X.StatusView;
import X.StringUtils4;
import X.TraceLogger;
import X.ViewUtils;
import X.ViewVisibility2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.LiveDataObserver;
import com.ss.android.ugc.aweme.MultiAnchorPublishSettingItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem;

import java.util.List;

public class ARunnableS26S0110000_25_I1 implements Runnable {
    /**
     * $t is final and fixes which body run() calls; l0 and z1 are public and can still be
     * reassigned before the task runs.
     */
    public final int $t;
    public Object l0;
    public boolean z1;

    public ARunnableS26S0110000_25_I1(Object target, boolean flag, int type) {
        $t = type;
        l0 = target;
        z1 = flag;
    }

    public static final void run$0(ARunnableS26S0110000_25_I1 runnable) {
        TraceLogger.begin("PoiSearchAssem@e687.updateLoading$1");
        try {
            // Nothing happens unless the loading view has a parent, so a detached view is left
            // alone; z1 true shows loading, false hides the status view.
            if (((PoiSearchAssem) runnable.l0).getLoadingView().getParent() != null) {
                if (runnable.z1) {
                    ((PoiSearchAssem) runnable.l0).showLoading();
                } else {
                    StatusView statusView = ((PoiSearchAssem) runnable.l0).statusView;
                    ViewVisibility2.hide(statusView);
                }
            }
        } catch (Throwable e) {
            // A Throwable that ExceptionFilter.isIgnorable accepts is swallowed and tracing then
            // ends normally; any other is rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiSearchAssem@e687.updateLoading$1");
    }

    public static final void run$1(ARunnableS26S0110000_25_I1 runnable) {
        TraceLogger.begin("MultiAnchorPublishSettingItem@e31a.initUI$10");
        try {
            View view = ((MultiAnchorPublishSettingItem) runnable.l0).anchorLayout;
            ViewGroup.LayoutParams params = null;
            if (view != null) {
                params = view.getLayoutParams();
            }
            // instanceof is false for null, so a missing anchorLayout or params without margins
            // leave the layout untouched.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                if (marginParams != null) {
                    // The left margin comes from z1 and is written into the existing params
                    // object, which is then handed back through ViewUtils.applyLayoutParams.
                    marginParams.leftMargin = LiveDataObserver.Companion.leftMarginFor(runnable.z1);
                    LinearLayout layout = ((MultiAnchorPublishSettingItem) runnable.l0).anchorLayout;
                    if (layout != null) {
                        ViewUtils.applyLayoutParams(layout, marginParams);
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MultiAnchorPublishSettingItem@e31a.initUI$10");
    }

    public static final void run$2(ARunnableS26S0110000_25_I1 runnable) {
        TraceLogger.begin("PoiTopVideoAutoPlayController@e5ea.scrollChangeTryAutoPlay$1");
        try {
            // compareAndSet works as a busy flag: only a call that flips it from false to true
            // plays or pauses, one arriving while it is set returns doing nothing, and the flag is
            // cleared afterwards.
            if (((LoadingController) runnable.l0).scrollChangeAtomic.compareAndSet(false, true)) {
                if (runnable.z1) {
                    ((LoadingController) runnable.l0).tryPlay();
                } else {
                    ((LoadingController) runnable.l0).tryPause();
                }
                ((LoadingController) runnable.l0).scrollChangeAtomic.set(false);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiTopVideoAutoPlayController@e5ea.scrollChangeTryAutoPlay$1");
    }

    public static final void run$3(ARunnableS26S0110000_25_I1 runnable) {
        TraceLogger.begin("PoiUgcVideoAutoPlayController@755f.scheduleTryAutoPlay$1");
        try {
            // Same guard as task 2 but on runnableChangeAtomic: z1 true checks video playback,
            // false pauses it.
            if (((Refreshable3) runnable.l0).runnableChangeAtomic.compareAndSet(false, true)) {
                if (runnable.z1) {
                    ((Refreshable3) runnable.l0).checkVideoPlay();
                } else {
                    ((Refreshable3) runnable.l0).pauseVideoPlay();
                }
                ((Refreshable3) runnable.l0).runnableChangeAtomic.set(false);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PoiUgcVideoAutoPlayController@755f.scheduleTryAutoPlay$1");
    }

    public static final void run$4(ARunnableS26S0110000_25_I1 runnable) {
        TraceLogger.begin("NearbyDuplicationManager@d9fe.updateFromResponse$1");
        try {
            runnable.updateFromResponse();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("NearbyDuplicationManager@d9fe.updateFromResponse$1");
    }

    /**
     * z1 true clears both pending id sets and both seen sets first, so the list is recorded from
     * scratch; false adds to what is already there.
     */
    public final void updateFromResponse() {
        if (z1) {
            AwemeIdCache.getAids().clear();
            AwemeIdCache.getGroupIds().clear();
            AwemeIdCache.seenAids.clear();
            AwemeIdCache.seenGroupIds.clear();
        }
        // Record ids that are valid and not seen before
        for (Aweme aweme : (List<Aweme>) l0) {
            // Aid and group id are checked independently: if seenAids holds "7", an Aweme with aid
            // "7" is skipped while its group id can still be added.
            if (StringUtils4.isValidId(aweme.getAid()) && !AwemeIdCache.seenAids.contains(aweme.getAid())) {
                AwemeIdCache.getAids().add(aweme.getAid());
            }
            if (StringUtils4.isValidId(aweme.getGroupId()) && !AwemeIdCache.seenGroupIds.contains(aweme.getGroupId())) {
                AwemeIdCache.getGroupIds().add(aweme.getGroupId());
            }
        }
    }

    @Override
    public final void run() {
        // Values of $t outside 0 to 4 make run a no-op.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixing $t tells apart instances of this one class in logs, e.g. a task 3 prints as
        // "3_" followed by the default Object string.
        return $t + "_" + super.toString();
    }
}
