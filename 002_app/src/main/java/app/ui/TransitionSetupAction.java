/*
 * Configures how the post-mode detail fragment enters and leaves, writing each choice into the
 * ActionState passed to invoke. It picks enter and exit animation types, then status and
 * navigation bar flags, then the audio setting, and finally builds a transition controller from
 * named node chains. Float or scale entries get one cover chain; explore-card entries get four
 * fade and container chains, but only when that transition is enabled. The controller is stored on
 * the state, wrapped in a TransitionControllerHolder, and on the fragment's insetsListener. Simple
 * and degraded animation modes return before any controller is built.
 */
package app.ui;

import Y.FragmentTaskRunnable;

import android.content.Context;
import android.util.ArrayMap;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam;
import com.ss.android.ugc.aweme.model.ExploreToFullPageAnimationParam;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class TransitionSetupAction extends LambdaBase implements Function1 {

    public final PostModeDetailRootFragment fragment;

    public TransitionSetupAction(PostModeDetailRootFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object ctx) {
        // The argument must be an ActionState; any other type fails here with ClassCastException.
        ActionState ctxState = (ActionState) ctx;

        PostModeDetailParams params = this.fragment.detailParams;

        // A swipe entry outside explore-card and scale mode runs without enter/exit animation
        boolean hasSwipeAnim = (params != null && params.useSwipeEnterAnim)
                && !FeedViewUtils.isExploreCardMode(params)
                && !(this.fragment.detailParams != null && this.fragment.detailParams.enableScale);

        // Types are 0 for plain swipe entries, 2 for explore-card entries with edge-to-edge on,
        // and 1 otherwise; exit always matches enter.
        if (hasSwipeAnim) {
            ctxState.enterAnimType = 0;
            ctxState.exitAnimType = 0;
        } else {
            PostModeDetailParams localParams = this.fragment.detailParams;

            // Null params give a null mechanism, which never equals EXPLORE_CARD, so those entries
            // get type 1.
            if ((localParams != null ? localParams.postModeEntranceMechanism : null) == PostModeEntranceMechanism.EXPLORE_CARD
                    && EdgeToEdgeConfig.isEnabled()) {
                ctxState.enterAnimType = 2;
                ctxState.exitAnimType = 2;
            } else {
                ctxState.enterAnimType = 1;
                ctxState.exitAnimType = 1;
            }
        }

        // Exactly one of the three paths below changes the flags: immersive bars for explore or
        // full-page entries, an immersive status bar for scale entries, or themed bar colors.
        ActionFlags flags = new ActionFlags(false, 3);

        PostModeDetailRootFragment frag = this.fragment;

        label:
        {
            // This path applies only when edge-to-edge is off; with it on, explore and full-page
            // entries fall through to the scale or color paths.
            if (!EdgeToEdgeConfig.isEnabled()
                    && (FeedViewUtils.isExploreCardMode(frag.detailParams)
                    || PostModeFullPageNavigator.isFullPageTransition(frag.detailParams))) {
                flags.immersiveStatusBar = true;
                flags.immersiveNavigationBar = true;

                Context context = frag.getContext();

                // lightStatusBar is set unless a context exists and reports dark mode, so a
                // detached fragment counts as light.
                if (context == null || !DarkModeChecker.isDarkMode(context)) {
                    flags.lightStatusBar = true;
                }
                break label;
            }

            PostModeDetailParams localParams = frag.detailParams;

            // Scale entries make only the status bar immersive; the navigation bar flag is left as
            // constructed.
            if (localParams != null && localParams.enableScale) {
                flags.immersiveStatusBar = true;

                Context context = frag.getContext();

                if (context == null || !DarkModeChecker.isDarkMode(context)) {
                    flags.lightStatusBar = true;
                }
                break label;
            }

            // Both bars take their color from the same theme attribute, R.attr.bx.
            flags.statusBarColorAttr = R.attr.bx;
            flags.navigationBarColorAttr = R.attr.bx;
        }

        // The flags are stored before the early returns below, so bar settings and animation types
        // also apply in simple and degraded modes.
        ctxState.systemBarFlags = flags;

        PostModeDetailRootFragment f = this.fragment;
        PostModeDetailParams params2 = f.detailParams;

        if (params2 != null) {
            // The audio setting is applied whatever the animation mode turns out to be.
            if (params2.ignoreAudioFocus) {
                ctxState.audioConfig = new AudioConfigState(true);
            }
            // Simple mode returns without a controller and leaves transitionEnabled untouched.
            if (params2.enableAnimSimple) {
                return Unit.INSTANCE;
            }
            if (params2.enableAnimDegrade && !params2.enableAnimSimple) {
                // Degraded mode builds no transition; the fragment task runs after 100 ms instead
                FragmentTaskRunnable runnable = new FragmentTaskRunnable(f, 221);

                ViewUtils.postDelayed(100L, MainHandlerProvider2.getHandler(), runnable);
                // The posted runnable is also kept on the fragment as degradeAnimRunnable.
                this.fragment.degradeAnimRunnable = runnable;
                return Unit.INSTANCE;
            }
        }

        // Non-explore entries build a cover chain only when float or scale is on, and otherwise
        // disable the transition. Explore entries build a controller only when the explore
        // transition is enabled; otherwise the state keeps no controller.
        if (!FeedViewUtils.isExploreCardMode(params2)) {
            PostModeDetailParams params3 = this.fragment.detailParams;

            if (params3 != null && (params3.enableFloat || params3.enableScale)) {
                ArrayMap nodeMap = new ArrayMap<>();

                TransitionNodeGroup coverChain = new TransitionNodeGroup();

                PostModeDetailParams params4 = this.fragment.detailParams;

                ScaleTransitionStyle containerNode = null;

                if (params4 != null && params4.enableScale) {
                    containerNode = new ScaleTransitionStyle(new WeakReference<>(this.fragment));
                }

                // The cover chain gets four nodes in this order: move, clip constructed with
                // false, scale, then alpha.
                coverChain.addNode(new CoverMoveNode());
                coverChain.addNode(new CoverClipNode(false));
                coverChain.addNode(new CoverScaleNode());
                coverChain.addNode(new CoverAlphaNode());

                StringBuilder aid = StringBuilderUtils.obtain();
                Aweme awemeModel = this.fragment.getSharedViewModel().currentAweme;
                // The key is the aweme id, an underscore, the position and "_cover_photo", e.g. id
                // 123 at position 2 gives "123_2_cover_photo". A missing aweme appends "null", and
                // missing params use position 0.
                StringBuilder keyBuilder = aid.append(awemeModel == null ? null : awemeModel.getAid()).append('_');

                PostModeDetailParams params5 = this.fragment.detailParams;
                String key = StringBuilderUtils.release(keyBuilder.append(params5 == null ? 0 : params5.position).append("_cover_photo"));

                nodeMap.put(key, coverChain);

                PostModeDetailRootFragment hostFragment = this.fragment;
                // Every controller built here and in TransitionBuilderAction uses
                // FallbackPolicy.FALLBACK and InterruptPolicy.CONTINUE.
                InsetsListener7 controller = new InsetsListener7(nodeMap, containerNode, new TransitionTiming(), FallbackPolicy.FALLBACK, InterruptPolicy.CONTINUE);

                PostModeDetailRootFragment frag2 = this.fragment;

                ctxState.transitionProvider = new TransitionControllerHolder(controller);
                // Float and scale entries use a fixed duration of 150. prepare runs after the
                // duration is set and before the listener is attached.
                controller.duration = 150;
                controller.prepare();
                // This listener updates the view model on end, but unlike
                // ImmersionTransitionListener it records no transition cost and sends no report.
                controller.addCallback(new ViewModelTransitionListenerCopy(frag2));
                hostFragment.insetsListener = controller;
            } else {
                ctxState.transitionEnabled = false;
            }
        } else if (EdgeToEdgeConfig.isExploreTransitionEnabled()) {
            ArrayMap chainMap = new ArrayMap<>();

            StringBuilder keyBuilder = StringBuilderUtils.obtain();
            Aweme aweme = this.fragment.getSharedViewModel().currentAweme;
            // All four keys share the aweme id prefix: "<id>_tag_fade_out",
            // "<id>_text_item_fade_out", "<id>_cover_none" and "<id>_container"; a null aweme
            // gives the prefix "null".
            String tagFadeKey = StringBuilderUtils.release(keyBuilder.append(aweme == null ? null : aweme.getAid()).append("_tag_fade_out"));

            // The tag and text item chains each hold a single fade-out node in a
            // PostModeNodeGroup, while the container chain uses a plain TransitionNodeGroup.
            TransitionNodeGroup tagChain = new PostModeNodeGroup();
            tagChain.addNode(new FadeOutNode());

            chainMap.put(tagFadeKey, tagChain);

            StringBuilder keyBuilder2 = StringBuilderUtils.obtain();
            Aweme aweme2 = this.fragment.getSharedViewModel().currentAweme;
            String textItemKey = StringBuilderUtils.release(keyBuilder2.append(aweme2 == null ? null : aweme2.getAid()).append("_text_item_fade_out"));

            TransitionNodeGroup textItemChain = new PostModeNodeGroup();
            textItemChain.addNode(new FadeOutNode());

            chainMap.put(textItemKey, textItemChain);

            StringBuilder keyBuilder3 = StringBuilderUtils.obtain();
            Aweme aweme3 = this.fragment.getSharedViewModel().currentAweme;
            String coverNoneKey = StringBuilderUtils.release(keyBuilder3.append(aweme3 == null ? null : aweme3.getAid()).append("_cover_none"));

            TransitionNodeGroup coverNoneChain = new PostModeNodeGroup();
            coverNoneChain.addNode(new CoverHideNode());
            coverNoneChain.addNode(new CoverImageNode());

            chainMap.put(coverNoneKey, coverNoneChain);

            StringBuilder keyBuilder4 = StringBuilderUtils.obtain();
            Aweme aweme4 = this.fragment.getSharedViewModel().currentAweme;
            String containerKey = StringBuilderUtils.release(keyBuilder4.append(aweme4 == null ? null : aweme4.getAid()).append("_container"));

            TransitionNodeGroup containerChain = new TransitionNodeGroup();
            TransitionNode maskNode = new ContainerBoundsNode();
            // The bounds node is the only node here given a corner radius, 4f, and it is set
            // before the node joins the chain.
            maskNode.cornerRadius = new CornerRadius(4f);

            containerChain.addNode(maskNode);
            containerChain.addNode(new ContainerAlphaNode());

            chainMap.put(containerKey, containerChain);

            PostModeDetailRootFragment hostFragment = this.fragment;

            PostModeDetailParams localParams = this.fragment.detailParams;

            // The card dimensions stay null when params or their full-page animation param is
            // missing, and ScrimCardStyle receives that null as it is.
            ExploreCardDimensionParam param = null;
            if (localParams != null) {
                ExploreToFullPageAnimationParam fullPageParam = localParams.exploreToFullPageAnimationParam;

                if (fullPageParam != null) {
                    param = fullPageParam.exploreCardDimensionParam;
                }
            }

            PostModeDetailRootFragment frag2 = this.fragment;
            PostModeDetailRootFragment frag3 = this.fragment;

            // The container style is a ScrimCardStyle built from the card dimensions, a weak
            // reference to the fragment and the current edge-to-edge state; the weak reference
            // does not keep the fragment alive.
            InsetsListener7 controller = new InsetsListener7(chainMap, new ScrimCardStyle(param, new WeakReference<>(frag2), PostModeDetailRootFragment.isEdgeToEdgeActive()), new TransitionTiming(), FallbackPolicy.FALLBACK, InterruptPolicy.CONTINUE);

            PostModeDetailRootFragment frag4 = this.fragment;

            ctxState.transitionProvider = new TransitionControllerHolder(controller);
            // The duration comes from FeedViewUtils for these params and is cast to int, instead
            // of the fixed 150 used for cover entries.
            controller.duration = (int) FeedViewUtils.getTransitionDuration(FeedViewUtils.INSTANCE, frag4.detailParams);

            controller.prepare();
            // This listener also restores the status bar on begin and reports
            // PerfTransitionMonitor timings on end.
            controller.addCallback(new ImmersionTransitionListener(frag3));
            hostFragment.insetsListener = controller;
        }

        return Unit.INSTANCE;
    }
}
