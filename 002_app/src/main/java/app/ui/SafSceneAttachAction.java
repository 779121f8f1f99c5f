/*
 * When invoked, points the scene's fragmentFactory at a new SceneFactory for the stored class,
 * then returns the fragment it was built with.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.jvm.functions.Function0;

public final class SafSceneAttachAction extends LambdaBase<Object> implements Function0<Object> {
    public final SAFFragmentRootScene scene;
    public final SafFragment fragment;
    public final Class<Object> sceneClass;

    public SafSceneAttachAction(SAFFragmentRootScene scene, SafFragment fragment, Class sceneClass) {
        super(0);
        this.scene = scene;
        this.fragment = fragment;
        this.sceneClass = sceneClass;
    }

    @Override
    public final Object invoke() {
        // The double cast through raw Function0 lets SceneFactory be stored as a SafFragment
        // factory; the class itself is not checked here.
        this.scene.fragmentFactory = (Function0<? extends SafFragment>) (Function0) new SceneFactory(this.sceneClass);
        return this.fragment;
    }
}
