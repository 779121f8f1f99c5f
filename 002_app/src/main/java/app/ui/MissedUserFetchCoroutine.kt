package app.ui

// Loads the users for the given ids that are still missing in the repo.
internal suspend fun fetchMissedUserList(
    repo: IMUserRepo,
    userIds: List<String>,
    scene: String,
) {
    // The whole id list is passed through; nothing here filters already loaded users.
    repo.fetchUsers(scene, userIds)
}
