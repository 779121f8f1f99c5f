/*
 * Packs fifteen two-argument callback bodies into one function object. Each constructor stores two
 * captured objects in p1 and p2 plus an id. invoke then dispatches on that id to a static body,
 * which casts the captured objects back to the types that constructor took. Each body also casts
 * the two call arguments to the types it expects. Every body returns Unit except the bitmap
 * lookup, which returns a Bitmap or null. The two captured fields are the only state held here, so
 * an id paired with the wrong constructor fails with a ClassCastException on the first call.
 */
package kotlin.jvm.internal;

import X._02qW;

import app.callbacks.GestureTouchListener;
import app.callbacks.PreviewIndicatorRunnable;
import app.callbacks.ShareControllerRunnable;
import app.callbacks.ViewEndActionRunnable;

import app.ui.InterpolatorFactory;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ListUtils3;
import app.ui.LogConfig;
import app.ui.Logger4;
import app.ui.StateFlow2;
import app.ui.EventTracker2;
import app.ui.ParamBuilder;
import app.ui.DimenUtils;
import app.ui.Logger13;
import app.ui.MainThreadPoster2;
import app.ui.UnknownStateException;
import app.ui.Logger21;
import app.ui.FeatureFlags37;
import app.ui.AvatarImageLoader;
import app.ui.TranslatableView;
import app.ui.Dialogs;
import app.ui.ConfirmDialogState;
import app.ui.IconImageLoader;
import app.ui.SparkHelper;
import app.ui.OverlayParams;
import app.ui.ClipboardHelper3;
import app.ui.Callback11;
import app.ui.PendingAction3;
import app.ui.Listener3;
import app.ui.Toggle;
import app.ui.ThoughtLongPressUiState;
import app.ui.Action6;
import app.ui.Flag2;
import app.ui.Handler3;
import app.ui.CardPresenter3;
import app.ui.Frame;
import app.ui.ImageHolder3;
import app.ui.LottieHolder3;
import app.ui.FrameTrack;
import app.ui.FrameSelectHolder;
import app.ui.CursorListener;
import app.ui.BeatController;
import app.ui.BeatListener;
import app.ui.BubbleSession;
import app.ui.BackPressHandler7;
import app.ui.BubbleAction;
import app.ui.BubbleState5;
import app.ui.ReplyHint;
import app.ui.Payload2;
import app.ui.Destination;
import app.ui.MatrixHolder;
import app.ui.ShareResult;
import app.ui.ShareController;
import app.ui.ShareTracker2;
import app.ui.ContentType7;
import app.ui.ExternalShareLoadCallback;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStoryAnchorStruct;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.common.BaseShareContext;
import com.ss.android.ugc.aweme.common.LinkShareSettings;
import com.ss.android.ugc.aweme.composer.model.LinkShareData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.create.BulletinBoardCreateAnimAssem;
import com.ss.android.ugc.aweme.live.livehostimpl.edit.SpotlightImageListPreviewDialogFragment;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.share.linkshare.LinkShareViewModel;
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity;
import com.ss.android.ugc.aweme.share.linkshare.model.DspMusicListResponse;
import com.ss.android.ugc.aweme.share.linkshare.model.LinkShareIntentModel;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.longpress.ThoughtLongPressReplyOverlay;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import webcast.api.room.EncourageGoLiveCard;

/**
 * Every constructor passes 2 to the base class, matching the two parameters of invoke.
 */
public class AwS464S0200000_38_I1 extends LambdaBase implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int $id;
   /**
    * First captured object. Its runtime type is fixed by the constructor used and must match what
    * the body selected by $id casts it to.
    */
   public Object p1;
   /**
    * Second captured object, under the same rule as p1. Some bodies (for example the Callback11
    * and ImageModel cases) accept null here and check for it.
    */
   public Object p2;

   /**
    * Pairs a cursor view with its frame-select holder for the scroll body (id 5), which moves the
    * cursor and computes a seek time.
    */
   public AwS464S0200000_38_I1(TranslatableView view, FrameSelectHolder holder, int id) {
      super(2);
      this.$id = id;
      this.p1 = view;
      this.p2 = holder;
   }

   /**
    * Captures a pending action and the action to run. Used by ids 12 and 13, which differ only in
    * the shown state that lets the action run.
    */
   public AwS464S0200000_38_I1(PendingAction3 pendingAction, Action6 action, int id) {
      super(2);
      this.$id = id;
      this.p1 = pendingAction;
      this.p2 = action;
   }

   /**
    * Captures a one-shot flag and an optional callback for id 7. Sharing one Flag2 between
    * instances makes the callback fire at most once across all of them.
    */
   public AwS464S0200000_38_I1(Flag2 flag, Callback11 callback, int id) {
      super(2);
      this.$id = id;
      this.p1 = flag;
      this.p2 = callback;
   }

   /**
    * Captures the card presenter and the go-live card whose extra field is copied into the view's
    * init data (id 14).
    */
   public AwS464S0200000_38_I1(CardPresenter3 presenter, EncourageGoLiveCard card, int id) {
      super(2);
      this.$id = id;
      this.p1 = presenter;
      this.p2 = card;
   }

   /**
    * Captures the holder whose keys are searched and the image model whose URI is loaded (id 6).
    * The model may be null.
    */
   public AwS464S0200000_38_I1(ImageHolder3 holder, ImageModel model, int id) {
      super(2);
      this.$id = id;
      this.p1 = holder;
      this.p2 = model;
   }

   /**
    * Captures the lottie holder and the frame it plays once the load callback arrives (id 11).
    */
   public AwS464S0200000_38_I1(LottieHolder3 holder, Frame frame, int id) {
      super(2);
      this.$id = id;
      this.p1 = holder;
      this.p2 = frame;
   }

   /**
    * Captures the controller that stores the selected pair and the follow-up function that
    * receives the first argument (id 4).
    */
   public AwS464S0200000_38_I1(BeatController controller, AwS557S0100000_23_I1 onUpdated, int id) {
      super(2);
      this.$id = id;
      this.p1 = controller;
      this.p2 = onUpdated;
   }

   /**
    * Shared by the bubble action body (id 2) and the reply hint body (id 3). The two bodies read
    * the handler and state from opposite fields, hence the swap below. Passing any other id keeps
    * the handler-first order.
    */
   public AwS464S0200000_38_I1(BackPressHandler7 handler, BubbleState5 state, int id) {
      super(2);
      this.$id = id;
      // The bubble action lambda (id 2) captures the state first.
      if (id != 2) {
         this.p1 = handler;
         this.p2 = state;
      } else {
         this.p1 = state;
         this.p2 = handler;
      }
   }

   /**
    * Captures the share controller used when the photo destination is present and the activity
    * finished otherwise (id 8).
    */
   public AwS464S0200000_38_I1(ShareController controller, OpenLinkShareMainActivity activity, int id) {
      super(2);
      this.$id = id;
      this.p1 = controller;
      this.p2 = activity;
   }

   /**
    * Captures the animation assem whose image views are filled and the view used to resolve
    * dimensions (id 0).
    */
   public AwS464S0200000_38_I1(BulletinBoardCreateAnimAssem assem, View view, int id) {
      super(2);
      this.$id = id;
      this.p1 = assem;
      this.p2 = view;
   }

   /**
    * Captures the preview fragment and the runnable that is re-posted to hide its page indicator
    * (id 10).
    */
   public AwS464S0200000_38_I1(SpotlightImageListPreviewDialogFragment fragment, PreviewIndicatorRunnable runnable, int id) {
      super(2);
      this.$id = id;
      this.p1 = fragment;
      this.p2 = runnable;
   }

   /**
    * Captures the share activity and the intent model it fills before starting the share (id 1).
    */
   public AwS464S0200000_38_I1(OpenLinkShareMainActivity activity, LinkShareIntentModel model, int id) {
      super(2);
      this.$id = id;
      this.p1 = activity;
      this.p2 = model;
   }

   /**
    * Captures the intent model that supplies preview data and the view model that receives it (id
    * 9).
    */
   public AwS464S0200000_38_I1(LinkShareIntentModel model, LinkShareViewModel viewModel, int id) {
      super(2);
      this.$id = id;
      this.p1 = model;
      this.p2 = viewModel;
   }

   @Override
   public Object invoke(Object first, Object second) {
      // Each case forwards the receiver and both arguments unchanged. An id outside 0 to 14
      // returns null instead of throwing, so a wrong id fails silently.
      switch(this.$id) {
      case 0:
         return applyBulletinImages(this, first, second);
      case 1:
         return handleMusicResponse$lambda$0(this, first, second);
      case 2:
         return onBubbleAction$lambda$6(this, first, second);
      case 3:
         return handleReplyHint(this, first, second);
      case 4:
         return onPairUpdated$lambda$4(this, first, second);
      case 5:
         return onVideoFrameScroll$lambda$3(this, first, second);
      case 6:
         return findMatchingBitmap$lambda$3(this, first, second);
      case 7:
         return runOnce$lambda$0(this, first, second);
      case 8:
         return handleShareDestinations$lambda$2(this, first, second);
      case 9:
         return handleLinkShareData$lambda$5(this, first, second);
      case 10:
         return updateSpotlightBitmap$lambda$1(this, first, second);
      case 11:
         return onFireworkLoaded$lambda$2(this, first, second);
      case 12:
         return onPendingNotShown$lambda$5(this, first, second);
      case 13:
         return onPendingShown$lambda$4(this, first, second);
      case 14:
         return loadSparkView$lambda$0(this, first, second);
      default:
         return null;
      }
   }

   /**
    * Wires a Spark context for the card. It optionally prepares the context, binds it to the
    * presenter, adds a handler, and finally sets its init data as a JSON string holding the card's
    * extra value and the presenter's log params.
    */
   public static Object loadSparkView$lambda$0(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      // JSONObject.put declares a checked JSONException. The catch hands any throwable to
      // rethrow$, so it propagates unchanged without being wrapped or declared.
      try {
         SparkContext sparkContext = (SparkContext) first;
         // The second argument is an integer passed to the feature-flag check. Preparation is
         // skipped when that check is false, but binding and the handler are still added.
         if (FeatureFlags37.isEnabled(((Number) second).intValue())) {
            SparkHelper.prepare(sparkContext);
         }
         ((CardPresenter3) lambda.p1).bindSparkContext(sparkContext);
         CardPresenter3 presenter = (CardPresenter3) lambda.p1;
         sparkContext.addHandler(new Handler3(presenter, false));
         // Log params are built once and reused both in the init data and in the debug line, so
         // both always show the same values.
         JSONObject logParam = ((CardPresenter3) lambda.p1).buildLogParams();
         JSONObject initData = new JSONObject();
         initData.put("extra", ((EncourageGoLiveCard) lambda.p2).extra);
         // log_params is stored as a serialized string nested inside the outer JSON, not as a
         // nested object.
         initData.put("log_params", ViewUtils.toJsonString(logParam));
         Logger13.debug("PromoteLynxVariantCard",
               StringBuilderUtils.release(StringBuilderUtils.obtain().append("loadSparkView: withInitData log_params=").append(logParam)));
         // Init data is assigned last, after the presenter binding and handler are in place.
         sparkContext.initData = ViewUtils.toJsonString(initData);
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Marks the confirm-dialog state consumed on every call, then runs the action with the pending
    * value only while the pending action is not marked shown. The first argument is ignored.
    */
   public static final Object onPendingNotShown$lambda$5(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      ((ConfirmDialogState) second).consumed = true;
      PendingAction3 pendingAction = (PendingAction3) lambda.p1;
      if (!pendingAction.shown) {
         ((Action6) lambda.p2).perform(pendingAction.value);
      }
      return Unit.INSTANCE;
   }

   /**
    * Mirror of the not-shown body: it also marks the dialog state consumed, but runs the action
    * only when the pending action is marked shown. Between the two bodies, a given shown value
    * runs the action in exactly one of them.
    */
   public static final Object onPendingShown$lambda$4(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      ((ConfirmDialogState) second).consumed = true;
      PendingAction3 pendingAction = (PendingAction3) lambda.p1;
      if (pendingAction.shown) {
         ((Action6) lambda.p2).perform(pendingAction.value);
      }
      return Unit.INSTANCE;
   }

   /**
    * The first argument is the load success flag and the second a message. Both only reach the
    * log, and the captured frame is played whatever the outcome.
    */
   public static final Object onFireworkLoaded$lambda$2(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      boolean success = (Boolean) first;
      String message = (String) second;
      Logger13.info(((LottieHolder3) lambda.p1).getLogTag(),
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("firework lottie loadRes success:").append(success)
            .append(" message:").append(message)));
      ((LottieHolder3) lambda.p1).play((Frame) lambda.p2);
      return Unit.INSTANCE;
   }

   public static final Object runOnce$lambda$0(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      Flag2 flag = (Flag2) lambda.p1;
      // The flag is set before the callback runs. A re-entrant call from inside the callback
      // therefore sees done already true and does nothing.
      if (!flag.done) {
         flag.done = true;
         Callback11 callback = (Callback11) lambda.p2;
         if (callback != null) {
            callback.onTriggered();
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Looks for a key equal to the first argument, using null-tolerant equality, in the holder's
    * keys. With no match it returns null. On a match it loads the model's image, or an empty URI
    * when the model or its URI is null, and rescales it to the width and height taken from the
    * Pair in the second argument.
    */
   public static final Object findMatchingBitmap$lambda$3(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      Pair targetSize = (Pair) second;
      Iterator<String> iterator = ((ImageHolder3) lambda.p1).keys.iterator();
      Bitmap bitmap;
      Object key;
      do {
         boolean hasNext = iterator.hasNext();
         // bitmap is reset to null on each pass, so an exhausted iterator returns null without
         // loading anything.
         bitmap = null;
         if (!hasNext) {
            return bitmap;
         }
         key = iterator.next();
      } while (!Intrinsics.areEqual(key, first));
      // A match on a null key (first argument null and a null key present) skips loading and
      // returns null.
      if (key != null) {
         ImageModel imageModel = (ImageModel) lambda.p2;
         String uri;
         if (imageModel == null || (uri = imageModel.getUri()) == null) {
            uri = "";
         }
         bitmap = AvatarImageLoader.loadBitmap(uri, true);
         int targetWidth = ((Number) targetSize.getFirst()).intValue();
         int targetHeight = ((Number) targetSize.getSecond()).intValue();
         if (bitmap != null) {
            int currentWidth = bitmap.getWidth();
            int currentHeight = bitmap.getHeight();
            // An image already at the target size is returned unchanged. Otherwise each axis is
            // scaled independently, so the aspect ratio is not kept. For example, 100x50 to a
            // 200x200 target gives scaleX 2.0 and scaleY 4.0.
            if (currentWidth != targetWidth || currentHeight != targetHeight) {
               float scaleX = (float) targetWidth / currentWidth;
               float scaleY = (float) targetHeight / currentHeight;
               Matrix matrix = new Matrix();
               matrix.postScale(scaleX, scaleY);
               // createBitmap with the matrix and filtering on builds the scaled copy. A null
               // result from the loader skips this and null is returned.
               bitmap = Bitmap.createBitmap(bitmap, 0, 0, currentWidth, currentHeight, matrix, true);
            }
         }
      }
      return bitmap;
   }

   public static final Object onPairUpdated$lambda$4(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      Pair pair = (Pair) second;
      BeatController controller = (BeatController) lambda.p1;
      // The pair is stored on the controller before the listener is told, so a listener that reads
      // selectedPair sees the new value. The first argument goes to the captured function after
      // both steps.
      controller.selectedPair = pair;
      BeatListener listener = controller.listener;
      if (listener != null) {
         listener.onPairChanged(pair);
      }
      ((Function1) lambda.p2).invoke(first);
      return Unit.INSTANCE;
   }

   /**
    * Handles a long-press bubble action once per state. The handled flag blocks every later action
    * on the same state, including a reply hint. The view model is told of every action. REPLY
    * opens the reply overlay, COPY copies the text, and DISMISS does nothing more.
    */
   public static final Object onBubbleAction$lambda$6(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      BubbleAction action = (BubbleAction) first;
      View view = (View) second;
      BubbleState5 state = (BubbleState5) lambda.p1;
      if (!state.handled) {
         state.handled = true;
         BackPressHandler7 handler = (BackPressHandler7) lambda.p2;
         handler.viewModel.onBubbleAction(action);
         switch (action) {
         case REPLY: {
            // When the overlay is already marked shown, REPLY does nothing further, not even the
            // dismiss notification.
            if (!state.replyShown) {
               View rootView = handler.fragment.getView();
               // The overlay needs the fragment attached with a view, a live session and a
               // successful capture. If any of these is missing, control falls out to the dismiss
               // notification below.
               if (rootView != null && handler.fragment.isAdded()) {
                  BubbleSession session = state.session;
                  if (session != null) {
                     // Two captures are taken, with true and with false, and both go into the
                     // overlay params. A null result from the first aborts the overlay.
                     Bitmap bitmap = session.capture(true);
                     if (bitmap != null) {
                        Bitmap pressedBitmap = session.capture(false);
                        int[] rootLocation = new int[2];
                        rootView.getLocationOnScreen(rootLocation);
                        Rect anchorBounds = state.anchor.bounds;
                        FragmentManager childFragmentManager = handler.fragment.getChildFragmentManager();
                        int[] anchorLocation = new int[2];
                        session.anchorView.getLocationOnScreen(anchorLocation);
                        int anchorLeft = anchorLocation[0];
                        int anchorTop = anchorLocation[1];
                        int anchorRight = session.anchorView.getWidth() + anchorLeft;
                        int anchorBottom = anchorLocation[1] + session.anchorView.getHeight();
                        // The anchor rectangle is built in screen coordinates from the anchor
                        // view's on-screen position and size. For example, left 40 and width 300
                        // give right 340.
                        Rect anchorRect = new Rect(anchorLeft, anchorTop, anchorRight, anchorBottom);
                        // Bubble bounds are relative to the fragment root; move them to screen coordinates.
                        int rootX = rootLocation[0];
                        int bubbleLeft = anchorBounds.left + rootX;
                        int rootY = rootLocation[1];
                        int bubbleTop = anchorBounds.top + rootY;
                        int bubbleRight = rootX + anchorBounds.right;
                        int bubbleBottom = rootY + anchorBounds.bottom;
                        // With the root at (0, 200) and bubble bounds top 50 and bottom 150, the
                        // screen rectangle spans top 250 to bottom 350.
                        Rect bubbleRect = new Rect(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom);
                        String hint = handler.fragment.getString(2131851872, state.thought.authorName);
                        StateFlow2<ThoughtLongPressUiState> uiState = handler.viewModel.getLongPressState();
                        AwS434S0200000_38_I1 replyCallback = new AwS434S0200000_38_I1(handler, state, 56);
                        AwS572S0100000_38_I1 showCallback = new AwS572S0100000_38_I1(handler, 130);
                        AwS572S0100000_38_I1 hideCallback = new AwS572S0100000_38_I1(handler, 131);
                        AwS541S0100000_38_I1 cancelCallback = new AwS541S0100000_38_I1(handler, 233);
                        AwS572S0100000_38_I1 sendCallback = new AwS572S0100000_38_I1(handler, 132);
                        AwS541S0100000_38_I1 dismissCallback = new AwS541S0100000_38_I1(handler, 525);
                        OverlayParams params = new OverlayParams(bitmap, pressedBitmap, anchorRect, bubbleRect, hint,
                              uiState, replyCallback, showCallback, hideCallback, cancelCallback, sendCallback, dismissCallback);
                        // The overlay is added only when the call on the child manager returns
                        // false and no fragment is already tagged ThoughtLongPressReply. This
                        // prevents a second overlay from stacking.
                        if (!childFragmentManager.LJLJJI()
                              && childFragmentManager.findFragmentByTag("ThoughtLongPressReply") == null) {
                           ThoughtLongPressReplyOverlay overlay = new ThoughtLongPressReplyOverlay();
                           // The send, reply and dismiss callbacks are set both in the params and
                           // as listeners on the overlay.
                           overlay.params = params;
                           overlay.onSendListener = sendCallback;
                           overlay.onReplyListener = replyCallback;
                           overlay.onDismissListener = dismissCallback;
                           overlay.show(childFragmentManager, "ThoughtLongPressReply");
                           // The state is marked shown right after show is called, so a later
                           // REPLY on this state is ignored. The bubble session is then hidden
                           // because the overlay takes its place.
                           state.replyShown = true;
                           BubbleSession currentSession = state.session;
                           if (currentSession != null) {
                              currentSession.hide();
                           }
                           View avatarView = handler.avatarHolder.view;
                           if (avatarView != null && avatarView.getVisibility() == View.VISIBLE) {
                              avatarView.animate().cancel();
                              // In right-to-left layouts the pivot sits on the right edge, so the
                              // shrink and fade anchor to the top corner on the leading side. Any
                              // running animation is cancelled first so the two cannot fight.
                              avatarView.setPivotX(avatarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                                    ? avatarView.getWidth() : 0.0F);
                              avatarView.setPivotY(0.0F);
                              avatarView.animate().alpha(0.0F).scaleX(0.8F).scaleY(0.8F).setDuration(140L)
                                    .setInterpolator(InterpolatorFactory.fastOutSlowIn())
                                    .withEndAction(new ViewEndActionRunnable(avatarView, 66))
                                    .start();
                           }
                           // Leaving the switch here skips the dismiss notification, which only
                           // fires when the overlay could not be shown.
                           break;
                        }
                     }
                  }
               }
               Listener3 listener = handler.listener;
               if (listener != null) {
                  listener.onAction(BubbleAction.DISMISS);
               }
            }
            break;
         }
         case COPY: {
            String text = state.thought.text;
            // Empty text copies nothing and sets no toast, but the listener below is still told of
            // the COPY action.
            if (text.length() != 0) {
               Object result;
               // Any throwable from the clipboard copy is captured as a failure value instead of
               // propagating, so a failed copy only means no success toast.
               try {
                  ClipboardHelper3.copy("copy_thought_label", text, view.getContext(),
                        CertProviderManagerKt.findCert("bpea-thought_copy", 1476399167));
                  result = Unit.INSTANCE;
                  Result2.constructor_impl(result);
               } catch (Throwable error) {
                  result = new ResultFailure(error);
                  Result2.constructor_impl(result);
               }
               if (Result2.isSuccess_impl(result)) {
                  state.toastRes = 2131831701;
               }
            }
            Listener3 listener = handler.listener;
            if (listener != null) {
               listener.onAction(BubbleAction.COPY);
            }
            break;
         }
         case DISMISS:
            break;
         default:
            // Any enum value other than the three handled ones throws, so new bubble actions must
            // be added here.
            throw new UnknownStateException();
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Handles the music lookup result for a link share. The first argument is the response and the
    * second an error. Success with no error fills the intent model and tracking params, then
    * starts the share. Any other combination shows an error dialog and logs the fetch failure.
    */
   public static final Object handleMusicResponse$lambda$0(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      DspMusicListResponse response = (DspMusicListResponse) first;
      Throwable error = (Throwable) second;
      Music music;
      UrlModel playUrl;
      String uri;
      if (response != null && (music = response.music) != null && (playUrl = music.getPlayUrl()) != null) {
         uri = playUrl.getUri();
      } else {
         uri = null;
      }
      // missingUri is true when the response, its music, its play URL or the URI itself is null,
      // or when the URI is empty.
      boolean missingUri = uri == null || uri.length() == 0;
      OpenLinkShareMainActivity activity = (OpenLinkShareMainActivity) lambda.p1;
      LinkShareIntentModel model = (LinkShareIntentModel) lambda.p2;
      // A response that arrives together with a non-null error still takes the failure branch.
      if (response != null && error == null) {
         // Breaking out of this block skips disabling recommended music. That happens only when a
         // play URI exists, whichever way the setting is.
         checkPlayUrl: {
            if (((Number) Toggle.setting.getValue()).intValue() != 0) {
               if (!missingUri) {
                  break checkPlayUrl;
               }
            } else {
               if (!missingUri) {
                  break checkPlayUrl;
               }
               if (response.contentType == ContentType7.TRACK) {
                  Dialogs.show(activity, activity.getString(2131833262),
                        new AwS541S0100000_38_I1(activity, 498), true);
                  ShareTracker2.logNoCopyright("feed", response.title, model.entityUri);
                  int logLevel = LogConfig.level;
                  Logger4.log("OpenLinkShareMainActivity",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("fetchMusic ").append("No copyright of the music")
                        .append(" shareUrl: ").append(model.link)));
                  // Returning here leaves the model untouched and never starts the share. The
                  // dialog callback owns what happens next.
                  return Unit.INSTANCE;
               }
            }
            // Without a playable track, recommended music is turned off.
            BaseShareContext shareContext = activity.shareContext;
            if (shareContext != null) {
               LinkShareSettings linkShareSettings = shareContext.linkShareSettings;
               if (linkShareSettings != null) {
                  linkShareSettings.setDisableRecommendMusic(true);
               }
            }
         }
         // TRACK content is flagged on the share settings whether or not a URI was found.
         if (response.contentType == ContentType7.TRACK) {
            BaseShareContext shareContext = activity.shareContext;
            if (shareContext != null) {
               LinkShareSettings linkShareSettings = shareContext.linkShareSettings;
               if (linkShareSettings != null) {
                  linkShareSettings.setTrackContentType(true);
               }
            }
         }
         model.title = response.title;
         BaseShareContext shareContext = activity.shareContext;
         Map extraET;
         HashMap eventParams;
         // Existing extra event params are copied into a new LinkedHashMap, so entries added below
         // never alter the old map. The new map then replaces it on the share context.
         if (shareContext != null && (extraET = shareContext.extraET) != null) {
            eventParams = new LinkedHashMap<>(extraET);
         } else {
            eventParams = new LinkedHashMap<>();
         }
         eventParams.put("music_selected_from", "dsp2tt_sharing");
         Music responseMusic = response.music;
         if (responseMusic != null) {
            String idStr = responseMusic.getIdStr();
            if (idStr != null) {
               eventParams.put("music_id", idStr);
            }
         }
         String title = response.title;
         if (title != null) {
            eventParams.put("shared_dsp", title);
         }
         // The content type is stored by its numeric value as a string.
         eventParams.put("shared_content", String.valueOf(response.contentType.getValue()));
         BaseShareContext currentShareContext = activity.shareContext;
         if (currentShareContext != null) {
            currentShareContext.extraET = eventParams;
         }
         // The response's music is passed only when a play URI exists. With a missing URI the
         // share starts without music.
         activity.startShare(model, !missingUri ? response.music : null);
      } else {
         Dialogs.show(activity, activity.getString(2131833260),
               new AwS260S0300000_38_I1(error, response, activity, 11), false);
         // The response title and code are logged only when a response exists. With a null
         // response both are null.
         ShareTracker2.logFetchFailed("feed", response != null ? response.title : null, model.entityUri,
               response != null ? Integer.valueOf(response.code).toString() : null);
      }
      return Unit.INSTANCE;
   }

   /**
    * Given the list of share destinations, the photo destination starts the external share load.
    * Without it the activity finishes with a NONE result.
    */
   public static final Object handleShareDestinations$lambda$2(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      List linkShareDestinations = (List) first;
      if (linkShareDestinations.contains(Destination.PHOTO)) {
         int logLevel = LogConfig.level;
         StringBuilderUtils.release(StringBuilderUtils.obtain().append("getShareDestinations linkShareDestinations ").append(linkShareDestinations));
         ShareController controller = (ShareController) lambda.p1;
         // Loading is turned on before the posted runnable and the async service call, so the UI
         // is loading while the external service loads.
         controller.setLoading(true);
         MainThreadPoster2.post(new ShareControllerRunnable(controller, 112));
         LinkShareIntentModel intentModel;
         // The attribution anchor is built from the intent model's title, link and share text and
         // stored on the publish model before the service call runs.
         controller.publishModel.attributionLinkStoryAnchorStruct = new AttributionLinkStoryAnchorStruct((intentModel = controller.intentModel).title,
               intentModel.link, intentModel.textInShareContent);
         ServiceManager.get().getService(IExternalService.class)
               .asyncService(String.valueOf(_02qW.LIZ(ShareController.class).LJI()), new ExternalShareLoadCallback(controller));
      } else {
         int logLevel = LogConfig.level;
         OpenLinkShareMainActivity activity = (OpenLinkShareMainActivity) lambda.p2;
         // The result is set before finish is called so the caller receives NONE.
         activity.finishWithResult(ShareResult.NONE);
         ((OpenLinkShareMainActivity) lambda.p2).finish();
      }
      return Unit.INSTANCE;
   }

   /**
    * Moves the cursor by the horizontal scroll distance in the first argument and clamps it to the
    * selectable frame. It then converts the position into a seek time and reports scroll speed,
    * seek speed and the rounded seek time to the cursor listener. The vertical distance in the
    * second argument is read but unused.
    */
   public static Object onVideoFrameScroll$lambda$3(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      float distanceX = ((Number) first).floatValue();
      ((Number) second).floatValue();
      TranslatableView cursorView = (TranslatableView) lambda.p1;
      FrameSelectHolder holder = (FrameSelectHolder) lambda.p2;
      float scrollX = cursorView.getTranslationX() + distanceX;
      float leftMost = holder.getVideoSelectFrameLeft();
      float rightMost = holder.getVideoSelectFrameRight();
      float frameWidth = holder.getVideoSelectFrameFromXml().getSelectFrameRect().width();
      float clampedX;
      // In right-to-left layouts the negated position is clamped instead. With offset 20, right
      // 100, width 200 and scrollX -400, max(400, 120) is 400 and min(400, 320) is 320, so
      // clampedX is -320.
      if (holder.isRtl()) {
         clampedX = -Math.min(-(-Math.max(-scrollX, holder.frameOffset + rightMost)),
               rightMost + holder.frameOffset + frameWidth);
      } else {
         // With leftMost 0, rightMost 300, offset 20 and a scroll reaching 340, max(340, 20) is
         // 340 and min(340, 320) is 320, so the cursor stops at 320.
         clampedX = Math.min(Math.max(scrollX, leftMost + holder.frameOffset),
               rightMost + holder.frameOffset);
      }
      ViewUtils.setTranslationX(cursorView, clampedX);
      View trackView = holder.getVideoFrameTrack$tools_camera_edit_release();
      float trackScrollX = trackView != null ? trackView.getScrollX() : 0;
      FrameTrack frameTrack = holder.getVideoFrameTrack$tools_camera_edit_release();
      float scale = frameTrack != null ? frameTrack.getVideoFrameScale() : holder.defaultScale;
      // The track's scroll is added and the frame offset removed before dividing by the frame
      // scale. For example, clampedX 320, track scroll 80, offset 20 and scale 2 give (320 + 80 -
      // 20) / 2 = 190.
      float seekTime = (holder.isRtl() ? -trackScrollX - clampedX + holder.frameOffset : clampedX + trackScrollX - holder.frameOffset) / scale;
      long timeStamp = System.currentTimeMillis();
      // The very first scroll, with no stored timestamp, uses 1 as the elapsed time so the speeds
      // below are computed against a non-zero value.
      long deltaTimeStamp = holder.getLastSeekTimeStamp() == 0L ? 1L
            : timeStamp - holder.getLastSeekTimeStamp();
      holder.setLastSeekTimeStamp(timeStamp);
      float absDistanceX = Math.abs(distanceX);
      float deltaTimeMs = deltaTimeStamp;
      float speedDistanceX = absDistanceX / deltaTimeMs;
      // Seek speed is the change in seek time since the last call divided by the elapsed
      // milliseconds. The new seek time is then stored truncated to a long.
      float speed = Math.abs(holder.getLastSeekTimeMs() - seekTime) / deltaTimeMs;
      holder.setLastSeekTimeMs((long) seekTime);
      CursorListener cursorListener = holder.getVideoCursorTouchListener();
      if (cursorListener != null) {
         // The seek time is multiplied by 1000 and rounded before reaching the listener.
         cursorListener.onCursorMoved(speedDistanceX, speed, DimenUtils.round(seekTime * 1000));
      }
      return Unit.INSTANCE;
   }

   /**
    * Switches the preview to the bitmap in the first argument at the position in the second. It
    * saves the outgoing image's matrix, restores the incoming one when one is saved, and then
    * shows the bitmap.
    */
   public static final Object updateSpotlightBitmap$lambda$1(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      Bitmap bitmap = (Bitmap) first;
      int position = ((Number) second).intValue();
      SpotlightImageListPreviewDialogFragment fragment = (SpotlightImageListPreviewDialogFragment) lambda.p1;
      List<Matrix> matrices = fragment.matrices;
      int currentIndex = fragment.currentIndex;
      MatrixHolder matrixHolder = fragment.getMatrixHolder();
      // Remember the matrix of the image being left before switching.
      ListProtector.set(matrices, currentIndex, new Matrix(matrixHolder.matrix));
      fragment.currentIndex = position;
      // The indicator is only shown, and its hide timer reset, when the target position already
      // has a saved matrix. Otherwise the holder keeps its current matrix.
      if (ListProtector.get(fragment.matrices, position) != null) {
         MatrixHolder newMatrixHolder = fragment.getMatrixHolder();
         List<Matrix> savedMatrices = fragment.matrices;
         newMatrixHolder.setMatrix((Matrix) ListProtector.get(savedMatrices, position));
         // The pending runnable is removed before being posted again, so the indicator always
         // stays visible for 2000 ms after the latest switch rather than since the first.
         HandlerHook.viewRemoveCallbacks(fragment.getIndicatorView(), (Runnable) lambda.p2);
         fragment.getIndicatorView().show();
         HandlerHook.viewPostDelay(fragment.getIndicatorView(), (Runnable) lambda.p2, 2000L);
      }
      fragment.showBitmap(bitmap);
      return Unit.INSTANCE;
   }

   /**
    * Takes the social channels in the first argument. A non-empty list with a media path posts the
    * preview payload, stores the channels and logs a page-show event. An empty list posts a NONE
    * finish. The second argument separately triggers the loaded event.
    */
   public static final Object handleLinkShareData$lambda$5(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      List socialChannels = (List) first;
      if (!socialChannels.isEmpty()) {
         String mediaPath = ListUtils3.firstOrNull(((LinkShareIntentModel) lambda.p1).mediaUriPaths);
         // A missing media path posts nothing at all, neither the preview nor a finish event.
         if (mediaPath != null) {
            LinkShareViewModel viewModel = (LinkShareViewModel) lambda.p2;
            LinkShareIntentModel model = (LinkShareIntentModel) lambda.p1;
            LinkShareData.BackgroundColor topBackgroundColor;
            LinkShareData.BackgroundColor bottomBackgroundColor;
            // The first media path fills both image slots of the payload. The background colors
            // are null when the model has no background color.
            viewModel.previewData.postValue(new Payload2(socialChannels, mediaPath, mediaPath, model.backgroundImagePath,
                  (topBackgroundColor = model.backgroundColor) != null ? topBackgroundColor.getTopColorHex() : null,
                  (bottomBackgroundColor = model.backgroundColor) != null ? bottomBackgroundColor.getBottomColorHex() : null,
                  model.creativeInfo, 128));
            viewModel.sharingChannels = socialChannels;
            ParamBuilder param = new ParamBuilder();
            param.put("launch_method", "link_share");
            String clientKey = model.clientKey;
            // A missing client key is logged as an empty channel. The channels are joined with
            // commas in the sharing_channels field.
            param.put("channel", clientKey == null ? "" : clientKey);
            param.put("sharing_channels",
                  ListUtils3.joinToString(viewModel.sharingChannels, ",", null, null, 0, null, AFwS217S0000000_38_I1.get$arr$(101), 30));
            EventTracker2.onEvent("tiktok_link_share_page_show", param.params);
         }
      } else {
         ((LinkShareViewModel) lambda.p2).finishEvent.postValue(ShareResult.NONE);
      }
      // Any non-null second argument posts the loaded event, including when the channel list was
      // empty and a finish was posted.
      if (second != null) {
         ((LinkShareViewModel) lambda.p2).loadedEvent.postValue(Unit.INSTANCE);
      }
      return Unit.INSTANCE;
   }

   /**
    * Sends the quick reply in the first argument once per state. The handled flag is shared with
    * the bubble action body, so only the first of the two to run on a given state does anything.
    * It also records a reply hint rectangle for the reply view in the second argument, then
    * requests a dismiss.
    */
   public static final Object handleReplyHint(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      String reply = (String) first;
      View replyView = (View) second;
      BackPressHandler7 handler = (BackPressHandler7) lambda.p1;
      BubbleState5 state = (BubbleState5) lambda.p2;
      if (!state.handled) {
         state.handled = true;
         handler.viewModel.sendQuickReply(reply, true);
         state.toastRes = 2131851888;
         View rootView = handler.fragment.getView();
         if (rootView != null) {
            int[] rootLocation = new int[2];
            rootView.getLocationOnScreen(rootLocation);
            int[] replyLocation = new int[2];
            replyView.getLocationOnScreen(replyLocation);
            // The reply view's rectangle is made relative to the fragment root. With the reply at
            // screen (120, 900) and the root at (0, 200), left is 120 and top is 700.
            int left = replyLocation[0] - rootLocation[0];
            int top = replyLocation[1] - rootLocation[1];
            int right = replyView.getWidth() + left;
            int bottom = replyView.getHeight() + top;
            Rect replyRect = new Rect(left, top, right, bottom);
            Rect bubbleRect = state.item.layout.bubbleRect;
            // The hint is recorded only when the fragment still has a view. The toast and dismiss
            // happen either way.
            state.replyHint = new ReplyHint(reply, replyRect, bubbleRect);
         }
         Listener3 listener = handler.listener;
         if (listener != null) {
            listener.onAction(BubbleAction.DISMISS);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Logs the resource fetch result, then loads five named images from the prefix path into the
    * assem's views. Each is sized with dimenOrDefault from a dimension resource, a number and the
    * captured view. The images load whatever the success flag says; the flag only decides the
    * monitor report.
    */
   public static Object applyBulletinImages(AwS464S0200000_38_I1 lambda, Object first, Object second) {
      boolean isSuccess = (Boolean) first;
      String prefixPath = (String) second;
      Logger21.log(StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append("BulletinCreateFragment - getGeckoImageResPathWithFetch - isSuccess = ").append(isSuccess)
            .append(", prefixPath = ").append(prefixPath)));
      BulletinBoardCreateAnimAssem assem = (BulletinBoardCreateAnimAssem) lambda.p1;
      View view = (View) lambda.p2;
      IconImageLoader.loadInto((ImageView) assem.bgImageView.getValue(), prefixPath, "bg",
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_bg_width, 303, view),
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_bg_height, 326, view));
      IconImageLoader.loadInto((ImageView) assem.emojiImageView.getValue(), prefixPath, "emoji",
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_emoji_width, 340, view),
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_emoji_height, 191, view));
      IconImageLoader.loadInto((ImageView) assem.pictureImageView.getValue(), prefixPath, "image",
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_image_width, 242, view),
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_image_height, 237, view));
      IconImageLoader.loadInto((ImageView) assem.timeImageView.getValue(), prefixPath, "time",
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_time_width, 196, view),
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_time_height, 215, view));
      IconImageLoader.loadInto((ImageView) assem.pollImageView.getValue(), prefixPath, "poll",
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_poll_width, 250, view),
            IconImageLoader.dimenOrDefault(online.lihon.tiktok.R.dimen.bulletin_poll_height, 252, view));
      // The animation is scheduled 4000 ms after the images are requested.
      ViewUtils.postDelayed(4000L, assem.animationTask, assem.animationCallback);
      GestureDetector gestureDetector = assem.gestureDetector;
      // The touch listener is attached only when a gesture detector already exists. Otherwise the
      // touch view keeps whatever listener it had.
      if (gestureDetector != null) {
         ((View) assem.touchView.getValue()).setOnTouchListener(new GestureTouchListener(gestureDetector, 1));
      }
      if (isSuccess) {
         assem.getLoadMonitor().onSuccess();
      } else {
         // A failed fetch is reported to the load monitor with this fixed code, after the images
         // and animation are already set up.
         assem.getLoadMonitor().onFailure(9004000);
      }
      return Unit.INSTANCE;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased at runtime, so the cast never checks anything and the original throwable is
      // thrown unchanged. The declared RuntimeException return is never produced; it only lets
      // callers write throw before the call.
      throw (T) thrown;
   }
}
