/*
 * Builds the follow tab's view by inflating a layout through the host activity's scene context,
 * and supplies a FollowTabViewLifecycleObserver as its presenter. createView gets the activity
 * from the request source, then looks for a component fragment on the host activity, and builds
 * the view only when that fragment has a scene with a context. A missing activity or scene context
 * raises IllegalArgumentException.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver;

import online.lihon.tiktok.R;

public final class FollowSceneFactory extends BaseSceneFactory {
    @Override
    public ViewHolder3 createView(RenderContext context, ViewRequest request) {
        // ConfigGate is read on every call, so one factory instance may inflate different layouts
        // over its lifetime.
        int layoutRes = ConfigGate.isEnabled() ? R.layout.cg3 : R.layout.cg2;
        Activity activity = ContextUtils.getActivity(request.source);
        if (activity == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        HostActivity hostActivity = ContextUtils.getHostActivity(request.source);
        Fragment fragment = null;
        // The fragment is kept only when the host is an AssemActivityBase and its resolved
        // component is a FragmentScene; otherwise it stays null.
        if (hostActivity != null && (hostActivity instanceof AssemActivityBase)) {
            SafFragment componentFragment = ComponentResolver.resolve((ComponentHost) hostActivity);
            if (componentFragment != null && (componentFragment instanceof FragmentScene)) {
                fragment = (Fragment) componentFragment;
            }
        }

        SafFragment fragment2 = (SafFragment) fragment;
        Scene scene = fragment2.getScene();
        if (scene != null) {
            Context sceneContext = scene.getSceneContext();
            if (sceneContext != null) {
                // The binding links the fragment to the activity before inflation, and inflation
                // uses the scene context instead of the plain activity.
                SceneBinding binding = SceneBinding.bind(fragment2, activity);
                android.view.View rootView = SAFExtensionKt.LJJII(activity, sceneContext, layoutRes, binding);
                String tag = request.tag;
                return new FollowViewHolder(rootView, tag);
            }
        }
        // Reached when the fragment's scene is null or the scene has no context.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override
    public Presenter createPresenter() {
        FollowTabViewLifecycleObserver presenter = new FollowTabViewLifecycleObserver();
        return presenter;
    }
}
