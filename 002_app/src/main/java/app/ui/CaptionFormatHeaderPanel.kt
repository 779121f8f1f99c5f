/*
 * Builds the caption-format panel header, where one feature check decides which controls appear.
 * When the check is true, the title and back row are hidden and the confirm button is shown;
 * otherwise the reverse. The check runs at most once per panel, through either a lazy holder or a
 * nullable cache field. onCreateView sets the theme before inflating, and onActivityCreated then
 * looks up views in that layout by id. Both the back row and the confirm button pop the navigation
 * scene.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class CaptionFormatHeaderPanel : BaseFragment<
        CaptionFormatHeaderStates,
        CaptionFormatFooterStates>() {

    /**
     * Cached check result for the non-lazy path; null means not yet checked, and the first read of
     * isContextEnabled fills it.
     */
    var contextFlag: Boolean? = null

    // lazyMode < 0 时走 LazyValue，否则手动缓存
    val lazyMode: Int = LazyInitMode.mode

    val lazyTitleView: LazyValue<TuxTextView>? =
        if (lazyMode < 0) LambdaUtils.createLazy { requireViewById<TuxTextView>(R.id.z83) } else null

    val lazyContextFlag: LazyValue<Boolean>? =
        if (lazyMode < 0) LambdaUtils.createLazy { FeatureChecker.checkFeature() } else null

    /**
     * Read three times in onActivityCreated; because the check is computed once, the title, back
     * row and confirm button always get matching visibility.
     */
    val isContextEnabled: Boolean
        get() {
            if (lazyMode < 0) {
                return lazyContextFlag!!.value
            }
            var enabled = contextFlag
            if (enabled == null) {
                enabled = FeatureChecker.checkFeature()
                contextFlag = enabled
            }
            return enabled
        }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onViewCreated(mView, bundle)

        val titleView = requireViewById<TuxTextView>(R.id.z83)
        ViewHooks.setVisibility(titleView, if (isContextEnabled) View.GONE else View.VISIBLE)
        titleView.text = mView.context.getString(2131834831)

        val backView = requireViewById<ConstraintLayout>(R.id.dl2)
        ViewHooks.applyVisibility(if (isContextEnabled) View.GONE else View.VISIBLE, backView)
        ViewHooks.setOnClickListener(backView, View.OnClickListener {
            requireNavigationScene().pop()
        })

        val confirmView = requireViewById<FrameLayout>(R.id.qgb)
        ViewHooks.changeVisibility(if (isContextEnabled) View.VISIBLE else View.GONE, confirmView)
        BounceClickHelper.setOnClick(confirmView) {
            requireNavigationScene().pop()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        setTheme(R.style.y1)
        val view = ViewHooks.inflate(inflater, R.layout.c1y, container, false) as ViewGroup
        return view
    }
}
