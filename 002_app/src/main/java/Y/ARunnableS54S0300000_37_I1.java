/*
 * Packs many small deferred callbacks into one Runnable: the int tag fixed at construction picks
 * which body run executes, and the three Object slots hold that body's inputs, which are cast back
 * to the types the body expects. Each branch wraps its work in a TraceLogger section named for its
 * task. All branches except the risk-dialog one also run the work inside a try that swallows
 * throwables ExceptionFilter reports as ignorable and rethrows the rest. Short tasks are written
 * inline, while longer ones call the public helper methods below, which read the same slots and so
 * only work when the slots hold the layout their tag expects.
 */
package Y;

import X.ActionHost;
import X.AdContext3;
import X.AdContext4;
import X.AdWebHistoryHolder;
import X.AdapterNotifier;
import X.AppLogger2;
import X.ArchiveKevaHolder;
import X.AutoScrollBinder;
import X.BoundsListener;
import X.BreakPointRequest;
import X.CheckoutEventDispatcher;
import X.CheckoutStateHandler;
import X.DialogMonitor;
import X.DialogUtils;
import X.EntrancePod;
import X.ExceptionFilter;
import X.ExpandState;
import X.FeedbackDialog;
import X.HostActivity;
import X.HttpResponse;
import X.InnerCommentView;
import X.JsBridgeCallback;
import X.JsonParser2;
import X.LandPageSession;
import X.LocationHelper;
import X.LocationObserver;
import X.LocationRequest3;
import X.MetaReporter;
import X.ParentContainer;
import X.PlaceChangeConstants;
import X.PlaceChangeReporter;
import X.PlacementType;
import X.PlaylistBannerView;
import X.PopupBuilder3;
import X.PopupConfig;
import X.PopupDialog;
import X.PopupPosition;
import X.ProgressIndicator;
import X.ProgressViewHolder;
import X.RequestParamsHelper;
import X.RequestUrlBuilder;
import X.Result2;
import X.ResultFailure;
import X.RiskDialogConfig;
import X.RiskLogger;
import X.RiskMonitor;
import X.RiskVerifyData;
import X.StringBuilderUtils;
import X.TraceLogger;
import X.TransitionCallbacks;
import X.TuringHttpClient;
import X.TuringSdk;
import X.ViewUtils;
import X.WebActionMode;
import X.WebSparkHolder;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdturing.verify.RiskControlService;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.bytedance.i18n.location.api.LocationData;
import com.bytedance.keva.Keva;
import com.shopify.checkout.models.CheckoutCompletedPayload;
import com.shopify.checkout.models.CheckoutStatePayload;
import com.shopify.checkout.models.InitPayload;
import com.shopify.checkout.models.LocalePayload;
import com.shopify.checkout.models.ProgressButton;
import com.shopify.checkout.models.errors.InternalErrorCode;
import com.shopify.checkout.models.errors.InternalErrorPayload;
import com.shopify.checkout.models.errors.InternalErrorReasons;
import com.shopify.checkout.webMessage.ShopifyWebMessage;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.checkout.ShopifyCheckoutMessageBridge;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.PortraitInputKeyboard;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCommentTextAssem;
import com.ss.android.ugc.aweme.commercialize.feed.assem.popup.assem.AbsAdPopUpWebPageAssem;
import com.ss.android.ugc.aweme.feed.model.bottom.banner.FeedBottomBannerConfig;
import com.ss.android.ugc.aweme.history.model.AdWebHistoryAdInfo;
import com.ss.android.ugc.aweme.history.model.AdWebHistoryRawAdInfo;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxEntrancePod;
import com.ss.android.ugc.aweme.ogc.podcast.consumption.anchor.PodcastAnchorIABSheet;
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.InteractBottomBannerAssem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Run on whichever thread or view queue it is posted to; nothing here schedules itself except the
 * archive guide branch, which posts a separate dismiss task.
 */
public class ARunnableS54S0300000_37_I1 implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have bodies, and any other value makes run do
     * nothing.
     */
    public final int tag;
    /**
     * Untyped argument slots whose meaning depends on tag; each branch and helper casts them, so a
     * wrong type for a given tag fails with ClassCastException when run executes.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Location-specific constructor: the observer argument is not stored, so only the request,
     * helper and data reach first, second and third.
     */
    public ARunnableS54S0300000_37_I1(LocationRequest3 request, LocationObserver observer, LocationHelper helper, LocationData data, int i) {
        this.tag = i;
        this.first = request;
        this.second = helper;
        this.third = data;
    }
    
    /**
     * Note the reversed order: the last object argument becomes first and the first argument
     * becomes third, so callers must pass slots as (third, second, first, tag).
     */
    public ARunnableS54S0300000_37_I1(Object obj, Object obj2, Object obj3, int i) {
        this.tag = i;
        this.first = obj3;
        this.second = obj2;
        this.third = obj;
    }
    
    /**
     * Dispatches on tag; branches that return and branches that break both end the call, since
     * nothing follows the switch.
     */
    @Override
    public final void run() {
        switch (this.tag) {
            // Archive long-press guide; the ActionHost, expected container and guide parent are in
            // first, second and third.
            case 16:
                ARunnableS54S0300000_37_I1 this0 = this;
                String s2 = "EntranceNormalVH@45eb.showArchiveLongPressGuide$3";
                TraceLogger.beginSection(s2);
                try {
                    this0.showArchiveGuide();
                } catch (Throwable e) {
                    // Only ignorable throwables are absorbed; any other throwable propagates out
                    // of run, so the endSection call below is skipped for it.
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s2);
                
                break;
            // Risk-verification dialog: first is the RiskControlService, second the dialog config
            // and third the verify data; unlike the other branches this one has no ExceptionFilter
            // guard.
            case 15:
                ARunnableS54S0300000_37_I1 this1 = this;
                RiskControlService service = (RiskControlService)this1.first;
                RiskDialogConfig dialogConfig = (RiskDialogConfig)this1.second;
                RiskVerifyData verifyData = (RiskVerifyData)this1.third;
                String s = "RiskControlService$execute$1@bc68.onResponse$1L";
                TraceLogger.beginSection(s);
                // Stamped before the dialog is built, so the stored time marks the moment the show
                // began rather than when it became visible.
                RiskMonitor.showTime = System.currentTimeMillis();
                FeedbackDialog newInstance = new FeedbackDialog(dialogConfig, verifyData);
                // The service keeps the dialog it is showing so later code can reach it; the
                // dismiss listener with tag 11 is attached before show so a dismissal during show
                // is still observed.
                service.mDialogShowing = newInstance;
                newInstance.dismissListener = new ADListenerS446S0100000_37_I1(service, 11);
                newInstance.show();
                DialogUtils.onDialogShown(newInstance);
                PopupMonitorServiceImpl.monitorDialog(newInstance);
                DialogMonitor.record(newInstance);
                // Builds a one-field event payload {"key":"pop"} for the monitor report.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("key", "pop");
                } catch (JSONException unused) {
                    RiskLogger.logError();
                    TraceLogger.endSection(s);
                    
                    break;
                }
                RiskMonitor.report("turing_verify_sdk", jSONObject);
                TraceLogger.endSection(s);
                
                break;
            // Folded-view realignment after a list change; the whole decision lives in
            // realignFoldedView.
            case 14:
                ARunnableS54S0300000_37_I1 this2 = this;
                String s3 = "SkylightCollapseController@ff88.realignFoldedViewAfterListChange$$inlined$doOnPreDraw$1";
                TraceLogger.beginSection(s3);
                try {
                    this2.realignFoldedView();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s3);
                
                return;
            // Mini-avatar click: only realigns the RecyclerView held in third, without checking
            // expand state as realignFoldedView does.
            case 13:
                ARunnableS54S0300000_37_I1 this3 = this;
                String s4 = "SkylightCollapseController@ff88.onMiniAvatarClicked$lambda$17$$inlined$doOnPreDraw$1";
                TraceLogger.beginSection(s4);
                try {
                    AdapterNotifier.alignList((RecyclerView)this3.third);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s4);
                
                break;
            // Records the ad being shown; see updateAdInfo for how the slots are used.
            case 12:
                ARunnableS54S0300000_37_I1 this4 = this;
                String s5 = "AdWebHistoryManager@40b0.updateCurrentAdInfo$1";
                TraceLogger.beginSection(s5);
                try {
                     this4.updateAdInfo();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s5);
                
                return;
            // Ad popup web page: first is the WebSparkHolder, second the requested action mode and
            // third the popup assem.
            case 11:
                ARunnableS54S0300000_37_I1 this5 = this;
                String s6 = "AbsAdPopUpWebPageAssem@daba.show$1$1$1";
                TraceLogger.beginSection(s6);
                // The popup state copies the mode back from the holder after the update, so it
                // reflects what the holder actually applied rather than the requested value.
                try {
                    ((WebSparkHolder)this5.first).updateActionMode((WebActionMode)this5.second);
                    ((AbsAdPopUpWebPageAssem)this5.third).getPopupState().actionMode = ((WebSparkHolder)this5.first).getActionMode().mode;
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s6);
                
                return;
            // Location change delivered to the main thread; updateLocation saves it and refreshes
            // the page.
            case 10:
                ARunnableS54S0300000_37_I1 this6 = this;
                String s7 = "SearchGpsPopupCoordinator@3b75.refreshLocationAndPage$3$1$onLocationChanged$" + "$inlined$runOnMain$1";
                TraceLogger.beginSection(s7);
                try {
                    this6.updateLocation();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s7);
                
                return;
            // Bridge HTTP fetch; fetchRemoteData always answers the callback in second, even on
            // failure.
            case 9:
                ARunnableS54S0300000_37_I1 this8 = this;
                String s8 = "TwiceVerifyHandler@6f7c.fetch$1";
                TraceLogger.beginSection(s8);
                try {
                    this8.fetchRemoteData();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s8);
                
                break;
            // Live-photo bubble on the input keyboard; showLivePhotoBubble checks every
            // precondition itself.
            case 8:
                ARunnableS54S0300000_37_I1 this9 = this;
                String s9 = "PortraitInputKeyboard@283f.showLivePhotoEnableBubble$1";
                TraceLogger.beginSection(s9);
                try {
                    this9.showLivePhotoBubble();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s9);
                
                return;
            // Deferred banner inflation completion: first is the banner assem, second the inflated
            // interaction view and third the banner config.
            case 7:
                ARunnableS54S0300000_37_I1 this10 = this;
                String s10 = "InteractBottomBannerAssem@96c0.inflateAsync$1$1";
                TraceLogger.beginSection(s10);
                try {
                     // The assem may have been detached or released while inflation ran, so the
                     // inflated view is neither attached nor reported in that case.
                     if(!AutoScrollBinder.isDetached((InteractBottomBannerAssem)this10.first) && !((InteractBottomBannerAssem)this10.first).isReleased()) {
                         PlaylistBannerView block = ((InteractBottomBannerAssem)this10.first).bannerView;
                         // The banner view can be null, yet the config callback below still runs.
                         if(block != null) block.setInteractionArea((android.view.View)this10.second);
                         FeedBottomBannerConfig feedBottomBannerConfig = (FeedBottomBannerConfig)this10.third;
                         // The config's callback is optional; when present it receives the same
                         // inflated view that was given to the banner.
                         FeedBottomBannerConfig.Callback callback = feedBottomBannerConfig.interactionLayoutCallback;
                         if(callback != null) {
                             callback.onFinishedInflate((android.view.View)this10.second);
                         }
                         
                     }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s10);
                
                return;
            // Second stage of the progress switch animation; same steps as case 5 but traced under
            // its own section name.
            case 6:
                ARunnableS54S0300000_37_I1 this12 = this;
                String s12 = "PublishProgressView@ba68.startSwitchAnimation2$animator2$1";
                // The transition callbacks are removed from the animator before the completion
                // function runs so they cannot fire again, and onSwitchFinished comes last after
                // the caller's code.
                TraceLogger.beginSection(s12);
                try {
                    ((ProgressViewHolder)this12.first).switchAnimator.removeCallbacks((TransitionCallbacks)this12.second);
                    ((Function0)this12.third).invoke();
                    ((ProgressViewHolder)this12.first).onSwitchFinished();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s12);
                
                return;
            // First stage of the progress switch animation: first is the ProgressViewHolder,
            // second the TransitionCallbacks to detach and third a Function0 to invoke.
            case 5:
                ARunnableS54S0300000_37_I1 this11 = this;
                String s11 = "PublishProgressView@ba68.startSwitchAnimation1$animator1$1";
                TraceLogger.beginSection(s11);
                try {
                    ((ProgressViewHolder)this11.first).switchAnimator.removeCallbacks((TransitionCallbacks)this11.second);
                    ((Function0)this11.third).invoke();
                    ((ProgressViewHolder)this11.first).onSwitchFinished();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s11);
                
                return;
            // Podcast sheet setup after view creation: first is the sheet, second the container
            // that loads the page and third the progress indicator.
            case 4:
                ARunnableS54S0300000_37_I1 this13 = this;
                String s13 = "PodcastAnchorIABSheet@2643.onViewCreated$4$2";
                TraceLogger.beginSection(s13);
                try {
                    BottomSheetBehavior bottomSheetBehavior = ((PodcastAnchorIABSheet)this13.first).sheetBehavior;
                    if(bottomSheetBehavior != null) {
                        // Moves the sheet behavior to state 3 with the second argument true;
                        // skipped when no behavior is attached.
                        bottomSheetBehavior.setState(3, true);
                    }
                    
                    ParentContainer parentContainer = (ParentContainer)this13.second;
                    SparkThirdContext sparkThirdContext = new SparkThirdContext();
                    BaseBundle baseBundle = ((PodcastAnchorIABSheet)this13.first).getArguments();
                    // The URL falls back to the empty string when the fragment has no arguments or
                    // no "arg_url" entry, so load always receives a non-null url.
                    String url = "";
                    if(baseBundle != null) {
                        String argUrl = baseBundle.getString("arg_url");
                        if(argUrl != null) {
                            url = argUrl;
                        }
                    }
                    sparkThirdContext.url = url;
                    sparkThirdContext.progressBar = (ProgressIndicator) this13.third;
                    // The progress indicator is set on the context before load, so it is in place
                    // from the first load event.
                    parentContainer.load(sparkThirdContext);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s13);
                
                return;
            // Inner comment text refresh: first is the InnerCommentView and third the related view
            // passed through to the assem.
            case 3:
                ARunnableS54S0300000_37_I1 this14 = this;
                String s14 = "CommentInnerCommentTextAssem@2f9d.setInnerCommentText$2";
                TraceLogger.beginSection(s14);
                try {
                    View first = (InnerCommentView)this14.first;
                    // A null view or one with no parent has been removed from the hierarchy, so
                    // the update is skipped.
                    if(first != null) {
                        Object parent = first.getParent();
                        if(parent != null) {
                            InnerCommentView innerv = (InnerCommentView)this14.first;
                            Integer lineCount = null;
                            if(innerv != null) {
                                // Line count is read after layout, which is why this runs
                                // deferred; innerv repeats the null check already done on first.
                                lineCount = ((TextView)innerv).getLineCount();
                            }
                            CommentInnerCommentTextAssem.updateInnerCommentText(lineCount, (android.view.View)this14.third, (InnerCommentView)this14.first, false);
                        }
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s14);
                
                break;
            // Checkout web message bridge; dispatchWebMessage parses the body and routes it to the
            // listener.
            case 2:
                ARunnableS54S0300000_37_I1 this15 = this;
                String s15 = "ShopifyCheckoutMessageBridge@3caa.postMessage$1";
                TraceLogger.beginSection(s15);
                try {
                    this15.dispatchWebMessage();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s15);
                
                break;
            // Landing page load notification; notifyLoadUrl forwards and logs the event.
            case 1:
                ARunnableS54S0300000_37_I1 this16 = this;
                String s16 = "CommerceLandPageSSPLifeCycle@86e2.onLoadUrl$1";
                TraceLogger.beginSection(s16);
                try {
                    this16.notifyLoadUrl();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s16);
                
                return;
            // Breakpoint change: first is the listener, second the request carrying the
            // breakpoint, third the view being measured.
            case 0:
                ARunnableS54S0300000_37_I1 this17 = this;
                // Width and height are computed from the view's edges, e.g. left 10 and right 110
                // give width 100; case 0 falls into default, which does nothing.
                String s17 = "TuxBreakPointController@978b.addBreakPointChangeListener$3$1";
                TraceLogger.beginSection(s17);
                try {
                    ((BoundsListener)this17.first).onBreakPointChanged(((BreakPointRequest)this17.second).breakPoint, (android.view.View)this17.third, ((android.view.View)this17.third).getRight() - ((android.view.View)this17.third).getLeft(), ((android.view.View)this17.third).getBottom() - ((android.view.View)this17.third).getTop());
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) {
                        throw e;
                    }
                }
                TraceLogger.endSection(s17);
                
            default:
        }
    }
    
    /**
     * Forwards the loaded WebView and ad context to the session's sspContext when it exists, then
     * logs the event either way.
     */
    public final void notifyLoadUrl() {
        MetaReporter curr = ((LandPageSession) this.first).sspContext;
        if (curr != null) {
            curr.onLoadUrl((WebView) this.second, (AdContext3) this.third);
        }
        AppLogger2 logger = AppLogger2.INSTANCE;
        // The sspContext is read again for the log, so a null context logs "null" for both the
        // context and the url.
        StringBuilder builder = StringBuilderUtils.obtain().append("onLoadUrl, sspContext ").append(((LandPageSession) this.first).sspContext).append(", url:");
        String url = null;
        MetaReporter curr2 = ((LandPageSession) this.first).sspContext;
        if (curr2 != null) {
            url = curr2.url;
        }
        
        // StringBuilderUtils.release turns the builder into the log message; the builder must not
        // be used after this call.
        AppLogger2.log(logger, StringBuilderUtils.release(builder.append(url)), null, "CommerceLandPageSSPLifeCycle_", 2);
    }
    
    /**
     * Ignores messages once the WebView has no parent, i.e. after it is detached, so listeners are
     * not called for a dismissed checkout.
     */
    public final void dispatchWebMessage() {
        if (((ShopifyCheckoutMessageBridge)this.first).webView.getParent() != null) {
            CheckoutEventDispatcher client = ((ShopifyCheckoutMessageBridge)this.first).messageDispatcher;
            ShopifyWebMessage message = (ShopifyWebMessage)this.second;
            String body = ((ShopifyCheckoutMessageBridge.JSMessage)this.third).body;
            try {
                // Each parsed case calls one listener method and returns; a case whose payload
                // parses to null breaks out and nothing is delivered.
                switch (message) {
                    case STATE_CHANGE: {
                        CheckoutStatePayload statePayload = (CheckoutStatePayload)JsonParser2.fromJson(body, CheckoutStatePayload.class);
                        // A null payload, e.g. when JsonParser2 yields nothing for the body, is
                        // dropped silently rather than reported as an error.
                        if (statePayload != null) {
                            client.stateHandler.listener.onStateChanged(statePayload);
                            return;
                        }
                        break;
                    }
                    case CHECKOUT_STARTED: {
                        CheckoutStatePayload startedPayload = (CheckoutStatePayload)JsonParser2.fromJson(body, CheckoutStatePayload.class);
                        if (startedPayload != null) {
                            client.stateHandler.listener.onCheckoutStarted(startedPayload);
                            return;
                        }
                        break;
                    }
                    case COMPLETED: {
                        CheckoutCompletedPayload completedPayload = (CheckoutCompletedPayload)JsonParser2.fromJson(body, CheckoutCompletedPayload.class);
                        if (completedPayload != null) {
                            client.stateHandler.listener.onCheckoutCompleted(completedPayload);
                            return;
                        }
                        break;
                    }
                    case ERROR: {
                        // Errors are always forwarded, even when parseErrors returns an empty
                        // list.
                        List errors = CheckoutEventDispatcher.parseErrors(body);
                        client.stateHandler.listener.onErrors(errors);
                        return;
                    }
                    case INIT: {
                        if ((InitPayload)JsonParser2.fromJson(body, InitPayload.class) != null) {
                            client.stateHandler.listener.onInit();
                            return;
                        }
                        break;
                    }
                    case CHECKOUT_BLOCKING_EVENT: {
                        // Unboxing to boolean throws NullPointerException when the body parses to
                        // null; the catch below then reports it as a decoding error.
                        boolean blocking = (Boolean)JsonParser2.fromJson(body, Boolean.class);
                        client.stateHandler.listener.onCheckoutBlockingEvent(blocking);
                        return;
                    }
                    case UPDATE_PROGRESS_BUTTON: {
                        ProgressButton progressButton = (ProgressButton)JsonParser2.fromJson(body, ProgressButton.class);
                        if (progressButton != null) {
                            CheckoutStateHandler handler = client.stateHandler;
                            handler.listener.onProgressButtonUpdate(progressButton.state, progressButton.stage);
                            return;
                        }
                        break;
                    }
                    case LOCALE: {
                        if ((LocalePayload)JsonParser2.fromJson(body, LocalePayload.class) != null) {
                            client.stateHandler.listener.onLocaleReceived();
                            return;
                        }
                        break;
                    }
                    default:
                        return;
                }
            } catch (Exception e) {
                // Any exception from parsing or from a listener call becomes one DecodingError
                // payload with the FailToParseMessage reason, delivered through onErrors.
                CheckoutStateHandler handler = client.stateHandler;
                List errorList = Collections.singletonList(new InternalErrorPayload(InternalErrorCode.DecodingError, e, InternalErrorReasons.FailToParseMessage.getValue()));
                handler.listener.onErrors(errorList);
            }
            
        }
    }
    
    /**
     * Shows the live-photo bubble anchored on the view in second, at most once per call, and marks
     * it shown in the Keva store in third.
     */
    public final void showLivePhotoBubble() {
        // Any one of these conditions cancels the bubble: suppression by the view model, a
        // detached anchor or an anchor that is not View.VISIBLE (0).
        if (((PortraitInputKeyboard) this.first).getKeyboardVm().bubbleSuppressed) {
            return;
        }
        if (((View) this.second).getParent() == null) {
            return;
        }
        if (((View) this.second).getVisibility() != 0) {
            return;
        }
        // With no keyboard context the method returns without showing the bubble or touching the
        // store.
        Context context = ((PortraitInputKeyboard) this.first).getKeyboardContext();
        if (context != null) {
            PortraitInputKeyboard keyboard = (PortraitInputKeyboard) this.first;
            View anchor = (View) this.second;
            Keva keva = (Keva) this.third;
            // The popup is built once and cached on the keyboard, so later calls reuse the same
            // dialog instead of rebuilding it.
            if (keyboard.livePhotoBubble == null) {
                PopupBuilder3 builder = new PopupBuilder3(context);
                PopupConfig config = builder.config;
                config.anchor = anchor;
                config.position = PopupPosition.END;
                // Shown at the END of the anchor and dismissed automatically after 5000 ms, i.e. 5
                // seconds.
                config.duration = 5000L;
                config.autoDismiss = true;
                builder.setText(2131837594);
                keyboard.livePhotoBubble = builder.build();
            }
            PopupDialog dialog = keyboard.livePhotoBubble;
            if (dialog != null) {
                dialog.show();
            }
            // Stores a fixed count of 1 rather than incrementing, so the key only records that the
            // bubble has been shown.
            keva.storeInt("edit_live_photo_bubble_showcount", 1);
            return;
        }
    }
    
    /**
     * Performs the HTTP request described by the bridge arguments in first, then answers the
     * callback in second with an object that holds a "response" string when the request succeeded.
     */
    public final void fetchRemoteData() {
        JSONObject obj = new JSONObject();
        String url = ((JSONObject) this.first).optString("url");
        String methodName = ((JSONObject) this.first).optString("method");
        String params = ((JSONObject) this.first).optString("params");
        JSONObject data = ((JSONObject) this.first).optJSONObject("data");
        boolean isCommonParams = ((JSONObject) this.first).optBoolean("needCommonParams");
        JSONObject jsonParams = null;
        try {
            // Params arrive as a JSON string; an empty string leaves jsonParams null so the URL is
            // used unchanged unless common params are required.
            if (params != null && !params.isEmpty()) {
                jsonParams = new JSONObject(params);
            }
            // Common params require an object to add to, so one is created when none was given; a
            // parse failure in this block leaves jsonParams as it was before the failing step.
            if (isCommonParams) {
                if (jsonParams == null) {
                    jsonParams = new JSONObject();
                }
                
                RequestParamsHelper.addCommonParams(jsonParams, TuringSdk.current.config, ((RequestParamsHelper) this.third).context);
            }
        } catch (Exception e) {}
        try {
            // Params are appended to the URL for both GET and POST; only the optional "data"
            // object forms the POST body.
            StringBuilder urlSb = jsonParams != null ? RequestUrlBuilder.buildUrl(url, jsonParams) : new StringBuilder(url);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            TuringHttpClient httpClient = TuringSdk.current.config.httpClient;
            String responseStr = "";
            // Only the exact lowercase "get" selects GET; any other value, including "GET" or an
            // empty method, sends a POST.
            if ("get".equals(methodName)) {
                HttpResponse response = httpClient.get(urlSb.toString(), headers);
                responseStr = new String(response.body, Charsets.UTF_8);
            } else {
                StringBuilder postData = null;
                if (data != null) {
                    postData = RequestUrlBuilder.buildForm(data);
                }
                if (postData == null) {
                    postData = new StringBuilder();
                }
                // The body is encoded as a form string, empty when no data was given; the header
                // declares form encoding for GET as well.
                HttpResponse response = httpClient.post(urlSb.toString(), headers, postData.toString().getBytes());
                responseStr = new String(response.body, Charsets.UTF_8);
            }
            // Reached only when the request and UTF-8 decoding succeed; otherwise obj stays
            // without a "response" key.
            obj.put("response", responseStr);
        } catch (Exception e) {
        } finally {
            // The finally block guarantees exactly one callback with code 1 whether the request
            // succeeded or threw.
            ViewUtils.fillResult(obj);
            JsBridgeCallback callback = (JsBridgeCallback) this.second;
            callback.onResult(1, obj, null);
        }
    }
    
    /**
     * Saves the new location, reports a place change for native banners, then refreshes the page;
     * each of the first two steps catches its own failure so the refresh always runs.
     */
    public final void updateLocation() {
        // The activity is held weakly; when it was collected or is not a HostActivity,
        // hostActivity stays null and is passed through as null.
        Object activity2 = ((LocationRequest3) this.first).activityRef.get();
        HostActivity hostActivity = null;
        if (activity2 instanceof HostActivity) {
            hostActivity = (HostActivity) activity2;
        }
        try {
            // Result2 wraps success or failure in the form of a runCatching result, so a save
            // failure does not stop the steps below.
            SearchLocationCacheData.INSTANCE.saveLocation((LocationData) this.third, hostActivity, 0);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        // Only the NATIVE_BANNER placement reports a "place_change" event, and only when a host
        // activity is available.
        if (((LocationRequest3) this.first).placement == PlacementType.NATIVE_BANNER) {
            if (hostActivity != null) {
                try {
                    int value2 = PlaceChangeConstants.placeChangeScene;
                    PlaceChangeReporter.report(hostActivity, SAFExtensionKt.getPageContext(hostActivity), "place_change");
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e2) {
                    Result2.constructor_impl(new ResultFailure(e2));
                }
            }
        }
        LocationHelper.refreshPage((LocationRequest3)this.first);
    }
    
    /**
     * Stores the current ad for web history from the ad context in first and the raw info in
     * second into the holder in third.
     */
    public final void updateAdInfo() {
        AdContext4 value = (AdContext4) this.first;
        String requestId = value != null ? value.getRequestId() : null;
        String awemeId = value != null ? value.getAwemeId() : null;
        // A null context yields null request and aweme ids; the third argument is always null and
        // the fourth always TRUE, and the raw info is serialized to JSON.
        AdWebHistoryAdInfo adInfo = new AdWebHistoryAdInfo(requestId, awemeId, null, Boolean.TRUE, JsonParser2.toJson((AdWebHistoryRawAdInfo)this.second));
        ((AdWebHistoryHolder)this.third).getState().currentAdInfo = adInfo;
    }
    
    /**
     * Re-applies the folded offset after a list change; the AdapterNotifier in second holds state
     * and offsets, and third is the RecyclerView.
     */
    public final void realignFoldedView() {
        AdapterNotifier adapterVar = (AdapterNotifier) this.second;
        // While the popup is showing or dismissing nothing is touched, so the popup animation
        // keeps control of the layout.
        if (adapterVar.state.getValue() != ExpandState.POPUP_SHOWING
                && adapterVar.state.getValue() != ExpandState.POPUP_DISMISSING) {
            // An EXPANDED state that was not expanded by hand aligns the list instead; every other
            // state recomputes the folded offset.
            if (adapterVar.state.getValue() != ExpandState.EXPANDED || adapterVar.manualExpanded) {
                int insert = AdapterNotifier.computeFoldedOffset();
                adapterVar.latestOffset = insert;
                // Only a COLLAPSED state that was not manually expanded updates collapsedOffset,
                // e.g. a new offset of 40 in that state becomes both latestOffset and
                // collapsedOffset.
                if (!adapterVar.manualExpanded && adapterVar.state.getValue() == ExpandState.COLLAPSED) {
                    adapterVar.collapsedOffset = insert;
                }
                // The applied value is collapsedOffset, not the fresh one, so in other states the
                // old collapsed offset is reused while latestOffset records the new computation.
                adapterVar.applyOffset(adapterVar.collapsedOffset);
                return;
            }
            // Example: state EXPANDED with manualExpanded false skips the offset work and only
            // aligns the RecyclerView.
            AdapterNotifier.alignList((RecyclerView) this.third);
        }
    }
    
    /**
     * Shows the archive guide only when the host view is attached and its current guide container
     * is the one captured in second; in every other case the guide is hidden.
     */
    public final void showArchiveGuide() {
        if (((ActionHost) this.first).itemView.isAttachedToWindow()) {
            FrameLayout frameLayout = ((ActionHost) this.first).guideContainer;
            FrameLayout container = (FrameLayout) this.second;
            // Identity comparison: if the container was replaced after this task was posted, the
            // stale request hides the guide instead of showing it.
            if (frameLayout == container) {
                ActionHost.showGuide(container, (ViewGroup) this.third);
                ActionHost host = (ActionHost) this.first;
                // The first show per host records the cell id and, at most once, a persistent
                // count; later shows only reschedule the dismiss.
                if (!host.guideShown) {
                    host.guideShown = true;
                    EntrancePod pod = host.pod;
                    host.guideCellId = pod != null ? Integer.valueOf(((InboxEntrancePod) pod).entranceCell.cellId) : null;
                    // The shared holder state is read and changed under its lock so the pending
                    // flag and counter are updated together.
                    synchronized (ArchiveKevaHolder.LOCK) {
                        ArchiveKevaHolder.ensureInit();
                        if (ArchiveKevaHolder.pendingRecord) {
                            Keva keva = ArchiveKevaHolder.getKeva();
                            if (keva == null) {
                                // Without a store the pending record is dropped rather than
                                // retried, and shown stays unchanged.
                                ArchiveKevaHolder.pendingRecord = false;
                            } else {
                                // The count is read with default 0 and incremented, e.g. 2 becomes
                                // 3, and the show time is stored alongside it.
                                int showCount = keva.getInt("archive_long_press_guide_show_count", 0);
                                keva.storeInt("archive_long_press_guide_show_count", showCount + 1);
                                keva.storeLong("archive_long_press_guide_last_show_time", System.currentTimeMillis());
                                ArchiveKevaHolder.pendingRecord = false;
                                ArchiveKevaHolder.shown = true;
                            }
                        }
                    }
                }
                // A dismiss task already posted is removed first, so repeated shows keep only one
                // pending dismiss.
                ActionHost current = (ActionHost) this.first;
                ARunnableS133S0100000_37_I1 previous = current.guideDismissRunnable;
                if (previous != null) {
                    HandlerHook.viewRemoveCallbacks(current.itemView, previous);
                }
                ActionHost target = (ActionHost) this.first;
                // The new dismiss task, tag 152 on the other runnable type, runs 5000 ms later and
                // is kept on the host so the next show can cancel it.
                ARunnableS133S0100000_37_I1 dismissTask = new ARunnableS133S0100000_37_I1(target, 152);
                HandlerHook.viewPostDelay(target.itemView, dismissTask, 5000L);
                target.guideDismissRunnable = dismissTask;
                return;
            }
        }
        ((ActionHost) this.first).hideGuide();
    }

    /**
     * Prefixes the tag to the default Object description, giving strings of the form
     * "7_Y.ARunnableS54S0300000_37_I1@hash" so tasks can be told apart in logs.
     */
    @Override
    public String toString() {
        return tag + "_" + super.toString();
    }
}
