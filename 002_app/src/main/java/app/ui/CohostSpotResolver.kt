/*
 * Turns a user id into a zero-based spot index. In an enlarged layout it uses the stored
 * pre-enlargement spot ids of role-1 guests, otherwise the user's position in the room service's
 * user list. It returns -1 when neither source finds the user.
 */
package app.ui

object CohostSpotResolver {
    @JvmStatic
    fun resolveSpotIndex(uid: String): Int {
        val state = MatchStateProvider.getState()
        if (state is EnlargedLayoutState) {
            val currentUsers = ServiceLocator.getRoomService().getAnchorInfo()?.getExtra()?.guests?.filter { it.role == 1 } ?: emptyList()
            // Only use the stored spot ids when at least one guest has a spot from before the enlargement
            if (currentUsers.any { val extra = it.spotExtra; extra != null && extra.preEnlargeSpotId != 0 }) {
                val user = currentUsers.find { it.userId == uid }
                if (user != null) {
                    // Stored ids count from 1, so preEnlargeSpotId 3 gives index 2. A matched
                    // guest whose own id is 0 returns -1 here without trying the user list.
                    val a = user.spotExtra?.preEnlargeSpotId?.minus(1)
                    if (a != null) {
                        return a
                    }
                }
            }
        }
        val a = ServiceLocator.getRoomService().getUsers().indexOfFirst { it.id == uid }
        if (a != -1) {
            return a
        }
        return -1
    }
}
