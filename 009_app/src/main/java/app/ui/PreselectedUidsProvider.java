/*
 * Supplies the user ids to preselect in the contact panel. A CreateGroupChat panel type yields its
 * preselectedUids, or an empty list when those are null. Any other panel type yields an empty
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.game.invitation.ContactsPanelType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PreselectedUidsProvider extends LambdaBase implements Function0<List<String>> {
    public final GameChallengeContactsProtocol protocol;

    @Override
    public final List<String> invoke() {
        if (protocol.panelType instanceof ContactsPanelType.CreateGroupChat) {
            // Each call copies the ids into a new ArrayList. Callers may change the returned list
            // without touching the panel type's own list.
            ArrayList<String> list = new ArrayList<>();
            List elements;
            if (!(protocol.panelType instanceof ContactsPanelType.CreateGroupChat)) {
                elements = EmptyItemList.INSTANCE;
            } else {
                ContactsPanelType.CreateGroupChat chat = (ContactsPanelType.CreateGroupChat) protocol.panelType;
                elements = chat != null ? chat.preselectedUids : null;
                if (elements == null) {
                    elements = EmptyItemList.INSTANCE;
                }
            }
            list.addAll(elements);
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public PreselectedUidsProvider(GameChallengeContactsProtocol contacts) {
        super(0);
        this.protocol = contacts;
    }
}
