/*
 * Turns a bulletin edit response into a new BulletinProfileState when invoked with the current
 * state. invoke resolves the channel type from the state's identity and the board status, and asks
 * the view model for function items. It filters the plus and quick post setting lists, then
 * returns a copy of the state carrying these with the board info wrapped as Success, the share
 * model and the quota. The input state is only read.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinAccountEditResponse;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBoardInfo;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 用 BulletinBoardInfo 更新 state：写入 bulletinInfo，并重建频道状态、功能项与发布设置列表
 */
public final class BulletinBoardUpdater extends Lambda implements Function1 {
    /**
     * Inputs captured at construction and only read by invoke.
     */
    public final BulletinBoardInfo $it;
    public final BulletinProfileViewModel this$0;
    public final BulletinAccountEditResponse $response;
    public final int $index;
    public final BulletinShareModel $shareModel;

    public BulletinBoardUpdater(BulletinBoardInfo bulletinBoardInfo, BulletinProfileViewModel bulletinProfileViewModel, BulletinAccountEditResponse bulletinAccountEditResponse, int i, BulletinShareModel bulletinShareModel) {
        super(1);
        this.$it = bulletinBoardInfo;
        this.this$0 = bulletinProfileViewModel;
        this.$response = bulletinAccountEditResponse;
        this.$index = i;
        this.$shareModel = bulletinShareModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BulletinProfileState bulletinProfileState2 = (BulletinProfileState) obj;
        IdentityType identityType = bulletinProfileState2.identityState.get();
        Integer num = this.$it.status;
        ArrayList arrayList = null;
        // No subscribe status is passed. The creator branch ignores it, and the subscriber branch
        // of resolveBulletinStatus treats null as CHANNEL_NOT_SUBSCRIBED.
        BulletinChannelType bulletinChannelType = BulletinStatusResolver.resolveBulletinStatus(identityType, null, num);
        List<ListItem2> access$buildFunctionItems = this.this$0.buildFunctionItems(this.$it.bulletinId, this.$response.bulletinFunctionSettings, this.$response.functionList, this.$it.editQuota, this.$it.status, this.$index);
        List<BulletinPublishAction> list = this.$response.plusPostSettingList;
        ArrayList arrayList2 = null;
        // A null setting list stays null in the new state rather than becoming empty. A non-null
        // list is copied into a new ArrayList.
        if (list != null) {
            arrayList2 = new ArrayList();
            BulletinProfileViewModel bulletinProfileViewModel = this.this$0;
            for (BulletinPublishAction bulletinPublishAction : list) {
                // An action is dropped only when isDefaultEnabled is true and its type equals the
                // IMAGE_UPLOAD post type. With isDefaultEnabled false, every action is kept.
                if (!(bulletinProfileViewModel.isDefaultEnabled() && bulletinPublishAction.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType())) {
                    arrayList2.add(bulletinPublishAction);
                }
            }
        }
        // Same filter for the quick list. copy$default takes the quick list (arrayList) before the
        // plus list (arrayList2).
        List<BulletinPublishAction> list2 = this.$response.quickPostSettingList;
        if (list2 != null) {
            arrayList = new ArrayList();
            BulletinProfileViewModel bulletinProfileViewModel2 = this.this$0;
            for (BulletinPublishAction bulletinPublishAction2 : list2) {
                if (!(bulletinProfileViewModel2.isDefaultEnabled() && bulletinPublishAction2.getPublishActionType() == PublishActionType.IMAGE_UPLOAD.getPostType())) {
                    arrayList.add(bulletinPublishAction2);
                }
            }
        }
        BulletinBoardInfo bulletinBoardInfo = this.$it;
        // A null quota becomes 0L. The trailing mask tells copy$default which arguments replace
        // fields; the rest keep the state's current values.
        return BulletinProfileState.copy$default(bulletinProfileState2, new Success(this.$it), null, null, this.$shareModel, arrayList, arrayList2, 0L, bulletinChannelType, null, null, null, null, null, access$buildFunctionItems, null, null, null, null, bulletinBoardInfo.quota != null ? bulletinBoardInfo.quota.longValue() : 0L, this.$response.bizResourceEntry, this.$response.embeddedPublishContent, this.$response.toolkitOrders, null, null, null, null, null, null, false, null, null, -7880890);
    }
}
