/*
 * Handles the dismissal of a dialog tied to the label. It runs the label's dismiss callback if
 * both the callbacks and that callback are set, and clears the label's feedback showing flag. It
 * then sends CLOSE_FEEDBACK to the visual-search auto-play ability located from the label's host.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchAutoPlayAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LabelDismissListener implements DialogInterface.OnDismissListener {
    public final SearchTop1CardLabelAssem label;

    public LabelDismissListener(SearchTop1CardLabelAssem searchTop1CardLabelAssem) {
        this.label = searchTop1CardLabelAssem;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        SearchTop1CardLabelAssem labelAssem = this.label;
        LabelCallbacks callbacks = labelAssem.getCallbacks();
        if (callbacks != null) {
            Function0<Unit> function0 = callbacks.dismissCallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
        // The showing flag is cleared whether or not a dismiss callback exists, and only after any
        // callback has run.
        this.label.getFeedbackState().setShowing(false);
        // The lookup result can be null; in that case no auto-play event is sent.
        IVisualSearchAutoPlayAbility ability = AbilityLocator.locate(AbilityLocator.getHost(this.label), IVisualSearchAutoPlayAbility.class, null);
        if (ability != null) {
            ability.onAutoPlayEvent(DismissReason2.CLOSE_FEEDBACK);
        }
    }
}
