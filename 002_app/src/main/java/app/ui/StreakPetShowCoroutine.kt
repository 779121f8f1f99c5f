/*
 * Final step of the streak-pet flow. It reads the show animation, the pet XML name and the enabled
 * state from the pet service. Only when all three are non-null and the fragment is still at least
 * CREATED does it hand them to the assembler to build the pet. Every early return closes the trace
 * section first.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import kotlin.jvm.internal.AwS100S0400000_21_I1
import kotlinx.coroutines.CoroutineScope

class StreakPetShowCoroutine(val fragment: Fragment, val assembler: ChatRoomAssembler, val showOnStart: Boolean) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceLogger.begin("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
        val petService = StreakPetServiceHolder.get()
        val showAnim = petService.getShowAnim() ?: run {
            TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
            return
        }
        val petXmlName = petService.getPetXmlName() ?: run {
            TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
            return
        }
        val isEnabled = petService.getEnabledState() ?: run {
            TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
            return
        }
        CoroutineScopeFactory.ensureActive(scope)
        // Skips assembly when the fragment is still INITIALIZED or already DESTROYED, since both
        // states rank below CREATED.
        if (!fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
            return
        }

        // The fragment and the three service values travel together in a single callback object,
        // passed alongside showOnStart.
        assembler.assembleStreakPet(fragment, showOnStart, AwS100S0400000_21_I1(fragment, showAnim, petXmlName, isEnabled, 0))
        TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1\$1")
    }
}
