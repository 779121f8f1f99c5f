/*
 * Contract for checking a team layout against the linked users, and for looking up a user's
 * teammate, which may be null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface TeamInfoValidator {
    boolean validate(List<LinkUser> linkedUsers, List<BattleGamePlayContent.TeamUser> teamUsers);

    Long findTeammate(long userId, List<BattleGamePlayContent.TeamUser> teamUsers);
}
