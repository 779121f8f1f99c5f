/*
 * Routes image-loading callbacks to one of twelve handlers, chosen by the integer type fixed at
 * construction. Each handler casts the shared target object to the class that its type expects.
 * All four callbacks (image ready, load success, load failure, completion) switch on the same
 * type, so one instance serves one kind of target across every callback. Types 0 and 1 forward all
 * four events into an emitter as event objects. The other types work on views directly: they
 * resize a profile header, swap visibility, set an aspect ratio, start banner animations or show a
 * fallback drawable on failure.
 */
package app.ui;

import lambdas.AnimatorUpdateDispatcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.profile.ui.LiveProfileSheet;
import com.bytedance.android.livesdk.subcription.subspaceeditor.SpaceEditorAssem;
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget;
import com.bytedance.android.livesdkapi.host.user.IHostPad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import online.lihon.tiktok.R;

/**
 * The type must match the runtime class of target, because every handler casts it without
 * checking; a mismatch throws ClassCastException only when that callback fires, not at
 * construction. A type outside 0 to 11 makes every callback do nothing.
 */
public class ImageCallbackDispatcher implements AnimationCallback2 {
    /**
     * Selects the handler branch in all four callbacks; since it is final, an instance never
     * changes branch.
     */
    public final int type;
    /**
     * Not final, so it can be reassigned after construction; handlers read it when the callback
     * fires, not when the dispatcher is built.
     */
    public Object target;

    public ImageCallbackDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onImageReady(Animatable animatable) {
        // The same mapping from type to handler is repeated in each of the four callbacks, so a
        // new type needs a case in all four switches plus the matching static handlers.
        switch (type) {
            case 0:
                onImageReadyCase0((ImageCallbackDispatcher) this, animatable);
                break;
            case 1:
                onImageReadyCase1((ImageCallbackDispatcher) this, animatable);
                break;
            case 2:
                onImageReadyCase2((ImageCallbackDispatcher) this, animatable);
                break;
            case 3:
                onImageReadyCase3((ImageCallbackDispatcher) this, animatable);
                break;
            case 4:
                onImageReadyCase4((ImageCallbackDispatcher) this, animatable);
                break;
            case 5:
                onImageReadyCase5((ImageCallbackDispatcher) this, animatable);
                break;
            case 6:
                onImageReadyCase6((ImageCallbackDispatcher) this, animatable);
                break;
            case 7:
                onImageReadyCase7((ImageCallbackDispatcher) this, animatable);
                break;
            case 8:
                onImageReadyCase8((ImageCallbackDispatcher) this, animatable);
                break;
            case 9:
                onImageReadyCase9((ImageCallbackDispatcher) this, animatable);
                break;
            case 10:
                onImageReadyCase10((ImageCallbackDispatcher) this, animatable);
                break;
            case 11:
                onImageReadyCase11((ImageCallbackDispatcher) this, animatable);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the animatable in an event so that subscribers of the emitter receive it through the
     * same stream as the success, failure and completion events.
     */
    public static final void onImageReadyCase0(ImageCallbackDispatcher dispatcher, Animatable animatable) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadHandleAnimatable(animatable));
    }

    public static final void onImageReadyCase1(ImageCallbackDispatcher dispatcher, Animatable animatable) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadHandleAnimatable(animatable));
    }

    public static final void onImageReadyCase2(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase3(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase4(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase5(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase6(ImageCallbackDispatcher dispatcher, Animatable animatable) {
        // Starts playback as soon as the image is ready, so an animated image for type 6 plays
        // without any separate start call.
        animatable.start();
    }

    public static final void onImageReadyCase7(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase8(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase9(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase10(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    public static final void onImageReadyCase11(ImageCallbackDispatcher dispatcher, Animatable animatable) {
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        switch (type) {
            case 0:
                onLoadSuccessCase0(this, i, i2, str);
                break;
            case 1:
                onLoadSuccessCase1(this, i, i2, str);
                break;
            case 2:
                onLoadSuccessCase2(this, i, i2, str);
                break;
            case 3:
                onLoadSuccessCase3(this, i, i2, str);
                break;
            case 4:
                onLoadSuccessCase4(this, i, i2, str);
                break;
            case 5:
                onLoadSuccessCase5(this, i, i2, str);
                break;
            case 6:
                onLoadSuccessCase6(this, i, i2, str);
                break;
            case 7:
                onLoadSuccessCase7(this, i, i2, str);
                break;
            case 8:
                onLoadSuccessCase8(this, i, i2, str);
                break;
            case 9:
                onLoadSuccessCase9(this, i, i2, str);
                break;
            case 10:
                onLoadSuccessCase10(this, i, i2, str);
                break;
            case 11:
                onLoadSuccessCase11(this, i, i2, str);
                break;
            default:
                break;
        }
    }

    /**
     * The event takes the url first, then i and i2 in the order they were received; swapping them
     * here would swap what subscribers read.
     */
    public static final void onLoadSuccessCase0(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadSuccess(url, i, i2));
    }

    public static final void onLoadSuccessCase1(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadSuccess(url, i, i2));
    }

    /**
     * Hides the placeholder and the default avatar, then shows the fallback avatar; each view is
     * null-checked on its own, so a missing view is skipped without affecting the others.
     */
    public static final void onLoadSuccessCase2(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
        PlaceholderView view = ((ExtraHolder) dispatcher.target).adapter;
        if (view != null) {
            ViewUtils3.hide(view);
        }
        AvatarView avatarView = ((ExtraHolder) dispatcher.target).defaultResult;
        if (avatarView != null) {
            ViewUtils3.hide(avatarView);
        }
        AvatarView avatarView2 = ((ExtraHolder) dispatcher.target).fallbackView;
        if (avatarView2 != null) {
            ViewUtils3.show(avatarView2);
        }
    }

    public static final void onLoadSuccessCase3(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
        LivePreloadUserInfoWidget livePreloadUserInfoWidget = (LivePreloadUserInfoWidget) dispatcher.target;
        // The type 3 failure handler sets the same flag, so the widget ends up marked shown
        // whichever way the load ends.
        livePreloadUserInfoWidget.shown = true;
    }

    public static final void onLoadSuccessCase4(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
    }

    /**
     * Sizes the profile avatar header once the image loads. The width depends on the device kind
     * and the container state, and the height is a third of the width, cut further for a phone
     * outside a container. Returns early if the avatar view or its layout params are null; params
     * of a non-margin type would throw on the cast.
     */
    public static final void onLoadSuccessCase5(ImageCallbackDispatcher dispatcher, int i, int i2, String str) {
        int displayWidth;
        View view = ((LiveProfileSheet) dispatcher.target).avatarView;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (view != null ? view.getLayoutParams() : null);
        if (marginLayoutParams == null) {
            return;
        }
        // On a pad the width is a fixed 375 dp converted to pixels, whatever the screen size.
        if (ServiceLocator3.get(IHostPad.class).isPad()) {
            displayWidth = (int) ResourceUtils.dpToPx(375.0f);
        } else {
            FollowRequestContext followRequestContext = ((LiveProfileSheet) dispatcher.target).alsOcContainer;
            // With no container context, or with one whose container flag is false, the width is
            // the screen height plus the status bar height; without a Context the status bar adds
            // 0. Example: a 2000 px screen height and a 100 px status bar give a width of 2100, so
            // the height becomes 700.
            if (followRequestContext == null || !followRequestContext.container) {
                int screenHeight = ScreenSizeUtils.getScreenHeight();
                Context context = ((LiveProfileSheet) dispatcher.target).getContext();
                displayWidth = screenHeight + (context == null ? 0 : StatusBarUtils.getStatusBarHeight(context));
            } else {
                displayWidth = ScreenSizeUtils.getScreenWidth();
            }
        }
        marginLayoutParams.width = displayWidth;
        // Integer division truncates: a width of 1000 gives a height of 333.
        marginLayoutParams.height = displayWidth / 3;
        FollowRequestContext followRequestContext2 = ((LiveProfileSheet) dispatcher.target).alsOcContainer;
        if (followRequestContext2 != null) {
            // Runs only when a container context exists, its flag is false and the device is not a
            // pad. It shrinks the height to 80 percent, so 333 becomes (int) 266.4 = 266. A null
            // context skips this step, even though that case also took the screen-height width
            // above.
            if (!followRequestContext2.container && !ServiceLocator3.get(IHostPad.class).isPad()) {
                marginLayoutParams.height = (int) (marginLayoutParams.height * 0.8f);
                // The focus point (x 0.0, y 0.6) reaches the hierarchy only when both the avatar
                // view and its hierarchy are non-null.
                PointF focusPoint = new PointF(0.0f, 0.6f);
                DraweeImageView draweeImageView = ((LiveProfileSheet) dispatcher.target).avatarView;
                if (draweeImageView != null) {
                    ImageHierarchy imageHierarchy = (ImageHierarchy) draweeImageView.getHierarchy();
                    if (imageHierarchy != null) {
                        imageHierarchy.keyFor(focusPoint);
                    }
                }
            }
        }
    }

    public static final void onLoadSuccessCase6(ImageCallbackDispatcher dispatcher, int i, int i2, String str) {
        // Both values must be positive, which rules out a zero divisor and negative ratios.
        // Example: i 300 and i2 200 give an aspect ratio of 1.5.
        if (i > 0 && i2 > 0) {
            ((AvatarView) dispatcher.target).setAspectRatio(((float) i) / ((float) i2));
        }
    }

    public static final void onLoadSuccessCase7(ImageCallbackDispatcher dispatcher, int i, int i2, String str) {
        // If the banner animation was already shown, jumps straight to the end state: the shimmer
        // view goes to hideView with alpha reset to 1, the price view is made visible, and no
        // animators start.
        if (((CustomOptionBannerViewHolder) dispatcher.target).isAnimationShown()) {
            View view = ((CustomOptionBannerViewHolder) dispatcher.target).shimmerView;
            ViewUtils2.hideView(view);
            view.setAlpha(1.0f);
            ViewUtils3.makeVisible(((CustomOptionBannerViewHolder) dispatcher.target).priceView);
            return;
        }
        CustomOptionBannerViewHolder banner = (CustomOptionBannerViewHolder) dispatcher.target;
        if (!banner.isAnimationShown()) {
            // Starts two overlapping animators. One runs from 1 to 0 over 600 ms after a 1000 ms
            // delay; the other runs from 0 to 1 over 500 ms after 1100 ms, so it begins 100 ms
            // into the first. Their updates go through the update dispatcher on branches 80 and
            // 79.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
            ofFloat.setDuration(600L);
            ofFloat.addUpdateListener(new AnimatorUpdateDispatcher(banner, 80));
            ofFloat.setStartDelay(1000L);
            ofFloat.addListener(new BannerAnimatorListener(banner, BannerIconType.TEXT_SCALE_OUT));
            ofFloat.start();
            ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat2.setDuration(500L);
            ofFloat2.addUpdateListener(new AnimatorUpdateDispatcher(banner, 79));
            ofFloat2.setStartDelay(1100L);
            ofFloat2.addListener(new BannerAnimatorListener(banner, BannerIconType.ICON_SCALE_IN));
            ofFloat2.start();
            CustomBanner boundItem = banner.boundItem;
            BannerRefreshMarker bannerRefreshMarker = boundItem == null ? null : boundItem.content;
            // The shimmer phase needs the bound item's content to have a non-null, non-empty range
            // list; otherwise the method returns with only the two scale animators running.
            if (bannerRefreshMarker == null) {
                return;
            }
            List<IntRange> ranges = bannerRefreshMarker.getRanges();
            if (ranges == null) {
                return;
            }
            if (ranges.isEmpty()) {
                return;
            }
            CustomBanner boundItem2 = banner.boundItem;
            TextProvider2 textProvider = boundItem2 == null ? null : boundItem2.content;
            // The text is fetched with the subtitle view's Context and may be null; it goes
            // unchanged to the shimmer listener.
            CharSequence text = textProvider == null ? null : textProvider.getText(banner.subtitleView.getContext());
            ArrayList arrayList = new ArrayList();
            CustomBanner boundItem3 = banner.boundItem;
            // Reads the content from the bound item again instead of reusing the reference checked
            // above.
            BannerRefreshMarker content3 = boundItem3 == null ? null : boundItem3.content;
            if (content3 != null) {
                List<IntRange> ranges3 = content3.getRanges();
                if (ranges3 != null) {
                    // Collect every index covered by the ranges, both ends included
                    Iterator it = ranges3.iterator();
                    while (it.hasNext()) {
                        IntRange intRange = (IntRange) it.next();
                        int first = intRange.getStart();
                        int last = intRange.getLast();
                        // A range whose start exceeds its last adds nothing. Breaking when first
                        // equals last, before the increment, keeps the loop from overflowing when
                        // last is Integer.MAX_VALUE. Example: ranges 2..4 and 7..7 add 2, 3, 4 and
                        // 7.
                        if (first <= last) {
                            while (true) {
                                arrayList.add(Integer.valueOf(first));
                                if (first == last) {
                                    break;
                                }
                                first++;
                            }
                        }
                    }
                }
            }
            // Sorting puts the indices in ascending order even when the ranges arrive out of
            // order. Overlapping ranges leave duplicates, since nothing removes them: 5..6 and
            // 2..5 give 2, 5, 5, 6.
            CollectionsJVM.sort(arrayList);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-3355444);
            // Animates a position from 0 to the list size minus 1 over 1200 ms after a 1600 ms
            // delay, which is when the icon animator (1100 plus 500) ends. The shimmer listener
            // gets the index list, the text, the span and the banner.
            ValueAnimator ofInt = ValueAnimator.ofInt(0, arrayList.size() - 1);
            ofInt.setDuration(1200L);
            ofInt.setStartDelay(1600L);
            ofInt.addUpdateListener(new ShimmerUpdateListener(arrayList, text, foregroundColorSpan, banner));
            ofInt.addListener(new BannerAnimatorListener(banner, BannerIconType.TEXT_SHIMMER));
            ofInt.start();
            // The running animator is stored on the banner, so code outside this callback can
            // reach it after the method returns.
            banner.shimmerAnimator = ofInt;
        }
    }

    public static final void onLoadSuccessCase8(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
    }

    public static final void onLoadSuccessCase9(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
    }

    public static final void onLoadSuccessCase10(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
    }

    public static final void onLoadSuccessCase11(ImageCallbackDispatcher dispatcher, int i, int i2, String url) {
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
        switch (type) {
            case 0:
                onLoadFailedCase0(this, str, exc);
                break;
            case 1:
                onLoadFailedCase1(this, str, exc);
                break;
            case 2:
                onLoadFailedCase2(this, str, exc);
                break;
            case 3:
                onLoadFailedCase3(this, str, exc);
                break;
            case 4:
                onLoadFailedCase4(this, str, exc);
                break;
            case 5:
                onLoadFailedCase5(this, str, exc);
                break;
            case 6:
                onLoadFailedCase6(this, str, exc);
                break;
            case 7:
                onLoadFailedCase7(this, str, exc);
                break;
            case 8:
                onLoadFailedCase8(this, str, exc);
                break;
            case 9:
                onLoadFailedCase9(this, str, exc);
                break;
            case 10:
                onLoadFailedCase10(this, str, exc);
                break;
            case 11:
                onLoadFailedCase11(this, str, exc);
                break;
            default:
                break;
        }
    }

    /**
     * Emits a failure event holding the url and the exception.
     */
    public static final void onLoadFailedCase0(ImageCallbackDispatcher dispatcher, String url, Exception exc) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadFailed(url, exc));
    }

    public static final void onLoadFailedCase1(ImageCallbackDispatcher dispatcher, String url, Exception exc) {
        ((Emitter) dispatcher.target).onNext(new ImageLoadFailed(url, exc));
    }

    public static final void onLoadFailedCase2(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
    }

    public static final void onLoadFailedCase3(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        LivePreloadUserInfoWidget livePreloadUserInfoWidget = (LivePreloadUserInfoWidget) dispatcher.target;
        livePreloadUserInfoWidget.shown = true;
    }

    public static final void onLoadFailedCase4(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        // Logs under a tag tied to this holder, then shows a fixed drawable resource in place of
        // the failed image; types 4 and 8 to 11 all fall back to that same drawable.
        Logger10.log("CommunityFlagCommentAvatarLoad", exc);
        ((CommunityFlagHolder) dispatcher.target).beforeEdit.setActualImageResource(R.drawable.eq_);
    }

    public static final void onLoadFailedCase5(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
    }

    public static final void onLoadFailedCase6(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
    }

    public static final void onLoadFailedCase7(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
    }

    public static final void onLoadFailedCase8(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        // Always logs, and also reports an error when the debug flag is on; the fallback drawable
        // is set either way.
        Logger10.log("CommentAvatarLoad", exc);
        if (DebugFlags.isEnabled()) {
            Logger7.error("comment_avatar_load", exc);
        }
        ((ChatHolder) dispatcher.target).currentProgress.setActualImageResource(R.drawable.eq_);
    }

    public static final void onLoadFailedCase9(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        // Unlike type 8, nothing is logged unless the debug flag is on.
        if (DebugFlags.isEnabled()) {
            Logger7.error("comment_avatar_load", exc);
        }
        ((ExtendedMessageViewHolder) dispatcher.target).animTextStickerView.setActualImageResource(R.drawable.eq_);
    }

    public static final void onLoadFailedCase10(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        // The avatar view is read through the assem's lazy holder and cast to an image target
        // before the fallback is set.
        Logger10.log("SubSpaceAvatarLoad", exc);
        ((ImageTargetView) ((SpaceEditorAssem) dispatcher.target).avatarViewLazy.getValue()).setActualImageResource(R.drawable.eq_);
    }

    public static final void onLoadFailedCase11(ImageCallbackDispatcher dispatcher, String str, Exception exc) {
        // Uses the same log tag as type 10, but here the target itself is the avatar view.
        Logger10.log("SubSpaceAvatarLoad", exc);
        ((AvatarView) dispatcher.target).setActualImageResource(R.drawable.eq_);
    }

    @Override
    public final void onComplete() {
        switch (type) {
            case 0:
                onCompleteCase0(this);
                break;
            case 1:
                onCompleteCase1(this);
                break;
            case 2:
                onCompleteCase2(this);
                break;
            case 3:
                onCompleteCase3(this);
                break;
            case 4:
                onCompleteCase4(this);
                break;
            case 5:
                onCompleteCase5(this);
                break;
            case 6:
                onCompleteCase6(this);
                break;
            case 7:
                onCompleteCase7(this);
                break;
            case 8:
                onCompleteCase8(this);
                break;
            case 9:
                onCompleteCase9(this);
                break;
            case 10:
                onCompleteCase10(this);
                break;
            case 11:
                onCompleteCase11(this);
                break;
            default:
                break;
        }
    }

    /**
     * Completion reaches the emitter as a shared singleton instance, not as a new object per call.
     */
    public static final void onCompleteCase0(ImageCallbackDispatcher dispatcher) {
        ((Emitter) dispatcher.target).onNext(GiftIconLoading.INSTANCE);
    }

    public static final void onCompleteCase1(ImageCallbackDispatcher dispatcher) {
        ((Emitter) dispatcher.target).onNext(GiftIconLoading.INSTANCE);
    }

    public static final void onCompleteCase2(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase3(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase4(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase5(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase6(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase7(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase8(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase9(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase10(ImageCallbackDispatcher dispatcher) {
    }

    public static final void onCompleteCase11(ImageCallbackDispatcher dispatcher) {
    }
}
