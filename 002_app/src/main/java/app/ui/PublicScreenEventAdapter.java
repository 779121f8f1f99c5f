/*
 * Base class for public screen listeners that implements every event and lifecycle callback as a
 * no-op. Subclasses override only the callbacks they need. It also holds the host context handed
 * over through setHost. Instances are what PublicScreenDispatcher.addListener accepts, so each
 * adapter is registered for both events and lifecycle calls.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public abstract class PublicScreenEventAdapter implements PublicScreenEventListener {

    /**
     * Null until setHost is called.
     */
    public CapsuleContext host;

    @Override
    public void onEnter() {
    }

    @Override
    public void onPosition(int n) {
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onBatchLoaded(long l, List list) {
    }

    /**
     * Overwrites any earlier host; passing null clears it.
     */
    @Override
    public void setHost(CapsuleContext context) {
        this.host = context;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onUserEvent(LiveChatMessage liveChatMessage, UserConverter userConverter, boolean bl, User user) {
    }

    @Override
    public void onViewVisibilityChanged(View view, boolean bl) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFlagChanged(BaseMessage2 baseMessage2, boolean bl) {
    }

    @Override
    public void onProgress(int n) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onVisible(int n) {
    }

    @Override
    public void onSelect(BaseMessage2 baseMessage2) {
    }

    @Override
    public void onTimed(long l, BaseMessage2 baseMessage2) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(BaseMessage2 baseMessage2) {
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCompleteAll() {
    }

    @Override
    public void onItem(BaseMessage2 baseMessage2) {
    }

    @Override
    public void onSequenceA(long l, BaseMessage2 baseMessage2) {
    }

    @Override
    public void onComplexEvent(LiveChatMessage liveChatMessage, UserConverter<LiveChatMessage> userConverter, long l, boolean bl, User user) {
    }

    @Override
    public void onSequenceB(long l, BaseMessage2 baseMessage2) {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onSubmit(LiveChatMessage liveChatMessage) {
    }

    @Override
    public void onBind(LiveChatMessage liveChatMessage) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onRemove(BaseMessage2 baseMessage2) {
    }

    @Override
    public void onNumber(int n) {
    }

    /**
     * Receives the full list and its DiffResult from PublicScreenDispatcher.dispatchList.
     */
    @Override
    public void onListUpdated(List<? extends BaseMessage2> list, DiffResult diffResult) {
    }

    @Override
    public void onRange(int n) {
    }

    @Override
    public void onComplete() {
    }

    /**
     * Returns the stored host, or null when setHost has not yet been called, so callers must check
     * for null.
     */
    public final CapsuleContext getHost() {
        CapsuleContext capsuleContext = this.host;
        if (capsuleContext == null) {
            return null;
        }
        return capsuleContext;
    }

    /**
     * Called from PublicScreenDispatcher.pause() even though that call blocks later event
     * dispatch.
     */
    @Override
    public void onPause() {
    }

    /**
     * Called from PublicScreenDispatcher.resume() after event dispatch has been re-enabled.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onUnload() {
    }
}
