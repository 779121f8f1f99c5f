/*
 * Dispatches one-argument callbacks for competition screens, chosen by the index $t. Three log a
 * failed request's Throwable, and two of them also pass it to ErrorReporter21. One logs a
 * countdown start time, and one binds the required child views of a fragment's root and wraps the
 * root in a CompetitionViewHolder. invoke forwards its argument to invoke$N by $t and returns null
 * for indices outside 0 to 4. Log messages are built with StringBuilderUtils from a method-name
 * prefix, a detail text and a value.
 */
package kotlin.jvm.internal;

import app.ui.CardViewBinding2;
import app.ui.CountdownEvent2;
import app.ui.ErrorReporter21;
import app.LambdaBase;
import app.ui.LayoutBinder;
import app.ui.ButtonBinder3;
import app.ui.CompetitionViewHolder;
import app.ui.ImageViewBinder;
import app.ui.ListBinder3;
import app.ui.Logger13;
import app.StringBuilderUtils;
import app.ui.TextViewBinder;
import app.ViewFinder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class AwS199S0000000_28_I1 extends LambdaBase implements Function1 {
    // Index of the lambda body that invoke() dispatches to.
    public final int $t;
    public AwS199S0000000_28_I1(int i) {
        super(1);
        this.$t = i;
    }

    public static final Object invoke$0(AwS199S0000000_28_I1 competitionLambdaDispatcher, Object obj) {
        Throwable th = (Throwable) obj;
        // The message is the method name, the failure text and the throwable's string form; the
        // same throwable then goes to ErrorReporter21.
        Logger13.logError("CompetitionInfoIdentifier", StringBuilderUtils.build(StringBuilderUtils.create().append("requestCompetitionInfo").append(": Retry competition info request failed, throwable ").append(th)));
        ErrorReporter21.report(th);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS199S0000000_28_I1 competitionLambdaDispatcher, Object obj) {
        Throwable th = (Throwable) obj;
        Logger13.logError("CompetitionSeiIdentifier", StringBuilderUtils.build(StringBuilderUtils.create().append("requestAndValidateCompetitionInfo").append(": Request competition info request failed, throwable ").append(th)));
        ErrorReporter21.report(th);
        return Unit.INSTANCE;
    }

    public static Object invoke$2(AwS199S0000000_28_I1 competitionLambdaDispatcher, Object obj) {
        Fragment fragment = (Fragment) obj;
        View requireView = fragment.requireView();
        // i tracks the ID currently being looked up, so the exception after the nested checks can
        // name the first view that is missing.
        int i = R.id.ayj;
        // Each lookup runs only if the previous one found its view, so the order of IDs decides
        // which missing view gets reported.
        View childAtLayout = ViewFinder.findChildViewById(R.id.ayj, requireView);
        if (childAtLayout != null) {
            ImageViewBinder.bind(childAtLayout);
            i = R.id.ayt;
            View childAtLayout2 = ViewFinder.findChildViewById(R.id.ayt, requireView);
            if (childAtLayout2 != null) {
                TextViewBinder.bind(childAtLayout2);
                i = R.id.e0k;
                View childAtLayout3 = ViewFinder.findChildViewById(R.id.e0k, requireView);
                if (childAtLayout3 != null) {
                    ButtonBinder3.bind(childAtLayout3);
                    i = R.id.ude;
                    View childAtLayout4 = ViewFinder.findChildViewById(R.id.ude, requireView);
                    if (childAtLayout4 != null) {
                        ListBinder3.bind(childAtLayout4);
                        i = R.id.x75;
                        View childAtLayout5 = ViewFinder.findChildViewById(R.id.x75, requireView);
                        if (childAtLayout5 != null) {
                            CardViewBinding2.bind(childAtLayout5);
                            i = R.id.ttls_bottom_album_choose_layout_container;
                            View childAtLayout6 = ViewFinder.findChildViewById(R.id.ttls_bottom_album_choose_layout_container, requireView);
                            if (childAtLayout6 != null) {
                                LayoutBinder.bind(childAtLayout6);
                                // The root is cast to ConstraintLayout, so a different root view
                                // type fails with ClassCastException even when every child is
                                // present.
                                return new CompetitionViewHolder((ConstraintLayout) requireView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; e.g. if ayj and ayt are found but e0k is not, i
        // still holds R.id.e0k and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(i)));
    }

    public static final Object invoke$3(AwS199S0000000_28_I1 competitionLambdaDispatcher, Object obj) {
        CountdownEvent2 countdownEvent2 = (CountdownEvent2) obj;
        // countdownTime is read straight from the event and appended to the log text.
        Logger13.logInfo("CompetitionStatePunishing", StringBuilderUtils.build(StringBuilderUtils.create().append("onStateTransitCountdownStart").append(", countdownTime = ").append(countdownEvent2.countdownTime)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS199S0000000_28_I1 competitionLambdaDispatcher, Object obj) {
        Throwable th = (Throwable) obj;
        // Unlike cases 0 and 1, this passes the throwable to logException as a separate argument
        // and does not call ErrorReporter21.
        Logger13.logException("CompetitionAnchorLauncher", StringBuilderUtils.build(StringBuilderUtils.create().append("showChooseModePanelDirectly").append(", request match prepare api failed")), th);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($t) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            default:
                return null;
        }
    }
}
