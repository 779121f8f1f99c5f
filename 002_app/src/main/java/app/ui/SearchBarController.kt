/*
 * Controls a search bar built on first use inside container and backed by a ViewModelHolder4 of
 * ProviderEffect. The container starts hidden, and the first setVisibility(true) inflates the
 * layout, styles the EditTextHolder2, wires text, editor and touch listeners, and subscribes
 * queryLiveData so queries reach the view model. Later calls only show or hide the container,
 * since the inflated searchBar is kept. obtainViewModel supplies the view model either through
 * viewModelLazy or by caching the factory result in viewModel, depending on flag.
 */
package app.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.tools.utils.KeyboardUtils
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class SearchBarController(
    val owner: LifecycleOwner,
    val container: ViewGroup,
    val viewModelFactory: () -> ViewModelHolder4<ProviderEffect>,
    val anchorView: View,
    val activity: Activity,
    val hint: String?,
    val isFullWidth: Boolean,
    val searchConfig: SearchConfig
) : PanelDismissCallback {

    init {
        // Hidden with 8, the same value setVisibility(false) passes, until setVisibility(true) is
        // first called.
        ViewUtils.setVisibility(8, container)
    }

    /**
     * Read once at construction, so obtainViewModel and viewModelLazy always see the same value;
     * it must stay declared before viewModelLazy, whose initializer reads it.
     */
    val flag = FeatureFlags9.MODE

    var viewModel: ViewModelHolder4<ProviderEffect>? = null
    var searchBar: EditTextHolder2? = null
    var isInflated = false
    var keyboardListener: SoftKeyBoardListener? = null

    // Only created when the flag is negative; otherwise the factory result is cached in viewModel.
    val viewModelLazy: Lazy<ViewModelHolder4<ProviderEffect>>? =
        if (flag < 0) lazy(LazyThreadSafetyMode.NONE) { viewModelFactory() } else null

    val textWatcher = SearchTextWatcher4(this)

    val queryLiveData = _02up<String>()
    val visibilityLiveData = _02up<Boolean>()

    val actionListener = SearchActionListener(this)

    override fun observeVisibility(): FilterLiveDataWrapper<Boolean> {
        return FilterLiveDataWrapper(visibilityLiveData)
    }

    override fun hideKeyboard() {
        searchBar?.editTextView?.let { KeyboardUtils.hideKeyboard(it, container.context) }
    }

    /**
     * Empties the field only if the bar exists; when clear is true the view model query is also
     * reset, which works even before inflation because obtainViewModel builds the view model on
     * demand.
     */
    fun clearQuery(clear: Boolean) {
        searchBar?.editTextView?.setText("")
        if (clear) {
            obtainViewModel().setQuery("")
        }
    }

    fun obtainViewModel(): ViewModelHolder4<ProviderEffect> {
        // viewModelLazy is non-null exactly when flag < 0, so the !! holds; otherwise the first
        // factory result is stored in viewModel and returned on later calls.
        if (flag < 0) return viewModelLazy!!.value
        return viewModel ?: viewModelFactory().also { viewModel = it }
    }

    override fun setVisibility(visible: Boolean) {
        ViewUtils.setVisibility(if (visible) 0 else 8, container)
        // Inflation and wiring run only on the first show; hiding, or showing again once searchBar
        // is set, stops here.
        if (!visible || searchBar != null) return

        // Full-width bars never use the prompt layout; otherwise PromptFeatureFlag decides.
        // Example: isFullWidth false with the feature on gives promptEnabled true, so the 12 dp
        // background is skipped and the top margin of v_z is zeroed instead.
        val promptEnabled = !isFullWidth && PromptFeatureFlag.isFeatureEnabled()

        if (!promptEnabled) {
            ViewBackgrounds.applyBackground(
                container, null, DensityUtils.toPx(DimensionUtils.dpToPx(12)), null, null, 29
            )
        }

        val layoutInflater = ViewUtils.layoutInflaterOf(container.context)
        val rootView = ViewUtils.inflate(layoutInflater, R.layout.g3i, container, true)

        if (promptEnabled) {
            rootView.findViewById<ViewGroup>(R.id.v_z)?.let { frameLayout ->
                val lp = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = 0
                ViewUtils.setLayoutParams(lp, frameLayout)
            }
        }

        val searchBar = rootView.findViewById<EditTextHolder2>(R.id.v_y)

        val themeBackground = BackgroundBuilder().apply { colorAttr = R.attr.v1 }.build(searchBar.context)
        // The themed background goes on the first child only, and is skipped for a bar with no
        // children.
        if (searchBar.childCount > 0) {
            searchBar.getChildAt(0).background = themeBackground
        }

        searchBar.setEditBackgroundRadius(DimensionUtils.dpToPx(8))
        searchBar.setOnClickClearListener { clearQuery(true) }
        searchBar.setSearchBarHeight(SearchBarHeight.LOW)
        searchBar.setShowSeparator(false)

        val editText = searchBar.editTextView
        // The field starts unfocused with a hidden cursor; the touch listener below shows the
        // cursor on the first finger lift.
        editText.clearFocus()
        editText.isCursorVisible = false

        // A caller-supplied hint wins; when hint is null, SearchHintFlags chooses between two
        // string resources.
        editText.hint = hint
            ?: editText.context.getString(
                if (SearchHintFlags.isEnabled()) 2131836395 else 2131836394
            )

        editText.setOnEditorActionListener(EditorActionListener2(editText, this))
        editText.addTextChangedListener(textWatcher)
        // Returning false leaves the touch to the EditText's own handling, so focus and keyboard
        // still follow the normal path.
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                editText.isCursorVisible = true
            }
            false
        }

        // Stored only after setup, so the guard above treats the bar as present once wiring has
        // finished.
        this.searchBar = searchBar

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
