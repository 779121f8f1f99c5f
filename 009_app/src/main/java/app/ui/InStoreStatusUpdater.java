/*
 * State reducer that marks a sticker set as in the store. It copies the captured set info with its
 * status set to the IN_STORE value of FollowStatus3 and puts that copy into the given state.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import kotlin.jvm.functions.Function1;

public final class InStoreStatusUpdater extends LambdaBase implements Function1<StickerSetDetailState, StickerSetDetailState> {
    public final StickerSetInfo setInfo;

    public InStoreStatusUpdater(StickerSetInfo stickerSetInfo) {
        super(1);
        this.setInfo = stickerSetInfo;
    }

    @Override
    public final StickerSetDetailState invoke(StickerSetDetailState state) {
        // The set info comes from the captured field, not from the state, so any newer set info
        // already in the state is replaced by this snapshot.
        StickerSetInfo info = this.setInfo;
        Integer status = FollowStatus3.IN_STORE.getStatus();
        // Every field is passed through unchanged except status. Null paging data with flag 1
        // keeps the state's paging data, matching PagingDataUpdater, which passes null set info
        // with flag 2.
        return StickerSetDetailState.copyWith(state, null,
                info.copy(info.setId, info.name, info.desc, info.iconUrl, info.stickerType, info.authorUid,
                info.authorAvatar, info.authorName, status, info.setStatusMsg, info.createdTime, info.updatedTime,
                info.shouldLockSticker, info.stickerSubType, info.subscribeStatus, info.tierId, info.privilegeUrl,
                info.ctaText, info.ctaLink, info.creationTaskId, info.stickerMeta, info.enterMethod,
                info.enterMethodForRedesign, info.fakeInputHash), 1);
    }
}
