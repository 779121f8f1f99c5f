/*
 * Frequency task keyed by the current user that records an intro display for that user.
 */
package app.ui;

public final class IntroDisplayTask implements FrequencyKey {
    public final IntroStore store;

    public final void onTaskRun(FrequencyController frequencyController) {
        // The preference key is "has_displayed_intro_" plus the CurrentUserProvider id. A SHOW
        // action is recorded only when that flag is true, with the server time passed for both
        // time arguments.
        if (this.store.preferences.getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_displayed_intro_").append(CurrentUserProvider.getUserId())), false)) {
            FrequencyAction action = FrequencyAction.SHOW;
            String userId = AccountServices.get().getCurUserId();
            frequencyController.record(action, userId == null ? "" : userId, AccountServices.getTimeProvider().getServerTimeMills(),
                    AccountServices.getTimeProvider().getServerTimeMills());
        }
    }

    public final String getTaskId() {
        // A missing user id becomes the empty string, here and in onTaskRun.
        String userId = AccountServices.get().getCurUserId();
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    public IntroDisplayTask(IntroStore introStore) {
        this.store = introStore;
    }
}
