package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class EffectSearchFragment : BaseStateFragment<PageUiState, SearchPanelCallbacks>() {
    var binding: SearchPageBinding? = null
    var fragmentCallback: AwS537S0100000_34_I1? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val view = InflateHelper.inflate(inflater, R.layout.eut, container, false)
        // Id of the child looked up last, reported when it is missing.
        var missingId = R.id.k8l
        val queryInput = ViewFinder.find(R.id.k8l, view) as FrameLayout?
        if (queryInput != null) {
            val searchContent = view as TouchDispatchLayout
            missingId = R.id.wpl
            val suggestionContainer = ViewFinder.find(R.id.wpl, view) as FrameLayout?
            if (suggestionContainer != null) {
                missingId = R.id.zs5
                val historyContainer = ViewFinder.find(R.id.zs5, view) as FrameLayout?
                if (historyContainer != null) {
                    binding = SearchPageBinding(searchContent, queryInput, searchContent, suggestionContainer, historyContainer)
                    return searchContent
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.touchLayout?.setOnTouchEventDispatch(AwS568S0100000_34_I1(this, 101))

        selectSubscribe(stateStore(), PageStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS568S0100000_34_I1(this, 82))
        BaseStateFragment.selectSubscribeDefault(this, stateStore(), ControlKeyboardAndFocusProperty.INSTANCE, AwS568S0100000_34_I1(this, 91))
        BaseStateFragment.selectSubscribeDefault(this, stateStore(), CancelDismissKeyboardProperty.INSTANCE, AwS568S0100000_34_I1(this, 100))
        ActionBinder.bind(this, AFwS209S0000000_34_I1.`get$arr$`(61))
        ActionRegistrar.register(this, null, false, AFwS209S0000000_34_I1.`get$arr$`(62), 3)
        ActionObserver.observe(this, null, AwS568S0100000_34_I1(this, 81))
    }
}
