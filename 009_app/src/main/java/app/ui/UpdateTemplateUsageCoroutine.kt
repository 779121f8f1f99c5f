package app.ui

/**
 * Coroutine implementation for AIGroupShotApiServiceImpl.updateTemplateUsage.
 * <p>
 * Increments the usage count for a template; if no record exists for the
 * current user, a new one is created with the current time and one use.
 * Inserts the resulting GroupShotRecord in the database.
 *
 * @param templateId The template ID to update
 */
internal suspend fun updateTemplateUsageCoroutine(templateId: String) {
    TraceLogger.begin("AIGroupShotApiServiceImpl@b5e5.updateTemplateUsage\$1")
    val dao = GroupShotDbHolder.dao
    val userId = CurrentUserProvider.currentUserId()
    val record = dao.getRecord(userId, templateId)

    // An existing record keeps its lastUsedTime, and only its count grows; for example, 4 uses
    // become 5.
    val updatedRecord = if (record != null) {
        GroupShotRecord(
            record.sessionType,
            record.templateId,
            record.lastUsedTime,
            record.usageCount + 1L
        )
    } else {
        // A first use starts at a count of 1 and is stamped with the current time.
        GroupShotRecord(
            CurrentUserProvider.currentUserId(),
            templateId,
            System.currentTimeMillis(),
            1L
        )
    }

    dao.insert(updatedRecord)
    TraceLogger.end("AIGroupShotApiServiceImpl@b5e5.updateTemplateUsage\$1")
}
