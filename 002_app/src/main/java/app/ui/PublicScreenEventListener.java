/*
 * Callback contract for public screen events, one method per event kind. It extends the lifecycle
 * interface, so one object receives both events and pause, resume, unload and host calls.
 * PublicScreenEventAdapter supplies no-op defaults for all of them.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public interface PublicScreenEventListener extends PublicScreenLifecycle {

    void onCompleteAll();

    void onItem(BaseMessage2 baseMessage2);

    void onSequenceA(long l, BaseMessage2 baseMessage2);

    /**
     * The long is the dispatcher's sequenceId counter, which starts at 0 and rises by one per
     * call.
     */
    void onSequenceB(long l, BaseMessage2 baseMessage2);

    void onIdle();

    void onComplexEvent(LiveChatMessage liveChatMessage, UserConverter<LiveChatMessage> userConverter, long l, boolean bl, User user);

    void onSubmit(LiveChatMessage liveChatMessage);

    void onBind(LiveChatMessage liveChatMessage);

    void onHide();

    void onRemove(BaseMessage2 baseMessage2);

    void onNumber(int n);

    void onListUpdated(List<? extends BaseMessage2> list, DiffResult diffResult);

    void onRange(int n);

    void onComplete();

    void onPosition(int n);

    void onLeave();

    void onRefresh();

    /**
     * Takes a raw List, so element types are not checked here.
     */
    void onBatchLoaded(long l, List list);

    /**
     * The converter parameter is raw here, unlike the generic one in onComplexEvent.
     */
    void onUserEvent(LiveChatMessage liveChatMessage, UserConverter userConverter, boolean bl, User user);

    void onProgress(int n);

    void onFlagChanged(BaseMessage2 baseMessage2, boolean bl);

    void onFinish();

    void onClear();

    void onVisible(int n);

    void onSelect(BaseMessage2 baseMessage2);

    void onReset();

    void onTimed(long l, BaseMessage2 baseMessage2);

    void onStart();

    void onEnter();

    void onMessage(BaseMessage2 baseMessage2);

    void onTick();

    void onDetach();
}
