/*
 * Shows the product's user-rights line and sends a tracking event with the number of rights and
 * their comma-joined English names. A feature flag picks one of two paths. With the flag on,
 * rights with blank names are dropped, the names are joined with colored " | " separators, and the
 * view is hidden when nothing is left. With the flag off, every right is joined with " · " and the
 * view's visibility is never changed. Both paths fill the shared fields rightsCount and
 * nameEnBuilder, which are then sent to PdpTracker2 through the view model's viewPager.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AttrResolver
import app.ui.FeatureFlags12
import app.ui.PdpTracker2
import app.ui.PdpViewInflater
import app.ui.StringUtils6
import app.ui.UserRightItem
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExposeUserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import java.util.LinkedList
import online.lihon.tiktok.R

open class SeaUserRightHolder(parent: ViewGroup, fragment: ECBaseFragment) :
    PdpHolder(
        0,
        PdpViewInflater.inflate(R.layout.ayw, parent.context, parent, false, false),
        true
    ) {

    /**
     * Only the flag-on path resets this on each bind. With the flag off and a null panel or list,
     * it keeps the previous bind's value, and that value is what gets tracked.
     */
    private var rightsCount = DEFAULT_RIGHTS_COUNT

    private var rightsView: TuxTextView? = null

    private val fragment: Fragment = fragment

    /**
     * Cleared at the start of each bind on both paths and sent as rights_content.
     */
    private val nameEnBuilder: StringBuilder = StringBuilder()

    private val moduleShowType = "0"

    init {
        LinkedList<Int>()
    }

    override fun onBind(data: Any?) {
        val userRightItem = data as UserRightItem


        if (FeatureFlags12.instance().isEnabled()) {
            rightsCount = DEFAULT_RIGHTS_COUNT
            nameEnBuilder.setLength(0)
            val exposeUserRightPanel = userRightItem.item.exposeUserRightPanel
            if (exposeUserRightPanel != null && exposeUserRightPanel.exposeUserRights != null) {
                var rights = exposeUserRightPanel.exposeUserRights
                // Example: names "A", " ", "B" give tempList [A, B] and rightsCount 2.
                var tempList =  ArrayList<ExposeUserRight>()
                rights?.forEach {
                    if (StringUtils6.isNotBlank(it.name)) {
                        tempList.add(it)
                    }
                }
                if (tempList.isNotEmpty()) {

                    ViewVisibility.show(getRightsView())
                    rightsCount = tempList.count()
                    var builder = SpannableStringBuilder()
                    // If the attribute does not resolve, nothing is appended, so the builder stays
                    // empty and the text is not updated even though the view was just shown.
                    val color = AttrResolver.resolveAttr(R.attr.a0p, itemView.context);
                    if (color != null) {
                        tempList?.forEachIndexed { index, element ->
                            if (index < rightsCount) {
                                nameEnBuilder.append(element.nameEn)
                                // A separator goes before every element except the first, and the
                                // span colors only the " | " text. So [A, B, C] gives "A | B | C",
                                // and the English names give "a,b,c".
                                if (index != 0) {
                                    val start = builder.length
                                    builder.append(" | ")
                                    try {
                                        builder.setSpan(
                                            ForegroundColorSpan(color),
                                            start,
                                            builder.length,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } catch (ex: Throwable) {
                                    }
                                }
                                builder.append(element.name)
                                // A comma goes after every English name except the last, so the
                                // tracked content has no trailing comma.
                                if (index != rightsCount - 1) {
                                    nameEnBuilder.append(",")
                                }
                            }
                        }
                    }

                    if (builder.isNotEmpty()) {
                        getRightsView()?.apply {
                            setTextColorRes(R.attr.a2a)
                            setTuxFont(61)
                            setText(builder)
                        }
                    }

                } else {

                    ViewVisibility.hide(getRightsView())

                }

            } else {
                ViewVisibility.hide(getRightsView())
            }
        } else {

            // Unlike the flag-on path, blank names are kept and rightsCount is the full list size.
            nameEnBuilder.setLength(0)
            val exposeUserRightPanel = userRightItem.item.exposeUserRightPanel
            if (null != exposeUserRightPanel) {
                val exposeUserRights = exposeUserRightPanel.exposeUserRights
                if (null != exposeUserRights) {
                    rightsCount = exposeUserRights.size
                    val sb = StringBuilder()
                    exposeUserRights.forEachIndexed { index, element ->
                        if (index < rightsCount) {
                            nameEnBuilder.append(element.nameEn)
                            sb.append(element.name)
                            if (index != rightsCount - 1) {
                                nameEnBuilder.append(",")
                                sb.append(" · ")
                            }
                        }
                    }
                    if (sb.isNotEmpty()) {
                        // An empty list leaves sb empty, so the view keeps whatever text it had
                        // before.
                        getRightsView()!!.text = sb.toString()
                    }
                }
            }
        }
        val viewModel by viewModel<SeaPdpViewModel>()
        // A LinkedHashMap keeps the keys in the order they are put in.
        val params: HashMap<String, Any> = LinkedHashMap<String, Any>().apply {
            put("rights_cnt", rightsCount)
            put("rights_content", nameEnBuilder.toString())
            put("module_show_type", moduleShowType)
        }
        // No event is sent while the view model has no viewPager.
        viewModel.viewPager?.let {
            PdpTracker2.tracker(
                2, it, null, params
            )
        }
        ViewUtils.setOnClickListener({ }, itemView)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * The lookup result is cached. It stays null, and is tried again on the next call, when there
     * is no content view or no view with that id.
     */
    fun getRightsView(): TuxTextView? {
        if (null == rightsView) {
            rightsView = getContentView()?.findViewById(R.id.p3d)
        }
        return rightsView
    }

    /**
     * Enablement comes from the bound item, which is cast to UserRightItem.
     */
    override fun isItemEnabled(): Boolean = (itemData as UserRightItem).isEnabled

    companion object {
        const val DEFAULT_RIGHTS_COUNT = 0
    }
}
