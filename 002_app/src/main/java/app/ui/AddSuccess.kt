/*
 * Add-to-cart success result, optionally carrying the cart call's write result.
 */
package app.ui

/** 加购成功，附带加购接口返回的 [writeResult]。 */
data class AddSuccess(val writeResult: WriteResult? = null) : CartAddResult {
    override fun toString(): String = "Success(writeResult=$writeResult)"
}
