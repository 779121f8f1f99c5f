/*
 * Used as a function on a Gson n_2 object, it passes four verification fields of a possibly null
 * User to JsonFieldHelper.bindField, each under its snake_case key with its class.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Binds the user's verification fields to their JSON keys.
 */
class UserVerifyJsonWriter(val user: User?) : (n_2) -> Unit {

    /**
     * Each lambda returns null when user is null, so a null user gives null for all four keys.
     */
    override fun invoke(json: n_2) {
        "custom_verify".also { name ->
            JsonFieldHelper.bindField(json, name, String::class.java) { user?.customVerify }
        }
        "enterprise_verify_reason".also { name ->
            JsonFieldHelper.bindField(json, name, String::class.java) { user?.enterpriseVerifyReason }
        }
        "verification_type".also { name ->
            JsonFieldHelper.bindField(json, name, Int::class.java) { user?.verificationType }
        }
        "commerce_user_level".also { name ->
            JsonFieldHelper.bindField(json, name, Int::class.java) { user?.commerceUserLevel }
        }
    }
}
