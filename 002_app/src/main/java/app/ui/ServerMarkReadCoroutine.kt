package app.ui

internal suspend fun serverMarkReadCoroutine(uid: String) {
    TraceLogger.begin("FollowingSkylightUserCell@b7f8.serverMarkRead$1")
    // Failures of the mark-read request are ignored.
    runCatching {
        FollowRelationService.markFollowingRead(uid, "follow_skylight", "")
    }
    // runCatching swallows any failure, so this closing call is always reached.
    TraceLogger.end("FollowingSkylightUserCell@b7f8.serverMarkRead$1")
}
