/*
 * Runs when a post-mode dismiss animation ends. It clears the component's running animator if that
 * is still the animator this action belongs to, then resets the shared-element view state. The
 * follow-up work is posted to the image view's next animation frame rather than run at once.
 */
package app.ui;

import app.lambda.MergedRunnable;

import android.widget.ImageView;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostModeDismissAction extends Lambda implements Function0 {
    public final PostModePhotosComponent component;
    public final ObjectRef<PhotoAnimHandle> animatorRef;
    public final ClearModeSharedElementSnapshot state;
    public final ImageView view;
    public final Function1<Float, Unit> onProgress;
    public final Function0<Unit> onEnd;

    public PostModeDismissAction(PostModePhotosComponent component, ObjectRef<PhotoAnimHandle> animatorRef,
                          ClearModeSharedElementSnapshot state, ImageView view,
                          Function1<? super Float, Unit> onProgress, Function0<Unit> onEnd) {
        super(0);
        this.component = component;
        this.animatorRef = animatorRef;
        this.state = state;
        this.view = view;
        this.onProgress = (Function1<Float, Unit>) onProgress;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke() {
        // Compares references through the ObjectRef, read at invoke time. If a newer animator has
        // started in the meantime, it is left in place and not nulled.
        if (component.runningAnimator == animatorRef.element) {
            component.runningAnimator = null;
        }
        // The state reset happens synchronously, before the deferred runnable is scheduled.
        PostModePhotosComponent.resetViewState(state);
        // The end and progress callbacks run only from this posted runnable, on a later frame and
        // not inside invoke.
        view.postOnAnimation(new MergedRunnable(component, onEnd, view, onProgress, 4));
        return Unit.INSTANCE;
    }
}
