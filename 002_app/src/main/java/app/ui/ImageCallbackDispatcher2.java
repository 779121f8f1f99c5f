/*
 * Routes image-loading callbacks to one of several unrelated targets, with the route chosen by the
 * integer kind fixed at construction. Each overridden callback switches on kind and calls a static
 * handler that casts target to the single type that kind expects: an inline image node, a
 * load-state holder, a banner, an ad guide layout, list item holders, a splash hint binder or a
 * loader with its own listener. Kinds with no handler for a callback fall back to the superclass
 * behaviour. Some pairs of handlers share state on the target, such as the active flag that the
 * release and loaded handlers toggle between them.
 */
package app.ui;

import Y.ARunnableS134S0100000_38_I1;
import Y.ARunnableS89S0200000_38_I1;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.lynx.base.log.LynxLog;
import com.lynx.tasm.LynxError;
import com.lynx.tasm.ui.image.FrescoInlineImageShadowNode;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import X._00CZ;
import X._04mh;
import X._05pN;
import X._05pP;
import X._0AZF;
import X._0Afb;
import X._0Afc;
import X._0Afe;

import camera.CameraApiComponent;

/**
 * Image load listener whose behaviour is chosen by {@code kind}; each kind forwards the
 * callbacks to a different {@code target}.
 */
public class ImageCallbackDispatcher2 extends _04mh {

    /**
     * Fixed for the object's lifetime, so the callback routing and the runtime type target must
     * have never change after construction.
     */
    public final int kind;
    /**
     * Each handler casts this to the one type its kind expects, so a target of any other type
     * fails with ClassCastException at callback time.
     */
    public Object target;

    /**
     * Nothing checks that kind matches target's type; a mismatch only surfaces when a handler
     * casts target.
     */
    public ImageCallbackDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 11 each have their own handler for this image-set callback; any other kind falls
     * through to the superclass.
     */
    @Override
    public final void LJ(
                      String id, Object imageInfo, Animatable animatable) {
        switch (this.kind) {
            case 0:
                onImageSet(this, id, imageInfo, animatable);
                return;
            case 1:
                onFinalImage(this, id, imageInfo, animatable);
                return;
            case 2:
                onGuideShown(this, id, imageInfo, animatable);
                return;
            case 3:
                onLayoutReady(this, id, imageInfo, animatable);
                return;
            case 4:
                onImageBoundsReady(this, id, imageInfo, animatable);
                return;
            case 5:
                markImageReady(this, id, imageInfo, animatable);
                return;
            case 6:
                onAnimatedReady(this, id, imageInfo, animatable);
                return;
            case 7:
                playGifSplash(this, id, imageInfo, animatable);
                return;
            case 8:
                onImageFinished(this, id, imageInfo, animatable);
                return;
            case 9:
                onSplashImageSet(this, id, imageInfo, animatable);
                return;
            case 10:
                onImageLoaded(this, id, imageInfo, animatable);
                return;
            case 11:
                startGifAnimation(this, id, imageInfo, animatable);
                return;
            default:
                super.LJ(id, imageInfo, animatable);
        }
    }

    /**
     * Failure handlers exist only for kinds 0 to 4, 6, 8, 9 and 10. Kinds 5, 7 and 11 reach the
     * superclass here, so those targets see no failure notice from this class.
     */
    @Override
    public final void LIZLLL(String id, Throwable throwable) {
        switch (this.kind) {
            case 0:
                onFailureNode(this, id, throwable);
                return;
            case 1:
                recordFailure(this, id, throwable);
                return;
            case 2:
                reportGuideFailure(this, id, throwable);
                return;
            case 3:
                ignoreFailure(this, id, throwable);
                return;
            case 4:
                notifyDragTargetFailure(this, id, throwable);
                return;
            case 6:
                notifyBannerFailure(this, id, throwable);
                return;
            case 8:
                notifyLoadFailure(this, id, throwable);
                return;
            case 9:
                hideHintOnFailure(this, id, throwable);
                return;
            case 10:
                notifyFailureListener(this, id, throwable);
                return;
            default:
                super.LIZLLL(id, throwable);
        }
    }

    /**
     * Only kinds 3, 4 and 8 handle this callback. Kinds 3 and 4 deliberately swallow it, and kind
     * 8 forwards it as a cancel.
     */
    @Override
    public final void LJFF(Object param1, String param2) {
        switch (this.kind) {
            case 3:
                ignoreAnimation(this, param1, param2);
                return;
            case 4:
                ignoreOther(this, param1, param2);
                return;
            case 8:
                notifyCancel(this, param1, param2);
                return;
            default:
                super.LJFF(param1, param2);
        }

    }

    /**
     * Kind 8 ignores this callback. Kind 10 clears the active flag before forwarding, which lets
     * the next loaded image trigger a refresh again.
     */
    @Override
    public final void LIZIZ(String param) {
        switch (this.kind) {
            case 8:
                ignoreRelease(this, param);
                return;
            case 10:
                notifyRelease(this, param);
                return;
            default:
                super.LIZIZ(param);
        }

    }

    /**
     * Kind 8 ignores this callback, and kind 10 forwards it unchanged to the holder's own
     * listener.
     */
    @Override
    public final void LIZJ(Object param1, String param2) {
        switch (this.kind) {
            case 8:
                ignoreIntermediate(this, param1, param2);
                return;
            case 10:
                notifyIntermediate(this, param1, param2);
                return;
            default:
                super.LIZJ(param1, param2);
                return;
        }
    }

    /**
     * A null animatable does nothing. Any animatable that is not an AnimatedDrawable2 fails the
     * cast inside the try, so it is only logged and never started.
     */
    public static final void startGifAnimation(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        if (param3 != null) {
            try {
                AnimatedDrawable2 ad = (AnimatedDrawable2) param3;
                // Both listeners are attached before start(), so no early frame or end event is
                // missed.
                ad.LJI(new AnimationEndListener(ad.LLJJ, 1));
                ad.LJII(new GifPlayListener(param0));
                param3.start();
                return;
            } catch (Throwable e) {
                Logger5.logError(e);
            }

        }
    }

    /**
     * Behaves like startGifAnimation with a splash-specific listener. A failure here is also
     * reported twice, once as a text message containing the exception and once as the exception
     * itself.
     */
    public static final void playGifSplash(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        if (param3 != null) {
            try {
                AnimatedDrawable2 ad = (AnimatedDrawable2) param3;
                ad.LJI(new AnimationEndListener(ad.LLJJ, 1));
                ad.LJII(new GifSplashListener(param0));
                param3.start();
                return;
            } catch (Throwable e) {
                Logger5.logError(e);
                String log = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("frescoOpenGifSplashError: e = ").append(e.toString()));
                ErrorReporter.reportMessage(log);
                ErrorReporter.reportException(e);
                return;
            }
        }
    }

    /**
     * A static bitmap result is handled first and an AnimatedDrawable2 second; any other result
     * leaves the node untouched.
     */
    public static final void onImageSet(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param5) {
        // param2 is the ImageInfo object
        if (param2 instanceof _0Afe) {
            // The reference is a clone, so the node owns it only when it is stored in LJJJJLL
            // below.
            _0AZF<Bitmap> ref = ((_0Afe) param2).cloneUnderlyingBitmapReference();
            // A null reference or a null bitmap both report error code 30102 and differ only in
            // their message, so the node is never sized from an empty result.
            if (ref == null) {
                ((FrescoInlineImageShadowNode) param0.target).LJJJ("reference null");
                LynxError error = new LynxError(30102, "Failed to load image\uff0cthe reason is get null bitmap reference from response", "",
                        "error");
                ((FrescoInlineImageShadowNode) param0.target).LJIIJJI().LJJIFFI(((FrescoInlineImageShadowNode) param0.target).LJJJJIZL, "image", error);
                return;
            }

            Bitmap bitmap = ref.get();
            if (bitmap == null) {
                ((FrescoInlineImageShadowNode) param0.target).LJJJ("bitmap null");
                LynxError error = new LynxError(30102, "Failed to load image\uff0cthe reason is get null bitmap from response", "",
                        "error");
                ((FrescoInlineImageShadowNode) param0.target).LJIIJJI().LJJIFFI(((FrescoInlineImageShadowNode) param0.target).LJJJJIZL, "image", error);
                return;
            }

            // When the node's LJJJJZ flag is set, LJJJJ() runs before the new clone replaces
            // LJJJJLL. The hash code is logged to match this reference with later log lines.
            if (((FrescoInlineImageShadowNode) param0.target).LJJJJZ) {
                ((FrescoInlineImageShadowNode) param0.target).LJJJJ();
                ((FrescoInlineImageShadowNode) param0.target).LJJJJLL = ref;
                LynxLog.i("FrescoInlineImageShadowNode", StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("clone reference mRef = ").append(((FrescoInlineImageShadowNode) param0.target).LJJJJLL.hashCode())));
            }

            ((FrescoInlineImageShadowNode) param0.target).LJJJI(bitmap.getWidth(), bitmap.getHeight());
            return;
        } else if (param5 instanceof AnimatedDrawable2) {
            // An animated result has no bitmap, so its intrinsic size is used in its place and a
            // frame listener tied to LJJJJLI is attached before the drawable is prepared.
            Animatable animatable = param5;
            AnimatedDrawable2 animDrawable = (AnimatedDrawable2) animatable;
            int width = animDrawable.getIntrinsicWidth();
            int height = animDrawable.getIntrinsicHeight();

            animDrawable.LJI(new AnimationFrameListener(animDrawable.LLJJ, ((FrescoInlineImageShadowNode) param0.target).LJJJJLI));

            ((FrescoInlineImageShadowNode) param0.target).LJJJI(width, height);
            AnimatedDrawableHelper.prepare(animDrawable);
            return;
        }
    }

    /**
     * Kind 1 records the failure on the same load state that onFinalImage updates.
     */
    public static final void recordFailure(ImageCallbackDispatcher2 param0, String param1, Throwable param2) {
        ImageInfoHolder holder = (ImageInfoHolder) param0.target;
        holder.loadState.onFailure(param2);
    }

    /**
     * Kind 8 forwards the cancel only when the loader has a listener; the image argument is not
     * used.
     */
    public static final void notifyCancel(ImageCallbackDispatcher2 param0, Object param1, String param2) {
        ImageEventListener listener = ((ImageLoader15) param0.target).imageEventListener;
        if (listener != null) {
            listener.onCancel(param2);
        }
    }

    /**
     * Kind 4 deliberately ignores this callback.
     */
    public static final void ignoreOther(ImageCallbackDispatcher2 param0, Object imageInfo, String id) {
    }

    /**
     * Kind 8 deliberately ignores intermediate images.
     */
    public static final void ignoreIntermediate(ImageCallbackDispatcher2 param1, Object image, String id) {
    }

    /**
     * Kind 10 passes intermediate results straight through to the holder's listener, when one is
     * set.
     */
    public static final void notifyIntermediate(ImageCallbackDispatcher2 param0, Object imageInfo, String id) {
        _04mh<Object> listener = ((ImageStateHolder) param0.target).listener;
        if (listener != null) {
            listener.LIZJ(imageInfo, id);
        }
    }

    public static final void ignoreRelease(ImageCallbackDispatcher2 param1, String id) {
    }

    /**
     * Clearing active here pairs with onImageLoaded. After a release, the next loaded image finds
     * active false and calls refresh() once more.
     */
    public static final void notifyRelease(ImageCallbackDispatcher2 param0, String id) {
        ImageStateHolder holder = (ImageStateHolder) param0.target;
        holder.flags.setActive(false);
        _04mh<Object> releaseListener = holder.listener;
        if (releaseListener != null) {
            releaseListener.LIZIZ(id);
        }
    }

    /**
     * The info cast is unchecked but also accepts null, and the listener receives the final image
     * on both branches.
     */
    public static final void onImageFinished(ImageCallbackDispatcher2 param0, String id, Object param2, Animatable param3) {
        // Determine image info (Nullable)
        _0Afb imageInfo = (_0Afb) param2;

        if (param3 != null) {
            // param3 is Animatable
            boolean isAnimated = param3 instanceof AnimatedDrawable2;

            // A loop-complete listener is attached only for animated drawables whose loader has a
            // non-zero animationCount; static images skip it.
            if (isAnimated) {
                ImageLoader15 loader = (ImageLoader15) param0.target;
                if (loader.animationCount != 0) {
                    ((AnimatedDrawable2) param3).LJII(new LoopCompleteListener(param0));
                }
            }

            ImageLoader15 loader = (ImageLoader15) param0.target;
            if (loader.imageEventListener != null) {
                loader.imageEventListener.onFinalImage(id, imageInfo, param3);
            }
        } else {
            ImageLoader15 loader = (ImageLoader15) param0.target;
            if (loader.imageEventListener != null) {
                loader.imageEventListener.onFinalImage(id, imageInfo, param3);
            }
        }
    }

    /**
     * Kind 3 deliberately ignores this callback.
     */
    public static final void ignoreAnimation(ImageCallbackDispatcher2 param1, Object image, String id) {
    }

    /**
     * Any result that is not an AnimatedDrawable2, including a null animatable, dismisses the
     * banner through its listener, because only animations are shown here.
     */
    public static final void onAnimatedReady(ImageCallbackDispatcher2 param0, String id, Object imageInfo, Animatable param3) {
        if (!(param3 instanceof AnimatedDrawable2)) {
            BannerStateListener listener = ((BannerState4) param0.target).listener;
            if (listener != null) {
                listener.dismiss();
            }
            return;
        }

        BannerState4 holder = (BannerState4) param0.target;
        AnimatedDrawable2 animDrawable = (AnimatedDrawable2) param3;
        // The drawable is stored on the banner state so later code can reach the running
        // animation.
        holder.animation = animDrawable;

        animDrawable.LJI(new AnimationLoopListener(animDrawable.LLJJ, 1));

        // The loop mode is set only when the banner asks to loop; otherwise the drawable keeps its
        // own loop setting.
        if (((BannerState4) param0.target).loop) {
            animDrawable.LJIIIIZZ(AnimationLoopMode.INFINITE);
        }

        animDrawable.LJII(new AnimationStateListener((BannerState4) param0.target, param3));
    }

    /**
     * Kind 3 deliberately ignores failures.
     */
    public static final void ignoreFailure(ImageCallbackDispatcher2 param0, String id, Throwable param2) {
    }

    /**
     * load() runs after the listener is told of the failure, and it runs whether or not a listener
     * is set.
     */
    public static final void notifyLoadFailure(ImageCallbackDispatcher2 param0, String id, Throwable param2) {
        ImageLoader15 loader = (ImageLoader15) param0.target;
        if (loader.imageEventListener != null) {
            loader.imageEventListener.onFailure(id, param2);
        }
        loader.load();
    }

    /**
     * A null throwable is reported as "unknown". A non-null one uses getMessage(), which may
     * itself be null.
     */
    public static final void onFailureNode(ImageCallbackDispatcher2 param0, String id, Throwable throwable) {
        String message = (throwable == null) ? "unknown" : throwable.getMessage();
        ((FrescoInlineImageShadowNode) param0.target).LJJJ(message);

        // The error code comes from classifying the throwable, unlike the fixed code 30102 that
        // onImageSet uses for empty results.
        int errorCode = ErrorClassifier.toCode(ErrorClassifier.classify(throwable));

        LynxError lynxError = new LynxError(errorCode, "Failed to load image", "", "error");
        lynxError.LJIIIIZZ(message);
        ((FrescoInlineImageShadowNode) param0.target).LJIIJJI().LJJIFFI(((FrescoInlineImageShadowNode) param0.target).LJJJJIZL, "image", lynxError);
    }

    /**
     * On failure kind 9 only hides the hint; none of the layout work from onSplashImageSet runs.
     */
    public static final void hideHintOnFailure(ImageCallbackDispatcher2 param0, String id, Throwable throwable) {
        HintBinder binder = (HintBinder) param0.target;
        binder.hideHint();
    }

    /**
     * Kind 10 forwards the failure to the holder's listener, when one is set.
     */
    public static final void notifyFailureListener(ImageCallbackDispatcher2 param0, String id, Throwable param2) {
        _04mh<Object> listener = ((ImageStateHolder) param0.target).listener;
        if (listener != null) {
            listener.LIZLLL(id, param2);
        }
    }

    /**
     * Even when the image fails, the drag target still receives the item's image view, so the drag
     * target is not left waiting for a view that never arrives.
     */
    public static final void notifyDragTargetFailure(ImageCallbackDispatcher2 param0, String id, Throwable throwable) {
        ImageTextItemHolder holder = (ImageTextItemHolder) param0.target;
        DragTargetListener target = holder.dragTarget;
        if (target != null) {
            holder.getLayoutPosition();
            target.onViewReady(((ImageTextItemHolder) param0.target).imageView);
        }
    }

    /**
     * Kind 6 dismisses the banner on failure, the same way onAnimatedReady does for a result that
     * is not animated.
     */
    public static final void notifyBannerFailure(ImageCallbackDispatcher2 param0, String id, Throwable param2) {
        BannerStateListener listener = ((BannerState4) param0.target).listener;
        if (listener != null) {
            listener.dismiss();
        }
    }

    /**
     * The steps run in a fixed order: state correction, fade, a delayed readiness notice, then the
     * cache update. The cache update is last so it sees any state change made above.
     */
    public static final void onFinalImage(ImageCallbackDispatcher2 param0, String id, Object param2, Animatable param3) {
        _0Afb imageInfo = (_0Afb) param2;
        ImageLoadState loadState = ((ImageInfoHolder) param0.target).loadState;

        // A state of -1 is replaced only for animated closeable results. For example, state -1
        // with an animated image becomes 5 and is then passed as 5 to updateImage.
        if (loadState.state == -1
                && param2 instanceof _0Afc) {
            DrawableCache cache = loadState.drawableCache;
            _0Afc closeable = (_0Afc) param2;
            cache.getClass();
            boolean isAnimated = DrawableCache.isAnimated(closeable);
            if (isAnimated) {
                ((ImageInfoHolder) param0.target).loadState.state = 5;
            }
        }

        // The fade duration is applied only to static bitmap results, and only once the hierarchy
        // exists.
        if (param2 instanceof _0Afe) {
            _05pN hierarchy = ((ImageInfoHolder) param0.target).loadState.hierarchyHolder.hierarchy;
            if (hierarchy != null) {
                hierarchy.getClass();
                ((_05pP) hierarchy).LJIJJ(((ImageInfoHolder) param0.target).loadState.fadeDuration);
            }
        }

        // The readiness notice is posted with DELAY_MILLIS rather than run inline, so it reaches
        // its listener after this callback returns.
        if (((ImageInfoHolder) param0.target).loadState.shouldNotifyReady) {
            ViewUtils.runWithDelay(
                    ImageLoadState.DELAY_MILLIS,
                    new ImageDelayRunnable(param0, id)
            );
        }

        ImageLoadState finalState = ((ImageInfoHolder) param0.target).loadState;
        finalState.drawableCache.updateImage(finalState.cacheKey, finalState.uri, imageInfo, param3, finalState.options, true,
                finalState.state, finalState.priority);
    }

    /**
     * A null throwable or a null message becomes an empty string before the text is built.
     */
    public static final void reportGuideFailure(ImageCallbackDispatcher2 param0, String param1, Throwable throwable) {
        String message = (throwable != null) ? throwable.getMessage() : null;
        FeedAdInteractiveLayout view = (FeedAdInteractiveLayout) param0.target;
        view.getClass();
        if (message == null) {
            message = "";
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("guide view show fail: ").append(message));
    }

    /**
     * Nothing happens unless the layout's isInBackground flag is set. Any throwable is caught,
     * logged and reported so the image pipeline never sees it.
     */
    public static final void onGuideShown(ImageCallbackDispatcher2 param0, String id, Object param2, Animatable param3) {
        try {
            FeedAdInteractiveLayout view = (FeedAdInteractiveLayout) param0.target;
            if (view.isInBackground) {
                // An animated result marks the layout as animating and sends a show event before
                // the gesture plays; any other result hides the guide instead.
                if (param3 != null && param3 instanceof AnimatedDrawable2) {
                    view.isAnimating = true;

                    Aweme aweme = view.aweme;
                    // A null aweme still sends the event, with null in place of the raw ad.
                    EventBuilder event = EventBuilderFactory.create(
                            "draw_ad",
                            "othershow",
                            aweme != null ? aweme.getAwemeRawAd() : null
                                                                   );
                    event.addParam("interactive_gesture", "refer");
                    event.send();

                    FeedAdInteractiveLayout view1 = (FeedAdInteractiveLayout) param0.target;
                    view1.animatedDrawable = (AnimatedDrawable2) param3;
                    view1.playGesture((AnimatedDrawable2) param3);
                } else {
                    ((FeedAdInteractiveLayout) param0.target).hideGuide();
                }
            }
        } catch (Throwable throwable) {
            Logger5.logError(throwable);
            ErrorReporter.reportException(throwable);

            String message = throwable.getMessage();
            FeedAdInteractiveLayout view2 = (FeedAdInteractiveLayout) param0.target;
            view2.getClass();
            String logMessage = (message != null) ? message : "";
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("guide view show fail: ").append(logMessage));
        }
    }

    /**
     * The runnable is posted to the image view so it runs from the view's message queue after this
     * callback returns. The bounds are reported right away, using the layout position narrowed to
     * int.
     */
    public static final void onLayoutReady(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        ImageTextViewHolder holder = (ImageTextViewHolder) param0.target;
        HandlerHook.viewPost(holder.imageView, new ARunnableS134S0100000_38_I1(holder, 77));

        ImageTextViewHolder holder2 = (ImageTextViewHolder) param0.target;
        ImageBoundsListener callback = holder2.callback;
        if (callback != null) {
            long pos = holder2.getLayoutPosition();
            callback.onBoundsChanged(((ImageTextViewHolder) param0.target).imageView.getImageBounds(), (int) pos);
        }
    }

    /**
     * The bounds are reported first in every case. Pendants are bound only when the rect has area.
     */
    public static final void onImageBoundsReady(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        RectF rect = ((ImageTextItemHolder) param0.target).imageView.getImageBounds();

        ImageTextItemHolder holder = (ImageTextItemHolder) param0.target;
        ImageBoundsListener callback = holder.callback;
        if (callback != null) {
            long pos = holder.getLayoutPosition();
            callback.onBoundsChanged(rect, (int) pos);
        }

        if (!rect.isEmpty()) {
            ImageTextItemHolder holder2 = (ImageTextItemHolder) param0.target;
            TagPendantViewBinder binder = holder2.viewFactory;
            if (binder != null) {
                long pos = holder2.getLayoutPosition();
                ImageTextItemHolder holder3 = (ImageTextItemHolder) param0.target;
                binder.bind((int) pos, rect, holder3.container, holder3.contentView);
            }
        } else {
            ImageTextItemHolder holder2 = (ImageTextItemHolder) param0.target;
            HandlerHook.viewPost(holder2.imageView, new ARunnableS134S0100000_38_I1(holder2, 78));
        }
    }

    /**
     * Kind 5 only sets the ready flag; the image info and animatable are ignored.
     */
    public static final void markImageReady(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        ImageReadyState state = (ImageReadyState) param0.target;
        state.ready = true;
    }

    /**
     * The method sizes the hint image, sets the text visibility, anchors the avatar against a
     * camera view, and then may schedule the auto-hide, in that order.
     */
    public static final void onSplashImageSet(ImageCallbackDispatcher2 param0, String param1, Object param2, Animatable param3) {
        _0Afb imageInfo = (_0Afb) param2;
        HintBinder binder = (HintBinder) param0.target;

        ConstraintLayout layout = binder.layout;
        if (layout != null) {
            View hintView = binder.hintImage;
            if (hintView != null && imageInfo != null) {
                int width = imageInfo.getWidth();
                int height = imageInfo.getHeight();
                // The larger side is compared with the cap. For example, an 800x600 image with
                // hintMaxSize 400 gives maxDim 800, which is greater than 400, so both constraint
                // sizes are set to 400.
                int maxDim = (height > width) ? height : width;

                if (maxDim > binder.hintMaxSize) {
                    _00CZ builder = new _00CZ();
                    builder.LJII(layout);
                    int hintId = hintView.getId();
                    builder.LJIIJJI(hintId, binder.hintMaxSize);
                    builder.LJIILL(hintId, binder.hintMaxSize);
                    builder.LIZIZ(layout);
                }
            }
        }

        HintBinder binder2 = (HintBinder) param0.target;
        String hintText = binder2.state.text;

        // Text that is null or empty hides the text view as INVISIBLE, so it keeps its layout
        // space. Non-empty text shows the view and posts runnable 129 to run after layout.
        if (hintText != null && hintText.length() > 0) {
            TuxTextView textView = binder2.textView;
            if (textView != null) {
                ViewUtils.setVisibility(textView, View.VISIBLE);
                HandlerHook.viewPost(textView, new ARunnableS89S0200000_38_I1(binder2, textView, 129));
            }
        } else {
            TuxTextView textView = binder2.textView;
            if (textView != null) {
                ViewUtils.setVisibility(textView, View.INVISIBLE);
            }
        }

        CameraController2 cam = (CameraController2) binder2.diContainer.getService(CameraApiComponent.class, null);
        View prevView = (View) cam.getPhotoConfig();

        // Float division gives the preview's aspect ratio. For example, 720/960 is 0.75 and keeps
        // this view, while any other ratio, including the NaN or Infinity from a zero height,
        // switches to the overlay view.
        float ratio = (float) prevView.getWidth() / prevView.getHeight();
        if (ratio != 0.75f) {
            cam = (CameraController2) binder2.diContainer.getService(CameraApiComponent.class, null);
            prevView = cam.getOverlayView();
        }

        ConstraintLayout layout2 = binder2.layout;
        if (layout2 != null) {
            AvatarImageView avatar = binder2.hintImage;
            if (avatar != null) {
                ViewUtils.setOffset(0, binder2.getHintView());
                ViewUtils.setAlpha(binder2.getHintView(), 0.3f);
                ViewUtils.setImageVisibility(avatar, 0);

                _00CZ builder = new _00CZ();
                builder.LJII(layout2);
                // The avatar is pinned a quarter of the way down the chosen view. For example, a
                // top of 100 and a height of 960 give 100 + 240 = 340.
                builder.LJJIIJZLJL(avatar.getId(), 3, prevView.getTop() + (int) (prevView.getHeight() * 0.25f));
                builder.LIZIZ(layout2);
            }
        }

        // The flag is set even when the layout or the avatar is missing and no positioning took
        // place.
        binder2.hintShown = true;
        String text2 = ((HintBinder) param0.target).state.text;
        boolean hasText = text2 != null && text2.length() > 0;

        // The hide runnable is scheduled only when there is no text, after hintDelayMillis. When
        // text is shown, nothing here hides the hint automatically.
        if (!hasText) {
            HintBinder h = (HintBinder) param0.target;
            FrameLayout container = h.hintContainer;
            if (container != null) {
                HandlerHook.viewPostDelay(container, h.hideRunnable, h.hintDelayMillis);
            }
        }
    }

    public static final void onImageLoaded(ImageCallbackDispatcher2 param0, String id, Object imageInfo, Animatable param3) {
        ImageStateHolder holder = (ImageStateHolder) param0.target;
        FlagHolder flags = holder.flags;
        // The refresh runs only on the change from inactive to active, so repeated loads between
        // releases call refresh() once.
        if (!flags.active) {
            flags.setActive(true);
            holder.refresh();
        }

        // The loaded event is forwarded on every call, whether or not a refresh ran.
        _04mh<Object> listener = ((ImageStateHolder) param0.target).listener;
        if (listener != null) {
            listener.LJ(id, imageInfo, param3);
        }
    }
}
