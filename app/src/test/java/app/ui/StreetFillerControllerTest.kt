/*
 * Checks that StreetFillerController debounces typed street text, handing on only a value that
 * stays unchanged for its 100 ms pause.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreetFillerControllerTest {
    @Test
    fun onlyTheStreetTypedLastBeforeThePauseIsHandedOn() {
        val handed = ArrayList<String>()
        runBlocking {
            val controller = StreetFillerController(this, 100) { handed.add(it) }
            controller.onValueChange("M")
            controller.onValueChange("Ma")
            delay(50)
            controller.onValueChange("Main St")
            delay(150)
            // Left pending at the end, but runBlocking waits for coroutines started in its scope,
            // so this value is still handed on before the final assertion.
            controller.onValueChange("Main St 1")
            assertEquals("Main St 1", controller.street.value)
        }
        assertEquals(listOf("Main St", "Main St 1"), handed)
    }
}
