/*
 * Replays a conversation's locally kept exposure count into a FrequencyController2 as SHOW
 * records. The constructor derives the task id from buildRecordKey, and reportExposures reads the
 * count stored under that same key.
 */
package app.ui;

public final class FillExposedTask implements FrequencyKey {
    public final String taskId;
    public final StreakPetAcbButtonExposeRepository repository;
    public final String conversationId;

    @Override
    public final String getTaskId() {
        return this.taskId;
    }

    @Override
    public final void reportExposures(FrequencyController2 controller) {
        StreakPetAcbButtonExposeRepository repo = this.repository;
        String id = this.conversationId;
        repo.getClass();
        String key = StreakPetAcbButtonExposeRepository.buildRecordKey(id);
        int count = this.repository.getRecordedCount(key);
        String id2 = this.conversationId;
        // One record is added per counted exposure, with server time used for both timestamps. For
        // example, a stored 4 yields four records and 0 yields none.
        for (int i = 0; i < count; i++) {
            controller.record(FrequencyAction.SHOW, id2, AccountService2.get().getServerTimeMills(), AccountService2.get().getServerTimeMills());
        }
    }

    public FillExposedTask(StreakPetAcbButtonExposeRepository repository, String conversationId) {
        this.repository = repository;
        this.conversationId = conversationId;
        repository.getClass();
        this.taskId = StreakPetAcbButtonExposeRepository.buildRecordKey(conversationId);
    }
}
