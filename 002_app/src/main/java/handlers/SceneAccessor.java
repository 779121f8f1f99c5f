/*
 * Function0 that acts on a scene stored at construction. Kinds 0 to 2 read the descriptor from a
 * VideoEditContainerScene's hostContext, kind 3 adds a newly created view to that scene's
 * container, and kind 4 calls prepareForPublish on a VideoPublishContainerScene. Kinds 3 and 4
 * return null after their side effect, as does any other kind. target is typed Object, so the
 * constructor used must fit the kind, otherwise the cast inside the handler throws
 * ClassCastException.
 */
package handlers;

import app.ui.AiLiveHostContext;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.jvm.functions.Function0;

public class SceneAccessor implements Function0 {
    public Object target;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return handle0(this);
            case 1:
                return handle1(this);
            case 2:
                return handle2(this);
            case 3:
                return handle3(this);
            case 4:
                return handle4(this);
            default:
                return null;
        }
    }

    public SceneAccessor(VideoPublishContainerScene target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public static final Object handle0(SceneAccessor self) {
        AiLiveHostContext selection = ((VideoEditContainerScene) self.target).hostContext;
        // Kinds 0 and 1 dereference hostContext directly, so a null context throws
        // NullPointerException.
        return selection.getDescriptor();
    }

    public static final Object handle1(SceneAccessor self) {
        AiLiveHostContext selection = ((VideoEditContainerScene) self.target).hostContext;
        return selection.getDescriptor();
    }

    public static final Object handle2(SceneAccessor self) {
        AiLiveHostContext selection = ((VideoEditContainerScene) self.target).hostContext;
        Object descriptor = null;
        // Kind 2 tolerates a missing context: with a null hostContext it returns null instead of
        // throwing.
        if (selection != null) {
            descriptor = selection.getDescriptor();
        }
        return descriptor;
    }

    public static final Object handle3(SceneAccessor self) {
        VideoEditContainerScene scene = (VideoEditContainerScene) self.target;
        scene.container.addView(scene.viewProvider.createView());
        return null;
    }

    public static final Object handle4(SceneAccessor self) {
        ((VideoPublishContainerScene) self.target).prepareForPublish();
        return null;
    }

    public SceneAccessor(VideoEditContainerScene target, int kind) {
        this.kind = kind;
        // Both branches store target the same way, so every kind keeps the scene exactly as given.
        switch (kind) {
            case 0:
            case 1:
            case 2:
                this.target = target;
                return;
            default:
                this.target = target;
                return;
        }
    }
}
