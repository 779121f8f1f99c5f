/*
 * A Function0 that looks up the CutoutScene's ComposeView by a fixed id through
 * Scene.requireViewById each time it is called; nothing is cached here.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class ComposeViewLookup2 extends LambdaBase implements Function0<ComposeView> {
    public final CutoutScene scene;


    @Override
    public final Object invoke() {
        return ((Scene) scene).requireViewById(2080637191);
    }

    public ComposeViewLookup2(CutoutScene scene) {
        super(0);
        this.scene = scene;
    }
}
