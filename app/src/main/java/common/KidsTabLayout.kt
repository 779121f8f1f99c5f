package common

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import online.lihon.tiktok.R

/** The kids home's bottom bar: one tab each for recommend, discovery, liked and profile. */
class KidsTabLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: KidsTabSelectListener? = null

    init {
        orientation = HORIZONTAL
        for ((tab, label) in listOf(
            "homepage_hot" to R.string.kids_tab_recommend, "discovery" to R.string.kids_tab_discovery,
            "liked" to R.string.kids_tab_liked, "personal_homepage" to R.string.kids_tab_profile
        )) {
            addView(TextView(context).apply {
                tag = tab
                setText(label)
                gravity = Gravity.CENTER
                setOnClickListener { setCurrentTab(tab) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab("homepage_hot")
    }

    fun setTabSelectListener(listener: KidsTabSelectListener) {
        this.listener = listener
    }

    /** Marks the tab as selected without switching pages; a name of no tab (such as tab_draft) selects none. */
    fun selectTab(tab: String) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            view.isSelected = view.tag == tab
            view.setTextColor(context.getColor(if (view.isSelected) R.color.kids_tab_selected else R.color.kids_tab_normal))
            view.typeface = if (view.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /** Selects the tab and switches the page to it. */
    fun setCurrentTab(tab: String) {
        selectTab(tab)
        listener?.onTabSelected(tab)
    }
}
