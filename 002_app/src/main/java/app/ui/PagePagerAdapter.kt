/*
 * A pager adapter that takes its page count and page configs from the ViewPagerAssem's pager
 * state, indexing pages in the order of the configs map values. Destroyed page views go into a
 * list that LJJ reuses before it builds a new RelativeLayout. LJJ then applies the page config
 * under LifecycleBinder and adds the view to the container.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.prefab.ViewPagerAssem
import online.lihon.tiktok.R

class PagePagerAdapter(val pagerAssem: ViewPagerAssem) : PagerAdapter() {

    override fun getCount(): Int {
        return pagerAssem.pagerState().configs.size
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    private val recycledViews = mutableListOf<View>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        ViewUtils.detachView(view, container)
        recycledViews.add(view)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val viewConfig =
            ListProtector.get(pagerAssem.pagerState().configs.values.toList(), position)
        // If the page_title param is missing, toString on the null value gives the text "null".
        return viewConfig.params["page_title"].toString()
    }

    override fun LJJ(position: Int, container: ViewGroup): Any {
        val viewConfig = ListProtector.get(pagerAssem.pagerState().configs.values.toList(), position)
        // A recycled view keeps its earlier id and tag; only a newly built view sets
        // viewConfig.viewId.
        val view = recycledViews.removeLastOrNull() ?: RelativeLayout(container.context).apply {
            viewConfig.viewId = R.id.f16
            id = R.id.f16
            tag = PagerViewTag(pagerAssem)
        }
        LifecycleBinder.bind(pagerAssem) {
            pagerAssem.applyConfig(view, viewConfig)
        }
        // The view is detached from any earlier parent first, because addView throws if the child
        // already has a parent.
        view.parent?.let {
            val parent = it as? ViewGroup ?: return@let
            ViewUtils.detachView(view, parent)
        }
        container.addView(view)
        return view
    }
}
