/*
 * Packages several small deferred tasks behind one Runnable, and each runs inside a trace section.
 * The tasks are: a DataCenter put notification, placing a text-selection onboarding popup,
 * resending a prefetched landing-page POST into a WebView, launching a Tako content bind
 * coroutine, Anole component appear callbacks, and a load-failure event for a hybrid container.
 * The constructor stores two objects and a string, and run() picks a body by $t. Each body casts
 * the stored objects to the types it expects, so the caller must pair $t with matching arguments.
 * Bodies 1 to 6 pass a thrown error to ExceptionFilter and rethrow only those it does not report
 * as handled.
 */
package Y;

import X.AbilityLocator;
import X.AnoleAppearChecker;
import X.AnoleEventSink;
import X.AnoleManager;
import X.BooleanRef;
import X.ChatContext3;
import X.CoroutineLauncher;
import X.CoroutineScopeFactory;
import X.Dispatchers2;
import X.ExceptionFilter;
import X.PopupPosition;
import X.PostModeTextSelectionOnboardingHelper;
import X.PowerListView;
import X.PresenterBase;
import X.PreloadedHtmlLoader;
import X.StringBuilderUtils;
import X.TakoContentBindTask;
import X.TakoServerMessage;
import X.TraceLogger;
import X.ValueHolder15;
import X.VisibilityChecker;
import X.VisibilityState8;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bytedance.android.widget.DataCenter;
import com.ss.android.ugc.aweme.ad.panel.TitlePanelIABTIPContainerAssem;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.LandingPageConfig;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import online.lihon.tiktok.R;

public class ARunnableS23S1200000_33_I1 implements Runnable {
    // Selects which of the merged lambda bodies run() executes.
    public final int $t;
    /**
     * Main object a body acts on, such as the DataCenter, the anchor TextView, the ad, the
     * TakoContentAssem, the AnoleManager or the IAB container assem; it is filled from the
     * constructor's second argument.
     */
    public Object target;
    /**
     * Second object a body uses, such as the event, the second anchor view, the WebView, the
     * server message, the appear model or the captured presenter; it is filled from the
     * constructor's first argument.
     */
    public Object payload;
    /**
     * String handed through to the body: the second argument to notifyPut, the popup extra text,
     * the resend argument, a bind-task argument, the Anole component key, or the message sent with
     * data_load_fail.
     */
    public String text;

    /**
     * The first argument lands in payload and the second in target, so callers pass the payload
     * object first and the target object second; for example, type 3 expects a TakoServerMessage
     * or null first and the TakoContentAssem second.
     */
    public ARunnableS23S1200000_33_I1(Object target, Object payload, String text, int type) {
        this.$t = type;
        this.target = payload;
        this.payload = target;
        this.text = text;
    }

    /**
     * Forwards the stored event and string to notifyPut inside a trace section. The getClass()
     * call makes a null target fail with NullPointerException before the section opens, and with
     * no exception filter here anything thrown reaches the caller of run().
     */
    public static final void run$0(ARunnableS23S1200000_33_I1 aRunnable) {
        DataCenter dataCenter = (DataCenter) aRunnable.target;
        String lifecycleObserver = aRunnable.text;
        Object event = aRunnable.payload;
        dataCenter.getClass();
        TraceLogger.beginSection("DataCenter@6c12.put$1L");
        dataCenter.notifyPut(event, lifecycleObserver);
        TraceLogger.endSection("DataCenter@6c12.put$1L");
    }

    /**
     * Each remaining body has the same shape: open a named trace section, do the work, let
     * ExceptionFilter decide whether a Throwable is swallowed or rethrown, then close the section.
     */
    public static final void run$1(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("PostModeTextSelectionOnboardingHelper@2326.tryShowOnboarding$run$1");
        try {
            aRunnable.positionTip();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PostModeTextSelectionOnboardingHelper@2326.tryShowOnboarding$run$1");
    }

    public static final void run$2(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("AdOnlineInterceptor@ad94.logWithPrefetchedResource$2");
        try {
            aRunnable.resendPrefetchedPost();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AdOnlineInterceptor@ad94.logWithPrefetchedResource$2");
    }

    public static final void run$3(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("TakoContentAssem@bd9.bind$2$11");
        try {
            aRunnable.launchTakoContentRequest();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TakoContentAssem@bd9.bind$2$11");
    }

    /**
     * Fires the appear callback only when AnoleAppearChecker accepts this manager, component key
     * and model. The listener is looked up by key when the task runs, so a key with no registered
     * listener does nothing.
     */
    public static final void run$4(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("AnoleManagerAppearExtKt@ee31.registerPlayDelayObserverForHide$2$1$runnable$1");
        try {
            if (AnoleAppearChecker.isAppearValid((AnoleManager) aRunnable.target, aRunnable.text, (AnoleComponentAppearModel) aRunnable.payload)) {
                AnoleManager anoleManager = (AnoleManager) aRunnable.target;
                String componentKey = aRunnable.text;
                AnoleComponentAppearModel anoleComponentAppearModel = (AnoleComponentAppearModel) aRunnable.payload;
                AnoleEventSink listener = anoleManager.componentListeners.get(componentKey);
                if (listener != null) {
                    listener.onAppear(anoleComponentAppearModel);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AnoleManagerAppearExtKt@ee31.registerPlayDelayObserverForHide$2$1$runnable$1");
    }

    /**
     * Same appear dispatch as run$4, traced under the play-progress observer's section name
     * instead of the play-delay one.
     */
    public static final void run$5(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("AnoleManagerAppearExtKt@ee31.registerPlayProgressObserverForHide$2$1$isSuccess$1");
        try {
            if (AnoleAppearChecker.isAppearValid((AnoleManager) aRunnable.target, aRunnable.text, (AnoleComponentAppearModel) aRunnable.payload)) {
                AnoleManager anoleManager = (AnoleManager) aRunnable.target;
                String componentKey = aRunnable.text;
                AnoleComponentAppearModel anoleComponentAppearModel = (AnoleComponentAppearModel) aRunnable.payload;
                AnoleEventSink listener = anoleManager.componentListeners.get(componentKey);
                if (listener != null) {
                    listener.onAppear(anoleComponentAppearModel);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AnoleManagerAppearExtKt@ee31.registerPlayProgressObserverForHide$2$1$isSuccess$1");
    }

    /**
     * Sends data_load_fail with the stored message only if the assem's current hybridContainer is
     * the same instance, compared by reference, as the presenter captured when this task was
     * built. If the container was replaced in the meantime, the old failure is dropped.
     */
    public static final void run$6(ARunnableS23S1200000_33_I1 aRunnable) {
        TraceLogger.beginSection("TitlePanelIABTIPContainerAssem@bc6e.createAndAttachTIPContainer$renderResult$1$1$onLoadFailed$1");
        try {
            PresenterBase presenterBase = ((TitlePanelIABTIPContainerAssem) aRunnable.target).hybridContainer;
            PresenterBase presenterBase2 = (PresenterBase) aRunnable.payload;
            if (presenterBase == presenterBase2) {
                presenterBase2.onPairEvent("data_load_fail", aRunnable.text);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TitlePanelIABTIPContainerAssem@bc6e.createAndAttachTIPContainer$renderResult$1$1$onLoadFailed$1");
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Unknown $t values fall to default and do nothing, so a bad type passes silently instead
        // of throwing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            default:
                return;
        }
    }

    /**
     * Shows the onboarding popup once the target TextView has a parent; with no parent it returns
     * early and leaves pendingShow untouched. Otherwise pendingShow is cleared, and a popup is
     * built only when no popup is current.
     */
    public final void positionTip() {
        if (((TextView) this.target).getParent() == null) {
            return;
        }
        PostModeTextSelectionOnboardingHelper.pendingShow = false;
        if (PostModeTextSelectionOnboardingHelper.currentPopup == null) {
            PostModeTextSelectionOnboardingHelper helper = PostModeTextSelectionOnboardingHelper.INSTANCE;
            View view = (View) this.target;
            helper.getClass();
            TextView textView2 = (TextView) view.getRootView().findViewById(R.id.skr);
            // The skr view counts as an anchor only if it exists and isShown() is true; otherwise
            // it is treated as null.
            TextView textView3 = textView2 == null || !textView2.isShown() ? null : textView2;
            // The slp view is looked up from the payload view's root rather than the target's.
            TextView textView4 = (TextView) ((View) this.payload).getRootView().findViewById(R.id.slp);
            // A usable skr anchor gets the popup above it. Otherwise the popup goes below slp, or
            // below the skr value when slp is missing, and that value is null if skr was hidden or
            // absent.
            if (PostModeTextSelectionOnboardingHelper.isAnchorUsable(textView3)) {
                PopupPosition popupPosition = PopupPosition.TOP;
                String extraText = this.text;
                helper.getClass();
                PostModeTextSelectionOnboardingHelper.showPopup(textView3, popupPosition, extraText);
                return;
            } else {
                // Fall back to the selected-text anchor when the secondary anchor is missing.
                TextView textView = textView4 != null ? textView4 : textView3;
                PopupPosition popupPosition2 = PopupPosition.BOTTOM;
                String extraText2 = this.text;
                helper.getClass();
                PostModeTextSelectionOnboardingHelper.showPopup(textView, popupPosition2, extraText2);
                return;
            }
        }
    }

    /**
     * Builds a tagged line with the ad id, or null when there is no ad, through the pooled
     * StringBuilder helper, then replays the prefetched POST into the WebView held in payload.
     */
    public final void resendPrefetchedPost() {
        StringBuilder builder = StringBuilderUtils.obtain().append("[PrefetchHtmlCdn] resend post adId=");
        AwemeRawAd ad = (AwemeRawAd) this.target;
        StringBuilderUtils.release(builder.append(ad != null ? ad.getAdId() : null));
        Object target = this.payload;
        String str = this.text;
        AwemeRawAd awemeRawAd = (AwemeRawAd) this.target;
        // A null ad turns both flags off. The pure-link flag is also false when the ad has no
        // LandingPageConfig.
        boolean isEnableWebGoogleLogin = awemeRawAd != null ? awemeRawAd.isEnableWebGoogleLogin() : false;
        AwemeRawAd awemeRawAd2 = (AwemeRawAd) this.target;
        LandingPageConfig landingPageConfig;
        PreloadedHtmlLoader.resendPost((WebView) target, str, isEnableWebGoogleLogin, (awemeRawAd2 == null || (landingPageConfig = awemeRawAd2.getLandingPageConfig()) == null) ? false : landingPageConfig.strictUsePureLink);
    }

    /**
     * Gathers chat context, screen type and list visibility from the TakoContentAssem, then starts
     * a TakoContentBindTask on a coroutine scope built from Dispatchers2.dispatcher. The method
     * returns without waiting for the task.
     */
    public final void launchTakoContentRequest() {
        // Shared with the bind task. It stays false when listView is null or when the visibility
        // check returns any state other than PARTIAL_BOTTOM or ABOVE_BOTTOM.
        BooleanRef booleanRef = new BooleanRef();
        TakoContentAssem takoContentAssem = (TakoContentAssem) this.target;
        PowerListView powerListView = takoContentAssem.listView;
        if (powerListView != null) {
            VisibilityState8 visibilityState = VisibilityChecker.checkVisibility(powerListView, takoContentAssem.adapter);
            if (visibilityState == VisibilityState8.PARTIAL_BOTTOM || visibilityState == VisibilityState8.ABOVE_BOTTOM) {
                booleanRef.element = true;
            }
        }
        ValueHolder15<ChatContext3> loadFlow;
        ITakoContextAbility iTakoContextAbility = (ITakoContextAbility) AbilityLocator.find(AbilityLocator.contextOf((TakoContentAssem) this.target), ITakoContextAbility.class, null);
        // Context comes from the current value of the context ability's load flow. A missing
        // ability or flow leaves it null, and every field read below then falls back.
        ChatContext3 chatContext3 = (iTakoContextAbility == null || (loadFlow = iTakoContextAbility.getLoadFlow()) == null) ? null : loadFlow.getValue();
        String str = "";
        ITakoScreenTypeAbility screenTypeAbility = (ITakoScreenTypeAbility) AbilityLocator.find(AbilityLocator.contextOf((TakoContentAssem) this.target), ITakoScreenTypeAbility.class, null);
        String screenType = screenTypeAbility != null ? screenTypeAbility.getScreenType() : null;
        // With no screen-type ability, or a null type, the task receives full_screen.
        if (screenType == null) {
            screenType = "full_screen";
        }
        String str2 = chatContext3 != null ? chatContext3.conversationId : null;
        Message message = null;
        // conversationId, sessionId, enterFrom and enterMethod become empty strings when absent.
        // requestId and the reply uuid stay nullable, so the task must accept null for those two.
        String str3 = str2 == null ? "" : str2;
        String str4 = chatContext3 != null ? chatContext3.sessionId : null;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = chatContext3 != null ? chatContext3.requestId : null;
        String str6 = chatContext3 != null ? chatContext3.enterFrom : null;
        if (str6 == null) {
            str6 = "";
        }
        String enterMethod;
        if (chatContext3 != null && (enterMethod = chatContext3.enterMethod) != null) {
            str = enterMethod;
        }
        TakoServerMessage takoServerMessage = (TakoServerMessage) this.payload;
        if (takoServerMessage != null) {
            message = takoServerMessage.message;
        }
        // Argument order matters: conversation id, enterFrom, enterMethod, reply uuid, this.text,
        // the visibility flag, screen type, session id, request id, then null.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.dispatcher), null, null, new TakoContentBindTask(str3, str6, str, message != null ? message.replyUuid : null, this.text, booleanRef, screenType, str4, str5, null), 3);
    }

    /**
     * Prefixes the $t value so a printed task shows which body it runs; type 3 prints as 3_
     * followed by the default object string.
     */
    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
