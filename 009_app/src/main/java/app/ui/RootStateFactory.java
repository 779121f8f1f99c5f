/*
 * Builds the call room state for a CallRoomRootFragment and writes it into the result holder.
 * invoke resolves four values from the fragment in a fixed order (room info, RTC info, entry
 * source and the callkit-answer flag), each through the same cacheMode switch, and combines them
 * with the fragment's call user and the captured conversation id into CallRoomParams. The
 * fallbacks match RootRoomInfoGetter, RootRtcInfoGetter, RootEnterFromGetter and
 * RootFromCallkitAnswerGetter.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSessionInfo;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootStateFactory extends LambdaBase implements Function1<ResultHolder<ChannelHolderInterface>, Unit> {
    public final CallRoomRootFragment fragment;
    public final String conversationId;

    public RootStateFactory(CallRoomRootFragment fragment, String conversationId) {
        super(1);
        this.fragment = fragment;
        this.conversationId = conversationId;
    }

    @Override
    public Unit invoke(ResultHolder<ChannelHolderInterface> resultHolder) {
        CallUser callUser = fragment.getCallUser();

        // With a negative cacheMode each value comes from the fragment's lazy;
        // otherwise the fragment's cached field is filled on first use.
        RoomInfo roomInfo;
        CallRoomRootFragment self = fragment;
        if (self.cacheMode < 0) {
            roomInfo = (RoomInfo) self.roomInfoLazy.getValue();
        } else {
            RoomInfo cached = self.roomInfo;
            // Once the cached field is non-null, later calls reuse it and never reread the
            // arguments, so a bundle changed after the first call is not seen.
            if (cached == null) {
                Bundle args = ((Fragment) self).getArguments();
                if (args != null) {
                    Object serializable = args.getSerializable("room_info");
                    if (serializable instanceof RoomInfo) {
                        cached = (RoomInfo) serializable;
                    }
                }
                if (cached == null) {
                    // Example: with no arguments the room info becomes a RoomInfo with an empty
                    // room id, two nulls and the fragment's getConversationId().
                    cached = new RoomInfo("", null, null, self.getConversationId());
                }
                self.roomInfo = cached;
            }
            roomInfo = cached;
        }

        RtcInfo rtcInfo;
        CallRoomRootFragment self2 = fragment;
        if (self2.cacheMode < 0) {
            rtcInfo = (RtcInfo) self2.lazyRtcInfo.getValue();
        } else {
            RtcInfo cached = self2.cachedRtcInfo;
            if (cached == null) {
                Bundle args = ((Fragment) self2).getArguments();
                if (args != null) {
                    Object serializable = args.getSerializable("rtc_info");
                    if (serializable instanceof RtcInfo) {
                        cached = (RtcInfo) serializable;
                    }
                }
                if (cached == null) {
                    // An absent or mistyped rtc_info is replaced by a default that is then cached,
                    // so every later call sees the same instance.
                    cached = RtcInfoDefaults.create();
                }
                self2.cachedRtcInfo = cached;
            }
            rtcInfo = cached;
        }

        String enterFrom;
        CallRoomRootFragment self3 = fragment;
        if (self3.cacheMode < 0) {
            enterFrom = (String) self3.enterFromLazy.getValue();
        } else {
            String cached = self3.cachedEnterFrom;
            if (cached == null) {
                String from = null;
                CallkitSessionInfo session = self3.getSessionInfo();
                if (session != null) {
                    from = session.enterFrom;
                }
                // A null session or a null enterFrom caches "", which keeps the null check above
                // from running the lookup again.
                cached = from != null ? from : "";
                self3.cachedEnterFrom = cached;
            }
            enterFrom = cached;
        }

        boolean fromCallkitAnswer;
        CallRoomRootFragment self4 = fragment;
        if (self4.cacheMode < 0) {
            fromCallkitAnswer = (Boolean) self4.fromCallkitAnswerLazy.getValue();
        } else {
            Boolean cached = self4.cachedFromCallkitAnswer;
            if (cached == null) {
                Bundle args = ((Fragment) self4).getArguments();
                // The boxed flag is stored even when false, so the cache check sees non-null and
                // reads the bundle only once.
                cached = args != null ? args.getBoolean("from_callkit_answer", false) : false;
                self4.cachedFromCallkitAnswer = cached;
            }
            fromCallkitAnswer = cached;
        }

        // The captured conversationId fills the fifth slot, while the room info above takes its
        // conversation id from the fragment.
        CallRoomParams params = new CallRoomParams(
                callUser,
                roomInfo,
                rtcInfo,
                enterFrom,
                conversationId,
                fromCallkitAnswer
        );
        resultHolder.value = params;
        return Unit.INSTANCE;
    }
}
