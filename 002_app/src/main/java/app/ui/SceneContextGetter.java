/*
 * Supplies the Context of a scene, throwing instead of returning null when the scene is not
 * attached to one.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class SceneContextGetter extends LambdaBase implements Function0 {
    public final BaseMediaScene scene;

    @Override
    public final Object invoke() {
        Context context = this.scene.getContext();
        if (context != null) {
            return context;
        }
        // The message embeds the scene's toString so the detached scene can be identified.
        throw new IllegalStateException(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("Scene ").append(this.scene).append(" not attached to a context.")));
    }

    public SceneContextGetter(BaseMediaScene scene) {
        super(0);
        this.scene = scene;
    }
}
