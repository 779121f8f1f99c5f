/*
 * Runs one of two deferred UI tasks chosen by $t. Case 0 records a container's laid-out height on
 * LiveNewAudienceEndFragmentV2 and then runs a follow-up callback. Case 1 applies precomputed text
 * to a weakly held text view and, when a feature flag is on, binds a verification badge to it. The
 * untyped fields l1, l2, l3 and s0 mean different things depending on which constructor filled
 * them. run() dispatches on $t to run$N, which wraps LIZ$N in a trace section and rethrows any
 * throwable that ExceptionFilter.shouldSwallow rejects.
 */
package Y;

import X.TextViewUtils;
import X.TraceLogger;
import X.TextParamsChecker;
import X.PrecomputedTextHolder;
import X.StringBuilderUtils;
import X.Logger13;
import X.VerifyBadgeBinder;
import X.ExceptionFilter;
import X.FeatureFlags99;
import X.AwemeContext2;

import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.ss.android.ugc.aweme.feed.adapter.widget.NameWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveAuthenticationInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.lang.ref.WeakReference;

public class ARunnableS6S1300000_22_I1 implements Runnable{
    /**
     * Selects the branch run() takes and is fixed at construction; any value other than 0 or 1
     * makes run() do nothing.
     */
    public final int $t;
    /**
     * Holds the fragment in case 0 and the NameWidget in case 1.
     */
    public Object l3;
    /**
     * Holds the view group whose height is measured in case 0, and a WeakReference to the text
     * view in case 1.
     */
    public Object l1;
    /**
     * Holds the source label for the log line in case 0, which the first constructor always sets
     * to "initEndPageLynxIfNeed". In case 1 it holds the plain-text fallback.
     */
    public String s0;
    /**
     * Holds the optional follow-up Runnable in case 0 and the PrecomputedTextHolder in case 1.
     */
    public Object l2;

    /**
     * A throwable that ExceptionFilter.shouldSwallow accepts is dropped here; any other propagates
     * out of run().
     */
    public static final void run$0(ARunnableS6S1300000_22_I1 runnable) {
        TraceLogger.beginSection("LiveNewAudienceEndFragmentV2@97bd.updateLynxContainerRemainHeightAsync$1");
        try {
            runnable.LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveNewAudienceEndFragmentV2@97bd.updateLynxContainerRemainHeightAsync$1");
    }

    public static final void run$1(ARunnableS6S1300000_22_I1 runnable) {
        TraceLogger.beginSection("NameWidget@1177.asyncSetText$1$1");
        try {
            runnable.LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("NameWidget@1177.asyncSetText$1$1");
    }

    /**
     * Skips all work, including the callback, when the fragment is detached, has no view, or the
     * container is not laid out yet (height 0 or less). A stored height of 540 followed by 600
     * updates the field and logs once; a repeat 600 logs nothing, but the callback in l2 still
     * runs both times.
     */
    public final void LIZ$0() {
        if (((LiveNewAudienceEndFragmentV2)this.l3).isAdded() && ((LiveNewAudienceEndFragmentV2)this.l3).getView() != null) {
            int height = ((ViewGroup)this.l1).getHeight();
            if (height <= 0) {
                return;
            }
            LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2 = (LiveNewAudienceEndFragmentV2)this.l3;
            if (height != liveNewAudienceEndFragmentV2.lynxContainerRemainHeight) {
                liveNewAudienceEndFragmentV2.lynxContainerRemainHeight = height;
                Logger13.info("LiveNewAudienceEndFragmentV2", StringBuilderUtils.release(StringBuilderUtils.obtain().append("lynx_container remaining height(px)=").append(height).append(", from=").append(this.s0)));
            }
            Runnable runnable = (Runnable)this.l2;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Returns early if the text view has been collected, so neither the text nor the badge is
     * applied.
     */
    public final void LIZ$1() {
        AppCompatTextView appCompatTextView = (AppCompatTextView)((WeakReference)this.l1).get();
        if (appCompatTextView == null) {
            return;
        }
        // From API 29 on, the precomputed text is set without any params check.
        if (Build.VERSION.SDK_INT >= 29) {
            appCompatTextView.setPrecomputedText((PrecomputedTextHolder)this.l2);
        } else {
            // Before API 29 the precomputed text is only applied when its params match the view's.
            TextParamsChecker textParams = TextViewUtils.getTextMetricsParams(appCompatTextView);
            try {
                if (textParams.matches(((PrecomputedTextHolder)this.l2).params)) {
                    appCompatTextView.setPrecomputedText((PrecomputedTextHolder)this.l2);
                } else {
                    appCompatTextView.setText(this.s0);
                }
            } catch (IllegalArgumentException unused) {
                appCompatTextView.setText(this.s0);
            }
        }
        NameWidget nameWidget = (NameWidget)this.l3;
        // The text has already been set by this point, so the flag only gates the badge binding.
        if ((Boolean)FeatureFlags99.enabled.getValue()) {
            AwemeContext2 awemeContext = nameWidget.getAwemeContext();
            LiveRoomStruct liveRoomStruct;
            // owner stays null unless both the aweme context and its room struct exist; in that
            // case both verify strings reach hasVerifyInfo and bind as null.
            User owner = null;
            if (awemeContext != null && (liveRoomStruct = awemeContext.roomStruct) != null) {
                owner = liveRoomStruct.owner;
            }
            String customVerify = null;
            String enterpriseVerifyReason = null;
            if (owner != null) {
                LiveAuthenticationInfo liveAuthenticationInfo = owner.authenticationInfo;
                if (liveAuthenticationInfo != null) {
                    customVerify = liveAuthenticationInfo.getCustomVerify();
                    enterpriseVerifyReason = liveAuthenticationInfo.getEnterpriseVerifyReason();
                }
            }
            boolean hasVerifyInfo = VerifyBadgeBinder.hasVerifyInfo(customVerify, enterpriseVerifyReason);
            // verifyInfoShown is only ever set to true here and never cleared, so a later run
            // without verify info leaves an earlier true in place.
            if (hasVerifyInfo) {
                AwemeContext2 currentContext = nameWidget.getAwemeContext();
                if (currentContext != null) {
                    currentContext.verifyInfoShown = hasVerifyInfo;
                }
            }
            // bind runs even when hasVerifyInfo is false, and may receive null strings.
            VerifyBadgeBinder.bind(nameWidget.context, customVerify, enterpriseVerifyReason, appCompatTextView);
        }
    }

    @Override
    public String toString() {
        // Prefixes the default identity string with the case number, e.g.
        // "1_Y.ARunnableS6S1300000_22_I1@1a2b", so task dumps show which branch a task runs.
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch(this.$t) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            default:
                break;
        }
    }

    /**
     * This is the layout for case 0. i must be 0, because LIZ$1 would cast l1 to WeakReference and
     * throw ClassCastException.
     */
    public ARunnableS6S1300000_22_I1(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2, ViewGroup viewGroup, ARunnableS18S0400000_22_I1 callback, int i) {
        this.$t = i;
        this.l3 = liveNewAudienceEndFragmentV2;
        this.l1 = viewGroup;
        this.s0 = "initEndPageLynxIfNeed";
        this.l2 = callback;
    }

    /**
     * This is the layout for case 1, and i must be 1. The text view is held weakly so the queued
     * task does not keep it reachable.
     */
    public ARunnableS6S1300000_22_I1(WeakReference weakReference, PrecomputedTextHolder precomputedTextHolder, String str, NameWidget nameWidget, int i) {
        this.$t = i;
        this.l1 = weakReference;
        this.l2 = precomputedTextHolder;
        this.s0 = str;
        this.l3 = nameWidget;
    }
}
