/*
 * Button action for the review popup's edit choice: it turns off loading and logs an edit click
 * with the entrance and reason texts, without resuming the upsert.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditReasonsConfirmAction extends Lambda implements Function1 {

    public final BoardEditState editState;

    public final SmbReviewHandler handler;

    public final String entrance;

    public final List<String> reasonTexts;

    @Override
    public final Object invoke(Object o) {
        this.editState.loadingState.setLoading(false);
        // The reason list is logged in its toString form, e.g. two texts a and b give "[a, b]".
        SmbReviewHandler.logPopupClick(this.entrance, "edit", this.reasonTexts.toString());
        return Unit.INSTANCE;
    }

    public EditReasonsConfirmAction(BoardEditState editState, SmbReviewHandler handler, String entrance, List<String> reasonTexts) {
        super(1);
        this.editState = editState;
        this.handler = handler;
        this.entrance = entrance;
        this.reasonTexts = reasonTexts;
    }
}
