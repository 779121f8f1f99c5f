/*
 * Builds an ApiComponentScene for a cloud draft preview from the given DI container, using the top
 * bar builder held lazily by the scene. It records the start time and hands it to
 * afterInit$als_release.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.aiuikit.api.pages.preview.CameoPreviewScene;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloudDraftSceneCreatorB extends Lambda implements Function1<DiContainer, ApiComponentScene> {
    public final ComponentRegistry holder;
    public final ParentScene $scope;
    public final CameoPreviewScene scene;

    public CloudDraftSceneCreatorB(CallbackHolder callbackHolder, ComponentRegistry registry, ParentScene scope, CameoPreviewScene scene) {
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
        // scene must be a CloudDraftCameoPreviewScene, or this cast throws ClassCastException.
        // Reading the lazy value builds the top bar builder on first access and reuses it after
        // that.
        ApiComponentScene component = new ApiComponentScene(this.$scope, diContainer, (TopBarBuilder) ((CloudDraftCameoPreviewScene) this.scene).topBarBuilderLazy.getValue());
        // If holder is null, this throws NullPointerException before afterInit runs.
        this.holder.getClass();
        component.afterInit$als_release(uptime);
        return component;
    }
}
