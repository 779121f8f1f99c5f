/*
 * Decides whether a selection count reaches the minimum required by the panel type captured at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateGroupThresholdPredicate extends Lambda implements Function1<Integer, Boolean> {
    public final ContactsPanelType panelType;

    @Override
    public final Object invoke(final Object o) {
        // CreateGroupChat needs at least 2, and any other type, including null, needs at least 1.
        // For example, 1 with CreateGroupChat gives false.
        return ((Number)o).intValue() >= (this.panelType instanceof ContactsPanelType.CreateGroupChat ? 2 : 1);
    }

    public CreateGroupThresholdPredicate(final ContactsPanelType panelType) {
        super(1);
        this.panelType = panelType;
    }
}
