package com.ss.android.ugc.aweme.account.passwordless

import app.FieldName
import app.ui.FormEncoded
import app.ui.GetRequest2
import app.LazyFactory
import kotlin.jvm.internal.AFwS139S0000000_18_I1

object RemovePasswordApi {

    interface Api {
        @GetRequest2("/passport/user/remove_password/")
        @FormEncoded
        suspend fun removePassword(
            @FieldName("entrance") entrance: String,
            @FieldName("passport_ticket") passportTicket: String
        ): RemovePasswordApiResponse
    }

    val api = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(131))

    suspend fun removePassword2(entrance: String, passportTicket: String): RemovePasswordApiResponse {
        return try {
            (api.value as Api).removePassword(entrance, passportTicket)
        } catch (e: Exception) {
            // catch exception and handle it as error
            RemovePasswordApiResponse("", null)
        }
    }
}
