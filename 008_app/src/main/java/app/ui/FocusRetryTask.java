/*
 * Gives an EditText focus after a countdown by reposting a new task onto the view with one fewer
 * retry each time. It requests focus only once the count reaches zero and the row is selected.
 */
package app.ui;

import android.widget.EditText;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusRetryTask extends _02pH implements Function0<Unit> {
    public final DurationRow row;
    public final EditText editText;
    public final int retries;

    @Override
    public final Object invoke() {
        // Example: a task created with 3 posts one with 2, which posts one with 1. That last task
        // computes 0 and checks isSelected; if the row is not selected, it posts again with 0.
        int i = this.retries - 1;
        DurationRow durationRow = this.row;
        if (i <= 0) {
            if (durationRow.isSelected()) {
                this.editText.requestFocus();
                return Unit.INSTANCE;
            }
        } else {
            durationRow.getClass();
        }
        // Not focused yet: schedule another attempt on the edit text
        ViewUtil.post(this.editText, new FocusRetryTask(this.row, this.editText, i));
        return Unit.INSTANCE;
    }

    public FocusRetryTask(DurationRow durationRow, EditText editText, int i) {
        this.row = durationRow;
        this.editText = editText;
        this.retries = i;
        super(0);
    }
}
