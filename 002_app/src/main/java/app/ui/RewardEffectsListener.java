/*
 * Receives the result of a reward-effects query and turns each returned effect into a Sticker. The
 * stickers are put into a DataChannel under RoomStickerSpecialFetchSuccessChannel. The channel is
 * held weakly, and each put first checks that it is still reachable. onFailed ignores query
 * failures.
 */
package app.ui;

import com.bytedance.android.live.effect.api.RoomStickerSpecialFetchSuccessChannel;
import com.bytedance.android.livesdk.model.Sticker;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.JsonParser;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IRewardEffectsListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.QueryRewardEffectsResponse;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class RewardEffectsListener implements IRewardEffectsListener {
    public final WeakReference<DataChannel> channelRef;

    public RewardEffectsListener(DataChannel dataChannel) {
        this.channelRef = new WeakReference<>(dataChannel);
    }

    @Override
    public void onFailed(ExceptionResult exceptionResult) {
    }

    /**
     * A null response, or a null or empty effect list, skips straight to putting
     * EmptyListHolder.INSTANCE. A null url prefix list is replaced by an empty list before any
     * sticker is built.
     */
    @Override
    public void onSuccess(Object obj) {
        QueryRewardEffectsResponse queryRewardEffectsResponse = (QueryRewardEffectsResponse) obj;
        EffectManagerFacade effectManagerFacade = EffectManagerFacade.INSTANCE;
        Reference reference = this.channelRef;
        ArrayList arrayList = new ArrayList();
        List<String> url_prefix = queryRewardEffectsResponse == null ? null : queryRewardEffectsResponse.getUrl_prefix();
        List<String> arrayList2 = url_prefix == null ? new ArrayList<>() : url_prefix;
        List<Effect> reward_effects = queryRewardEffectsResponse != null ? queryRewardEffectsResponse.getReward_effects() : null;
        if (!(reward_effects == null || reward_effects.isEmpty())) {
            for (Effect effect : reward_effects) {
                try {
                    EffectManagerFacade effectManagerFacade2 = EffectManagerFacade.INSTANCE;
                    new JsonParser();
                    // The effect's extra must parse as a JSON object and its id as a long. If
                    // either throws, the catch records a ResultFailure and the loop moves on
                    // without adding a sticker for that effect.
                    Sticker sticker = EffectManagerFacade.buildSticker(JsonParser.parseString(effect.getExtra()).getAsJsonObject(), arrayList2, CastLongProtector.parseLong(effect.getEffect_id()), effect.getName(), effect.getResource_id());
                    sticker.content = effect.getHint();
                    arrayList.add(sticker);
                    // The channel is written once per successful effect, each time with a new
                    // one-element list wrapping arrayList, which holds every sticker built so far.
                    // For example, three good effects give three puts, carrying 1, 2 and then 3
                    // stickers.
                    ArrayList arrayList3 = new ArrayList();
                    String str = ChannelKeys.KEY;
                    // 248 is the default-argument mask for the omitted parameters
                    arrayList3.add(new EffectChannelResponse("livestickerspecial", "livestickerspecial", null, null, null, arrayList, null, 248));
                    DataChannel dataChannel = (DataChannel) reference.get();
                    if (dataChannel != null) {
                        dataChannel.put(RoomStickerSpecialFetchSuccessChannel.class, arrayList3);
                    }
                    Result2.constructor_impl(dataChannel);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }
            // Returning here skips the empty-list put, so if every effect throws before its put,
            // this call writes nothing to the channel.
            return;
        }
        DataChannel dataChannel = (DataChannel) reference.get();
        if (dataChannel != null) {
            dataChannel.put(RoomStickerSpecialFetchSuccessChannel.class, EmptyListHolder.INSTANCE);
        }
    }
}
