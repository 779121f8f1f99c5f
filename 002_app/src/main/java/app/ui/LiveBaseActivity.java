/*
 * Sets up every live-room activity: onCreate applies a theme style, lays the window out stable
 * behind a black navigation bar, registers the activity and marks the app as initialized, and
 * onDestroy clears the registry fields and the resource manager. Resume and pause tell the host
 * action service which page is current, with -1 meaning none and subclasses overriding getPageType
 * to report a real page. Touch events pass through a shared dispatcher before normal dispatch, and
 * instanceof checks answer the contract's questions about the concrete activity type.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.live.LiveContainerActivity;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class LiveBaseActivity extends BaseActivity implements LiveActivityContract {
    
    static {
        // Runs once when the class is first loaded, so this loader call happens before any
        // lifecycle method of any subclass.
        SdkLoader.load("BaseLiveSdkActivity");
    }

    /**
     * onCreate applies this style with force set to false, so attributes already set by the
     * activity's own theme are kept.
     */
    public int getThemeResId() {
        return ThemeHelper.instance.getThemeRes();
    }

    public void clearFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no attached fragments no transaction is started, so an empty manager does no work.
        if (!fragments.isEmpty()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment it : fragments) {
                ft.LJIJ(it);
            }
            ft.LJIILIIL();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These shared fields are reset after the superclass teardown, undoing the register call
        // made in onCreate.
        LiveActivityRegistry.currentActivity = null;
        LiveActivityRegistry.state = 0;
        LiveResourceManager.getInstance();
        LiveResourceManager.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The service lookup may return null; in that case the page reset to -1 is skipped.
        IHostAction hostAction = ServiceLocator.get(IHostAction.class);
        if (hostAction != null) {
            hostAction.setCurrentPage(-1);
        }
    }

    @Override
    public void onResume() {
        // Fragment details are captured before super.onResume, so they describe the state at the
        // moment a failure occurs.
        ArrayList<Fragment> fragList = new ArrayList<>();
        JSONObject fragmentsExtraInfo = FragmentInfoCollector.collect(this, fragList);
        try {
            super.onResume();
            IHostAction hostAction = ServiceLocator.get(IHostAction.class);
            if (hostAction != null) {
                hostAction.setCurrentPage(getPageType());
            }
        } catch (Exception e) {
            FragmentInfoReporter.report(fragList, fragmentsExtraInfo);
            ThrowableMerger.merge(e, new Exception(StringBuilderCache.release(
                    StringBuilderCache.obtain().append("fragments extra info: ").append(fragmentsExtraInfo))));
            throw e;
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Null events skip the shared dispatcher but are still handed to the superclass.
        if (ev != null) {
            TouchDispatcher.getInstance().dispatch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The boolean from this call decides whether the closing call at the end of onCreate runs.
        boolean traced = MethodIDManager.LJI(202387);
        super.onCreate(bundle);
        getTheme().applyStyle(getThemeResId(), false);
        LiveUiInitializer.init();
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setNavigationBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.BLACK);
        // Registration comes after the window is set up; onDestroy clears what this puts in the
        // registry.
        LiveActivityRegistry.register(this);
        AppInitializer.instance.initialized = true;
        if (traced) {
            MethodIDManager.LJ();
        }
    }
    
    @Override
    public final void noOp() {}
    
    @Override
    public boolean isReplayList() {
        return this instanceof LiveReplayListActivity;
    }

    @Override
    public boolean isLiveContainer() {
        return this instanceof LiveContainerActivity;
    }

    /**
     * The default of -1 matches what onPause sends, so an activity that does not override this
     * reports no page even while resumed.
     */
    public int getPageType() {
        return -1;
    }

    @Override
    public boolean isDarkModeSupported() {
        // Uses the same replay-list check as isReplayList, so only that activity type reports dark
        // mode support.
        return this instanceof LiveReplayListActivity;
    }
}
