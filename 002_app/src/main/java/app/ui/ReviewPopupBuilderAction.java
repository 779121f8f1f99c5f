/*
 * Adds the review popup's two buttons. Index 0 gets an EditReasonsConfirmAction and index 1 a
 * SaveReviewReasonsAction. Both are built from the same edit state, handler, entrance and reason
 * texts, and the save action also gets the full reason objects.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.InterceptReason;

public final class ReviewPopupBuilderAction extends Lambda implements Function1 {

    public final BoardEditState editState;

    public final SmbReviewHandler handler;

    public final String entrance;

    public final List<String> reasonTexts;

    /**
     * Full reasons, needed only by the save action, which reads each reason's type.
     */
    public final List<InterceptReason> reasons;

    @Override
    public final Object invoke(Object o) {
        // The argument must be a DialogBuilder3, or the cast throws.
        DialogBuilder3 buttons = (DialogBuilder3) o;
        String string = ResourceUtils.getString(2131852964);
        // A missing label string becomes an empty string rather than null; the second label is
        // handled the same way.
        if (string == null) {
            string = "";
        }
        buttons.addButton(0, string, new EditReasonsConfirmAction(this.editState, this.handler, this.entrance, this.reasonTexts));
        String string2 = ResourceUtils.getString(2131852966);
        if (string2 == null) {
            string2 = "";
        }
        buttons.addButton(1, string2, new SaveReviewReasonsAction(this.editState, this.handler, this.entrance, this.reasonTexts, this.reasons));
        return Unit.INSTANCE;
    }

    public ReviewPopupBuilderAction(BoardEditState editState, SmbReviewHandler handler, String entrance, List<String> reasonTexts, List<InterceptReason> reasons) {
        super(1);
        this.editState = editState;
        this.handler = handler;
        this.entrance = entrance;
        this.reasonTexts = reasonTexts;
        this.reasons = reasons;
    }
}
