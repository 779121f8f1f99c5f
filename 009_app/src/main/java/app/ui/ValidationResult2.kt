package app.ui

/**
 * 验证结果
 * @property isValid 是否验证通过
 * @property reason 验证失败原因
 * @property type 验证失败类型
 */
data class ValidationResult2(
    val isValid: Boolean,
    val reason: String?,
    val type: ValidationType?
) {
    companion object {
        /**
         * Zero stands for no error code.
         */
        const val NO_ERROR = 0
    }
}
