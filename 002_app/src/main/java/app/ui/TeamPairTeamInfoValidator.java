/*
 * Validates a two-versus-two team layout and finds a user's partner within it. validate requires
 * exactly two teams of exactly two ids each, four distinct ids in total, and every linked user's
 * id among those four. findTeammate finds the user's team id and returns another member of a team
 * with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class TeamPairTeamInfoValidator implements TeamInfoValidator {
    public final LiveLogger3 log = DefaultMultiHostConfig.INSTANCE;

    @Override
    public final boolean validate(List<LinkUser> linkedUsers, List<BattleGamePlayContent.TeamUser> teamUsers) {
        if (teamUsers.size() != 2) {
            this.log.e("TeamPairTeamInfoValidator", "Team count is not equal to 2");
            return false;
        }
        for (BattleGamePlayContent.TeamUser teamUser : teamUsers) {
            // A team with one or three ids fails here without logging.
            if (teamUser.userId.size() != 2) {
                return false;
            }
        }

        // An id repeated across teams collapses, so [10,20] and [20,30] give three ids and fail
        // the count check.
        HashSet<Long> playerIds = new LinkedHashSet<>();
        for (BattleGamePlayContent.TeamUser teamUser : teamUsers) {
            for (Number playerId : teamUser.userId) {
                playerIds.add(playerId.longValue());
            }
        }

        int currentPlayerCount = playerIds.size();
        if (currentPlayerCount != 4) {
            StringBuilder sb = StringBuilderUtils.acquire();
            sb.append("Player count: ");
            sb.append(currentPlayerCount);
            sb.append(" is not expected.");
            this.log.e("TeamPairTeamInfoValidator", StringBuilderUtils.release(sb));
            return false;
        }

        // Keyed by userId, so duplicate linked users collapse to one key, and fewer than four
        // linked users can still pass.
        int sizeOfKeySet = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(linkedUsers, 10));
        int incrementedSizeOfKeySet = sizeOfKeySet < 16 ? 16 : sizeOfKeySet;
        LinkedHashMap<Object, LinkUser> linkedHashMap = new LinkedHashMap<>(incrementedSizeOfKeySet);
        for (LinkUser linkUser : linkedUsers) {
            linkedHashMap.put(linkUser.userId, linkUser);
        }

        // An empty linked-user list passes once the team shape checks succeed.
        for (Object userId : linkedHashMap.keySet()) {
            if (!IterableUtils.contains(userId, playerIds)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Long findTeammate(long userId, List<BattleGamePlayContent.TeamUser> teamUsers) {
        // First pass: takes the team id of the first team whose list contains userId, or null if
        // no team does.
        Iterator<BattleGamePlayContent.TeamUser> iterator = teamUsers.iterator();
        Long l = null;
        while (true) {
            if (!iterator.hasNext()) {
                l = null;
                break;
            }
            BattleGamePlayContent.TeamUser next = iterator.next();
            List list = next.userId;
            if (list.contains(Long.valueOf(userId))) {
                l = next.teamId;
                break;
            }
        }
        if (l == null) {
            this.log.d("TeamPairTeamInfoValidator", "Cannot find the team");
            return null;
        }
        long teamId = l.longValue();
        Long teammate = null;
        // Second pass: scans every team with that id and returns its first member other than
        // userId. With teams 1:[10,20] and 2:[30,40], findTeammate(30) returns 40.
        Iterator<BattleGamePlayContent.TeamUser> iterator2 = teamUsers.iterator();
        loop2:
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            }
            BattleGamePlayContent.TeamUser next2 = iterator2.next();
            if (next2.teamId != teamId) {
                continue;
            } else {
                Iterator it = next2.userId.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    long memberId = ((Number) it.next()).longValue();
                    if (memberId != userId) {
                        teammate = Long.valueOf(memberId);
                        break loop2;
                    }
                }
            }
        }
        // A team that holds only userId leaves teammate null, which is logged and returned.
        if (teammate != null) {
            return teammate;
        }
        this.log.d("TeamPairTeamInfoValidator", "Cannot find team mate");
        return teammate;
    }
}
