/*
 * Resolves a ToggleState2 for room features and passes it both to an optional callback and to the
 * caller. resolveCppState returns ON for live modes exempt under the room's cppVersion and
 * otherwise reads the global CppStatusSource through a getter. checkCppAccess reads the anchor
 * level permission from the global room and, when it is OFF, may show an unlock dialog chosen by
 * cppVersion. Missing data resolves to ON in both paths.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.broadcast.preview.widget.levelup.CppUnlockGuideDialogV2
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.lang.ref.WeakReference

object ExperimentChecker2 {
    const val DEFAULT_VALUE = 0
    /**
     * resolveCppStatus and resolveCppStatusAlt differ only in which CppStatusSource field they
     * read.
     */
    fun resolveCppStatus(channel: DataChannel?): ToggleState2 = resolveCppState(channel, {
        it.isCppStatus
    }, null)

    fun resolveCppStatusAlt(channel: DataChannel?): ToggleState2 = resolveCppState(channel, {
        it.isCppStatusV2
    }, null)

    fun resolveCppState(
        channel: DataChannel?,
        statusGetter: (CppStatusSource) -> ToggleState2,
        result: ((ToggleState2) -> Unit)?
    ): ToggleState2 {

        // With no channel or no live mode set, the state is ON.
        if (channel == null || channel.get(LiveModeChannel::class.java) == null) {
            result?.invoke(ToggleState2.ON)
            return (ToggleState2.ON)
        }
        val room = RoomUtils.getRoom(channel)
        if (room != null && room.cppVersion == 1) {
            // For cppVersion 1, z is false when the camera is in use or the mode is LIVE_VOICE,
            // and the state is then ON; a non-camera mode other than LIVE_VOICE falls through.
            val value = channel.get(LiveModeChannel::class.java) as LiveMode?
            val z = if (ViewUtils4.isTrue(
                    value?.isUsingCamera
                )
            ) !true else channel.get(LiveModeChannel::class.java) != LiveMode.LIVE_VOICE
            if (!z) {
                result?.invoke(ToggleState2.ON)
                return (ToggleState2.ON)
            }
        }
        val room2 = RoomUtils.getRoom(channel)
        // For cppVersion 2, the LIVE_VOICE, THIRD_PARTY and LIVE_STUDIO modes resolve to ON.
        if (room2 != null && room2.cppVersion == 2) {
            var z_equal = channel.get(LiveModeChannel::class.java) == LiveMode.LIVE_VOICE;
            if (!z_equal) {
                z_equal = channel.get(LiveModeChannel::class.java) == LiveMode.THIRD_PARTY
                if (!z_equal) {
                    z_equal = channel.get(LiveModeChannel::class.java) == LiveMode.LIVE_STUDIO
                }

            }
            if (z_equal) {
                result?.invoke(ToggleState2.ON)
                return (ToggleState2.ON)
            }
        }
        // In every other case the global CppStatusSource decides; if it is absent, the state is
        // ON.
        val status = DataChannelGlobal.INSTANCE.get(
            CppStatusSource::class.java
        )
        if (status != null) {
            val state = statusGetter.invoke(status)
            result?.invoke(state)
            return (state)
        }
        result?.invoke(ToggleState2.ON)
        return (ToggleState2.ON)
    }

    /**
     * Same as checkCppAccessInternal with no page reference and with dialogs allowed.
     */
    fun checkCppAccess(
        channel: DataChannel?,
        permissionExtractor: (AnchorLevelPermission) -> ToggleState2,
        result: ((ToggleState2) -> Unit)?,
        eventBuilder: ((EventBuilder3) -> EventBuilder3)?,
        title: String?,
        isPrivate: Boolean?
    ): ToggleState2 {
        return checkCppAccessInternal(
            channel,
            permissionExtractor,
            result,
            eventBuilder,
            title,
            isPrivate,
            null,
            true
        )
    }

    fun checkCppAccessInternal(
        channel: DataChannel?,
        permissionExtractor: (AnchorLevelPermission) -> ToggleState2,
        result: ((ToggleState2) -> Unit)?,
        eventBuilder: ((EventBuilder3) -> EventBuilder3)?,
        title: String?,
        isPrivate: Boolean?,
        blockReference: WeakReference<LinkMicPage>?,
        useBlocked: Boolean
    ): ToggleState2 {
        // A missing room, auth status or permission gives ON and shows no dialog.
        val room = DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?
        val state = room?.mRoomAuthStatus?.anchorLevelPermission?.let { permissionExtractor(it) }
            ?: ToggleState2.ON
        // Only OFF can open a dialog; any other state is passed on directly.
        if (state == ToggleState2.OFF) {
            val room2 = RoomUtils.getRoom(channel)
            // cppVersion 2 rooms get CppUnlockGuideDialogV2 unless the title matches either
            // excluded string, which CppLockGuard passes, so that call shows no dialog in such
            // rooms.
            if (room2 != null && room2.cppVersion == 2 && title != ResourceUtils.getString(2131842074) &&
                    title != ResourceUtils.getString(2131842065) && useBlocked
              ) {
               if (channel != null) {
                   val fragmentManager =
                       channel.get(FragmentManagerKey::class.java) as FragmentManager?
                   if (fragmentManager != null) {
                       val dialog = CppUnlockGuideDialogV2()
                       if (title != null) {
                           dialog.title = title
                       }
                       dialog.extraParams = null
                       if (isPrivate != null) {
                           dialog.isPrivate = isPrivate
                       }
                       dialog.eventBuilder = eventBuilder
                       dialog.pageReference = blockReference
                       dialog.show(fragmentManager, "")
                   }
               }
           } else {
               // A cppVersion 2 room with an excluded title also reaches this branch but fails the
               // version check, so no dialog opens.
               val room3 = RoomUtils.getRoom(channel)
               if (room3 != null && room3.cppVersion == 1 && useBlocked && channel != null) {
                   val fragmentManager =
                       channel.get(FragmentManagerKey::class.java) as FragmentManager?
                   if (fragmentManager != null) {
                       CppUnlockDialogFactory.newDialog(
                           title,
                           eventBuilder,
                           isPrivate,
                           blockReference
                       )
                           .show(fragmentManager, "")
                   }
               }
            }
        }
        // The callback receives the state even after a dialog has been shown.
        result?.invoke(state)
        return (state)
    }
}
