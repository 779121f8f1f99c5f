/*
 * Forwards an activity result to AiRemixChatComponent.handleIntent when its request code is 20001
 * and its result code is Activity.RESULT_OK (-1).
 */
package app.ui;

import android.content.Intent;

public final class ActivityResultObserver<T> implements ValueObserver {
    public final AiRemixChatComponent target;

    @Override
    public final void onChanged(Object t) {
        ValueTriple triple = (ValueTriple) t;
        int intValue = ((Number) triple.getFirst()).intValue();
        int intValue2 = ((Number) triple.getSecond()).intValue();
        Intent intent = (Intent) triple.getThird();
        // The Intent is not null-checked here, so handleIntent may receive null.
        if (intValue == 20001 && intValue2 == -1) {
            this.target.handleIntent(intent);
        }
    }

    public ActivityResultObserver(AiRemixChatComponent aiRemixChatComponent) {
        this.target = aiRemixChatComponent;
    }
}
