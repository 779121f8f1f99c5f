/*
 * Album platform service registered under the key "ai_chat_editor". registerSlots is the only
 * callback with side effects: it adds a restore-bar slot when the session data asks for one.
 * getMediaTasks hands back the shared empty list. The bind, prepare, session-data and photo-scene
 * callbacks are empty.
 */
package app.ui;

import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.album.service.CreationAlbumPlatformService;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.tools.aichateditor.album.AIChatEditorAlbumSessionData;

import java.util.List;

/**
 * 相册平台服务接入
 *
 * <p>会话数据要求显示恢复栏时，注册插槽组件渲染恢复栏。</p>
 */
public final class AiChatAlbumPlatformService implements CreationAlbumPlatformService {
    /**
     * 始终返回空列表。
     *
     * @return 空列表
     */
    @Override
    @ObsoleteMarker
    public final List<MediaTask> getMediaTasks() {
        // The same shared instance is returned on every call, so callers get no fresh list to add
        // to.
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final void registerSlots(Parcelable parcelable, SlotContext slotContext, AlbumContext albumContext) {
        // Null, or any other Parcelable type, fails this check and registers nothing.
        if (parcelable instanceof AIChatEditorAlbumSessionData) {
            AIChatEditorAlbumSessionData data = (AIChatEditorAlbumSessionData) parcelable;
            // With showRestoreBar false, the method returns without registering any slot.
            if (data.showRestoreBar) {
                // The slot starts with HIDE visibility and IMMEDIATE load mode; both are passed to
                // registerSlot below.
                SlotVisibility visibility = SlotVisibility.HIDE;
                SlotLoadMode loadMode = SlotLoadMode.IMMEDIATE;
                // The log text names the component and API classes. The builder comes from
                // StringBuilderPool.acquire and goes back through release, and the result of
                // release is what gets logged.
                SlotLogger.log(StringBuilderPool.release(StringBuilderPool.acquire().append("register slotUIComponent ")
                        .append(RestoreBarSlotComponent.class.getName())
                        .append(" api ").append(RestoreBarApi.class.getName())));
                Class<RestoreBarApi> apiClass = RestoreBarApi.class;
                Class<RestoreBarSlotComponent> componentClass = RestoreBarSlotComponent.class;
                Class<RestoreBarSlotConfig> configClass = RestoreBarSlotConfig.class;
                // The fresh ValueRef goes to the RestoreBarSlotFactory only, together with both
                // contexts. The SlotContext must be a SlotRegistryScope, because the registration
                // casts it and would throw ClassCastException otherwise.
                ValueRef ref = new ValueRef();
                ((SlotRegistryScope) slotContext).registry.registerSlot(((SlotRegistryScope) slotContext).owner, loadMode, null,
                        apiClass, componentClass, configClass, 2131363191, visibility,
                        new RestoreBarSlotFactory(ref, slotContext, albumContext));
            }
        }
    }

    @Override
    public final String getServiceKey() {
        // Constant key string; it never depends on session data.
        return "ai_chat_editor";
    }

    @Override
    public final void bindAlbumPage(AlbumPage albumPage, AlbumConfig albumConfig, MediaSelection mediaSelection, Parcelable parcelable) {
    }

    @Override
    public final void prepareSlots(Parcelable parcelable, SlotContext slotContext, AlbumContext albumContext) {
    }

    @Override
    public final void onSessionData(Parcelable parcelable) {
    }

    @Override
    public final void onChoosePhotoScene(Parcelable parcelable, SlotContext slotContext, MvChoosePhotoScene scene) {
    }
}
