/*
 * Builds a guide screen in two steps. onCreateView inflates the layout and attaches the fragment's
 * lifecycle, view-model-store and saved-state owners to the root view. It then binds the hosting
 * activity if it is an ActivityHost. onViewCreated sizes the banner container from the screen
 * width and loads an animation composition from the entryTag source into the banner. It also picks
 * the title text from a settings value and wires the next and close buttons. entryTag must be
 * assigned before onViewCreated runs, because it is read there.
 */
package com.ss.android.ugc.gamora.editorpro.guide.ui;

import X.ActivityHost;
import X.ActivityHostBinder;
import X.ButtonView;
import X.CompositionListener;
import X.CompositionLoader;
import X.FileInputStreamWrapper;
import X.GuideAnimationView;
import X.LottieRef;
import X.ResultFailure;
import X.ResultWrapper;
import X.ScreenUtils2;
import X.SettingsManager2;
import X.ViewUtils;

import Y.ClickListener;
import Y.ViewRunnable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class EditorProGuideFragment extends Fragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiItJCAhKWspLSYnJzc8OyHELIOSB9LzAlLSp9PSxiDCs6PCo+GT08DzAlLSoVOiQrJCo9PA==";

    /**
     * Passed to FileInputStreamWrapper as the animation source when the view is created.
     */
    public String entryTag = "";
    public TuxSheet tuxSheet;
    public VideoPublishEditModel videoPublishEditModel;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        View view = ViewUtils.inflate(inflater, R.layout.c3_, viewGroup, false);
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            // Owner setup runs only when inflation produced a view; otherwise null is returned
            // with no binding.
            if (view != null) {
                // Registering these owners on the root lets descendant views look up the
                // lifecycle, view-model store and saved-state registry through the view tree.
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view, this);
                view.setTag(R.id.view_tree_saved_state_registry_owner, this);
                Object parent = getActivity();
                ActivityHost activityHost;
                // When the activity is not an ActivityHost, null is passed to bind.
                if (!(parent instanceof ActivityHost)) {
                    activityHost = null;
                } else {
                    activityHost = (ActivityHost) parent;
                }
                ActivityHostBinder.bind(activityHost);
            }
            // An exception from the owner setup is caught and wrapped, not rethrown, so the
            // inflated view is still returned.
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultWrapper.constructor_impl(new ResultFailure(th));
        }
        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        GuideAnimationView banner = (GuideAnimationView) view.findViewById(R.id.oh_);
        FrameLayout banner_success = (FrameLayout) view.findViewById(R.id.qu8);
        TextView title = (TextView) view.findViewById(R.id.title);

        // The banner height keeps a 184:375 ratio to screen width; a 1080-pixel-wide screen gives
        // 1080 × 184 / 375 = 529.92, cast to 529.
        float v = ScreenUtils2.getScreenWidth(getContext()) * 184.0f / 375.0f;
        // -1 is MATCH_PARENT, so the container spans the full width at the computed height.
        ViewUtils.setLayoutParams(banner_success,
                new LinearLayout.LayoutParams(-1, (int)v));

        // banner
        FileInputStreamWrapper fileInputStreamWrapper = new FileInputStreamWrapper(entryTag);
        LottieRef tosRef = new LottieRef(banner);
        CompositionListener listener = new CompositionListener(tosRef);
        // The listener holds a reference to the banner so the loaded composition can be delivered
        // to it.
        CompositionLoader.fromSource(fileInputStreamWrapper, null)
                .addListener(listener);

        // The values -1 and 1 equal ValueAnimator.INFINITE and ValueAnimator.RESTART.
        banner.setRepeatCount(-1);
        banner.setRepeatMode(1);
        // Posting defers the runnable until the banner's message queue runs it, after the current
        // layout pass.
        HandlerHook.viewPost(banner, new ViewRunnable(banner, 124));

        // The setting defaults to 0 when absent.
        int value = SettingsManager2.get().getInt(31744, 0, "studio_editor_pro_change_adjust_clip_name", true);
        int title_text;
        // Only values 1 through 5 pick a specific title; 0 and any other value fall through to the
        // last resource.
        if (value == 1) {
            title_text = 2131834246;
        } else if (value == 2) {
            title_text = 2131834244;
        } else if (value == 3) {
            title_text = 2131834243;
        } else if (value == 4) {
            title_text = 2131834245;
        } else if (value == 5) {
            title_text = 2131834242;
        } else {
            title_text = 2131839106;
        }

        title.setText(title_text);

        ButtonView next = (ButtonView) view.findViewById(R.id.qb5);
        // Both buttons share the ClickListener type; the integers 99 and 100 select which action
        // each instance performs.
        ViewUtils.setClickListener(next, new ClickListener(this, 99));

        View close = view.findViewById(R.id.e_h);
        ViewUtils.bindClickListener(new ClickListener(this, 100), close);
    }
}
