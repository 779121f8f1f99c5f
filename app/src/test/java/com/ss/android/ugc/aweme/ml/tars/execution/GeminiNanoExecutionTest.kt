/*
 * Tests the on-device model execution found through the pluggable SPI lookup: its status and
 * readiness around warm-up, chat completions whose output length is clamped, and error wrapping.
 * The getter repeats the lookup on every read, so each test copies it into a local once.
 */
package com.ss.android.ugc.aweme.ml.tars.execution

import app.ui.ProcessorException
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import com.ugc.android.clientai.lang.message.Message
import com.ugc.android.clientai.lang.request.ChatCompletionRequest
import com.ugc.android.clientai.lang.request.InferenceParameter
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeminiNanoExecutionTest {
    // The app binds the execution at its start; the lookup by the SDK's interface finds it.
    private val execution get() = pluggableSpi(IGeminiNanoSpi::class.java) as GeminiNanoExecution

    /**
     * The model id is fixed; the final false is passed as is.
     */
    private fun request(maxLength: Int, vararg messages: Message) =
        ChatCompletionRequest("gemini-nano", messages.toList(), InferenceParameter(maxLength), false)

    @Test
    fun warmUpLoadsTheModelOnceAndMakesItReady() = runBlocking {
        val execution = execution
        assertEquals(1, execution.getStatus())
        assertTrue(execution.isAvailable())
        // Before warm-up neither call reports ready and the status is 1; warmUpAsync starts the
        // load and reports readiness, so it turns true only after ready is set.
        assertFalse(execution.refreshReady())
        assertFalse(execution.warmUpAsync())
        // Polls every 10 ms; withTimeout throws if the model is not ready within 5 s.
        withTimeout(5000) { while (!execution.ready) delay(10) }
        assertTrue(execution.warmUpAsync())
        assertEquals(3, execution.getStatus())
        execution.releaseResource()
    }

    @Test
    fun aChatCompletionAnswersWithinTheLengthClampedTo0To256() = runBlocking {
        val execution = execution
        val short = request(2, Message(Message.Role.SYSTEM, "Sum up.", null), Message(Message.Role.USER, "A cat sat", null))
        assertFalse(execution.canHandle(short))
        val cut = execution.generate(short)
        // The expectation is the first two space-separated words of the system and user texts
        // joined without a separator: "Sum up.A cat sat" gives "Sum up.A".
        assertEquals("Sum up.A", cut.content)
        assertEquals("MAX_TOKENS", cut.finishReason)
        val whole = execution.generate(request(1000, Message(Message.Role.USER, "word ".repeat(300), null)))
        // 1000 is clamped to 256, so 300 words come back as 256; -5 is clamped to 0 and gives
        // empty text; 10 exceeds the two input words, so generation stops with STOP.
        assertEquals(256, whole.content.split(" ").size)
        assertEquals("", execution.generate(request(-5, Message(Message.Role.USER, "A cat", null))).content)
        assertEquals("STOP", execution.generate(request(10, Message(Message.Role.USER, "A cat", null))).finishReason)
    }

    @Test
    fun aFailedGenerationReachesTheCallerAsProcessorException() = runBlocking {
        // A request with no messages; the IllegalArgumentException it raises must reach the caller
        // as the cause of a ProcessorException.
        val error = runCatching { execution.generate(request(10)) }.exceptionOrNull()
        assertTrue(error is ProcessorException)
        assertTrue(error!!.cause is IllegalArgumentException)
    }
}
