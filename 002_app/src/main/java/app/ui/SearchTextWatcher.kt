/*
 * Keeps a sticker search container in step with its text box: each edit stores the text, empty
 * text restores the default list, and changed text refreshes the search.
 */
package app.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer

class SearchTextWatcher(
    search: SearchStickerViewContainer
) : TextWatcher {
    val container: SearchStickerViewContainer = search
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Values 8 and 0 are View.GONE and View.VISIBLE, so buildFlag shows only while text is
        // present.
        ViewUtils.setVisibility(if (TextUtils.isEmpty(editable.toString())) 8 else 0, container.buildFlag)
        val string = editable?.toString() ?: ""
        container.searchText = string
        if (string.isEmpty()) {
            // Leaving search drops any load state other than NONE and shows emptyView before the
            // default list returns.
            val currentState = container.darkCardColors.getState()
            if (currentState != LoadState16.NONE) {
                container.darkCardColors.setState(LoadState16.NONE)
                ViewUtils.setLayoutVisibility(0, container.emptyView)
            }
            container.showDefaultList(true)
            return
        }
        // Only search again when the text differs from the keyword already applied
        if (string != container.avatarView.getKeyword().value) {
            container.refreshSearch(false)
        }
    }
}
