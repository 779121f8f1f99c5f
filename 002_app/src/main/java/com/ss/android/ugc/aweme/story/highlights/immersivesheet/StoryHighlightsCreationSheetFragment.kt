/*
 * Sets up a sheet for creating a story highlight: it shows a cover preview, a title field and a
 * create button, and it builds the sheet's nav bar. onCreateView finds the three child views and
 * stores them in one binding, and onViewCreated uses that binding to set the first cover state,
 * the title filters and the click handling. A shared view model takes the arguments in the
 * fragment's Bundle and later sends cover changes back through a flow. Both the view model and the
 * cover URL list are read in one of two ways, fixed at construction by LazyInitConfig.mode:
 * through Lazy delegates or through nullable cache fields.
 */
package com.ss.android.ugc.aweme.story.highlights.immersivesheet

import X.ActionButton
import X.ActivityBinder
import X.ActivityHost
import X.CoverItemList
import X.CoverUiState
import X.EditTextView
import X.EncodedText
import X.LazyInitConfig
import X.NavAction
import X.NavBarConfig
import X.NavBarProvider
import X.NavIconAction
import X.NavTitle
import X.StoryHighlightsCreationBinding
import X.TextResolver
import X.ThemeUtils
import X.TitleInputFilter
import X.TitleTextWatcher
import X.ToastBuilder
import X.ViewFinder
import X.ViewUtils

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.widget.StoryHighlightsCoverView

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class StoryHighlightsCreationSheetFragment : BaseFragment(), NavBarProvider {

    /**
     * Filled on the first non-lazy read of coverUrlList. A null result is not stored, so each read
     * looks at the arguments again until a list is found.
     */
    @JvmField
    var cachedCoverUrlList: ArrayList<String>? = null

    /**
     * Set on the first non-lazy read of viewModel, and later reads return it without seeding it
     * again.
     */
    @JvmField
    var cachedViewModel: StoryHighlightsImmersiveSheetVM? = null

    @JvmField
    var binding: StoryHighlightsCreationBinding? = null

    // A negative mode reads the values through the lazy delegates below instead of the cached fields
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Non-null only when lazyMode is negative, which is what makes the !! in the viewModel getter
     * hold.
     */
    @JvmField
    val viewModelLazy: Lazy<StoryHighlightsImmersiveSheetVM>? = if (lazyMode < 0) lazy {
        // A store owner from the plugin service comes first. Otherwise the activity is used, so
        // the view model is shared by everything that uses that activity's store.
        val viewModelStoreOwner: ViewModelStoreOwner =
            IDetailFeedSafService::class.java.pluggableSpi()?.viewModelStoreOwner(this) ?: requireActivity()
        ViewModelProvider(viewModelStoreOwner)[StoryHighlightsImmersiveSheetVM::class.java].also {
            // ViewModelProvider may hand back a view model that already exists, and these
            // assignments overwrite its fields. Missing arguments give "", "" and false.
            it.coverUri = arguments?.getString("collection_cover_uri") ?: ""
            it.coverAwemeId = arguments?.getString("cover_aweme_id") ?: ""
            it.showListInitially = arguments?.getBoolean("show_list_initially") == true
        }
    } else null

    @JvmField
    val coverUrlListLazy: Lazy<ArrayList<String>?>? = if (lazyMode < 0) lazy {
        arguments?.getStringArrayList("collection_cover_url_list")
    } else null

    /**
     * In lazy mode a null list is cached by the delegate. In the other mode a null list is not
     * cached.
     */
    val coverUrlList: ArrayList<String>?
        get() {
            if (lazyMode < 0) {
                return coverUrlListLazy!!.value
            }
            return cachedCoverUrlList ?: arguments?.getStringArrayList("collection_cover_url_list").also {
                cachedCoverUrlList = it
            }
        }

    val viewModel: StoryHighlightsImmersiveSheetVM
        get() {
            if (lazyMode < 0) {
                return viewModelLazy!!.value
            }
            // Same path as the lazy initializer, but it also keeps the result in cachedViewModel.
            return cachedViewModel ?: run {
                val viewModelStoreOwner: ViewModelStoreOwner =
                    IDetailFeedSafService::class.java.pluggableSpi()?.viewModelStoreOwner(
                        this
                    ) ?: requireActivity()
                ViewModelProvider(viewModelStoreOwner)[StoryHighlightsImmersiveSheetVM::class.java].also {
                    it.coverUri = arguments?.getString("collection_cover_uri") ?: ""
                    it.coverAwemeId = arguments?.getString("cover_aweme_id") ?: ""
                    it.showListInitially = arguments?.getBoolean("show_list_initially") == true
                    cachedViewModel = it
                }
            }
        }

    /**
     * Returns without a toast once the fragment is detached and context is null. MAX_LENGTH, 15,
     * is used both to pick the plural form and as the format argument.
     */
    fun showTitleLengthToast() {
        val context = context ?: return
        ToastBuilder(this)
            .also {
                it.setMessage(context.resources.getQuantityString(2131755771, MAX_LENGTH, MAX_LENGTH))
                it.show()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ViewUtils.inflate(inflater, R.layout.fid, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.cvr
        val actionButton = ViewFinder.findChildView(R.id.cvr, view) as ActionButton?
        if (actionButton != null) {
            missingId = R.id.fes
            val coverView = ViewFinder.findChildView(R.id.fes, view) as StoryHighlightsCoverView?
            if (coverView != null) {
                missingId = R.id.hsy
                val editText = ViewFinder.findChildView(R.id.hsy, view) as EditTextView?
                if (editText != null) {
                    // Assumes the root of the layout is a LinearLayout. Any other root throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = StoryHighlightsCreationBinding(root, actionButton, coverView, editText)
                    // Errors while attaching the view-tree owners or binding the activity are
                    // swallowed, and the view is still returned.
                    runCatching {
                        ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                        ViewTreeViewModelStoreOwner.set(root, this)
                        root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                        ActivityBinder.bind(activity as? ActivityHost)
                    }
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // First state comes from the argument list, or an empty list if there is none. The flow
        // collector below replaces it.
        binding.coverView.uiState.value = CoverUiState(
            CoverItemList(coverUrlList ?: emptyList()),
            backgroundColor = ThemeUtils.resolveColorAttr(R.attr.a0p),
            backgroundAlpha = .5f,
        )
        binding.editText.apply {
            // Replaces every existing filter, so the only length limit is MAX_LENGTH.
            filters = arrayOf<InputFilter>(TitleInputFilter(InputFilter.LengthFilter(MAX_LENGTH), this@StoryHighlightsCreationSheetFragment))
            addTextChangedListener(TitleTextWatcher(this@StoryHighlightsCreationSheetFragment, binding))
            val resolvedText = TextResolver.resolve(
                this,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjoeMgQfgmBtmM8/oJoZhwEbvRtroJqh84s5T3FMLt2QvEvUQ4r8qjQIBNsb8RU7StEvQ/YlRIILPZSq4H+gn2MYgBOwE+dEf2MmyTXCFGyDuIXC3I6Pusx38Lqk1yAb7vEtAyqchigEW9M2TDqHpBUrCODnC+uBFMsL7y91SOpRKQQh4jwGHC1fyurkpoNpDOEAJN5s2d9TX7+ClCNgpG3AhI6UWUmt",
                    null
                )
            )
            // Empty text is left-aligned and centered vertically, and any other text is centered.
            gravity = if (resolvedText.isNullOrEmpty()) {
                Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                Gravity.CENTER
            }
        }
        // Posted so gravity is checked again after layout, using the field's actual text at that
        // time.
        HandlerHook.viewPost(binding.editText, Runnable {
            binding.editText.apply {
                gravity = if (text.isNullOrEmpty()) {
                    Gravity.START or Gravity.CENTER_VERTICAL
                } else {
                    Gravity.CENTER
                }
            }
        })
        ViewUtils.setOnClickListener(binding.actionButton, View.OnClickListener {
            viewModel.onCreateClick()
        })
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        this.binding?.let { currentBinding ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.coverAwemeChange.collect {
                    val urls = it.coverUrlList
                    currentBinding.coverView.uiState.value = CoverUiState(
                        CoverItemList(
                            if (urls.isNullOrEmpty()) {
                                listOf(viewModel.coverUri)
                            } else {
                                urls
                            },
                        ),
                        backgroundColor = ThemeUtils.resolveColorAttr(R.attr.a0p),
                        backgroundAlpha = .5f,
                    )
                }
            }
        }
    }

    override fun getNavBarConfig(): NavBarConfig {
        // Null when there are no arguments, and only true adds the back action.
        val canReturnToList = arguments?.getBoolean("can_return_to_list_page")
        val config = NavBarConfig()
        config.title = NavTitle().also {
            it.text = getString(2131850605)
        }
        config.showDivider = false
        config.setStartActions(arrayOf<NavAction>(NavIconAction().also {
            it.applyDefaultStyle()
            it.iconRes = R.raw.icon_x_mark_small
            // The close icon passes the switch-back-to-video-panel tag to revalidate.
            it.setClickAction {
                revalidate(StoryHighlightsImmersiveSheetFragment.SWITCH_BACK_TO_VIDEO_PANEL_TAG)
            }
        }))
        if (canReturnToList == true) {
            config.setEndActions(arrayOf<NavAction>(NavIconAction().also {
                it.applyDefaultStyle()
                it.iconRes = R.raw.icon_chevron_left_offset_ltr
                it.setClickAction {
                    viewModel.onGoBackClick()
                }
            }))
        }
        return config
    }

    companion object {
        /**
         * The same limit is used by the title filter and by the toast text.
         */
        private const val MAX_LENGTH = 15

        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4Jj0qZi0lLic/ISIkPTx9ISghLDHELIOS0gITMpOic2LTFiGjs8OjwEICg7JCwrITsgCzcpKDs6JysfISo2PAM+KCg+LSs4"
    }
}
