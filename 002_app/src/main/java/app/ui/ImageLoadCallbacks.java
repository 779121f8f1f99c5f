/*
 * Routes image-loader callbacks for 26 cases through one class: each instance holds a kind from 0
 * to 25 and a target object, and each of the four interface callbacks switches on kind to a static
 * handler that casts target to the type that kind expects. Success handlers raise load flags on
 * the target, record a rendered url, enable buttons or show a view, while failure handlers clear
 * those flags, log, and in some kinds put in a fallback image or reapply a blur. Nine kinds
 * restart an animated drawable when the final image is set, the others ignore that event, and
 * every kind ignores release. The caller must pair each kind with a target of the matching type,
 * because a mismatch only shows up as a ClassCastException when a callback fires.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVideoOffAvatarReuseFixSetting;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import online.lihon.tiktok.R;

// Image-load callback shared by many views; kind selects the target type and the handlers used.
public class ImageLoadCallbacks implements AnimationCallback2 {
    /**
     * Fixed at construction and read by all four callbacks. Values 0 to 25 have handlers; any
     * other value makes every callback a no-op, because none of the four switches has a default
     * branch.
     */
    public final int kind;
    /**
     * Not final, so the owner can swap it after construction. Each handler casts it again on every
     * access, e.g. kinds 0 and 3 expect FlagHolder11, 16 and 17 VideoOffGuestState, 24 the anchor
     * wallpaper result fragment. A null target makes any handler that dereferences it throw, while
     * empty handlers, such as kinds 1, 2 and 5 on failure, never touch it.
     */
    public Object target;

    /**
     * Stores the pair without checking it; whether target fits kind is only tested by the cast
     * inside a handler once the loader calls back.
     */
    public ImageLoadCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives the image's Animatable once the final image is in place. Kinds 1, 2, 5, 8, 11, 12,
     * 13, 18 and 19 restart an animated drawable; the other seventeen kinds go to empty handlers.
     */
    @Override
    public final void onFinalImageSet(Animatable animatable) {
        // Handlers are static and receive this instance as callback, reaching the target only
        // through callback.target, so a target swapped after construction is the one they act on.
        switch (kind) {
            case 0: ignoreFinalImageSet0(this, animatable); break;
            case 1: restartAnimatedDrawable1(this, animatable); break;
            case 2: restartAnimatedDrawable2(this, animatable); break;
            case 3: ignoreFinalImageSet3(this, animatable); break;
            case 4: ignoreFinalImageSet4(this, animatable); break;
            case 5: restartAnimatedDrawable5(this, animatable); break;
            case 6: ignoreFinalImageSet6(this, animatable); break;
            case 7: ignoreFinalImageSet7(this, animatable); break;
            case 8: restartAnimatedDrawable8(this, animatable); break;
            case 9: ignoreFinalImageSet9(this, animatable); break;
            case 10: ignoreFinalImageSet10(this, animatable); break;
            case 11: restartAnimatedDrawable11(this, animatable); break;
            case 12: restartAnimatedDrawable12(this, animatable); break;
            case 13: restartAnimatedDrawable13(this, animatable); break;
            case 14: ignoreFinalImageSet14(this, animatable); break;
            case 15: ignoreFinalImageSet15(this, animatable); break;
            case 16: ignoreFinalImageSet16(this, animatable); break;
            case 17: ignoreFinalImageSet17(this, animatable); break;
            case 18: restartAnimatedDrawable18(this, animatable); break;
            case 19: restartAnimatedDrawable19(this, animatable); break;
            case 20: ignoreFinalImageSet20(this, animatable); break;
            case 21: ignoreFinalImageSet21(this, animatable); break;
            case 22: ignoreFinalImageSet22(this, animatable); break;
            case 23: ignoreFinalImageSet23(this, animatable); break;
            case 24: ignoreFinalImageSet24(this, animatable); break;
            case 25: ignoreFinalImageSet25(this, animatable); break;
        }
    }

    /**
     * width and height are forwarded but no handler reads them. Kinds 1, 2, 5, 8, 11, 12, 13, 18,
     * 19 and 22 set a flag to true whatever url is; kinds 4, 6, 7, 9, 10, 14, 15, 20 and 21 set it
     * only for a non-empty url; kinds 0, 3, 16 and 17 depend on the reuse setting.
     */
    @Override
    public final void onSuccess(int width, int height, String url) {
        switch (kind) {
            case 0: handleSuccess0(this, width, height, url); break;
            case 1: handleSuccess1(this, width, height, url); break;
            case 2: handleSuccess2(this, width, height, url); break;
            case 3: handleSuccess3(this, width, height, url); break;
            case 4: handleSuccess4(this, width, height, url); break;
            case 5: handleSuccess5(this, width, height, url); break;
            case 6: handleSuccess6(this, width, height, url); break;
            case 7: handleSuccess7(this, width, height, url); break;
            case 8: handleSuccess8(this, width, height, url); break;
            case 9: handleSuccess9(this, width, height, url); break;
            case 10: handleSuccess10(this, width, height, url); break;
            case 11: handleSuccess11(this, width, height, url); break;
            case 12: handleSuccess12(this, width, height, url); break;
            case 13: handleSuccess13(this, width, height, url); break;
            case 14: handleSuccess14(this, width, height, url); break;
            case 15: handleSuccess15(this, width, height, url); break;
            case 16: handleSuccess16(this, width, height, url); break;
            case 17: handleSuccess17(this, width, height, url); break;
            case 18: handleSuccess18(this, width, height, url); break;
            case 19: handleSuccess19(this, width, height, url); break;
            case 20: handleSuccess20(this, width, height, url); break;
            case 21: handleSuccess21(this, width, height, url); break;
            case 22: handleSuccess22(this, width, height, url); break;
            case 23: handleSuccess23(this, width, height, url); break;
            case 24: handleSuccess24(this, width, height, url); break;
            case 25: handleSuccess25(this, width, height, url); break;
        }
    }

    /**
     * The exception may be null, and every handler that logs its message checks for that first.
     * Kinds 1, 2, 5, 8, 11, 12, 13, 18, 19 and 22 do nothing on failure, so a flag raised by an
     * earlier success keeps its value.
     */
    @Override
    public final void onFailure(String url, Exception exception) {
        switch (kind) {
            case 0: handleFailure0(this, url, exception); break;
            case 1: handleFailure1(this, url, exception); break;
            case 2: handleFailure2(this, url, exception); break;
            case 3: handleFailure3(this, url, exception); break;
            case 4: handleFailure4(this, url, exception); break;
            case 5: handleFailure5(this, url, exception); break;
            case 6: handleFailure6(this, url, exception); break;
            case 7: handleFailure7(this, url, exception); break;
            case 8: handleFailure8(this, url, exception); break;
            case 9: handleFailure9(this, url, exception); break;
            case 10: handleFailure10(this, url, exception); break;
            case 11: handleFailure11(this, url, exception); break;
            case 12: handleFailure12(this, url, exception); break;
            case 13: handleFailure13(this, url, exception); break;
            case 14: handleFailure14(this, url, exception); break;
            case 15: handleFailure15(this, url, exception); break;
            case 16: handleFailure16(this, url, exception); break;
            case 17: handleFailure17(this, url, exception); break;
            case 18: handleFailure18(this, url, exception); break;
            case 19: handleFailure19(this, url, exception); break;
            case 20: handleFailure20(this, url, exception); break;
            case 21: handleFailure21(this, url, exception); break;
            case 22: handleFailure22(this, url, exception); break;
            case 23: handleFailure23(this, url, exception); break;
            case 24: handleFailure24(this, url, exception); break;
            case 25: handleFailure25(this, url, exception); break;
        }
    }

    /**
     * Every kind routes to an empty handler, so release changes nothing on any target and flags
     * set by earlier callbacks are left as they were.
     */
    @Override
    public final void onRelease() {
        switch (kind) {
            case 0: ignoreRelease0(this); break;
            case 1: ignoreRelease1(this); break;
            case 2: ignoreRelease2(this); break;
            case 3: ignoreRelease3(this); break;
            case 4: ignoreRelease4(this); break;
            case 5: ignoreRelease5(this); break;
            case 6: ignoreRelease6(this); break;
            case 7: ignoreRelease7(this); break;
            case 8: ignoreRelease8(this); break;
            case 9: ignoreRelease9(this); break;
            case 10: ignoreRelease10(this); break;
            case 11: ignoreRelease11(this); break;
            case 12: ignoreRelease12(this); break;
            case 13: ignoreRelease13(this); break;
            case 14: ignoreRelease14(this); break;
            case 15: ignoreRelease15(this); break;
            case 16: ignoreRelease16(this); break;
            case 17: ignoreRelease17(this); break;
            case 18: ignoreRelease18(this); break;
            case 19: ignoreRelease19(this); break;
            case 20: ignoreRelease20(this); break;
            case 21: ignoreRelease21(this); break;
            case 22: ignoreRelease22(this); break;
            case 23: ignoreRelease23(this); break;
            case 24: ignoreRelease24(this); break;
            case 25: ignoreRelease25(this); break;
        }
    }


    /**
     * Kind 0 tracks the avatar on a FlagHolder11 and has no animation step, so the final-image
     * event is ignored.
     */
    public static final void ignoreFinalImageSet0(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease0(ImageLoadCallbacks callback) {
    }

    /**
     * With the reuse setting on, the rendered url itself is recorded; with it off only whether url
     * was non-empty is recorded. Each log line reads the field back after the write, so it shows
     * the stored value.
     */
    public static final void handleSuccess0(ImageLoadCallbacks callback, int width, int height, String url) {
        // The setting is queried again on each call here rather than kept, so a success and a
        // later failure for the same target may run in different modes.
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((FlagHolder11)callback.target).renderedAvatarUrl = url;
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar set renderedAvatarUrl=").append(((FlagHolder11)callback.target).renderedAvatarUrl)));
        } else {
            ((FlagHolder11)callback.target).hasRenderAvatar = !StringUtils7.isEmpty(url);
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar set hasRenderAvatar=").append(((FlagHolder11)callback.target).hasRenderAvatar)));
        }
    }

    /**
     * Clears only the field the current mode uses: renderedAvatarUrl becomes null with the setting
     * on, hasRenderAvatar becomes false with it off, and the other field keeps its old value.
     */
    public static final void handleFailure0(ImageLoadCallbacks callback, String url, Exception exception) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((FlagHolder11)callback.target).renderedAvatarUrl = null;
        } else {
            ((FlagHolder11)callback.target).hasRenderAvatar = false;
        }
        Logger13.w("VideoOffBizViewElement", "avatar failed!");
        // The fallback image is applied only if the avatar view exists; with a null view the
        // cleared state still stands and only the log line marks the failure.
        AvatarImageView avatarImageView = ((FlagHolder11)callback.target).avatarView;
        if (avatarImageView != null) {
            // Puts a fixed drawable resource into the view in place of whatever the failed load
            // left behind.
            avatarImageView.setImageResource(R.drawable.eqa);
        }
    }

    /**
     * Only AnimatedDrawable2 is handled; any other Animatable, or null, fails the instanceof check
     * and returns without starting anything.
     */
    public static final void restartAnimatedDrawable1(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        // LJI is called with a new AnimationLoopListener built from the drawable's own LLJJ and 0
        // before start() runs; the same three steps repeat unchanged in all nine restart handlers.
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease1(ImageLoadCallbacks callback) {
    }

    /**
     * Raises backgroundLoaded on any success, even for an empty url; the failure handler below is
     * empty, so this callback never sets it back to false.
     */
    public static final void handleSuccess1(ImageLoadCallbacks callback, int width, int height, String url) {
        ((HostTagView)callback.target).backgroundLoaded = true;
    }

    public static final void handleFailure1(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet3(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease3(ImageLoadCallbacks callback) {
    }

    /**
     * Same two-mode scheme as kind 0 but for the blur layer. The log text says renderedGaussBgUrl
     * and hasRenderGaussBg rather than the field names, so search logs by that wording.
     */
    public static final void handleSuccess3(ImageLoadCallbacks callback, int width, int height, String url) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((FlagHolder11)callback.target).renderedBlurUrl = url;
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("blur set renderedGaussBgUrl=").append(((FlagHolder11)callback.target).renderedBlurUrl)));
        } else {
            ((FlagHolder11)callback.target).hasRenderBlur = !StringUtils7.isEmpty(url);
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("blur set hasRenderGaussBg=").append(((FlagHolder11)callback.target).hasRenderBlur)));
        }
    }

    /**
     * Clears the blur state in whichever mode is active, then calls applyBlur on the target with
     * its own blurView and blurParams. That call runs in both modes and with no null check on
     * blurView, unlike the avatar failure path, which tests its view first.
     */
    public static final void handleFailure3(ImageLoadCallbacks callback, String url, Exception exception) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((FlagHolder11)callback.target).renderedBlurUrl = null;
        } else {
            ((FlagHolder11)callback.target).hasRenderBlur = false;
        }
        Logger13.w("VideoOffBizViewElement", "blur failed!");
        ((FlagHolder11)callback.target).applyBlur(((FlagHolder11)callback.target).blurView, ((FlagHolder11)callback.target).blurParams);
    }

    public static final void ignoreFinalImageSet4(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease4(ImageLoadCallbacks callback) {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, and XOR with true negates it: url
     * "a.webp" gives false ^ true = true, while url "" or null gives true ^ true = false.
     */
    public static final void handleSuccess4(ImageLoadCallbacks callback, int width, int height, String url) {
        ((ActiveGuestItem)callback.target).avatarLoaded = TextUtils.isEmpty(url) ^ true;
    }

    /**
     * Clears avatarLoaded and logs under the "guidence" tag; a null exception yields a null
     * message argument instead of a dereference.
     */
    public static final void handleFailure4(ImageLoadCallbacks callback, String url, Exception exception) {
        ((ActiveGuestItem)callback.target).avatarLoaded = false;
        Logger13.w("guidence", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load avatar image failed for ").append(exception != null ? exception.getMessage() : null)));
    }

    /**
     * Same restart steps as kind 1. Kinds 1 and 2 share a HostTagView target, but this handler
     * never touches it.
     */
    public static final void restartAnimatedDrawable2(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease2(ImageLoadCallbacks callback) {
    }

    /**
     * Marks the tag image of HostTagView while kind 1 marks its background, so one HostTagView can
     * hold two callbacks that each raise their own flag.
     */
    public static final void handleSuccess2(ImageLoadCallbacks callback, int width, int height, String url) {
        ((HostTagView)callback.target).tagLoaded = true;
    }

    public static final void handleFailure2(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet6(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease6(ImageLoadCallbacks callback) {
    }

    /**
     * Tests url with StringUtils7.isEmpty, whereas kinds 4, 9 and 10 use TextUtils.isEmpty; kinds
     * 6 and 7 write separate BlurState fields, so each image is tracked on its own.
     */
    public static final void handleSuccess6(ImageLoadCallbacks callback, int width, int height, String url) {
        ((BlurState)callback.target).blurLoaded = !StringUtils7.isEmpty(url);
    }

    /**
     * Any failure lowers blurLoaded, so a success followed by a failure on this callback ends with
     * false.
     */
    public static final void handleFailure6(ImageLoadCallbacks callback, String url, Exception exception) {
        ((BlurState)callback.target).blurLoaded = false;
    }

    public static final void ignoreFinalImageSet7(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease7(ImageLoadCallbacks callback) {
    }

    /**
     * Background counterpart of kind 6 on the same BlurState: true only for a non-empty url.
     */
    public static final void handleSuccess7(ImageLoadCallbacks callback, int width, int height, String url) {
        ((BlurState)callback.target).blurBgLoaded = !StringUtils7.isEmpty(url);
    }

    /**
     * Lowers blurBgLoaded without logging, so a failure here leaves no trace in the logs.
     */
    public static final void handleFailure7(ImageLoadCallbacks callback, String url, Exception exception) {
        ((BlurState)callback.target).blurBgLoaded = false;
    }

    /**
     * Same restart steps as kind 1; the ButtonState3 target is not read here.
     */
    public static final void restartAnimatedDrawable5(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease5(ImageLoadCallbacks callback) {
    }

    /**
     * Raises buttonLoaded on any success; failure leaves it unchanged.
     */
    public static final void handleSuccess5(ImageLoadCallbacks callback, int width, int height, String url) {
        ((ButtonState3)callback.target).buttonLoaded = true;
    }

    public static final void handleFailure5(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet9(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease9(ImageLoadCallbacks callback) {
    }

    /**
     * Same non-empty rule and TextUtils test as kind 4, applied to EmptyMaskView2.
     */
    public static final void handleSuccess9(ImageLoadCallbacks callback, int width, int height, String url) {
        ((EmptyMaskView2)callback.target).avatarLoaded = TextUtils.isEmpty(url) ^ true;
    }

    /**
     * Uses the same tag and text as kinds 4 and 10, so the log line alone does not tell which of
     * the three failed.
     */
    public static final void handleFailure9(ImageLoadCallbacks callback, String url, Exception exception) {
        ((EmptyMaskView2)callback.target).avatarLoaded = false;
        Logger13.w("guidence", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load avatar image failed for ").append(exception != null ? exception.getMessage() : null)));
    }

    /**
     * Same restart steps as kind 1, with no use of the GuestMaskDelegate target.
     */
    public static final void restartAnimatedDrawable8(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease8(ImageLoadCallbacks callback) {
    }

    /**
     * Raises ticketIconLoaded on any success, including an empty url.
     */
    public static final void handleSuccess8(ImageLoadCallbacks callback, int width, int height, String url) {
        ((GuestMaskDelegate)callback.target).ticketIconLoaded = true;
    }

    public static final void handleFailure8(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet10(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease10(ImageLoadCallbacks callback) {
    }

    /**
     * GuestLayout keeps its result in avatarReady; the rule is the same as kind 4: "" or null
     * gives false, any other url gives true.
     */
    public static final void handleSuccess10(ImageLoadCallbacks callback, int width, int height, String url) {
        ((GuestLayout)callback.target).avatarReady = TextUtils.isEmpty(url) ^ true;
    }

    /**
     * Lowers avatarReady and logs the exception message when there is one.
     */
    public static final void handleFailure10(ImageLoadCallbacks callback, String url, Exception exception) {
        ((GuestLayout)callback.target).avatarReady = false;
        Logger13.w("guidence", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load avatar image failed for ").append(exception != null ? exception.getMessage() : null)));
    }

    /**
     * Same restart steps as kind 1; kinds 11, 12 and 13 all target one ProgressLayout type but
     * restart only the drawable handed in.
     */
    public static final void restartAnimatedDrawable11(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease11(ImageLoadCallbacks callback) {
    }

    /**
     * Kinds 11, 12 and 13 each write a different ProgressLayout field, progressBarReady,
     * progressBarShown and progressBarDone, so three loads on one layout raise three separate
     * flags.
     */
    public static final void handleSuccess11(ImageLoadCallbacks callback, int width, int height, String url) {
        ((ProgressLayout)callback.target).progressBarReady = true;
    }

    public static final void handleFailure11(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    /**
     * Same restart steps as kind 1.
     */
    public static final void restartAnimatedDrawable12(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease12(ImageLoadCallbacks callback) {
    }

    /**
     * Raises progressBarShown on any success; failure does not lower it.
     */
    public static final void handleSuccess12(ImageLoadCallbacks callback, int width, int height, String url) {
        ((ProgressLayout)callback.target).progressBarShown = true;
    }

    public static final void handleFailure12(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    /**
     * Same restart steps as kind 1.
     */
    public static final void restartAnimatedDrawable13(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease13(ImageLoadCallbacks callback) {
    }

    /**
     * Raises progressBarDone on any success; failure does not lower it.
     */
    public static final void handleSuccess13(ImageLoadCallbacks callback, int width, int height, String url) {
        ((ProgressLayout)callback.target).progressBarDone = true;
    }

    public static final void handleFailure13(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet14(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease14(ImageLoadCallbacks callback) {
    }

    /**
     * Kinds 14 and 15 share a GuestAvatarState and write avatarLoaded and coverLoaded
     * respectively, each true only for a non-empty url.
     */
    public static final void handleSuccess14(ImageLoadCallbacks callback, int width, int height, String url) {
        ((GuestAvatarState)callback.target).avatarLoaded = StringUtils7.isEmpty(url) ^ true;
    }

    /**
     * Lowers avatarLoaded with no logging.
     */
    public static final void handleFailure14(ImageLoadCallbacks callback, String url, Exception exception) {
        ((GuestAvatarState)callback.target).avatarLoaded = false;
    }

    public static final void ignoreFinalImageSet15(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease15(ImageLoadCallbacks callback) {
    }

    /**
     * Cover-image counterpart of kind 14 on the same target.
     */
    public static final void handleSuccess15(ImageLoadCallbacks callback, int width, int height, String url) {
        ((GuestAvatarState)callback.target).coverLoaded = StringUtils7.isEmpty(url) ^ true;
    }

    /**
     * Lowers coverLoaded with no logging.
     */
    public static final void handleFailure15(ImageLoadCallbacks callback, String url, Exception exception) {
        ((GuestAvatarState)callback.target).coverLoaded = false;
    }

    public static final void ignoreFinalImageSet16(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease16(ImageLoadCallbacks callback) {
    }

    /**
     * Mirror of kind 0 on VideoOffGuestState, with the same setting, tag and log text, so log
     * lines from kinds 0 and 16 cannot be told apart.
     */
    public static final void handleSuccess16(ImageLoadCallbacks callback, int width, int height, String url) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((VideoOffGuestState)callback.target).renderedAvatarUrl = url;
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar set renderedAvatarUrl=").append(((VideoOffGuestState)callback.target).renderedAvatarUrl)));
        } else {
            ((VideoOffGuestState)callback.target).hasRenderAvatar = !StringUtils7.isEmpty(url);
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("avatar set hasRenderAvatar=").append(((VideoOffGuestState)callback.target).hasRenderAvatar)));
        }
    }

    /**
     * Mirror of kind 0's failure path: clear the field of the active mode, log, then apply the
     * fallback drawable only when avatarView is not null.
     */
    public static final void handleFailure16(ImageLoadCallbacks callback, String url, Exception exception) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((VideoOffGuestState)callback.target).renderedAvatarUrl = null;
        } else {
            ((VideoOffGuestState)callback.target).hasRenderAvatar = false;
        }
        Logger13.w("VideoOffBizViewElement", "avatar failed!");
        AvatarImageView avatarImageView = ((VideoOffGuestState)callback.target).avatarView;
        if (avatarImageView != null) {
            avatarImageView.setImageResource(R.drawable.eqa);
        }
    }

    public static final void ignoreFinalImageSet17(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease17(ImageLoadCallbacks callback) {
    }

    /**
     * Mirror of kind 3 on VideoOffGuestState: the setting picks between recording renderedBlurUrl
     * and hasRenderBlur.
     */
    public static final void handleSuccess17(ImageLoadCallbacks callback, int width, int height, String url) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((VideoOffGuestState)callback.target).renderedBlurUrl = url;
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("blur set renderedGaussBgUrl=").append(((VideoOffGuestState)callback.target).renderedBlurUrl)));
        } else {
            ((VideoOffGuestState)callback.target).hasRenderBlur = !StringUtils7.isEmpty(url);
            Logger13.i("VideoOffBizViewElement", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("blur set hasRenderGaussBg=").append(((VideoOffGuestState)callback.target).hasRenderBlur)));
        }
    }

    /**
     * Mirror of kind 3's failure path; applyBlur is called on the target with its own blurView and
     * blurParams after the state is cleared, in both modes.
     */
    public static final void handleFailure17(ImageLoadCallbacks callback, String url, Exception exception) {
        if (MultiGuestVideoOffAvatarReuseFixSetting.INSTANCE.enable()) {
            ((VideoOffGuestState)callback.target).renderedBlurUrl = null;
        } else {
            ((VideoOffGuestState)callback.target).hasRenderBlur = false;
        }
        Logger13.w("VideoOffBizViewElement", "blur failed!");
        ((VideoOffGuestState)callback.target).applyBlur(((VideoOffGuestState)callback.target).blurView, ((VideoOffGuestState)callback.target).blurParams);
    }

    /**
     * Same restart steps as kind 1; kinds 18 and 19 share an AnchorPauseView target type.
     */
    public static final void restartAnimatedDrawable18(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease18(ImageLoadCallbacks callback) {
    }

    /**
     * Raises pauseIconShown on any success; failure leaves it unchanged.
     */
    public static final void handleSuccess18(ImageLoadCallbacks callback, int width, int height, String url) {
        ((AnchorPauseView)callback.target).pauseIconShown = true;
    }

    public static final void handleFailure18(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    /**
     * Same restart steps as kind 1.
     */
    public static final void restartAnimatedDrawable19(ImageLoadCallbacks callback, Animatable animatable) {
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
        drawable.LJI(new AnimationLoopListener(drawable.LLJJ, 0));
        drawable.start();
    }

    public static final void ignoreRelease19(ImageLoadCallbacks callback) {
    }

    /**
     * Raises pauseBgShown on any success; failure leaves it unchanged.
     */
    public static final void handleSuccess19(ImageLoadCallbacks callback, int width, int height, String url) {
        ((AnchorPauseView)callback.target).pauseBgShown = true;
    }

    public static final void handleFailure19(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet20(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease20(ImageLoadCallbacks callback) {
    }

    /**
     * Kinds 20 and 21 share an AvatarItemView and write avatarReady and avatarFallbackReady
     * respectively, each true only when StringUtils7 reports url as non-empty.
     */
    public static final void handleSuccess20(ImageLoadCallbacks callback, int width, int height, String url) {
        ((AvatarItemView)callback.target).avatarReady = StringUtils7.isEmpty(url) ^ true;
    }

    /**
     * Lowers avatarReady and logs through DebugLogger2 with a tag built from BizType.BIZ's value,
     * a fixed suffix and 220; kind 21 builds the same tag with 246, and that number is the only
     * part telling the two apart in the log.
     */
    public static final void handleFailure20(ImageLoadCallbacks callback, String url, Exception exception) {
        ((AvatarItemView)callback.target).avatarReady = false;
        DebugLogger2.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(BizType.BIZ.getValue()).append("_MultiGuestV3GuestMask_").append(220)), "load avatar image failed for,", exception != null ? exception.getMessage() : null, null);
    }

    public static final void ignoreFinalImageSet21(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease21(ImageLoadCallbacks callback) {
    }

    /**
     * Fallback-avatar counterpart of kind 20 on the same target.
     */
    public static final void handleSuccess21(ImageLoadCallbacks callback, int width, int height, String url) {
        ((AvatarItemView)callback.target).avatarFallbackReady = StringUtils7.isEmpty(url) ^ true;
    }

    /**
     * Lowers avatarFallbackReady and logs with the 246 variant of kind 20's tag and the same
     * message text.
     */
    public static final void handleFailure21(ImageLoadCallbacks callback, String url, Exception exception) {
        ((AvatarItemView)callback.target).avatarFallbackReady = false;
        DebugLogger2.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(BizType.BIZ.getValue()).append("_MultiGuestV3GuestMask_").append(246)), "load avatar image failed for,", exception != null ? exception.getMessage() : null, null);
    }

    public static final void ignoreFinalImageSet22(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease22(ImageLoadCallbacks callback) {
    }

    /**
     * Raises countDownReady on any success; failure leaves it unchanged.
     */
    public static final void handleSuccess22(ImageLoadCallbacks callback, int width, int height, String url) {
        ((CountDownLayout2)callback.target).countDownReady = true;
    }

    public static final void handleFailure22(ImageLoadCallbacks callback, String url, Exception exception) {
    }

    public static final void ignoreFinalImageSet23(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease23(ImageLoadCallbacks callback) {
    }

    /**
     * Shows the banner view only on success; bannerView is read through getValue() at this point,
     * and nothing in this class hides it again.
     */
    public static final void handleSuccess23(ImageLoadCallbacks callback, int width, int height, String url) {
        ViewUtils4.setVisible((View)((BannerHolder3)callback.target).bannerView.getValue(), true);
    }

    /**
     * Only logs, under a tag from BannerConstants.getBannerString(106); the banner's visibility is
     * left as it was.
     */
    public static final void handleFailure23(ImageLoadCallbacks callback, String url, Exception exception) {
        DebugLogger2.logError(BannerConstants.getBannerString(106), "load banner failed,", exception != null ? exception.getMessage() : null, null);
    }

    public static final void ignoreFinalImageSet24(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease24(ImageLoadCallbacks callback) {
    }

    /**
     * Re-enables the anchor result fragment's left and right buttons, skipping either one that is
     * null, then reports the wallpaper as loaded.
     */
    public static final void handleSuccess24(ImageLoadCallbacks callback, int width, int height, String url) {
        Logger13.i("AigcWallpaperGuestResultFragment", "onLoadSuccess");
        View view = ((AigcWallpaperAnchorResultFragment)callback.target).leftButton;
        if (view != null) {
            view.setEnabled(true);
        }
        view = ((AigcWallpaperAnchorResultFragment)callback.target).rightButton;
        if (view != null) {
            view.setEnabled(true);
        }
        BaseAigcWallpaperViewModel baseAigcWallpaperViewModel = ((AigcWallpaperAnchorResultFragment)callback.target).viewModel;
        // A missing view model gives 0L, so the report still runs: with viewModel null the call is
        // reportWallpaperLoaded(0).
        long wallpaperId = baseAigcWallpaperViewModel != null ? baseAigcWallpaperViewModel.wallpaperId : 0L;
        AigcEventReporter.reportWallpaperLoaded(wallpaperId);
    }

    /**
     * Only logs the url and exception, so on failure this callback enables neither button.
     */
    public static final void handleFailure24(ImageLoadCallbacks callback, String url, Exception exception) {
        Logger13.e("AigcWallpaperGuestResultFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image ").append(url).append(" failed,")), exception);
    }

    public static final void ignoreFinalImageSet25(ImageLoadCallbacks callback, Animatable animatable) {
    }

    public static final void ignoreRelease25(ImageLoadCallbacks callback) {
    }

    /**
     * Same steps as kind 24 but on the guest result fragment's leftButton, rightButton and
     * viewModel.
     */
    public static final void handleSuccess25(ImageLoadCallbacks callback, int width, int height, String url) {
        Logger13.i("AigcWallpaperGuestResultFragment", "onLoadSuccess");
        View view = ((AigcWallpaperGuestResultFragment)callback.target).leftButton;
        if (view != null) {
            view.setEnabled(true);
        }
        view = ((AigcWallpaperGuestResultFragment)callback.target).rightButton;
        if (view != null) {
            view.setEnabled(true);
        }
        BaseAigcWallpaperViewModel baseAigcWallpaperViewModel = ((AigcWallpaperGuestResultFragment)callback.target).viewModel;
        // As in kind 24, a null view model gives wallpaperId 0L and the report is still sent.
        long wallpaperId = baseAigcWallpaperViewModel != null ? baseAigcWallpaperViewModel.wallpaperId : 0L;
        AigcEventReporter.reportWallpaperLoaded(wallpaperId);
    }

    /**
     * Only logs; both guest buttons keep whatever enabled state they had before the load.
     */
    public static final void handleFailure25(ImageLoadCallbacks callback, String url, Exception exception) {
        Logger13.e("AigcWallpaperGuestResultFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image ").append(url).append(" failed,")), exception);
    }

}
