/*
 * Converts slider values out of 100 into accompaniment or vocal volume and builds a
 * KaraokeViewModel scoped to the fragment that owns a data channel. It also reads the persisted UI
 * modes for the accompaniment and vocal controls. Limits and defaults come from the matching live
 * settings singletons.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeAccompanySetting;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveKaraokeVocalSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class KaraokeUtils {
    public static boolean initialized;
    /**
     * Holds a lazily built KaraokeHolder from KaraokeHolderProvider, shared by every caller
     * through this static field.
     */
    public static final LazyValue holderProvider = LazyFactory.create(new KaraokeHolderProvider());

    public static float toAccompanyVolume(int uiValue) {
        LiveKaraokeAccompanySetting setting = LiveKaraokeAccompanySetting.INSTANCE;
        float max = setting.max();
        float min = setting.min();
        // Fall back to the 0..1 range when the configured range is invalid
        if (min >= max) {
            min = 0.0F;
            max = 1.0F;
        }
        // The value is scaled by one hundredth of the range. With min 0 and max 2, a value of 50
        // gives 50 * 0.02 = 1.0. After the fallback, a value of 100 gives 1.0.
        return uiValue * ((max - min) / 100);
    }

    public static float toVocalVolume(int uiValue) {
        LiveKaraokeVocalSetting setting = LiveKaraokeVocalSetting.INSTANCE;
        float max = setting.max();
        float min = setting.min();
        // Fall back to the 0..1 range when the configured range is invalid
        if (min >= max) {
            min = 0.0F;
            max = 1.0F;
        }
        // Vocals use the same scaling. An inverted range such as min 3 and max 1 falls back to
        // 0..1, so a value of 40 gives 0.4.
        return uiValue * ((max - min) / 100);
    }

    public static KaraokeViewModel getViewModel(DataChannel dataChannel) {
        // With no data channel there is no room and no lifecycle owner, so the method returns
        // null; a non-Fragment owner also yields null.
        Room room = (dataChannel != null) ? (Room) dataChannel.Rk0(RoomChannel.class) : null;

        int isPortrait = RoomModeUtils.isPortrait(dataChannel) ? 1 : 2;

        LifecycleOwner lifecycleOwner = dataChannel != null ? dataChannel.LLJJIJI : null;

        if (lifecycleOwner instanceof Fragment) {
            Fragment fragment = (Fragment) lifecycleOwner;
            // Missing room or owner data becomes 0 for the room id, -1 for the owner id and an
            // empty sec uid, so the factory never receives a null sec uid.
            long roomId = room != null ? room.getId() : 0L;
            User owner = room != null ? room.getOwner() : null;
            long ownerId = owner != null ? owner.getId() : -1L;
            String secUid = owner != null ? owner.getSecUid() : null;
            if (secUid == null) {
                secUid = "";
            }
            // If this fragment already stores a KaraokeViewModel, that one is returned; the
            // factory and its arguments are used only when none exists yet.
            return ViewModelProviders.of(fragment,
                    new KaraokeViewModelFactory(isPortrait, roomId, ownerId, secUid, dataChannel)
            ).get(KaraokeViewModel.class);
        }
        return null;
    }

    public static int getAccompanyUiMode(Integer uiSize) {
        if (IntegerChecksKt.isOneValue(uiSize)) {
            PersistentValue<Integer> value = BeautyKey.accompanyUiModeForOne;
            Integer current = value.get();
            // A stored -1 is replaced with the setting's default and written back, so that default
            // is persisted on the first read.
            if (current != null && current.intValue() == -1) {
                value.set(LiveKaraokeAccompanySetting.INSTANCE.uiDefault());
            }
            return value.get().intValue();
        }

        PersistentValue<Integer> value = BeautyKey.accompanyUiModeOther;
        Integer current = value.get();
        if (current != null && current.intValue() == -1) {
            value.set(LiveKaraokeAccompanySetting.INSTANCE.uiDefault());
        }
        return value.get().intValue();
    }

    public static int getVocalUiMode(Integer uiSize) {
        if (IntegerChecksKt.isOneValue(uiSize)) {
            PersistentValue<Integer> value = BeautyKey.vocalUiModeForOne;
            Integer current = value.get();
            if (current != null && current.intValue() == -1) {
                value.set(LiveKaraokeVocalSetting.INSTANCE.uiDefault());
            }
            return value.get().intValue();
        }

        PersistentValue<Integer> value = BeautyKey.vocalUiModeOther;
        Integer current = value.get();
        if (current != null && current.intValue() == -1) {
            value.set(LiveKaraokeVocalSetting.INSTANCE.uiDefault());
        }
        return value.get().intValue();
    }
}
