/*
 * Shows a guide screen for trending video topics with a button, a nav bar and three bullet-point
 * lines. onCreateView inflates the layout and registers this fragment as the lifecycle,
 * view-model-store and saved-state owner on the root view. onViewCreated then fills the views it
 * holds in nullable fields. It builds each bullet line by wrapping one whole string in a
 * BulletSpan, and it gives the nav bar one trailing close icon.
 */
package com.ss.android.ugc.aweme.topic.trendingtopic.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton2
import app.ui.ActivityBinder
import app.ActivityHost
import app.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ViewUtils
import callbacks.ClickListenerLambda
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class VideoTrendingTopicGuideFragment : Fragment() {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEjOSYwZjE+LCE3ISsrPSHELIOSAjISZiPCZ9HiwoLCAHOiAiLSY9LxEjOSYwDzAlLSoVOiQrJCo9PA=="
    }

    /**
     * Views are null until onViewCreated assigns them from the inflated layout.
     */
    private var actionView: ActionButton2? = null

    private var navBar: TuxNavBar? = null
    private var firstBulletText: TuxTextView? = null

    private var secondBulletText: TuxTextView? = null

    private var thirdBulletText: TuxTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe cast makes the method return null when inflation does not yield a View. The
        // owner setup below then does not run.
        val ret =
            ViewUtils.inflate(inflater, R.layout.ij9, viewGroup, false) as? View
        try {
            if (ret != null) {
                // Views in this tree can now find the lifecycle, view-model store and saved-state
                // owner by walking up to the root. Any throwable is caught and ignored, and ret is
                // still returned.
                ViewTreeLifecycleOwner.set(ret, this.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(ret, this)
                ret.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        } catch (e: Throwable) {
        }
        return ret
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        actionView = view.findViewById(R.id.lk6)
        navBar = view.findViewById(R.id.lkt)
        ViewUtils.setOnClick(actionView, ClickListenerLambda(this, 122))
        // A plural quantity of 3 picks the plural form, and the same 3 fills the string's format
        // argument.
        val spannableString =
            SpannableString(resources.getQuantityString(2131755821,3, 3))
        // The 15 is the gap width between bullet and text.
        val bulletSpan = BulletSpan(15)
        val stringLength: Int = spannableString.length
        try {
            // The span covers the whole string, from 0 to its length. If setSpan throws, the line
            // keeps its text without the bullet.
            spannableString.setSpan(bulletSpan, 0, stringLength, 33)
        } catch (e: Throwable) {
        }
        val spannableString2 =
            SpannableString(resources.getQuantityString(2131755822,3, 3))
        val bulletSpan2 = BulletSpan(15)
        val stringLength2: Int = spannableString2.length
        try {
            spannableString2.setSpan(bulletSpan2, 0, stringLength2, 33)
        } catch (e: Throwable) {
        }
        val spannableString3 =
            SpannableString(getString(2131852478))
        val bulletSpan3 = BulletSpan(15)
        val stringLength3: Int = spannableString3.length
        try {
            spannableString3.setSpan(bulletSpan3, 0, stringLength3, 33)
        } catch (e: Throwable) {
        }
        firstBulletText = view.findViewById(R.id.lk3)
        // The !! throws if the layout lacks this id, so each bullet view must exist in the
        // inflated layout.
        firstBulletText!!.setText(spannableString)
        secondBulletText = view.findViewById(R.id.lk4)
        secondBulletText!!.setText(spannableString2)
        thirdBulletText = view.findViewById(R.id.lk5)
        thirdBulletText!!.setText(spannableString3)
        // Only one trailing action is set: the close icon, whose click handler is cellSetup.
        val linkedList = NavActionsBuilder()
        val cellSetup = AwS518S0100000_15_I1(this, 1000)
        val navIconAction = NavIconAction()
        navIconAction.setDefaults()
        navIconAction.iconRes = R.raw.icon_x_mark_small
        navIconAction.onClick(cellSetup)
        linkedList.setTrailingActions(navIconAction as NavAction)
        // Needs the nav bar found above. A missing id throws here.
        navBar!!.setNavActions(linkedList)
    }
}
