/*
 * Sends the repayment prepare request, with the reduction and previous page ids as serialized
 * keys, and turns the response into prepare details or an exception.
 */
package app.ui

import X._04QC
import X._074B
import X._074W
import com.bytedance.retrofit2.RetrofitFactory
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.BillRepaymentPrepareInfo
import serialization.SerializedKey

class RepaymentPrepareRequest(
    @field:SerializedKey("reduction_id") val reductionId: String,
    @field:SerializedKey("previous_page_id") val previousPageId: String,
)

class RepaymentPrepareResponse(
    @field:SerializedKey("status_code") val statusCode: Int,
    @field:SerializedKey("status_msg") val statusMessage: String?,
    @field:SerializedKey("data") val data: BillRepaymentPrepareInfo?,
)

interface RepaymentApi {
    @_074B("/bnpl/repayment/prepare")
    fun prepare(@_074W request: RepaymentPrepareRequest): _04QC<RepaymentPrepareResponse>
}

/** The pay-later server's repayment calls. */
class RepaymentService {
    /**
     * Created on first use, so nothing is built until a request is made.
     */
    private val api by lazy { RetrofitFactory.create("localhost", RepaymentApi::class.java) }

    /** The bill's repayment details with the chosen fee reduction; fails with the server's message. */
    fun prepareRepayment(reductionId: String, previousPageId: String): BillRepaymentPrepareInfo {
        val response = api.prepare(RepaymentPrepareRequest(reductionId, previousPageId)).execute().LIZIZ
        // A non-zero status code, or status 0 without data, throws with the server's message,
        // which may be null; PrepareRepaymentAction turns it into the state's error message, empty
        // when null.
        if (response.statusCode != 0 || response.data == null) throw IllegalStateException(response.statusMessage)
        return response.data
    }
}
