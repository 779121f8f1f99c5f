/*
 * Shows a creation panel whose title follows the title field of CreationPanelState, and a tap on
 * the content area triggers the activity's back press. The views come from the fragment's view and
 * are first read in onViewCreated, after onCreateView has inflated layout c02.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class CreationPanelFragment : BaseFragment2<CreationPanelState, ViewClickHolder2>() {
    private val contentView: View? by LazyFactory.lazy { 
        view?.findViewById<View>(R.id.de7)
    }
    private val listView: RecyclerView? by LazyFactory.lazy { 
        view?.findViewById<RecyclerView>(R.id.d6b)
    }
    private val titleText: TextView? by LazyFactory.lazy { 
        view?.findViewById<TextView>(R.id.dbd)
    }

    /**
     * The root is returned unattached for the fragment to attach, and the cast requires layout
     * c02's root to be a ViewGroup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup = 
        ViewUtils.inflate(inflater, R.layout.c02, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickListenerHelper.setOnClick(contentView) { requireActivity().onBackPressed() }

        // The themed color applies only when the gate is on and attribute aif resolves; otherwise
        // the layout's own color stays.
        if (FeatureGate.isEnabled()) {
            val color = AttrResolver.resolveColor(R.attr.aif, requireSceneContext())
            if (color != null) {
                titleText?.setTextColor(color)
            }
        }

        // Keep the title in sync with the panel state while the scene is at least started
        subscribe(stateFlow(), CreationPanelState::title, Lifecycle.State.STARTED) { title ->
            titleText?.text = title
        }
    }
}
