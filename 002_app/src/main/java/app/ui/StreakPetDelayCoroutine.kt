/*
 * Waits the configured assemble delay, then runs the streak-pet show step inside the coroutine
 * context held by the assembler's shared dependencies. The whole sequence is wrapped in a trace
 * section.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StreakPetDelayCoroutine(val assembler: ChatRoomAssembler, val fragment: Fragment, val showOnStart: Boolean) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("ChatRoomAssembler@5031.streakPet\$1\$1")
        val delayConfig = AssemDelayConfig.get()
        val delayTime = delayConfig.assembleDelay
        // delay returns at once for zero or negative values, so a non-positive setting skips the
        // wait.
        delay(delayTime)
        val owner = assembler
        // Lazily created once per assembler, guarded by the assembler's monitor
        val dependencies = owner.dependencies ?: synchronized(owner) {
            // The second read inside the lock keeps two concurrent callers from each creating and
            // storing their own dependencies.
            owner.dependencies ?: (ArgsFactory.provide() as ChatRoomDependencies).also { owner.dependencies = it }
        }
        val petContext = dependencies.context
        val petAssembler = assembler
        val petFragment = fragment
        val petShowOnStart = showOnStart
        withContext(petContext) { StreakPetShowCoroutine(petFragment, petAssembler, petShowOnStart).invokeSuspend(this@withContext) }
        TraceLogger.end("ChatRoomAssembler@5031.streakPet\$1\$1")
    }
}
