/*
 * Static helpers over the room and match services: a link check, a user count, an index lookup and
 * a team-membership test.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService

object MatchRoomUtils : MatchRoomApi {

    @JvmStatic
    fun isLinkedUser(userId: Long): Boolean {
        return ServiceLocator.getRoomService().isLinked(userId)
    }

    @JvmStatic
    fun count(): Int {
        return ServiceLocator.getRoomService().getUsers().size
    }

    @JvmStatic
    fun isTeamWith(userId: Long): Boolean {
        val service: ILiveMatchService = ServiceLocator.getMatchService()
        val config = service.getMatchConfig(false)
        // This is true only when a single team lists both userId and the current room id. A null
        // config or a null team list gives false.
        return config?.teamUsers?.any { it.userIds.containsAll(ListUtils.listOf(userId, RoomIdProvider.getRoomId())) } == true
    }

    @JvmStatic
    fun indexOfUser(userId: String): Int {
        // The first matching position is returned, or -1 when the id is absent.
        ServiceLocator.getRoomService().getUsers().forEachIndexed { index, user ->
            if (user.id == userId) {
                return index
            }
        }
        return -1
    }
}
