package app.ui;

import Y.AnswerResultCallback;

import android.app.Activity;

import com.bytedance.android.livesdk.api.BroadcastRoomApi;
import com.bytedance.android.livesdk.dataChannel.DOBChangedChannel;
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel;
import com.bytedance.android.livesdk.model.Hashtag;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

import kotlin.Unit;

import webcast.api.room.CreateInfoRequest;

public final class PreviewRoomCreateCallback implements CreateRoomListener {
    public final DataChannel dataChannel;
    public final Activity activity;

    @Override
    public final Unit onCompleted() {
        PreviewController3 state = AnimationGuard.stateOf(this.dataChannel);
        if (state != null) {
            state.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onFailed(String message) {
        if (message.length() > 0) {
            ToastUtils.showError(message);
        }
        return Unit.INSTANCE;
    }

    public PreviewRoomCreateCallback(HostActivity activity, DataChannel channel) {
        this.dataChannel = channel;
        this.activity = activity;
    }

    @Override
    public final Unit createRoom(String title, String subtitle) {
        ToastUtils.showToast(2131842226);
        this.dataChannel.put(DOBChangedChannel.class, Boolean.TRUE);
        Hashtag hashtag = (Hashtag) this.dataChannel.get(HashtagChangedChannel.class);
        Long id;
        long longValue;
        if (hashtag != null && (id = hashtag.id) != null) {
            longValue = id;
        } else {
            longValue = 0L;
        }
        LazyValue<ApiProvider> apiLazy = ApiProvider.lazyInstance;
        BroadcastRoomApi api = ApiProviderHolder.getInstance().getBroadcastRoomApi();
        CreateInfoRequest request = new CreateInfoRequest();
        request.lastTimeHashtagId = longValue;
        HashMap map = (HashMap) BannerStats.showStats.get();
        request.bannerShowStats = map == null ? new HashMap<>() : map;
        HashMap map1 = (HashMap) BannerStats.clickStats.get();
        request.bannerClickStats = map1 == null ? new HashMap<>() : map1;
        HashMap map2 = (HashMap) BannerStats.closeStats.get();
        request.bannerCloseStats = map2 == null ? new HashMap<>() : map2;
        request.isTeen = AssetDownloader.get().isNeedProtectMinor();
        request.inviterId = 0L;
        request.hasEnteredTryMode = TryModeSettings.tryModeSetting.get().booleanValue();
        api.getPreviewRoomCreateInfo(request).LJLI(RequestConfig.create("preview_age_block_helper", 0, RequestPriority.NORMAL, true))
                .LJJJZ(IoScheduler.io()).LJJZ(new AnswerResultCallback(this.activity, this.dataChannel, 43), ExecutorHolder.featureEnabledCache);
        return Unit.INSTANCE;
    }
}
