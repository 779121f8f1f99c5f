/*
 * Responds to page changes in the voice-effect pager. It records the selected index on the panel's
 * router and shows or hides the gradient overlay from the current tab's tabVisibility entry. When
 * a reporter is set and the tab has a title, it also reports a tab-click event.
 */
package app.ui

import android.view.View

class TabPageChangeListener2(private val categoryView: VoiceChangeCategoryView) :
    PageChangeListener2() {

    override fun onPageSelected(itemIndex: Int) {
        categoryView.proxyPanel.selectedPosition = itemIndex

        // The overlay is shown only when the map holds true for the current tab title; a missing
        // key counts as false.
        val hideHint = categoryView.tabVisibility[categoryView.curTabName] == true
        if (hideHint) {
            ViewUtils.setVisibility(View.VISIBLE, categoryView.gradientView)
        } else {
            ViewUtils.setVisibility(View.GONE, categoryView.gradientView)
        }

        categoryView.reporter?.let { reporter ->
            val tab = categoryView.tabLayout.getTabAt(itemIndex)?.title?.toString() ?: ""
            // Untitled tabs produce no report, so events always carry a non-empty tab_name.
            if (tab.isNotEmpty()) {
                ParamBuilder().apply {
                    putEncoded("tab_name", tab)
                    reporter.report(this)
                    EventUtilsKt.onEvent("click_voice_filter_tab", this.values)
                }
            }
        }
    }
}
