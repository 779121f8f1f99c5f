/*
 * Input box component that builds its group scene on demand and mounts it into a parent scene. The
 * mode flag chooses whether the scene comes from a lazy factory or from a field filled on first
 * access. getHost and getView both go through getScene, so either call may create the scene.
 * Attaching to a plain ViewGroup always throws, so addToGroup is the way to mount it. That method
 * adds the scene under a random tag, then turns off clipping on the container and its ancestors up
 * to the configured depth.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.scene.Scene;

import java.util.UUID;

/**
 * Multimodal input box component.
 *
 * Owns the internal group scene and hosts it inside an existing parent GroupScene.
 */
public final class InputBoxComponent implements InputBoxHost {

    public final int mode = FeatureFlags52.MODE;
    public MultimodalInputBoxUiConfigBuilder configBuilder = new MultimodalInputBoxUiConfigBuilder();

    /** Created on first access. */
    public MultimodalInputBoxGroupScene sceneCache;

    /**
     * Created only when mode is negative; for other modes this stays null and getScene uses
     * sceneCache.
     */
    public final LazyValue lazyScene = mode < 0
            ? LazyFactory.lazy(new InputBoxSceneFactory(this))
            : null;

    /** Returns the internal group scene, creating it on first access. */
    public final MultimodalInputBoxGroupScene getScene() {
        if (mode < 0) {
            return (MultimodalInputBoxGroupScene) lazyScene.getValue();
        }
        MultimodalInputBoxGroupScene scene = sceneCache;
        if (scene == null) {
            scene = new MultimodalInputBoxGroupScene(configBuilder);
            sceneCache = scene;
        }
        return scene;
    }

    /** Returns the scene's ability container. */
    @Override
    public EditorPanelView3 getHost() {
        return getScene().abilityContainer;
    }

    @Override
    public View getView() {
        return getScene().getView();
    }

    @Override
    public void attach(ViewGroup container) {
        throw new IllegalStateException(
                "MultimodalInputBoxUiComponent baseline only supports attach(parent: GroupScene, parentId: Int). "
                        + "Host this component inside an existing GroupScene (e.g. your page's TikTokSAARootGroupScene) "
                        + "and call attach(scene, R.id.your_container)."
        );
    }

    public void addToGroup(ParentScene parent, int parentId) {
        MultimodalInputBoxGroupScene child = getScene();
        // A random UUID suffix gives each call a distinct child tag.
        String childId = "MultimodalInputBoxGroupScene_" + UUID.randomUUID();
        parent.add(parentId, child, childId);

        // Relax clipping on the container and its ancestors, up to the configured depth.
        int depth = this.configBuilder.getAncestorClipRelaxDepth();
        // A depth of zero or less leaves clipping untouched.
        if (depth > 0) {
            View hostView = null;
            View parentView = ((Scene) parent).getView();
            if (parentView != null) {
                hostView = parentView.findViewById(parentId);
            }
            ViewGroup host = hostView instanceof ViewGroup ? (ViewGroup) hostView : null;
            int remaining = depth;
            // Example: depth 2 unclips the view with id parentId and then its parent. The loop
            // stops early if the view is not found or an ancestor is not a ViewGroup.
            while (host != null && remaining > 0) {
                host.setClipChildren(false);
                host.setClipToPadding(false);
                ViewParent p = host.getParent();
                host = p instanceof ViewGroup ? (ViewGroup) p : null;
                remaining--;
            }
        }
    }

    @Override
    public UiComponent create(Context context) {
        // Returns this same instance for any context.
        return this;
    }
}
