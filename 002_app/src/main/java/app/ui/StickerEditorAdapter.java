/*
 * Acts as the edit service that the add-yours setup passes to the sticker manager. Most panel and
 * tool getters return null and the lifecycle hooks do nothing. The working parts forward panel
 * visibility to the helper's onResult callback and read duration and speed from the editor
 * reference. They also create the add-yours data source and the mention session on first use and
 * cache both on the shared helper.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StickerEditorAdapter
implements EditService2 {
    public final AddYoursStickerHelper state;

    public StickerEditorAdapter(AddYoursStickerHelper addYoursStickerHelper) {
        this.state = addYoursStickerHelper;
    }

    @Override
    public int getRecordMode() {
        return 0;
    }

    @Override
    public void onEnterEditing() {
    }

    @Override
    public void onPauseEditing() {
    }

    @Override
    public void onExitEditing() {
    }

    @Override
    public void onClearCache() {
    }

    @Override
    public void onSaveDraft() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public List<MediaModel> getVideoList() {
        // A new mutable list is built on each call, while getSelectedMedia returns Kotlin's shared
        // empty list.
        return new ArrayList<MediaModel>();
    }

    @Override
    public List<MediaModel> getSelectedMedia() {
        return CollectionsKt.emptyList();
    }

    @Override
    public void setFullscreen(boolean bl) {
    }

    @Override
    public void onPanelShown(int n) {
        // A shown panel reports true to the helper's result callback; the panel argument n is
        // ignored.
        this.state.onResult.invoke(true);
    }

    @Override
    public void onPanelHidden(int n) {
        // The helper is reset before false is sent, so a callback that reads helper state sees it
        // after the reset.
        this.state.resetState();
        this.state.onResult.invoke(false);
    }

    @Override
    public float getVideoDuration() {
        // Duration and speed are read from the helper's editor reference on every call; nothing is
        // cached here.
        return this.state.editorRef.getDuration();
    }

    @Override
    public float getPlaybackSpeed() {
        return this.state.editorRef.getPlaybackSpeed();
    }

    @Override
    public PlaybackHelper2 createPresenter() {
        // A new presenter is made on each call.
        return new DefaultPlaybackHelper();
    }

    @Override
    public StickerTool getStickerTool() {
        return null;
    }

    @Override
    public StickerPanel getStickerPanel() {
        return null;
    }

    @Override
    public EmojiStickerDelegate getEffectsPanel() {
        return null;
    }

    @Override
    public EmojiSliderDelegate getFilterPanel() {
        return null;
    }

    @Override
    public TextPovPanel getToolbarView() {
        return null;
    }

    @Override
    public TextPanel getTextPanel() {
        return null;
    }

    @Override
    public CaptionPanel getCaptionPanel() {
        return null;
    }

    @Override
    public LyricsPanel getLyricsPanel() {
        return null;
    }

    @Override
    public EditorSessionHolder getBgmPanel() {
        return null;
    }

    @Override
    public MusicPanel getMusicPanel() {
        return null;
    }

    @Override
    public PanelCallbacks5 getTimelineView() {
        return null;
    }

    @Override
    public AbilityProvider3 getFxPanel() {
        return null;
    }

    @Override
    public SpeedPanel getSpeedPanel() {
        return null;
    }

    @Override
    public LiveEventPresenterBase getPreviewView() {
        return null;
    }

    @Override
    public GestureHelper getGestureHelper() {
        return null;
    }

    @Override
    public HashTagService getHashTagService() {
        return null;
    }

    @Override
    public AddYoursEditCallbacks getAddYoursDataSource() {
        // The topic provider is created on first request and stored in the helper's clickListener
        // field, so later calls share one instance.
        AddYoursStickerHelper helper = this.state;
        AddYoursTopicProvider topicProvider = helper.clickListener;
        if (topicProvider == null) {
            topicProvider = new AddYoursTopicProvider(helper);
            helper.clickListener = topicProvider;
        }
        return topicProvider;
    }

    @Override
    public MentionState getOrCreateSession() {
        MentionState mentionState;
        AddYoursStickerHelper helper = this.state;
        // Same cache rule as the topic repo: a negative cacheMode uses the helper's lazy value;
        // otherwise buildUserInfo runs on the first call, and its result is stored in
        // cachedMentionState and reused.
        if (helper.cacheMode < 0) {
            mentionState = (MentionState) helper.lazyAvatar.getValue();
        } else {
            mentionState = helper.cachedMentionState;
            if (mentionState == null) {
                return helper.cachedMentionState = helper.buildUserInfo();
            }
        }
        return mentionState;
    }
}
