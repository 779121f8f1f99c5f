/*
 * Single-argument action that builds the transition controller for the detail fragment from a
 * caller-supplied node map and duration. invoke treats its argument as a DebouncedHolder and adds
 * a scale container style when the fragment's params enable scale. It then creates the controller
 * with fallback and continue policies, stores it on both the holder and the fragment, and attaches
 * a ViewModelTransitionListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionBuilderAction extends LambdaBase implements Function1 {

    public final int duration;

    public final PostModeDetailRootFragment fragment;

    public final Map<String, TransitionNode> nodeMap;

    @SuppressWarnings("unchecked")
    public TransitionBuilderAction(PostModeDetailRootFragment fragment, Map<String, ? extends TransitionNode> nodeMap, int duration) {
        super(1);
        this.fragment = fragment;
        // The unchecked cast only widens the wildcard type; the same map object is kept.
        this.nodeMap = (Map<String, TransitionNode>) nodeMap;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object ctx) {
        // The argument must be a DebouncedHolder; any other type fails here with
        // ClassCastException.
        DebouncedHolder ctxHolder = (DebouncedHolder) ctx;

        PostModeDetailParams params = this.fragment.detailParams;

        ScaleTransitionStyle containerNode = null;

        PostModeDetailRootFragment fragment0 = this.fragment;
        Map<String, TransitionNode> nodeMap0 = this.nodeMap;

        // Null params or scale turned off leave the container style null, so the controller runs
        // without one.
        if (params != null) {
            if (params.enableScale) {
                containerNode = new ScaleTransitionStyle(new WeakReference<>(fragment0));
            }
        }

        PostModeDetailRootFragment fragment1 = this.fragment;
        PostModeDetailRootFragment fragment2 = this.fragment;

        InsetsListener7 controller = new InsetsListener7(nodeMap0, containerNode, new TransitionTiming(), FallbackPolicy.FALLBACK, InterruptPolicy.CONTINUE);

        int duration0 = this.duration;

        ctxHolder.transitionProvider = new TransitionControllerHolder(controller);
        // The duration is set after wrapping, but the holder references the same controller
        // object, so it sees the new value too.
        controller.duration = duration0;
        controller.addCallback(new ViewModelTransitionListener(fragment2));
        fragment1.insetsListener = controller;

        return Unit.INSTANCE;
    }
}
