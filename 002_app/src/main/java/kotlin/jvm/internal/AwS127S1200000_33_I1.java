/*
 * A single zero-argument callback type that covers thirteen unrelated UI and ad actions: reference
 * and share reporting, closing a panel, copying text, image clicks, anchor text, CIP logging, slot
 * queuing, ad landing and live-photo logging. Each constructor stores up to three captured values
 * in first, text and second, and its last int becomes caseId. invoke() uses caseId to pick one
 * static invoke$N method. That method casts the slots back to the types its case expects, so the
 * case number must match the constructor used, or invoke throws ClassCastException.
 */
package kotlin.jvm.internal;

import X.ActivityProvider;
import X.AdCardController;
import X.AdCardHolder;
import X.AdConfig;
import X.AdEventDefinitions;
import X.AdEventType;
import X.AdHolder;
import X.AdLandingContext;
import X.AdLogger;
import X.AdlpExtraBuilder;
import X.AnchorView;
import X.AnoleComponentHost;
import X.AnoleEventSink;
import X.AnoleSlotEvent;
import X.AnoleSlotInfo;
import X.BooleanRef;
import X.ButtonState;
import X.ChannelConfig;
import X.CipEventLogic;
import X.EventReporter33;
import X.FeatureFlags;
import X.HostActivity;
import X.ImageCopyHolder;
import X.LambdaBase;
import X.LivePhotoHolder;
import X.LocalTestHost;
import X.MapUtils2;
import X.ObjectRef;
import X.PanelDetacher;
import X.PanelSignal;
import X.ReferenceCallback;
import X.ReferenceHelper;
import X.ShareListener;
import X.ShareReporter;
import X.TextCopyHolder;
import X.WebViewBinder;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event.SearchAdEventLogger;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.feed.model.AdAnchorsExtras;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService;
import com.ss.android.ugc.aweme.local_test.LocalTestApi;
import com.ss.android.ugc.aweme.tako.botpage.components.imagelist.TakoImageListNewAssem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DialogCheckConfig;

/**
 * caseId is final, so the action an instance performs is fixed when it is built; the Object slots
 * are public and are read only when invoke runs.
 */
public class AwS127S1200000_33_I1 extends LambdaBase implements Function0 {
    public final int caseId;
    public Object first;
    public String text;
    public Object second;

    /**
     * Each constructor differs only in which types fill the slots and in argument order, for
     * example (Map, ShareListener, String) puts the String in text; in every constructor the
     * trailing int is the case number.
     */
    public AwS127S1200000_33_I1(LivePhotoHolder livePhotoHolder, String str, BooleanRef booleanRef, int i) {
        super(0);
        this.caseId = i;
        this.first = livePhotoHolder;
        this.text = str;
        this.second = booleanRef;
    }

    public AwS127S1200000_33_I1(ReferenceHelper referenceHelper, String str, ReferenceCallback referenceCallback, int i) {
        super(0);
        this.caseId = i;
        this.first = referenceHelper;
        this.text = str;
        this.second = referenceCallback;
    }

    public AwS127S1200000_33_I1(AdCardHolder adCardHolder, String str, AwemeRawAd awemeRawAd, int i) {
        super(0);
        this.caseId = i;
        this.first = adCardHolder;
        this.text = str;
        this.second = awemeRawAd;
    }

    public AwS127S1200000_33_I1(AnchorView anchorView, String str, AdAnchorsExtras adAnchorsExtras, int i) {
        super(0);
        this.caseId = i;
        this.first = anchorView;
        this.text = str;
        this.second = adAnchorsExtras;
    }

    public AwS127S1200000_33_I1(AdLandingContext adLandingContext, ObjectRef objectRef, String str, int i) {
        super(0);
        this.caseId = i;
        this.first = adLandingContext;
        this.second = objectRef;
        this.text = str;
    }

    public AwS127S1200000_33_I1(AnoleComponentHost anoleComponentHost, String str, AnoleSlotInfo anoleSlotInfo, int i) {
        super(0);
        this.caseId = i;
        this.first = anoleComponentHost;
        this.text = str;
        this.second = anoleSlotInfo;
    }

    public AwS127S1200000_33_I1(String str, TextCopyHolder textCopyHolder, Function0 function0, int i) {
        super(0);
        this.caseId = i;
        this.text = str;
        this.first = textCopyHolder;
        this.second = function0;
    }

    public AwS127S1200000_33_I1(String str, ImageCopyHolder imageCopyHolder, Function0 function0, int i) {
        super(0);
        this.caseId = i;
        this.text = str;
        this.first = imageCopyHolder;
        this.second = function0;
    }

    public AwS127S1200000_33_I1(String str, TakoImageListNewAssem takoImageListNewAssem, BaseImage baseImage, int i) {
        super(0);
        this.caseId = i;
        this.text = str;
        this.first = takoImageListNewAssem;
        this.second = baseImage;
    }

    public AwS127S1200000_33_I1(Map map, ShareListener shareListener, String str, int i) {
        super(0);
        this.caseId = i;
        this.first = map;
        this.second = shareListener;
        this.text = str;
    }

    public AwS127S1200000_33_I1(Map map, String str, PanelDetacher panelDetacher, int i) {
        super(0);
        this.caseId = i;
        this.first = map;
        this.text = str;
        this.second = panelDetacher;
    }

    public AwS127S1200000_33_I1(Function0 function0, ITakoContextAbility iTakoContextAbility, String str, int i) {
        super(0);
        this.caseId = i;
        this.first = function0;
        this.second = iTakoContextAbility;
        this.text = str;
    }

    /**
     * Case 0 reports text through ReferenceHelper before running the Function0 held in second, so
     * the report happens even if the callback throws.
     */
    public static final Object invoke$0(AwS127S1200000_33_I1 action) {
        ReferenceHelper.report(action.text);
        ((Function0) action.second).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Cases 1 and 2 differ only in the action label, "click_slide_cancel" here and "click_cancel"
     * in case 2. A null map is swapped for an empty one so that report always receives a map, and
     * the panel is detached only after the event has been reported.
     */
    public static final Object invoke$1(AwS127S1200000_33_I1 action) {
        Set<String> set = EventReporter33.eventKeys;
        Map map = (Map) action.first;
        if (map == null) {
            map = MapUtils2.emptyMap();
        }
        EventReporter33.report("tikbot_reference_panel_close", action.text, "click_slide_cancel", null, map);
        ((PanelDetacher) action.second).detach();
        return Unit.INSTANCE;
    }

    /**
     * Case 10 runs the function in first before binding a new PanelSignal that carries text to the
     * context ability held in second.
     */
    public static final Object invoke$10(AwS127S1200000_33_I1 action) {
        ((Function0) action.first).invoke();
        ((ITakoContextAbility) action.second).bindCallback(new PanelSignal(action.text));
        return Unit.INSTANCE;
    }

    /**
     * Case 11 sets the anchor title to text and then fills the second line from the
     * AdAnchorsExtras held in second.
     */
    public static final Object invoke$11(AwS127S1200000_33_I1 action) {
        ((AnchorView) action.first).getAnchorTitleFromXml().setText(action.text);
        ((AnchorView) action.first).setSecondLineText((AdAnchorsExtras) action.second);
        return Unit.INSTANCE;
    }

    /**
     * Case 12 builds a SearchAdEventLogger over the holder's aiLivePhotoApi and logs the event
     * type stored under lookupKey74. The payload is another callback object built with case 25
     * that carries the same holder, text and BooleanRef.
     */
    public static final Object invoke$12(AwS127S1200000_33_I1 action) {
        LivePhotoHolder livePhotoHolder = (LivePhotoHolder) action.first;
        AdLogger adLogger = new SearchAdEventLogger(new Object[]{livePhotoHolder.aiLivePhotoApi});
        AdEventType adEventType = (AdEventType) AdEventDefinitions.lookupKey74.getValue();
        adLogger.logAd(adEventType, new AwS98S1200000_33_I1(livePhotoHolder, action.text, (BooleanRef) action.second, 25));
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS127S1200000_33_I1 action) {
        Set<String> set = EventReporter33.eventKeys;
        Map map = (Map) action.first;
        if (map == null) {
            map = MapUtils2.emptyMap();
        }
        EventReporter33.report("tikbot_reference_panel_close", action.text, "click_cancel", null, map);
        ((PanelDetacher) action.second).detach();
        return Unit.INSTANCE;
    }

    /**
     * Case 3 fetches the card controller twice, so each step does its own null check. It binds
     * text first and then logs a "cip_cancel" click labelled "homepage_ad"; a missing controller
     * or missing CIP logic silently skips that step.
     */
    public static final Object invoke$3(AwS127S1200000_33_I1 action) {
        AdCardController cardController = ((AdCardHolder) action.first).getCardController();
        if (cardController != null) {
            cardController.bindText(action.text);
        }
        AdCardController cardController2 = ((AdCardHolder) action.first).getCardController();
        if (cardController2 != null) {
            CipEventLogic cipLogic = cardController2.getCipLogic((AwemeRawAd) action.second);
            if (cipLogic != null) {
                cipLogic.logOtherClickButton(null, "homepage_ad", null, "cip_cancel");
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS127S1200000_33_I1 action) {
        // An empty text skips the click entirely: "" has length 0, so onImageClick is never
        // called. Otherwise the image's own imageUuid is passed along with it.
        if (action.text.length() > 0) {
            BaseImage baseImage = (BaseImage) action.second;
            ((TakoImageListNewAssem) action.first).onImageClick(action.text, baseImage.imageUuid, baseImage);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS127S1200000_33_I1 action) {
        // Case 5 forwards the captured map, listener and text to ShareReporter under the fixed
        // action "click_send".
        ShareReporter.report((Map) action.first, (ShareListener) action.second, "click_send", action.text);
        return Unit.INSTANCE;
    }

    /**
     * Cases 6 and 7 are the same apart from the holder type. The content is copied only when
     * LocalTestHost returns an API, using the holder's itemView context, but the callback in
     * second runs in either case.
     */
    public static final Object invoke$6(AwS127S1200000_33_I1 action) {
        LocalTestApi api = LocalTestHost.get();
        if (api != null) {
            api.copyContent(action.text, ((TextCopyHolder) action.first).itemView.getContext());
        }
        ((Function0) action.second).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AwS127S1200000_33_I1 action) {
        LocalTestApi api = LocalTestHost.get();
        if (api != null) {
            api.copyContent(action.text, ((ImageCopyHolder) action.first).itemView.getContext());
        }
        ((Function0) action.second).invoke();
        return Unit.INSTANCE;
    }

    /**
     * Case 8 looks up the sink registered under text. An AnoleSlotEvent is queued only when the
     * sink, its model and the model's slotID are all non-null; otherwise nothing happens.
     */
    public static final Object invoke$8(AwS127S1200000_33_I1 action) {
        AnoleComponentModel model;
        String slotId;
        AnoleComponentHost anoleComponentHost = (AnoleComponentHost) action.first;
        AnoleEventSink anoleEventSink = anoleComponentHost.sinks.get(action.text);
        if (anoleEventSink != null && (model = anoleEventSink.getModel()) != null && (slotId = model.slotID) != null) {
            anoleComponentHost.slotQueue.offer(new AnoleSlotEvent(action.text, slotId, (AnoleSlotInfo) action.second));
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 9 routes an ad click either to an in-activity web view or to the landing-page pop-up;
     * breaking out of the labelled block, or falling through it, reaches the pop-up code below.
     */
    public static final Object invoke$9(AwS127S1200000_33_I1 action) {
        AdLandingContext adLandingContext = (AdLandingContext) action.first;
        ObjectRef objectRef = (ObjectRef) action.second;
        // The landing page opens as a pop-up when the flag is on, a dialog is already showing or landing is skipped
        showPopUp:
        {
            if (!FeatureFlags.isEnabled()) {
                HostActivity hostActivity = (HostActivity) objectRef.element;
                // The fragment scan runs only when the dialog check config is enabled and the
                // ObjectRef holds an activity.
                if ((Boolean) DialogCheckConfig.enabled.getValue() && hostActivity != null) {
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        List<Fragment> fragments = fragmentManager.getFragments();
                        if (fragments != null) {
                            // The first DialogFragment whose dialog is showing ends the scan and
                            // sends control to the pop-up path.
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof DialogFragment) {
                                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                                    if (dialog != null && dialog.isShowing()) {
                                        break showPopUp;
                                    }
                                }
                            }
                        }
                    }
                }
                // When landing is not skipped, this branch always returns, so after a web view
                // bind the pop-up is not shown; with skipLanding set, control falls out of the
                // block to the pop-up.
                if (!adLandingContext.getClickParams().clickInfo.skipLanding) {
                    // A null channel skips the bind but still returns, so in that case neither a
                    // web view nor a pop-up is opened.
                    if (ChannelConfig.getChannel() != null) {
                        WebViewBinder.bind((HostActivity) objectRef.element, adLandingContext.getClickParams().adInfo.adId,
                                adLandingContext.getClickParams().adInfo.logId, adLandingContext.getClickParams().adInfo.webUrl, action.text,
                                adLandingContext.getClickParams().adInfo.pageType, adLandingContext.getClickParams().extraInfo.extraLogId, 25,
                                adLandingContext.getClickParams().adInfo.extraJson, null, null);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Pop-up path: the raw ad is null when the context has no Aweme, and the extra model is
        // built from that Aweme and the click's extraLogId.
        IAdLandingPagePopUpService iAdLandingPagePopUpService = ServiceManager.get().getService(IAdLandingPagePopUpService.class);
        String adId = adLandingContext.getClickParams().adInfo.adId;
        Aweme aweme = adLandingContext.getAweme();
        AwemeRawAd awemeRawAd = aweme != null ? aweme.getAwemeRawAd() : null;
        Aweme aweme2 = adLandingContext.getAweme();
        String extraLogId = adLandingContext.getClickParams().extraInfo.extraLogId;
        AdlpExtraModel adlpExtraModel = AdlpExtraBuilder.build(aweme2, null, 0, extraLogId, null, null, null, null);
        // The button state and ad config are built from constants, so every pop-up opened here
        // uses the same settings.
        ButtonState buttonState = new ButtonState(0.9f, Boolean.TRUE, Boolean.TRUE, 1, Boolean.FALSE, -1, -1, Boolean.FALSE);
        AdConfig adConfig = new AdConfig(Boolean.FALSE, null, Boolean.FALSE, false, false, Boolean.FALSE, Boolean.TRUE, null, null, null,
                false, false, false, false, null, Boolean.FALSE);
        AdHolder adHolder = new AdHolder(adId, awemeRawAd, adlpExtraModel, true, buttonState, adConfig, null, null);
        // The creative id and log extra of the actual click are copied onto the holder so the
        // pop-up carries them.
        adHolder.setRealClickCreativeId(adLandingContext.getClickParams().clickInfo.creativeId);
        adHolder.setRealClickLogExtra(adLandingContext.getClickParams().clickInfo.logExtra);
        // The pop-up is shown only when the top activity is a HostActivity; otherwise the holder
        // is built and then dropped.
        Activity topActivity = ActivityProvider.getTopActivity();
        if (topActivity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) topActivity;
            if (hostActivity != null) {
                iAdLandingPagePopUpService.showLandingPagePopUp(-1, hostActivity, null, adHolder, null);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any caseId outside 0 to 12 returns null instead of Unit.INSTANCE.
        switch (this.caseId) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            case 10:
                return invoke$10(this);
            case 11:
                return invoke$11(this);
            case 12:
                return invoke$12(this);
            default:
                return null;
        }
    }
}
