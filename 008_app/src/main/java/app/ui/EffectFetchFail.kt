/*
 * Value-typed failure state of the style list, equal when both error code and message match.
 */
package app.ui

/**
 * 风格列表拉取失败结果
 */
class EffectFetchFail(
    val errorCode: Int,
    val errorMsg: String?
) : StyleListSourceState() {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is EffectFetchFail) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = errorCode
        // A null message hashes as 0, so errorCode 5 with no message gives 31*5 = 155.
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Fail(errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
