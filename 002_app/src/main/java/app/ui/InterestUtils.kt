/*
 * Treats two interest entries as equal only when both id and text match.
 */
package app.ui

import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct

object InterestUtils {

    fun isSameInterest(a: NewUserInterestStruct, b: NewUserInterestStruct): Boolean {
        return a.id == b.id && a.text == b.text
    }
}
