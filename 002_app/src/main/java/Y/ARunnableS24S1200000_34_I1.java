/*
 * Wraps up to two object references, a string and a fixed kind in one Runnable, and run() uses the
 * kind to pick one of eleven static tasks. Each task casts first, second and text to the types it
 * needs, so a creator must pair each kind with matching arguments or the casts throw
 * ClassCastException. Every task runs between TraceLogger begin and end markers inside a try block
 * that swallows throwables ExceptionFilter classes as ignorable. The only tasks with real logic
 * are the text block fade-out and the avatar prefetch, which run through the two instance methods.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.FloatValue;
import app.ui.AnimationProperty;
import app.ui.AnimationType;
import app.ui.SpringAnimator;
import app.ui.AnimationConfig2;
import app.ui.ViewUtils;
import app.ui.FloatRange;
import app.ui.BezierInterpolator;
import app.ui.StringBuilderUtils;
import app.ui.PhotoModeFlag;
import app.ui.PreloadPriorityHelper;
import app.ui.Logger11;
import app.ui.FlexViewHost;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImagePriority;
import app.ui.ImageScaleType;
import app.ui.UrlModelConverter;
import app.ui.ExceptionFilter;
import app.ui.BasePopCardView;
import app.ui.VsaCardLauncher;
import app.ui.WhiteScreenConfigHolder;
import app.ui.FlexLayoutDelegate;
import app.ui.MediaRegistry;
import app.ui.AlphaVideoScene;
import app.ui.EditorAgentLogger;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobComponent;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ARunnableS24S1200000_34_I1 implements Runnable {
    /**
     * Set once in a constructor and read only by run(); it is the only thing that decides which
     * task runs.
     */
    public final int kind;
    /**
     * These fields are mutable and their meaning depends on kind: first holds a component, scene,
     * context, card view or Function1, and second holds a host, group, Aweme, image priority, card
     * VO or Function0.
     */
    public Object first;
    public Object second;
    /**
     * Used as a view id, image URL, registry key, launch argument or refresh argument, depending
     * on kind.
     */
    public String text;

    /**
     * Sets text to "reach90", which startTextBlockFadeOut only prints in its log line; the caller
     * still supplies the kind, so this constructor does not force kind 1.
     */
    public ARunnableS24S1200000_34_I1(AlphaVideoScene scene, ViewGroup group, int kind) {
        this.kind = kind;
        this.first = scene;
        this.second = group;
        this.text = "reach90";
    }

    public ARunnableS24S1200000_34_I1(Object first, Object second, String text, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.text = text;
    }

    /**
     * Kind 0. A null or empty view id adds no delegate, so the host never gets a
     * FlexLayoutDelegate without an id.
     */
    public static final void runSpecialViewRegister(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.specialViewRegister$1");
        try {
            InteractAreaSizeMobComponent component = (InteractAreaSizeMobComponent) task.first;
            FlexViewHost host = (FlexViewHost) task.second;
            String viewId = task.text;
            if (viewId != null && viewId.length() != 0) {
                host.addDelegate(new FlexLayoutDelegate(component, viewId));
            }
        } catch (Throwable e) {
            // A non-ignorable throwable is rethrown before TraceLogger.end, so its trace section
            // is left open; every task below handles exceptions the same way.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.specialViewRegister$1");
    }

    /**
     * Kind 1, which hands off to startTextBlockFadeOut on this same object.
     */
    public static final void runTextBlockFadeOut(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("AlphaVideoScene@9f94.maybeStartTextBlockFadeOut$start$1");
        try {
            task.startTextBlockFadeOut();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("AlphaVideoScene@9f94.maybeStartTextBlockFadeOut$start$1");
    }

    /**
     * Kind 10. It makes the same VsaCardLauncher call as kind 9, with both flags true, and differs
     * only in its trace label.
     */
    public static final void runVideoPlayCompleted(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("EcUgVSAManager@aafd.onVideoPlayCompleted$lambda$30$$inlined$runOnWorkerThreadDelay$1");
        try {
            VsaCardLauncher.launch((Context) task.first, (Aweme) task.second, task.text, true, true);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcUgVSAManager@aafd.onVideoPlayCompleted$lambda$30$$inlined$runOnWorkerThreadDelay$1");
    }

    /**
     * Kinds 2 to 5 each report the view in second under the id in text to the component in first.
     * They differ only in trace label, so a change to one usually belongs in all four.
     */
    public static final void runLayoutParamChange(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewLayoutParamChange$1");
        try {
            ((InteractAreaSizeMobComponent) task.first).onInteractViewChanged(task.text, (ViewGroup) task.second);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewLayoutParamChange$1");
    }

    public static final void runSizeChange(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewSizeChange$1");
        try {
            ((InteractAreaSizeMobComponent) task.first).onInteractViewChanged(task.text, (ViewGroup) task.second);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewSizeChange$1");
    }

    public static final void runVisibilityChange(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewVisibilityChange$1");
        try {
            ((InteractAreaSizeMobComponent) task.first).onInteractViewChanged(task.text, (ViewGroup) task.second);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.getListenerById$1$onViewVisibilityChange$1");
    }

    public static final void runInitViewWithId(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("InteractAreaSizeMobComponent@5b1e.initViewWithId$1");
        try {
            ((InteractAreaSizeMobComponent) task.first).onInteractViewChanged(task.text, (ViewGroup) task.second);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractAreaSizeMobComponent@5b1e.initViewWithId$1");
    }

    /**
     * Kind 6, which prefetches an image through preloadDmAvatar.
     */
    public static final void runPreloadDmAvatar(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("LightenHelper@f2a4.lightenPreloadDMAvatar$1");
        try {
            task.preloadDmAvatar();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LightenHelper@f2a4.lightenPreloadDMAvatar$1");
    }

    /**
     * Kind 7. The arguments are passed in a different order from the fields: text is the key,
     * second is cast to Function0 and first to Function1.
     */
    public static final void runObservePiPShow(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("CartPiPManager@147b.observePiPShow$1");
        try {
            String key = task.text;
            Function1 callback = (Function1) task.first;
            MediaRegistry.observe(key, (Function0) task.second, callback);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CartPiPManager@147b.observePiPShow$1");
    }

    /**
     * Kind 8. It refreshes the pop card in first with the VO in second, passing true plus text.
     */
    public static final void runRefreshAuctionProduct(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("UsBidPopCardBaseView@fbef.refreshAuctionProduct$1$1");
        try {
            ((BasePopCardView) task.first).refreshProduct((UsPopupCardVO) task.second, true, task.text);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("UsBidPopCardBaseView@fbef.refreshAuctionProduct$1$1");
    }

    public static final void runCardCloseClick(ARunnableS24S1200000_34_I1 task) {
        TraceLogger.begin("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardCloseClick$$inlined$runOnWorkerThread$1");
        try {
            VsaCardLauncher.launch((Context) task.first, (Aweme) task.second, task.text, true, true);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EcUgVSAManager@aafd.firstShowVSAProductCard$1$1$1$1$onCardCloseClick$$inlined$runOnWorkerThread$1");
    }

    // Replaces any running text block animation with a 500 ms alpha fade from 1 to 0.
    public final void startTextBlockFadeOut() {
        AlphaVideoScene scene = (AlphaVideoScene) this.first;
        // A hidden text block returns early and leaves any running animator untouched.
        if (!scene.textBlockShown) {
            return;
        }
        // The old animator is cancelled and cleared first so that two animations never drive the
        // same alpha.
        SpringAnimator previous = scene.textBlockAnimator;
        if (previous != null) {
            previous.cancel();
        }
        ((AlphaVideoScene) this.first).textBlockAnimator = null;
        // Forces full opacity so that the fade always starts at 1, even when a cancelled animation
        // stopped partway.
        ViewUtils.setAlpha(1.0F, (ViewGroup) this.second);
        // The four FloatValue arguments 0.5, 0, 0.5 and 1 and the 500 ms duration go to
        // BezierInterpolator as given; the animated property is named "text_block_alpha" and runs
        // from 1.0 to 0.0.
        BezierInterpolator interpolator = new BezierInterpolator(new FloatValue(0.5F), new FloatValue(0.0F), new FloatValue(0.5F), new FloatValue(1.0F), 500L);
        ((AlphaVideoScene) this.first).textBlockAnimator = new SpringAnimator(((ViewGroup) this.second).getContext(), (ViewGroup) this.second,
                new AnimationConfig2(AnimationType.BEZIER, interpolator,
                Collections.singletonList(new AnimationProperty("text_block_alpha", new FloatRange(1.0F, 0.0F)))), false);
        // The log line ends with text, which is "reach90" when the short constructor built this
        // object.
        Logger11.info(EditorAgentLogger.DEFAULT, "AlphaVideoScene",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[AlphaVideo][TextBlock] fade out start from=").append(text)));
        // Read back from the scene field, so start runs only while that field is non-null.
        SpringAnimator animator = ((AlphaVideoScene) this.first).textBlockAnimator;
        if (animator != null) {
            animator.start(true);
        }
    }

    // Prefetches the avatar image, using a dedicated cache when one of the flags is on.
    public final void preloadDmAvatar() {
        // Here text is the image URL, first the Context and second the ImagePriority.
        ImageRequest2 request = ImageLoader.load(UrlModelConverter.fromUrl(text));
        request.bindContext((Context) first);
        request.priority = (ImagePriority) second;
        // PreloadPriorityHelper is checked first, so with both flags on the explore cache is used.
        // With neither flag on, the request keeps its default scale type and cache name.
        if (PreloadPriorityHelper.isEnabled()) {
            request.scaleType = ImageScaleType.CUSTOM;
            request.customCacheName = "explore_feed_image_cache";
        } else if (PhotoModeFlag.isEnabled()) {
            request.scaleType = ImageScaleType.CUSTOM;
            request.customCacheName = "photomode_image_cache_v2";
        }
        // With WhiteScreenConfigHolder enabled only prefetchToDisk runs, and the return skips the
        // plain prefetch().
        if (WhiteScreenConfigHolder.isEnabled()) {
            request.prefetchToDisk();
            return;
        }
        request.prefetch();
    }

    @Override
    public final void run() {
        // Kind numbers do not follow method order: 9 is the card close and 10 the video
        // completion, and both make the same launch call.
        switch (this.kind) {
            case 0:
                runSpecialViewRegister(this);
                return;
            case 1:
                runTextBlockFadeOut(this);
                return;
            case 2:
                runLayoutParamChange(this);
                return;
            case 3:
                runSizeChange(this);
                return;
            case 4:
                runVisibilityChange(this);
                return;
            case 5:
                runInitViewWithId(this);
                return;
            case 6:
                runPreloadDmAvatar(this);
                return;
            case 7:
                runObservePiPShow(this);
                return;
            case 8:
                runRefreshAuctionProduct(this);
                return;
            case 9:
                runCardCloseClick(this);
                return;
            case 10:
                runVideoPlayCompleted(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Puts the kind before Object.toString; for example, kind 3 gives "3_" followed by the
        // class name and hash, so logs show which task a runnable carries.
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
