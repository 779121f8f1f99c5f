package app.ui

/** A card's type: as the BIN lookup gives it, or as the form asks for it (ALL takes any). */
enum class PaymentCardType { UNKNOWN, ALL, CREDIT, DEBIT }

/** Whether a card is prepaid: as the BIN lookup gives it, or as the form asks for it (ALL takes any). */
enum class PrepaidType { UNKNOWN, ALL, PREPAID, NOT_PREPAID }

object CardTypeParser {
    fun parseCardType(value: String?): PaymentCardType = when (value?.uppercase()) {
        "CC" -> PaymentCardType.CREDIT
        "DC" -> PaymentCardType.DEBIT
        else -> PaymentCardType.UNKNOWN
    }

    fun parsePrepaidType(value: Boolean?): PrepaidType = when (value) {
        true -> PrepaidType.PREPAID
        false -> PrepaidType.NOT_PREPAID
        null -> PrepaidType.UNKNOWN
    }
}

/** The case numbers of the card type checks, by the types' ordinals (0: none). */
object CardTypeMapper {
    val cardTypeSwitch = IntArray(PaymentCardType.values().size).apply {
        this[PaymentCardType.ALL.ordinal] = 1
        this[PaymentCardType.UNKNOWN.ordinal] = 2
        this[PaymentCardType.CREDIT.ordinal] = 3
        this[PaymentCardType.DEBIT.ordinal] = 4
    }
    val prepaidTypeSwitch = IntArray(PrepaidType.values().size).apply {
        this[PrepaidType.ALL.ordinal] = 1
        this[PrepaidType.UNKNOWN.ordinal] = 2
    }
}

/** A report's yes or no. */
object ReportFlag {
    fun of(value: Boolean): String = if (value) "1" else "0"
}
