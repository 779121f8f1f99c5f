/*
 * Insets listener that stores each insets value in a shared ref and applies it to the view unless
 * the shared suppressed flag is set; it returns the insets unchanged.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class TheaterSceneClickListener implements WindowInsetsListener {
    public final ObjectRef<WindowInsetsSnapshot> result;
    public final BooleanRef suppressed;

    public TheaterSceneClickListener(BooleanRef suppressed, ObjectRef result) {
        this.result = result;
        this.suppressed = suppressed;
    }

    @Override
    public WindowInsetsSnapshot onElement(View view, WindowInsetsSnapshot insets) {
        // Stored even while suppressed, so the ref's other holders always see the latest value.
        this.result.element = insets;
        if (!this.suppressed.element) {
            AITheaterCreationRootScene.applyInsets(view, insets);
        }
        return insets;
    }
}
