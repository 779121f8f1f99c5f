package app.ui

import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS138S0000000_17_I1

object LivingTimestampStore {
    val keys = arrayOf("last_living_timestamp_by_uid")
    val kevaLazy: LazyValue<Keva> = LazyFactory.create(AFwS138S0000000_17_I1.`get$arr$`(143))

    fun getKeva(): Keva = kevaLazy.getValue()

    fun getLastTimestamp(): Long {
        return getKeva().getLong(lastTimestampKey(), 0L)
    }

    fun lastTimestamp(): Long {
        val stored = getLastTimestamp()
        if (stored != 0L) {
            return stored
        }
        val value = try {
            (LiveSettings3.livingTimestamp.getValue() as Long?) ?: 0L
        } catch (_: Throwable) {
            0L
        }
        // Move the shared value into the per-user key and reset the shared one
        if (value != 0L) {
            getKeva().storeLong(lastTimestampKey(), value)
            try {
                LiveSettings3.livingTimestamp.setValue(0L)
            } catch (_: Throwable) {
            }
        }
        return value
    }

    fun lastTimestampKey(): String = "last_living_timestamp_${currentUserId()}"

    fun resumeRoomKey(): String = "resume_room_id_${currentUserId()}"

    fun currentUserId(): String {
        return ServiceLocator7.get(IHostUser::class.java)?.curUserId?.toString().orEmpty()
    }
}
