/*
 * Sends the search field's text to the region search header's view model once each edit is
 * complete. Empty text and null are both sent as null, so the model sees one value for "no query".
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.ss.android.ugc.nearby.roaming.RegionSearchHeaderAssem
import kotlin.jvm.internal.AwS49S1000000_25_I1

internal class RegionSearchTextWatcher(val assem: RegionSearchHeaderAssem) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.ifEmpty { null }
        assem.viewModel().setState(AwS49S1000000_25_I1(text, 19))
    }
}
