package app.ui

/**
 * What the chip of an identity document holds: EF.SOD and the data groups (Base64, DG1 first), the
 * holder's data from the MRZ, and the first face image (Base64); DG13 fields 8, 9 and 15 for cards
 * that carry them.
 */
data class NfcScanResult(
    val sod: String,
    val dataGroups: List<String?>,
    val fullName: String,
    val face: String?,
    val documentNumber: String?,
    val dateOfBirth: String?,
    val dateOfExpiry: String?,
    val gender: String,
    val nationality: String?,
    val tag8Value: String? = null,
    val tag9Value: String? = null,
    val tag15Value: String? = null,
) {
    companion object {
        @JvmStatic
        fun copyWith(result: NfcScanResult, fullName: String, documentNumber: String?, tag8Value: String?, tag9Value: String?, tag15Value: String?) =
            result.copy(fullName = fullName, documentNumber = documentNumber, tag8Value = tag8Value, tag9Value = tag9Value, tag15Value = tag15Value)
    }
}
