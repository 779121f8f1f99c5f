/*
 * Shows the privacy guide from layout c27 after applying theme y1. FeatureChecker decides which
 * parts appear: the title and the e_e frame show only when it is off, and the qgb frame shows only
 * when it is on. A missing view id skips that view's setup.
 */
package app.ui

import Y.ACListenerS165S0100000_38_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class PrivacyGuideFragment : BaseFragment2<BooleanHolder5, CallbackPair>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(R.style.y1)
        return ViewUtils.inflate(inflater, R.layout.c27, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs once, so the visibility chosen here does not change while the view
        // exists.
        val isReviewing = FeatureChecker.isEnabled()
        view.findViewById<TuxTextView>(R.id.title)?.also { titleView ->
            ViewUtils.setTextViewVisibility(titleView, if (isReviewing) View.GONE else View.VISIBLE)
            // The title text is always set from the string resource, even when the title is
            // hidden.
            titleView.text = view.context.getString(2131828717)
        }
        view.findViewById<FrameLayout>(R.id.e_e)?.also { descView ->
            ViewUtils.setLayoutVisibility(if (isReviewing) View.GONE else View.VISIBLE, descView)
            ViewUtils.setClickListener(descView, ACListenerS165S0100000_38_I1(this, 78))
        }
        view.findViewById<FrameLayout>(R.id.qgb)?.also { redView ->
            ViewUtils.setLayoutVisibility(if (isReviewing) View.VISIBLE else View.GONE, redView)
            ClickUtils.bindClick(redView, AwS541S0100000_38_I1(this, 314))
        }
        view.findViewById<TuxIconView>(R.id.e8n)?.also { closeBtn ->
            ViewUtils.setIconClickListener(closeBtn, ACListenerS165S0100000_38_I1(this, 79))
        }
        // The state observer's callback is bound to the root view, not to the fragment as in the
        // click handlers.
        observeState(
            modelHolder,
            PrivacyGuideKey.INSTANCE,
            Lifecycle.State.STARTED,
            AwS572S0100000_38_I1(view, 207)
        )
    }
}
