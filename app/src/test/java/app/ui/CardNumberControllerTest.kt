/*
 * Robolectric tests for card-number entry. Each test types a number into a new controller inside
 * runBlocking, and the controller looks up the number's BIN in the checkout test server's BINS
 * table. The test then checks the matched brand, icons, error state, CVV lengths and reported
 * parameters. BINS and the shared CVV holder are cleared after every test because both outlive any
 * one controller.
 */
package app.ui

import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.CheckoutServer

@RunWith(RobolectricTestRunner::class)
class CardNumberControllerTest {
    private val visa = PaymentMethodInfo("VISA", "visa.png")
    private val methods = listOf(visa, PaymentMethodInfo("MASTERCARD", "mc.png"))

    /** Types [number] into a new card entry, and waits for its BIN lookup. */
    private fun enter(number: String, type: PaymentCardType = PaymentCardType.ALL) = runBlocking {
        // runBlocking returns only after the coroutines the controller launched on this scope have
        // finished, so the lookup result is settled when enter returns.
        CardNumberController(this, methods, emptyList(), type).apply { onValueChange(number) }
    }

    @After
    fun clear() {
        // Both objects are shared, so without this reset one test's BIN entry or CVV would carry
        // over into the next test.
        CheckoutServer.BINS.clear()
        CvvLengthHolder.cvv = ""
    }

    @Test
    fun aTypedCardNumberIsLookedUpByItsBinAndTakesOnItsBrandsIconAndRules() {
        // The entry is keyed by the number's first six digits.
        CheckoutServer.BINS["411111"] = JsonParser.parseString("""{"cardType": "CC", "isPrepaid": false, "issuerCountryCode": "US"}""").asJsonObject
        val controller = enter("4111 1111 1111 1111")
        assertTrue(controller.binQuerySucceeded)
        assertEquals("VISA", controller.matchedPaymentMethod)
        assertEquals(listOf("visa.png"), controller.brandIcons.value)
        assertEquals(CardNumberState(true, false, null, null), controller.errorState.value)
        assertEquals(listOf(3), CvvLengthHolder.cvvLengths)
        // Flags are reported as "0" or "1" strings, and the length of 16 counts digits only, not
        // the typed spaces.
        assertEquals(mapOf("card_brand" to "VISA", "card_type" to "CC", "is_prepaid" to "0", "card_num_length" to "16", "validate_succ" to "1",
            "issue_country" to "US", "input_ret" to "1", "support_method" to "1", "prepaid_input" to "1"), controller.binReportParams)
        CvvLengthHolder.cvv = "1234"
        // A four-digit CVV breaks the Visa rule of length 3 once the entry is revalidated.
        controller.revalidate()
        assertEquals("pipo_cashier_form_error_cvv_invalid", controller.errorState.value!!.errorCode)
    }

    @Test
    fun aCardOfAnotherTypeAnUnsupportedBrandOrAnUnknownBinIsNotSupported() {
        CheckoutServer.BINS["411111"] = JsonParser.parseString("""{"cardType": "CC"}""").asJsonObject
        // The BIN is known but its card type is CC, so an entry limited to debit cards rejects it.
        val debitOnly = enter("4111111111111111", PaymentCardType.DEBIT)
        assertEquals(CardNumberState(false, true, "pipo_cashier_form_error_card_notsupport", "This card is not supported"), debitOnly.errorState.value)
        assertEquals("0", debitOnly.binReportParams["input_ret"])

        // This BIN has no entry in BINS and matches neither configured method, so no payment
        // method is matched.
        val amex = enter("378282246310005")
        assertEquals("pipo_cashier_form_error_card_notsupport", amex.errorState.value!!.errorCode)
        assertNull(amex.matchedPaymentMethod)

        val unknown = enter("9999990000000000")
        // When the BIN is unknown, every method's icon is shown.
        assertEquals(listOf("visa.png", "mc.png"), unknown.brandIcons.value)
        assertEquals("0", unknown.binReportParams["validate_succ"])
        assertTrue(unknown.errorState.value!!.showError)
    }

    @Test
    fun aNumberLongerThanItsBrandAllowsShowsItsErrorAndAShortenedBinDropsTheBrand() {
        // The number has 17 digits, but Mastercard's only allowed length is 16.
        val mastercard = enter("55555555555544440")
        assertEquals(listOf(16), mastercard.cardBrandLengths)
        assertEquals(CardNumberState(false, true, "pipo_cashier_form_error_card_invalid", "Enter a valid card number"), mastercard.errorState.value)
        // Cutting the number back to 41 clears the lookup result and restores all the icons.
        mastercard.onValueChange("41")
        assertFalse(mastercard.binQuerySucceeded)
        assertEquals(listOf("visa.png", "mc.png"), mastercard.brandIcons.value)
    }

    @Test
    fun aRefusedLookupIsTriedThreeTimesThenTheEntryFallsBackToItsFirstRules() = runBlocking {
        // BINS is empty here, so the lookup fails. The three tries together take at least 2.5
        // seconds, after which activeRules falls back to initialRules.
        val controller = CardNumberController(this, methods, emptyList())
        // The rules are set by hand so that the fallback has something to undo.
        controller.activeRules = listOf(CvvRule)
        val start = System.currentTimeMillis()
        CardNumberValueChangeContinuation(controller, "4111").run()
        assertTrue(System.currentTimeMillis() - start >= 2500)
        assertEquals(controller.initialRules, controller.activeRules)
        assertFalse(controller.binQuerySucceeded)
    }
}
