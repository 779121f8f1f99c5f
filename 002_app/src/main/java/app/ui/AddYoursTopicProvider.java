/*
 * Supplies add-yours editing data backed by the shared AddYoursStickerHelper. Only the topic
 * repository, the enabled and guide checks and the guide icon do any work. The topic list,
 * refresh, click and reporting hooks are empty or return null or false. The repository lookup uses
 * cache state kept on the helper, so repeated calls reuse one instance.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory;
import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi;

import java.util.List;

public final class AddYoursTopicProvider
implements AddYoursEditCallbacks {
    public final AddYoursStickerHelper state;

    public AddYoursTopicProvider(AddYoursStickerHelper addYoursStickerHelper) {
        this.state = addYoursStickerHelper;
    }

    @Override
    public AddYoursStickerTopicRepo getTopicRepo() {
        AddYoursStickerHelper helper = this.state;
        AddYoursStickerTopicRepo addYoursStickerTopicRepo;
        // A negative cacheMode takes the repo from the helper's lazy value; otherwise the helper's
        // topicRepo field is created on first use and reused after that.
        if (helper.cacheMode < 0) {
            addYoursStickerTopicRepo = (AddYoursStickerTopicRepo) helper.lazyBadge.getValue();
        } else {
            addYoursStickerTopicRepo = helper.topicRepo;
            if (addYoursStickerTopicRepo == null) {
                // The new repo is stored before it is returned, so the next call returns the same
                // object.
                return helper.topicRepo = new AddYoursStickerTopicRepo();
            }
        }
        return addYoursStickerTopicRepo;
    }

    @Override
    public void clearTopics() {
    }

    @Override
    public LiveData<List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo>> getRecommendTopics() {
        return null;
    }

    @Override
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public boolean isAddYoursEnabled() {
        return PublishParamsFactory.isAddYoursEnabled(this.state.editorData);
    }

    @Override
    public int getGuideIconRes() {
        // Picks one of two resource ids, depending on whether add-yours is enabled for this editor
        // data.
        int n = PublishParamsFactory.isAddYoursEnabled(this.state.editorData) ? 2131837252 : 2131825265;
        return n;
    }

    @Override
    public boolean hasMoreTopics() {
        return false;
    }

    @Override
    public void onTopicsUpdated(String string, String string2, boolean bl) {
    }

    @Override
    public void onTopicClick(int n, String string) {
    }

    @Override
    public void refreshTopics() {
    }

    @Override
    public TopicRecommendSource getRecommendCache() {
        return null;
    }

    @Override
    public void onStickerAdded(String string, String string2, boolean bl, String string3, int n, AddYoursStickerModel addYoursStickerModel) {
    }

    @Override
    public void reportTopicShown(int n, String string, String string2, String string3, String string4, boolean bl) {
    }

    @Override
    public boolean shouldShowGuide() {
        // All four checks must pass: the setting value equals 1, add-yours is supported for the
        // editor data, the account is logged in, and the editor data is not restricted. The &&
        // chain stops at the first false check, so the account-service lookup is skipped when the
        // setting is off.
        return ((Number) AddYoursAbTest.setting.getValue()).intValue() == 1
                && PublishParamsFactory.isAddYoursSupported(this.state.editorData)
                && ServiceLocator5.getInstance().getAccountService().isLogin()
                && !AddYoursPermissionChecker.isRestricted(this.state.editorData);
    }
}
