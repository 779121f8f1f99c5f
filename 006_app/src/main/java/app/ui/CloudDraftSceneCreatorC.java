/*
 * Builds a ChildSceneComponent for a cloud draft preview from the given DI container, using the
 * creator panel builder held lazily by the scene. It records the start time and hands it to
 * afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloudDraftSceneCreatorC extends Lambda implements Function1<DiContainer, ChildSceneComponent> {
    public final ComponentRegistry holder;
    public final ParentScene $scope;
    public final CameoPreviewScene scene;

    public CloudDraftSceneCreatorC(CallbackHolder callbackHolder, ComponentRegistry registry, ParentScene scope, CameoPreviewScene scene) {
        super(1);
        this.holder = registry;
        this.$scope = scope;
        this.scene = scene;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        DiContainer diContainer = (DiContainer) p1;
        // The time is taken before the constructor runs, so the value given to
        // afterInit$als_release comes before all of the construction work.
        long uptime = SystemClock.uptimeMillis();
        // scene must be a CloudDraftCameoPreviewScene, or this cast throws ClassCastException. The
        // creator panel builder comes from the same lazy that CloudDraftSceneCreatorD reads, so
        // both get one shared instance.
        ChildSceneComponent component = new ChildSceneComponent(this.$scope, diContainer, (CreatorPanelBuilder) ((CloudDraftCameoPreviewScene) this.scene).creatorPanelBuilderLazy.getValue());
        // If holder is null, this throws NullPointerException before afterInit runs.
        this.holder.getClass();
        component.afterInit$als_release(uptime);
        return component;
    }
}
