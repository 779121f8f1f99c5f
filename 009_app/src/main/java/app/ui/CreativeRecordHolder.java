/*
 * Immutable holder that pairs a creative record model with two lazy values, a chat cache and a
 * call-room state, and hands them back through the CreativeRecordState getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel;

public final class CreativeRecordHolder implements CreativeRecordState {
    public final IMCreativeRecordModel recordModel;
    public final LazyValue<ChatCache> chatCacheLazy;
    public final LazyValue<CallRoomState> callRoomStateLazy;

    public CreativeRecordHolder(IMCreativeRecordModel recordModel, LazyValue<? extends ChatCache> chatCacheLazy, LazyValue<? extends CallRoomState> callRoomStateLazy) {
        this.recordModel = recordModel;
        // The unchecked casts drop the wildcard bound so the fields carry the exact types. Nothing
        // is checked at runtime.
        this.chatCacheLazy = (LazyValue<ChatCache>) chatCacheLazy;
        this.callRoomStateLazy = (LazyValue<CallRoomState>) callRoomStateLazy;
    }

    @Override
    public IMCreativeRecordModel getRecordModel() {
        return this.recordModel;
    }

    @Override
    public LazyValue<ChatCache> getChatCacheLazy() {
        return this.chatCacheLazy;
    }

    /**
     * Despite its name, getRecordAction returns the call-room state lazy value.
     */
    @Override
    public LazyValue<CallRoomState> getRecordAction() {
        return this.callRoomStateLazy;
    }
}
