/*
 * Bundles nine three-argument callbacks into one TriFunction. The int given to a constructor picks
 * which static body invoke runs, and the other constructor argument is kept as the receiver that
 * body acts on. The bodies toggle a cell badge and start its slide animation, and show or hide a
 * loading container. They pass keyboard updates and group-chat picks to their owners, handle the
 * activity result of picking a comment image, and report view exposure to a spark event service.
 * One body resizes a button's icon and label as it expands or collapses. A body that completes
 * returns Unit.INSTANCE; an unknown selector makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AbilityResolver2;
import app.ui.ActiveState;
import app.ui.AdWebScene;
import app.ui.AvatarImageView;
import app.ui.AwemeUpdateSource;
import app.ui.ButtonHolder;
import app.ui.CommentImageUtils;
import app.ui.CommentTracker;
import app.ui.ContentHolder4;
import app.ui.ContentSnapshot;
import app.ui.Conversation;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ExpandState;
import app.ui.FragmentUtils3;
import app.ui.HybridContext2;
import app.ui.InterpolatorFactory;
import app.ui.LambdaBase;
import app.ui.MediaPathResolver;
import app.ui.PhotoCommentFeatureGate;
import app.ui.RtlUtils;
import app.ui.ScreenHelper;
import app.ui.SparkEvent;
import app.ui.SparkEventService;
import app.ui.SubscribeHelper;
import app.ui.TriFunction;
import app.ui.UnknownStateException;
import app.ui.ViewIdFeature;
import app.ui.ViewSizeUtils;
import app.ui.ViewUtils4;
import app.ui.ViewVisibilityHelper;

import app.listeners.AnimatorListenerLambda;
import app.listeners.SlideOutListener;
import app.listeners.UpdateListenerLambda;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentKeyboardMultiPanelAssem;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.IRefactorKeyboardFragment;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.KeyboardIconGroupAssem;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.web.service.impl.AdWebSparkFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ButtonStyle2;
import unnamed.RepostFeedEntranceCell;

public class AwS632S0100000_37_I1 extends LambdaBase implements TriFunction {

    // selects which lambda body invoke runs
    public final int $t;

    /**
     * Receiver captured at construction. Each body casts it to the single type it expects: 0 a
     * RepostFeedEntranceCell, 1 a PcsGenericLoadingAssem, 2 a CommentKeyboardMultiPanelAssem, 3
     * and 4 a KeyboardIconGroupAssem, 5 a PortraitInputKeyboard, 6 an AdWebScene, 7 an
     * AdWebSparkFragment and 8 a ButtonHolder. A constructor paired with a $t whose body expects
     * another type fails with ClassCastException when invoked.
     */
    public Object l0;

    public AwS632S0100000_37_I1(ButtonHolder buttonHolder, int i) {
        super(3);
        this.$t = i;
        this.l0 = buttonHolder;
    }

    public AwS632S0100000_37_I1(AdWebScene adWebScene, int i) {
        super(3);
        this.$t = i;
        this.l0 = adWebScene;
    }

    public AwS632S0100000_37_I1(PortraitInputKeyboard portraitInputKeyboard, int i) {
        super(3);
        this.$t = i;
        this.l0 = portraitInputKeyboard;
    }

    public AwS632S0100000_37_I1(AdWebSparkFragment adWebSparkFragment, int i) {
        super(3);
        this.$t = i;
        this.l0 = adWebSparkFragment;
    }

    public AwS632S0100000_37_I1(KeyboardIconGroupAssem keyboardIconGroupAssem, int i) {
        super(3);
        this.$t = i;
        this.l0 = keyboardIconGroupAssem;
    }

    public AwS632S0100000_37_I1(CommentKeyboardMultiPanelAssem commentKeyboardMultiPanelAssem, int i) {
        super(3);
        this.$t = i;
        this.l0 = commentKeyboardMultiPanelAssem;
    }

    public AwS632S0100000_37_I1(PcsGenericLoadingAssem pcsGenericLoadingAssem, int i) {
        super(3);
        this.$t = i;
        this.l0 = pcsGenericLoadingAssem;
    }

    public AwS632S0100000_37_I1(RepostFeedEntranceCell repostFeedEntranceCell, int i) {
        super(3);
        this.$t = i;
        this.l0 = repostFeedEntranceCell;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Plain dispatch on the selector fixed at construction; any value outside 0 to 8 returns
        // null instead of Unit.INSTANCE.
        switch (this.$t) {
            case 0: {
                return invoke$0(this, p1, p2, p3);
            }
            case 1: {
                return invoke$1(this, p1, p2, p3);
            }
            case 2: {
                return invoke$2(this, p1, p2, p3);
            }
            case 3: {
                return invoke$3(this, p1, p2, p3);
            }
            case 4: {
                return invoke$4(this, p1, p2, p3);
            }
            case 5: {
                return invoke$5(this, p1, p2, p3);
            }
            case 6: {
                return invoke$6(this, p1, p2, p3);
            }
            case 7: {
                return invoke$7(this, p1, p2, p3);
            }
            case 8: {
                return invoke$8(this, p1, p2, p3);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Reads p2 as the button style and p3 as the animate flag; p1 is ignored. The badge is shown
     * only for the LIST style. In LIST style the cell always gets its subscription, and it also
     * gets a slide-in animation when animating on a screen that passes the 6.8 size check.
     */
    public static Object invoke$0(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        boolean animate = (Boolean) p3;
        boolean isList = p2 == ButtonStyle2.LIST;
        View badgeView = ((RepostFeedEntranceCell) lambda.l0).badgeView;
        if (badgeView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE. The old value is read before setting so the
            // helper receives both the before and after states.
            int visibility = isList ? 0 : 8;
            int oldVisibility = badgeView.getVisibility();
            badgeView.setVisibility(visibility);
            ViewVisibilityHelper.onVisibilityChanged(oldVisibility, visibility, badgeView);
        }
        if (isList) {
            // Both the animate flag and a non-small screen are required; otherwise the badge
            // switches without motion, but the subscription below still runs.
            if (animate && !ScreenHelper.isSmallScreen(6.8f)) {
                RepostFeedEntranceCell repostFeedEntranceCell = (RepostFeedEntranceCell) lambda.l0;
                ValueAnimator valueAnimator = repostFeedEntranceCell.animator;
                // A running animator is cancelled before a new one replaces the field, so two
                // slides never drive the cell at once.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    ValueAnimator runningAnimator = repostFeedEntranceCell.animator;
                    if (runningAnimator != null) {
                        runningAnimator.cancel();
                    }
                }
                int slideDistance = RepostFeedEntranceCell.SLIDE_DISTANCE;
                // Animates from minus SLIDE_DISTANCE up to 0. With a distance of 40 the values run
                // from -40.0 to 0.0, ending at the resting position.
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(-(float) slideDistance, 0.0f);
                valueAnimatorOfFloat.addListener(new SlideOutListener(repostFeedEntranceCell, slideDistance, 4));
                valueAnimatorOfFloat.addListener(new AnimatorListenerLambda(repostFeedEntranceCell, 45));
                valueAnimatorOfFloat.addListener(new AnimatorListenerLambda(repostFeedEntranceCell, 44));
                // The new animator is stored before its update listener, interpolator, duration
                // and start are applied through the field. Those steps reread the field, so each
                // is skipped if it is null.
                repostFeedEntranceCell.animator = valueAnimatorOfFloat;
                valueAnimatorOfFloat.addUpdateListener(new UpdateListenerLambda(repostFeedEntranceCell, 29));
                ValueAnimator valueAnimator2 = repostFeedEntranceCell.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.setInterpolator(InterpolatorFactory.standardInterpolator());
                }
                ValueAnimator valueAnimator3 = repostFeedEntranceCell.animator;
                if (valueAnimator3 != null) {
                    valueAnimator3.setDuration(350L);
                }
                ValueAnimator valueAnimator4 = repostFeedEntranceCell.animator;
                if (valueAnimator4 != null) {
                    valueAnimator4.start();
                }
            }
            // Runs for every LIST-style call, animated or not, tying a new callback on the same
            // cell to the cell's scope.
            SubscribeHelper.subscribeTo(((RepostFeedEntranceCell) lambda.l0).getScope(),
                    new AwS571S0100000_37_I1((RepostFeedEntranceCell) lambda.l0, 0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the container only when p2 is true and p3 is an ActiveState. Any other pairing hides
     * it, including true with a different state object. A null container is skipped in both
     * branches.
     */
    public static final Object invoke$1(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        if ((Boolean) p2) {
            if (p3 instanceof ActiveState) {
                ViewGroup container = ((PcsGenericLoadingAssem) lambda.l0).container;
                if (container != null) {
                    ViewUtils4.showView(container);
                }
                return Unit.INSTANCE;
            }
        }
        ViewGroup container = ((PcsGenericLoadingAssem) lambda.l0).container;
        if (container != null) {
            ViewUtils4.hideView(container);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only p2 is used: it is cast to the update source and handed to the keyboard panel's
     * onAwemeUpdated.
     */
    public static final Object invoke$2(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        AwemeUpdateSource awemeUpdateSource = (AwemeUpdateSource) p2;
        ((CommentKeyboardMultiPanelAssem) lambda.l0).onAwemeUpdated(awemeUpdateSource);
        return Unit.INSTANCE;
    }

    /**
     * With a non-null conversation, first lets the icon group handle the pick, then runs the p2
     * callback. A null conversation does neither, so the callback never runs for an empty pick.
     */
    public static final Object invoke$3(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        Conversation conversation = (Conversation) p1;
        Function0 function0 = (Function0) p2;
        if (conversation != null) {
            ((KeyboardIconGroupAssem) lambda.l0).handleGroupChatSelect(conversation);
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as body 3: the group-chat pick is handled first, then the p2 callback runs, and
     * both are skipped for a null conversation.
     */
    public static final Object invoke$4(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        Conversation conversation = (Conversation) p1;
        Function0 function0 = (Function0) p2;
        if (conversation != null) {
            ((KeyboardIconGroupAssem) lambda.l0).handleGroupChatSelect(conversation);
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes an activity-result shape: request code, result code and data intent. Result 102 stores
     * a picked image path and notifies the keyboard fragment. Result 103 opens or dismisses the
     * image preview. Any other code changes no image state. For every code, a pending
     * photo-editing snapshot is reported and cleared at the end.
     */
    public static final Object invoke$5(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        int requestCode = ((Number) p1).intValue();
        int resultCode = ((Number) p2).intValue();
        Intent intent = (Intent) p3;
        PortraitInputKeyboard portraitInputKeyboard = (PortraitInputKeyboard) lambda.l0;
        if (resultCode != 102) {
            // With the feature gate on and more than one image in the view model, the preview
            // opens on the selected image. With 0 or 1 images, or the gate off, it is dismissed.
            if (resultCode == 103) {
                List<CommentImageModel> imageList = portraitInputKeyboard.getKeyboardVm().getImageList();
                int imageCount = imageList != null ? imageList.size() : 0;
                if (PhotoCommentFeatureGate.isEnabled() && imageCount > 1) {
                    portraitInputKeyboard.openPreview(portraitInputKeyboard.getKeyboardVm().selectedImage);
                } else {
                    portraitInputKeyboard.dismissPreview();
                }
            }
        } else {
            // Failures while reading the intent or updating the image are caught here, so the
            // fragment is still notified and tracking still runs below.
            try {
                String pendingRelativePath;
                if (intent != null) {
                    try {
                        // If reading the extra throws, the path becomes null and processing
                        // continues.
                        pendingRelativePath = intent.getStringExtra("image_path");
                    } catch (Exception e) {
                        pendingRelativePath = null;
                    }
                } else {
                    pendingRelativePath = null;
                }
                List<CommentImageModel> imageList = portraitInputKeyboard.getKeyboardVm().getImageList();
                Pair<String, String> pendingImage;
                // When the list already holds more than one image, no pending image is kept.
                // Otherwise the pair holds the content's aid, or null if there is no context
                // source or content, and the path. For example, an empty list with path "a.jpg"
                // gives the pair (aid, "a.jpg").
                if (imageList != null && imageList.size() > 1) {
                    pendingImage = null;
                } else {
                    CommentContextSource contextSource = portraitInputKeyboard.getContextSource2();
                    Aweme aweme;
                    String aid;
                    if (contextSource != null && (aweme = CommentContextSourceKt.aweme(contextSource)) != null) {
                        aid = aweme.getAid();
                    } else {
                        aid = null;
                    }
                    pendingImage = new Pair<>(aid, pendingRelativePath);
                }
                portraitInputKeyboard.pendingImage = pendingImage;
                // With the gate off, the single image view shows the pending path as a URI. A null
                // pair or null path sets a null URI, which clears the view.
                if (!PhotoCommentFeatureGate.isEnabled()) {
                    AvatarImageView avatarImageView = portraitInputKeyboard.imageView;
                    if (avatarImageView != null) {
                        Pair<String, String> pair = portraitInputKeyboard.pendingImage;
                        String path;
                        Uri uri;
                        if (pair != null && (path = pair.getSecond()) != null) {
                            uri = MediaPathResolver.resolveUri(path);
                        } else {
                            uri = null;
                        }
                        avatarImageView.setImageURI(uri);
                    }
                }
            } catch (Exception e2) {
            }
            // Runs after the try block whether or not it failed. The fragment, when found,
            // receives the original request code, result code and intent.
            AbilityHost abilityHostLocate = AbilityLocator.locate(portraitInputKeyboard);
            IRefactorKeyboardFragment refactorKeyboardFragment = AbilityResolver2.resolve(FragmentUtils3.findFragment(portraitInputKeyboard), abilityHostLocate);
            if (refactorKeyboardFragment != null) {
                refactorKeyboardFragment.onActivityResultHandled(requestCode, resultCode, intent, null);
            }
        }
        // The snapshot is nulled before tracking, so each snapshot is reported once even if
        // another result arrives later.
        ContentHolder4 holder = portraitInputKeyboard.holder;
        ContentSnapshot snapshot = holder.snapshot;
        if (snapshot != null) {
            holder.snapshot = null;
            // Elapsed time is the difference of two elapsedRealtime readings in milliseconds. A
            // snapshot started at 10,000 and reported at 12,500 reports 2,500.
            CommentTracker.trackEvent(snapshot.trackContext, "editing_photo", SystemClock.elapsedRealtime() - snapshot.startTime,
                    CommentImageUtils.imageTag(snapshot.imageInfo), snapshot.trackExtra, false, null, snapshot.imageInfo,
                    snapshot.localPath, 96);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads p1 as the view and p3 as a fraction; p2 is ignored. Nothing happens while the scene
     * has no context. Otherwise the view gets an id, and the spark event service, if both it and
     * the context exist, receives the fraction scaled to a whole percentage.
     */
    public static final Object invoke$6(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        View view = (View) p1;
        float f = ((Number) p3).floatValue();
        if (((AdWebScene) lambda.l0).getContext() != null) {
            AdWebScene adWebScene = (AdWebScene) lambda.l0;
            if (ViewIdFeature.isEnabled()) {
                if (view != null && Integer.valueOf(view.getId()) == null && view != null) {
                    view.setId(online.lihon.tiktok.R.id.adz);
                }
            } else if (view != null) {
                view.setId(online.lihon.tiktok.R.id.adz);
            }
            HybridContext2 sparkContext = adWebScene.getSparkContext();
            if (sparkContext != null) {
                SparkEventService sparkEventService = sparkContext.getService(SparkEventService.class);
                if (sparkEventService != null) {
                    // The cast truncates: a fraction of 0.756 becomes 75, and 1.0 becomes 100.
                    sparkEventService.sendEvent(SparkEvent.VIEW_EXPOSE_CALLBACK, (int) (f * 100), 0L);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same steps as body 6 for the fragment receiver, but the view receives the adx id instead of
     * adz.
     */
    public static final Object invoke$7(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        View view = (View) p1;
        float f = ((Number) p3).floatValue();
        if (((AdWebSparkFragment) lambda.l0).getContext() != null) {
            AdWebSparkFragment adWebSparkFragment = (AdWebSparkFragment) lambda.l0;
            if (ViewIdFeature.isEnabled()) {
                if (view != null && Integer.valueOf(view.getId()) == null && view != null) {
                    view.setId(online.lihon.tiktok.R.id.adx);
                }
            } else if (view != null) {
                view.setId(online.lihon.tiktok.R.id.adx);
            }
            HybridContext2 sparkContext = adWebSparkFragment.getSparkContext();
            if (sparkContext != null) {
                SparkEventService sparkEventService = sparkContext.getService(SparkEventService.class);
                if (sparkEventService != null) {
                    sparkEventService.sendEvent(SparkEvent.VIEW_EXPOSE_CALLBACK, (int) (f * 100), 0L);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads p1 as the progress fraction f, p2 as the target state and p3 as the current state.
     * State ordinal 0 grows the icon, its margin and the label from their small to their large
     * values as f rises; ordinal 1 shrinks them.
     */
    public static final Object invoke$8(AwS632S0100000_37_I1 lambda, Object p1, Object p2, Object p3) {
        float f = ((Number) p1).floatValue();
        ExpandState expandState = (ExpandState) p3;
        Integer minMargin = 5;
        Integer maxMargin = 8;
        Integer minIconSize = 32;
        Integer maxIconSize = 52;
        switch (expandState.ordinal()) {
            case 0: {
                // Once progress reaches exactly 1.0 and the target equals the current state, only
                // the final font is applied and no sizes change.
                if (f == 1.0f && p2 == expandState) {
                    TuxTextView tuxTextView = ((ButtonHolder) lambda.l0).labelView;
                    tuxTextView.setTuxFont(103);
                    break;
                }
                TuxIconView tuxIconView = ((ButtonHolder) lambda.l0).iconView;
                // Linear interpolation between the converted minimum of 32 and maximum of 52, so f
                // = 0.5 lands midway. The margin below uses the same formula between 5 and 8.
                int iPx = DimenUtils.toPx((DpConverter.getDimension(maxIconSize) - DpConverter.getDimension(minIconSize)) * f
                        + DpConverter.getDimension(minIconSize));
                ViewSizeUtils.setSize(tuxIconView, iPx, iPx);
                RtlUtils.setIconSize(tuxIconView, null, null, null,
                        DimenUtils.toPx((DpConverter.getDimension(maxMargin) - DpConverter.getDimension(minMargin)) * f
                        + DpConverter.getDimension(minMargin)), false, 23);
                TextView textView = ((ButtonHolder) lambda.l0).labelView;
                // Label size runs from 10 at f = 0 to 16 at f = 1; f = 0.5 gives 13. The same
                // value, converted to pixels, becomes the start and end padding.
                float f2 = 6 * f + 10;
                textView.setTextSize(f2);
                int iPx2 = DimenUtils.toPx(f2);
                RtlUtils.setTextPadding(textView, iPx2, null, iPx2, null, 26);
                break;
            }
            case 1: {
                // End of the collapse: applies the other final font and leaves the sizes
                // unchanged.
                if (f == 1.0f && p2 == expandState) {
                    TuxTextView tuxTextView2 = ((ButtonHolder) lambda.l0).labelView;
                    tuxTextView2.setTuxFont(92);
                    break;
                }
                TuxIconView tuxIconView2 = ((ButtonHolder) lambda.l0).iconView;
                // Subtracts the scaled span from the converted maximum, so the icon and the margin
                // below shrink as f grows.
                int iPx3 = DimenUtils.toPx(DimenUtils.toPx(DpConverter.getDimension(maxIconSize))
                        - (DpConverter.getDimension(maxIconSize) - DpConverter.getDimension(minIconSize)) * f);
                ViewSizeUtils.setSize(tuxIconView2, iPx3, iPx3);
                RtlUtils.setIconSize(tuxIconView2, null, null, null,
                        DimenUtils.toPx(DimenUtils.toPx(DpConverter.getDimension(maxMargin))
                        - (DpConverter.getDimension(maxMargin) - DpConverter.getDimension(minMargin)) * f), false, 23);
                TextView textView2 = ((ButtonHolder) lambda.l0).labelView;
                // Mirror of the expand case: 16 at f = 0 down to 10 at f = 1; f = 0.25 gives 14.5.
                float f3 = 16 - 6 * f;
                textView2.setTextSize(f3);
                int iPx4 = DimenUtils.toPx(f3);
                RtlUtils.setTextPadding(textView2, iPx4, null, iPx4, null, 26);
                break;
            }
            default:
                // Only ordinals 0 and 1 are handled; any other state throws instead of returning.
                throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }
}
