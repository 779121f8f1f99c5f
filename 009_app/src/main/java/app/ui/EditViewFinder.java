/*
 * Finds the EditView inside the host, treated as a Scene, by its fixed view ID and returns it as
 * the supplied value.
 */
package app.ui;

import com.bytedance.scene.Scene;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class EditViewFinder extends _02pH implements Function0<EditView> {
    public final EditSceneHost host;

    public EditViewFinder(EditSceneHost editSceneHost) {
        super(0);
        this.host = editSceneHost;
    }

    @Override
    public final Object invoke() {
        return ((Scene) this.host).requireViewById(2131382077);
    }
}
