/*
 * Holds three captured objects and runs one of five UI bodies through the two-argument invoke,
 * chosen by the index given at construction. Indexes 0 and 1 post a countdown runnable to an
 * editor host's view or a page's root view, then report a stats event keyed by the current user's
 * id. Index 2 shows a downloaded sticker file as an image or an animation, or shows a retry view
 * when the file is null. Index 3 turns a float position on a track slot into a slot position, or
 * forwards the click to the clip helper. Index 4 loads an audio source. Each constructor fills
 * host, listener and params in its own order, and each body casts them to one constructor's types,
 * so index and constructor must match.
 */
package kotlin.jvm.internal;

import app.ActionHost;
import app.ui.ActionLauncher;
import app.ui.AnimatedStickerState;
import app.AnimationView;
import app.ui.AudioSourceManager;
import app.ui.CountdownTask;
import app.ui.EditorTrackContext;
import app.EventParams;
import app.ui.FileAnimationSource;
import app.ImageLoader;
import app.ImageRequest;
import app.ui.ImageStickerState;
import app.LambdaBase;
import app.PageHost;
import app.ReportParams;
import app.ui.RoomIdProvider;
import app.ui.RtlUtils;
import app.ui.SegmentView;
import app.StatsReporter;
import app.ui.TrackSlotView;
import app.ui.TrackViewHolder;
import app.ui.UnknownStateException;
import app.ViewUtils;

import callbacks.ClickListenerDispatcher;
import callbacks.RunnableDispatcher;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.xelement.audiott.bean.XAudioSrc;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * Merged lambda; dispatchIndex selects which body runs.
 */
public class AwS289S0300000_38_I1 extends LambdaBase implements Function2 {
    /**
     * 0 through 4 select a body; any other value makes invoke return null.
     */
    public final int dispatchIndex;
    /**
     * The types in these slots depend on the constructor. The Context constructor stores
     * reportParams in host and context in params, the reverse of its argument order.
     */
    public Object host;
    public Object listener;
    public Object params;

    public AwS289S0300000_38_I1(CountdownTask countdownTask, EditorTrackContext editorTrackContext,
            ActionHost actionHost, int i) {
        super(2);
        this.dispatchIndex = i;

        // Host, countdown task and track context land in host, listener and params, the layout
        // postFromHost casts back.
        this.host = actionHost;
        this.listener = countdownTask;
        this.params = editorTrackContext;
    }

    public AwS289S0300000_38_I1(CountdownTask countdownTask, EditorTrackContext editorTrackContext,
            PageHost pageHost, int i) {
        super(2);
        this.dispatchIndex = i;

        // Same layout as the ActionHost constructor, with a PageHost in host for postFromPage.
        this.host = pageHost;
        this.listener = countdownTask;
        this.params = editorTrackContext;
    }

    public AwS289S0300000_38_I1(AudioSourceManager audioSourceManager, XAudioSrc xAudioSrc,
            AwS572S0100000_38_I1 callback, int i) {
        super(2);
        this.dispatchIndex = i;

        // Manager, audio source and callback fill the slots in argument order; onAudioReady later
        // passes the callback on as a Function1.
        this.host = audioSourceManager;
        this.listener = xAudioSrc;
        this.params = callback;
    }

    public AwS289S0300000_38_I1(Context context, EventParams eventParams, ReportParams reportParams, int i) {
        super(2);
        this.dispatchIndex = i;

        // Reversed order: report params in host, event params in listener and the Context in
        // params, as onResourceLoaded expects.
        this.host = reportParams;
        this.listener = eventParams;
        this.params = context;
    }

    public AwS289S0300000_38_I1(View view, TrackViewHolder trackViewHolder, SegmentView segmentView, int i) {
        super(2);
        this.dispatchIndex = i;

        // View, holder and segment view fill the slots in argument order for onSlotClick.
        this.host = view;
        this.listener = trackViewHolder;
        this.params = segmentView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The two arguments reach each body untouched; only onResourceLoaded and onSlotClick use
        // them.
        switch (this.dispatchIndex) {
            case 0:
                return postFromHost(this, obj, obj2);
            case 1:
                return postFromPage(this, obj, obj2);
            case 2:
                return onResourceLoaded(this, obj, obj2);
            case 3:
                return onSlotClick(this, obj, obj2);
            case 4:
                return onAudioReady(this, obj, obj2);
            default:
                return null;
        }
    }

    /*
     * Posts the countdown runnable to the host's view and reports the event.
     */
    public static final Object postFromHost(AwS289S0300000_38_I1 self, Object obj, Object obj2) {
        ActionHost editorHost = (ActionHost) self.host;
        CountdownTask extraView = (CountdownTask) self.listener;
        // Posting goes through HandlerHook.viewPost onto the view returned by the owner's
        // requireView, so the owner must have a view when this runs.
        HandlerHook.viewPost(editorHost.owner.requireView(), new RunnableDispatcher(extraView, editorHost, 16));
        // The id comes from the current user's id through RoomIdProvider.toId; postFromPage
        // reports the same fixed numeric arguments.
        StatsReporter.report((EditorTrackContext) self.params, 4, 1, 2,
                RoomIdProvider.toId(UserService.getInstance().user().getUserId()));
        return Unit.INSTANCE;
    }

    /*
     * Posts the countdown runnable to the page's view and reports the event.
     */
    public static final Object postFromPage(AwS289S0300000_38_I1 self, Object obj, Object obj2) {
        PageHost composition = (PageHost) self.host;
        CountdownTask extraView = (CountdownTask) self.listener;
        // Same as postFromHost, except that the runnable goes to the page's rootView and is built
        // with the page host.
        HandlerHook.viewPost(composition.rootView, new RunnableDispatcher(extraView, composition, 13));
        StatsReporter.report((EditorTrackContext) self.params, 4, 1, 2,
                RoomIdProvider.toId(UserService.getInstance().user().getUserId()));
        return Unit.INSTANCE;
    }

    /*
     * Shows the downloaded resource file, or the retry view when it is missing.
     */
    public static Object onResourceLoaded(AwS289S0300000_38_I1 self, Object fileObj, Object pathObj) {
        File file = (File) fileObj;
        String str = (String) pathObj;
        // A null file shows the error view and gives the retry button a listener that holds the
        // same context, event params and views.
        if (file == null) {
            ViewUtils.setVisibility(0, ((ReportParams) self.host).errorView);
            ReportParams composition = (ReportParams) self.host;
            ViewUtils.setOnClickListener(composition.retryButton,
                    new ClickListenerDispatcher((Context) self.params, (EventParams) self.listener, composition, 0));
        } else {
            EventParams segmentParams = (EventParams) self.listener;
            // Image stickers take the branch after this block and animated stickers are handled
            // inside it; any other EventParams subtype throws UnknownStateException.
            if (!(segmentParams instanceof ImageStickerState)) {
                if (!(segmentParams instanceof AnimatedStickerState)) {
                    throw new UnknownStateException();
                }
                ViewUtils.setVisibility(0, ((ReportParams) self.host).animationView);
                ReportParams composition = (ReportParams) self.host;
                AnimationView view = composition.animationView;
                // If building the file source or setting the animation throws, the method returns
                // Unit with the animation view already shown.
                try {
                    FileAnimationSource fileAnimationSource = new FileAnimationSource(file);
                    view.setAnimation(fileAnimationSource, str);
                } catch (Exception exception) {
                    return Unit.INSTANCE;
                }
                view.setRepeatCount(-1);
                throw null;
            }
            ViewUtils.setVisibility(0, ((ReportParams) self.host).imageView);
            ReportParams composition = (ReportParams) self.host;
            Context context = (Context) self.params;
            ImageStickerState imageSticker = (ImageStickerState) self.listener;
            // The image loads from the file's Uri straight into the image view.
            ImageRequest imageRequest = ImageLoader.load(Uri.fromFile(file));
            imageRequest.into(composition.imageView);
            ViewUtils.display(imageRequest);
            // Mirror the image in right-to-left layouts
            ViewUtils.setRotation(composition.imageView, RtlUtils.isRtl(context) ? 180.0f : 0.0f);
            // Title and subtitle each bind to a main and an alternate text view, and then the
            // loading view is switched off.
            ActionLauncher.bindText(imageSticker.title, composition.titleView, composition.titleAltView);
            ActionLauncher.bindText(imageSticker.subtitle, composition.subtitleView, composition.subtitleAltView);
            ViewUtils.setVisibility(8, composition.loadingView);
            // An extraLayoutRes of 0 means there is no extra layout. Any other value shows the
            // container and adds a view inflated from that resource, with the container as parent.
            if (imageSticker.extraLayoutRes != 0) {
                ViewUtils.setVisibility(0, composition.extraContainer);
                composition.extraContainer.addView(ViewUtils.inflate(ViewUtils.layoutInflater(context),
                        imageSticker.extraLayoutRes, composition.extraContainer, false));
            }
        }

        return Unit.INSTANCE;
    }

    /*
     * Applies the clicked position to the slot view, or forwards the click
     * to the clip helper unless the interceptor consumes it.
     */
    public static final Object onSlotClick(AwS289S0300000_38_I1 self, Object obj, Object obj2) {
        // The first argument must be a Number; the second is checked only in the forwarding
        // branch.
        float floatValue = ((Number) obj).floatValue();
        View hostView = (View) self.host;
        TrackSlotView slotView;
        NLETrackSlot slot;
        Long position;
        // The position is applied directly only when the host is an active TrackSlotView with a
        // current slot and the resolver returns a non-null Long for that slot and position.
        // Failing any check falls through to the click path.
        if (hostView instanceof TrackSlotView && (slotView = (TrackSlotView) hostView).isActive()
                && (slot = slotView.currentSlot) != null
                && (position = slotView.positionResolver.resolve(slot, floatValue)) != null) {
            slotView.applyPosition(position);
        } else {
            View view = ((TrackViewHolder) self.listener).getView();
            NLETrackSlot clickedSlot = null;
            // clickedSlot stays null when the holder's view is not a TrackSlotView, and it reaches
            // the interceptor as null.
            if (view instanceof TrackSlotView) {
                clickedSlot = ((TrackSlotView) view).getNleTrackSlot$editor_trackpanel_release();
            }
            Function2<NLETrackSlot, View, Boolean> onShouldInterceptSlotClickEvent = ((SegmentView) self.params)
                    .getOnShouldInterceptSlotClickEvent();
            // With an interceptor, the click reaches the clip helper only when the second argument
            // is non-null and the interceptor returns false. Without one, it is always forwarded.
            if (onShouldInterceptSlotClickEvent != null) {
                TrackViewHolder trackViewHolder = (TrackViewHolder) self.listener;
                SegmentView segmentView = (SegmentView) self.params;
                if (obj2 != null && !onShouldInterceptSlotClickEvent.invoke(clickedSlot, trackViewHolder.getView()).booleanValue()) {
                    segmentView.getClipHelper().handleClick(trackViewHolder, segmentView.getSegmentParams());
                }
            } else {
                SegmentView segmentView = (SegmentView) self.params;
                TrackViewHolder trackViewHolder = (TrackViewHolder) self.listener;
                segmentView.getClipHelper().handleClick(trackViewHolder, segmentView.getSegmentParams());
            }
        }
        return Unit.INSTANCE;
    }

    /*
     * Loads the audio source with the captured callback.
     */
    public static final Object onAudioReady(AwS289S0300000_38_I1 self, Object obj, Object success) {
        ((Boolean) success).booleanValue();
        // Manager, source and the captured callback are passed on unchanged; the second argument
        // is not otherwise used.
        AudioSourceManager.loadSource((AudioSourceManager) self.host, (XAudioSrc) self.listener, (Function1) self.params);
        return Unit.INSTANCE;
    }
}
