/*
 * On every observed change, it runs bootstrap initialization and then, only if the sticker edit
 * switch is on, inflates a view stub found in the scene's root view, wiring in a binder and a
 * callback that both hold the scene.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Observer;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.Video2StickerEditRootScene;

public final class SceneInflateObserver<T> implements Observer {
    public final Video2StickerEditRootScene scene;

    public SceneInflateObserver(Video2StickerEditRootScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onChanged(Object t) {
        Video2StickerEditRootScene scene = this.scene;
        View view = ((Scene) scene).mView;
        // Runs before the switch is checked, so initialization happens even when inflation is then
        // skipped.
        BootstrapInit.ensureInitialized();
        if (!StickerEditSwitch.isEnabled()) {
            return;
        }
        // Each change that passes the check asks for a new inflation of the same stub id.
        new ViewStubInflater((ViewStub) view.findViewById(2131371631)).inflate(new StubViewBinder(scene), null, new StubViewCallback(scene));
    }
}
