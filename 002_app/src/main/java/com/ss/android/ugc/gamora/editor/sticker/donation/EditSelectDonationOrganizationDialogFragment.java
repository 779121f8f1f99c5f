/*
 * Shows a dialog whose content holds a Scene navigation stack rooted at a SearchHost scene, and
 * wires a DonationSelectListener built on this fragment into that scene. onViewCreated builds the
 * navigation scene and the SceneLifecycleController kept in pageHelper. Every later lifecycle
 * callback forwards to that controller, so each relies on onViewCreated having run first. The
 * dismissed flag, set in onDismiss, lets onStop tell a dismissal apart from other stops.
 */
package com.ss.android.ugc.gamora.editor.sticker.donation;

import app.ui.ActivityBinder;
import app.ui.ActivityHelper2;
import app.ui.ActivityHost;
import app.ui.DefaultConfigProvider2;
import app.ui.DefaultSceneDelegate;
import app.ui.DonationSelectCallback;
import app.ui.DonationSelectListener;
import app.ui.FragmentSceneHost;
import app.ui.HostActivity;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.SceneConfig;
import app.ui.SceneContainerConfig;
import app.ui.SceneFactory;
import app.ui.SceneLifecycleController;
import app.ui.SearchHost;
import app.ui.SearchHostSceneFactory;
import app.ui.ViewUtils;

import Y.ARunnableS132S0100000_36_I1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class EditSelectDonationOrganizationDialogFragment extends GlobalHookDialogFragment {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiItJCAhKWspLSYnJzdiOjs6Ky4pO2E3JystPSY8HELIOSJmsJLSYnGyAgLCwnDCoiKDs6JysDOygyJiw2KDs6JysIIC4/JyIKOy40JSAiPQ==";

    /**
     * Created in onViewCreated and assigned nowhere else; every forwarded lifecycle call
     * dereferences it.
     */
    public SceneLifecycleController pageHelper;

    public DonationSelectCallback donationSelectCallback;

    /**
     * Starts false and becomes true only in onDismiss; onStop reads it to decide whether to drop
     * the window animation.
     */
    public boolean dismissed;

    @Override
    public final void onDestroy() {
        // Pause, stop and destroy reach the scene controller before super, while start and resume
        // reach it after super. The hosted scenes therefore start after the fragment and stop
        // before it.
        this.pageHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.pageHelper.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.pageHelper.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.pageHelper.onStart();

        final View view = getView();
        if (view != null) {
            // Posts an ARunnableS132S0100000_36_I1 built on this fragment with argument 103, to
            // run 50 ms later on the content view. Nothing is posted when there is no view.
            HandlerHook.viewPostDelay(
                    view,
                    new ARunnableS132S0100000_36_I1(this, 103),
                    50L
            );
        }

        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    // The dialog window's decor view is a separate view tree from the content
                    // view, so the owners are set here too for lookups made from views in that
                    // window. Here the fragment itself is the lifecycle owner.
                    ViewTreeLifecycleOwner.set(decorView, this);
                    ViewTreeViewModelStoreOwner.set(decorView, this);
                    decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        final Dialog dialog;
        final Window window;

        // Short-circuiting means getDialog and getWindow are only called when the fragment was not
        // dismissed, and the animation is cleared only when both exist.
        if (!dismissed && (dialog = getDialog()) != null && (window = dialog.getWindow()) != null) {
            /**
             * 非 dismiss 引起的 onStop，关闭窗口动画
             */
            window.setWindowAnimations(0);
        }
        this.pageHelper.onStop();
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment's normal style; the theme comes from R.style.add.
        setStyle(0, R.style.add);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();

        if (window != null) {
            window.setWindowAnimations(R.style.aa5);
        }
        /**
         * 禁止点击其他区域后，dismiss dialog
         */
        dialog.setCanceledOnTouchOutside(false);

        window = dialog.getWindow();
        if (window != null) {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                /**
                 * 在 decorView 上记录当前 DialogFragment
                 */
                decorView.setTag(R.id.tux_business_dialog_fragment, this);
            }
        }
        ActivityHelper2.hookDialog(dialog);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Set before super, so the flag is already true for anything the base dismissal handling
        // triggers.
        dismissed = true;
        super.onDismiss(di);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SearchHost searchHost = new SearchHost();

        final Bundle arguments = getArguments();

        // Arguments are handed to the SearchHost only when present; without them it keeps whatever
        // mArguments it already had.
        if (arguments != null) {
            searchHost.mArguments = arguments;
        }
        final SceneConfig config = new SceneConfig(null, SearchHost.class);
        config.needSaveState = false;
        config.needRestoreFromSnapshot = false;
        config.customTag = 0;
        config.translucent = DefaultConfigProvider2.getDefault();

        final NavigationScene navigationScene = (NavigationScene) SceneFactory.create(
                config.build(),
                NavigationScene.class
        );
        // The prepared searchHost reaches the navigation scene through a SearchHostSceneFactory,
        // which is set before the controller is built.
        navigationScene.LLJJJJ = new SearchHostSceneFactory(searchHost);

        final SceneContainerConfig sceneContainerConfig = new SceneContainerConfig(
                R.id.uu5,
                new FragmentSceneHost(this),
                navigationScene,
                new DefaultSceneDelegate(),
                null,
                false
        );
        this.pageHelper = new SceneLifecycleController(sceneContainerConfig);

        final androidx.fragment.app.FragmentActivity requiredActivity = requireActivity();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        this.pageHelper.onCreate(requiredActivity, savedInstanceState);

        final Scene scene = navigationScene.LLLLIL();
        // The listener is attached only when the scene returned by LLLLIL is a SearchHost;
        // otherwise no selection listener is installed.
        if (scene instanceof SearchHost) {
            SearchHost hostContext = (SearchHost)scene;
            if (hostContext != null) {
                hostContext.selectListener = new DonationSelectListener(this);
            }
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = ViewUtils.inflate(inflater, R.layout.c6c, container, false);

        if (!(view instanceof View)) {
            view = null;
        }

        // Any Throwable from setting the owners or binding the activity is caught and wrapped in a
        // ResultFailure. That result is not kept, and the view is still returned.
        try {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);

                final HostActivity activity = getActivity();
                // Passes the activity when it is an ActivityHost, otherwise null.
                ActivityBinder.bind(
                        (activity instanceof ActivityHost) ? (ActivityHost)activity : (ActivityHost)null
                );
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return view;
    }
}
