/*
 * Controls a search field built on first use inside container over a plain EditText layout. The
 * container starts hidden, and the first setVisibility(true) inflates the layout, looks up the
 * field, clear button and action button, creates a SearchTipHelper over them, wires listeners and
 * subscribes queryLiveData so queries reach the view model. The clear button empties the query and
 * hides itself, and the action button only hides the keyboard. obtainViewModel chooses between
 * viewModelLazy and a cached factory result based on flag, which is read once at construction.
 */
package app.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tools.utils.KeyboardUtils
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class SearchInputController(
    val owner: LifecycleOwner,
    val container: ViewGroup,
    val viewModelFactory: () -> ViewModelHolder4<ProviderEffect>,
    val anchorView: View,
    val activity: Activity,
    val hint: String?,
    val isCompact: Boolean,
    val useDarkBackground: Boolean,
    val searchConfig: SearchConfig
) : PanelDismissCallback {

    init {
        ViewUtils.setVisibility(8, container)
    }

    /**
     * Must stay declared before viewModelLazy, whose initializer reads it; being captured once
     * keeps obtainViewModel consistent with that field.
     */
    val flag = FeatureFlags9.MODE

    var viewModel: ViewModelHolder4<ProviderEffect>? = null
    var searchBarContainer: ViewGroup? = null
    var searchEditText: EditText? = null
    var clearButton: View? = null
    var actionButton: View? = null
    var searchHelper: SearchTipHelper? = null
    var initialized = false
    var rootView: View? = null
    var keyboardListener: SoftKeyBoardListener? = null

    val queryLiveData = _02up<String>()
    val visibilityLiveData = _02up<Boolean>()

    // Only created when the flag is negative; otherwise the factory result is cached in viewModel.
    val viewModelLazy: Lazy<ViewModelHolder4<ProviderEffect>>? =
        if (flag < 0) lazy(LazyThreadSafetyMode.NONE) { viewModelFactory() } else null

    override fun observeVisibility(): FilterLiveDataWrapper<Boolean> {
        return FilterLiveDataWrapper(visibilityLiveData)
    }

    /**
     * searchEditText is dereferenced with !!, so this must only run after setVisibility(true) has
     * inflated the layout; it then empties the field, resets the view model query when clear is
     * true, and hides clearButton.
     */
    fun clearQuery(clear: Boolean) {
        searchEditText!!.setText("")
        if (clear) {
            obtainViewModel().setQuery("")
        }
        ViewUtils.updateVisibility(8, clearButton)
    }

    val textWatcher = SearchTextWatcher3(this)

    val actionListener = SearchTouchListener(this)

    override fun hideKeyboard() {
        searchEditText?.let { KeyboardUtils.hideKeyboard(it, container.context) }
    }

    fun obtainViewModel(): ViewModelHolder4<ProviderEffect> {
        // viewModelLazy exists exactly when flag < 0, so the !! holds; otherwise the first factory
        // result is cached in viewModel.
        if (flag < 0) return viewModelLazy!!.value
        return viewModel ?: viewModelFactory().also { viewModel = it }
    }

    override fun setVisibility(visible: Boolean) {
        ViewUtils.setVisibility(if (visible) 0 else 8, container)
        // Only the first show inflates; hiding, or showing again once searchEditText is set, stops
        // after the visibility change.
        if (!visible || searchEditText != null) return

        val layoutInflater = ViewUtils.layoutInflaterOf(container.context)
        rootView = ViewUtils.inflate(layoutInflater, R.layout.g3f, container, true)
        searchBarContainer = rootView!!.findViewById(R.id.usi)

        // useDarkBackground swaps the container background for drawable cgk; otherwise the
        // layout's own background stays.
        if (useDarkBackground) {
            searchBarContainer!!.setBackgroundResource(R.drawable.cgk)
        }

        searchEditText = rootView!!.findViewById<EditText>(R.id.tv_search)
        clearButton = rootView!!.findViewById(R.id.cv7)
        actionButton = rootView!!.findViewById(R.id.tv_search_action)
        searchHelper = SearchTipHelper(container.context, rootView, actionButton, searchBarContainer)

        // The field starts unfocused with a hidden cursor; the touch listener below shows the
        // cursor once a finger lifts.
        searchEditText!!.clearFocus()
        searchEditText!!.isCursorVisible = false

        // A null hint keeps whatever hint the layout defines.
        if (hint != null) {
            searchEditText!!.hint = hint
        }

        searchEditText!!.setOnEditorActionListener(EditorActionListener(this))
        searchEditText!!.addTextChangedListener(textWatcher)
        // Returning false leaves the touch to the EditText's own handling.
        searchEditText!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                searchEditText!!.isCursorVisible = true
            }
            false
        }

        // Clearing resets both the field and the view model query, after which clearQuery hides
        // this button.
        ViewUtils.setOnClickListener({ clearQuery(true) }, clearButton)

        // The action button submits nothing here; it only hides the keyboard.
        ViewUtils.setOnClickListener({ hideKeyboard() }, actionButton)

        // Subscribed once, on first show: queries pass through LJIL with 600 milliseconds and
        // LJJJZ with the io scheduler, and LJJZ hands each one to the view model's setQuery,
        // sending errors to BundleSerializer.ERROR_HANDLER.
        queryLiveData
            .LJIL(600L, TimeUnit.MILLISECONDS)
            .LJJJZ(SchedulerProvider.io())
            .LJJZ(
                { query -> obtainViewModel().setQuery(query) },
                BundleSerializer.ERROR_HANDLER
            )
    }
}
