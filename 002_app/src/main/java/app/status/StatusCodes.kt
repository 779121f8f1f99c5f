package app.status

import app.ui.LazyFactory
import kotlin.jvm.internal.AFwS135S0000000_15_I1

object StatusCodes {

    @JvmField
    val statusCodeValue = LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(483))

    @JvmStatic
    fun getStatusCode(): Int = (statusCodeValue.value as Number).toInt()

    @JvmStatic
    fun isRetryableStatus(): Boolean = getStatusCode() == 4 || getStatusCode() == 5
}
