/*
 * Creates a new ThemedContext from the host scene's context and a fixed theme constant each time
 * it is invoked.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class DialogFactory4 extends LambdaBase implements Function0<ThemedContext> {
	public final SceneHost scene;

	public DialogFactory4(SceneHost host) {
		super(0);
		this.scene = host;
	}

	@Override
	public final Object invoke() {
		return new ThemedContext(((Scene) scene).requireSceneContext(), 2131886954);
	}
}
