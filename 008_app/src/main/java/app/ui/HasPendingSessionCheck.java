/*
 * Reports whether the session view model still holds skills, either in the current value of
 * skillsFlow or in the pendingSkills list.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

public final class HasPendingSessionCheck extends LambdaBase implements Function0<Boolean> {
    public final SessionBinder sessionBinder;

    public HasPendingSessionCheck(SessionBinder sessionBinder) {
        super(0);
        this.sessionBinder = sessionBinder;
    }

    @Override
    public final Object invoke() {
        AIGESessionViewModel model = sessionBinder.sessionModel;
        // True when either collection is non-empty, e.g. an empty flow value with one pending
        // skill gives true; both empty gives false.
        boolean result = !((Collection) model.skillsFlow.getValue()).isEmpty()
            || !((ArrayList) model.pendingSkills).isEmpty();
        return result;
    }
}
