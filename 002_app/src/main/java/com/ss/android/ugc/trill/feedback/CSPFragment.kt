/*
 * Shows a help page built in Compose inside a ComposeView, driven by a shared view model whose
 * state holds a FAQ status, a bottom-button status and the loaded data. onCreate copies launch
 * arguments into the view model's extra params and connects the cache callback. It then calls
 * loadFaq, which may serve a cached FAQ from memory or disk and then starts two network requests
 * whose results overwrite the state. renderPage reads that state and shows loading, empty, content
 * or error; the content is a list of sections plus an optional sticky button. A successful account
 * result of type 1 clears the data and reloads with a forced refresh.
 */
package com.ss.android.ugc.trill.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.AccountCallback
import app.AccountResultListener
import app.ActivityHost
import app.ActivityHostBinder
import app.AssemVMArgs
import app.AssemVMHelper
import app.ui.ButtonColorsFactory
import app.ui.ButtonComposable
import app.ui.ButtonPadding
import app.ButtonRequestFactory
import app.CSPRequests
import app.CSPVMInitializer
import app.CacheHolder
import app.CacheState
import app.CachedFaq
import app.ComposeBindMode
import app.ComposeBinder
import app.EmptyIconSource
import app.FaqEmptyState
import app.FaqErrorState
import app.ui.FaqEventTracker
import app.FaqFlags
import app.FaqIconHelper
import app.FaqLoadingState
import app.FaqLogEvent
import app.FeatureFlagHolder
import app.FeedbackConfigHolder
import app.FileUtils
import app.ui.PageAnnotation
import app.SectionState
import app.TaskExecutors
import app.ThemeTokens
import app.ViewBindHelper
import app.collectAsState
import app.rememberClickHandler
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.setting.page.BasePage
import com.ss.android.ugc.trill.feedback.api.CSPPageApi
import com.ss.android.ugc.trill.feedback.api.FaqBottomButtonData
import com.ss.android.ugc.trill.feedback.api.FaqResponse
import com.ss.android.ugc.trill.feedback.compose.CSPComposeViewModel
import java.io.ObjectInputStream
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Registered as an account result listener in onCreate and removed in onDestroy, so
 * onAccountResult only fires between those two calls.
 */
@PageAnnotation
class CSPFragment : BasePage(), AccountResultListener {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZjE+ICHELIOSM/ZiMpLCsxKSYnZwwAGAM+KCg+LSs4"
    }

    /**
     * Base time for the cache-hit log duration: the start_time argument or the creation time,
     * reset after a successful account result.
     */
    var startTime = 0L

    /**
     * Created or fetched lazily through AssemVMLazy, keyed by the view model class name, with
     * CSPVMInitializer passed as its initializer; its first access is in onCreate.
     */
    val vm: CSPComposeViewModel by run {
        val viewModelClass = CSPComposeViewModel::class
        AssemVMLazy(
            AssemVMHelper.scope(this, viewModelClass),
            { viewModelClass.java.name },
            AssemVMArgs(),
            AssemVMHelper.owner(this),
            AssemVMHelper.storeOwner(this),
            { this },
            CSPVMInitializer
        )
    }

    /**
     * Fallbacks used in onCreate when the arguments bundle has no enter_from or entrance value.
     */
    val defaultEnterFrom: String = "rap_main"
    val defaultEntrance: String = "rap_main"

    /**
     * Its iterator decides which CacheHolder loadFaq reads, and its onChange callback, set in
     * onCreate, pushes new FAQ data into view model state.
     */
    val cacheState = CacheState()

    /**
     * Holds this fragment and is set to null in onDestroy.
     */
    var accountCallback: AccountCallback? = AccountCallback(this)

    /**
     * No layout resource is used; onCreateView builds the view in code.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extra params are only filled when arguments exist; with no bundle, startTime stays 0 and
        // enter_time is not added here.
        arguments?.let { bundle ->
            vm.addExtraParam("enter_from", bundle.getString("enter_from", defaultEnterFrom))
            vm.addExtraParam("entrance", bundle.getString("entrance", defaultEntrance))
            vm.addExtraParam("enter_time", bundle.getString("enter_time", System.currentTimeMillis().toString()))
            startTime = bundle.getLong("start_time", System.currentTimeMillis())
        }
        // Points the shared tracker field at this page's params before the first load; onResume
        // sets it again each time the page resumes.
        FaqEventTracker.globalExtraParams = vm.extraParams
        cacheState.onChange = { newFaq -> vm.setState { copy(faq = newFaq) } }
        // Non-forced load, so cached data can be shown before the network answers.
        loadFaq(false)
        ServiceManager.get().getService(IAccountService::class.java)?.addAccountResultListener(this)
        FaqFlags.enabled
    }

    /**
     * Status values used across the page: 0 loading, 1 loaded, 2 error, 3 empty. With forceRefresh
     * true the cache is skipped and status starts at 0.
     */
    fun loadFaq(forceRefresh: Boolean) {
        // Throws if the fragment is not attached, before any state is changed.
        requireContext()
        val available = try {
            FeatureFlagHolder.isEnabled()
        } catch (e: Exception) {
            false
        }
        // A flag check that throws counts as unavailable; status 3 renders the empty state and no
        // request is started.
        if (!available) {
            vm.setState { copy(status = 3) }
            return
        }
        val onCacheMiss = { vm.setState { copy(status = 0) } }

        if (!forceRefresh && FeedbackConfigHolder.config.enableCache) {
            // A negative iterator reads the holder from cacheState.location. Otherwise the disk
            // holder is created on first use and stored back, so later calls reuse it.
            val holder: CacheHolder<FaqResponse> = if (cacheState.iterator < 0) {
                cacheState.location.value
            } else {
                cacheState.disk ?: CacheHolder<FaqResponse>().also { cacheState.disk = it }
            }
            val key = holder.currentKey()
            var cachedFaq = holder.memory[key] as CachedFaq?
            // Fall back to the disk cache when the memory cache misses
            if (cachedFaq == null && holder.disk != null) {
                var stream: ObjectInputStream? = null
                cachedFaq = try {
                    val diskKey = holder.currentKey()
                    val snapshot = holder.disk?.get(diskKey)
                    if (snapshot != null) {
                        // Reads stream 0 of the snapshot; an object of any other type becomes null
                        // through the safe cast.
                        stream = ObjectInputStream(snapshot.getInputStream(0))
                        stream.readObject() as? CachedFaq
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    // Any failure while reading or deserializing is treated as a cache miss.
                    null
                } finally {
                    // The stream is closed whether or not reading succeeded.
                    FileUtils.closeQuietly(stream)
                }
            }
            var data: Any? = null
            if (cachedFaq != null) {
                val config = FeedbackConfigHolder.config
                // A version that differs from the configured cacheVersion clears the holder in the
                // background and leaves data null, so it is handled as a miss.
                if (cachedFaq.version == config.cacheVersion) {
                    var valid = true
                    try {
                        // Example: maxCacheDay 7 gives 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms,
                        // so the entry is kept until expireTime plus seven days.
                        val maxAge = (config.maxCacheDay * 24 * 60f * 60f * 1000).toLong()
                        if (System.currentTimeMillis() > cachedFaq.expireTime + maxAge) {
                            holder.executor.submit(Runnable { holder.clear() })
                            valid = false
                        }
                    } catch (e: Exception) {
                        // Any exception during the age check also clears the holder and rejects
                        // the entry.
                        holder.executor.submit(Runnable { holder.clear() })
                        valid = false
                    }
                    if (valid) {
                        // Writes a valid entry into the memory map, so an entry read from disk is
                        // found in memory on the next load.
                        holder.memory.map[key] = cachedFaq
                        data = cachedFaq.data
                    }
                } else {
                    holder.executor.submit(Runnable { holder.clear() })
                }
            }
            val response = data as FaqResponse?
            if (response == null) {
                onCacheMiss()
            } else {
                // A cached response with a nonzero code shows the error state instead of the
                // content.
                if (response.code == 0) {
                    vm.setState { copy(faq = response, status = 1) }
                } else {
                    vm.setState { copy(status = 2) }
                }
                // Logged only on a cache hit. Example: startTime 1000 and now 1350 gives a
                // duration of 350 ms.
                val duration = System.currentTimeMillis() - startTime
                TaskExecutors.background().submit(FaqLogEvent(true, duration))
            }
        } else {
            onCacheMiss()
        }

        // The network request always runs so that the cached data gets refreshed
        val onFaqLoaded: (FaqResponse) -> Unit = { response -> vm.setState { copy(faq = response, status = 1) } }
        // A failed request sets status 2 even when cached content is already shown, so the page
        // switches to the error state.
        val onFaqFailed: (Throwable) -> Unit = { vm.setState { copy(status = 2) } }
        // The two requests run independently in CSPRequests.scope. Each one updates only its own
        // status field, so the order in which they finish does not change the result.
        CSPRequests.scope.launch {
            try {
                onFaqLoaded(CSPRequests.api.getFaq())
            } catch (e: Exception) {
                onFaqFailed(e)
            }
        }
        val body: CSPPageApi.CSPButtonRequestBody = ButtonRequestFactory.create()
        val onButtonLoaded: (com.ss.android.ugc.trill.feedback.api.FaqBottomButtonResponse) -> Unit =
            { response -> vm.setState { copy(response = response, buttonStatus = 1) } }
        val onButtonFailed: (Throwable) -> Unit = { vm.setState { copy(buttonStatus = 2) } }
        CSPRequests.scope.launch {
            try {
                onButtonLoaded(CSPRequests.api.getBottomButton(body))
            } catch (e: Exception) {
                onButtonFailed(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FaqEventTracker.globalExtraParams = vm.extraParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that was added in onCreate.
        ServiceManager.get().getService(IAccountService::class.java)?.removeAccountResultListener(this)
        accountCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // reportPageEnter is passed as a callback to the page tracker rather than called here.
        ViewBindHelper.trackPage(view, "page_csp_rap_main_na") { vm.reportPageEnter() }
    }

    @Composable
    fun renderPage() {
        // Reading the collected state makes this function recompose on every state change.
        val state = vm.collectAsState().value
        Column(
            modifier = Modifier.fillMaxSize().background(ThemeTokens.current().pageBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header's refresh action forces a reload that skips the cache.
            FaqIconHelper.RenderHeader(requireContext()) { loadFaq(true) }
            // The page stays in loading until both the FAQ and the bottom button have finished loading
            var status = state.status
            // Example: status 1 with buttonStatus 0 still shows loading. A failed button
            // (buttonStatus 2) does not block the content.
            if (status == 0 || state.buttonStatus == 0) {
                status = 0
            }
            // Status 2 and any value not listed here fall through to the error state.
            when (status) {
                0 -> FaqLoadingState()
                3 -> FaqEmptyState(requireContext()) { loadFaq(true) }
                1 -> renderSections()
                else -> FaqErrorState(requireContext()) { loadFaq(true) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // fitsSystemWindows is set on the ComposeView so the page respects the system window
        // insets.
        view.fitsSystemWindows = true
        ComposeBinder.bind(view, ComposeBindMode.Auto) {
            renderPage()
        }
        // runCatching swallows any throw here, so the view is still returned, but the calls after
        // the failing one are skipped.
        kotlin.runCatching {
            // Registers the view lifecycle, view model store and saved state owners on the view
            // tree so the Compose content can find them.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    override fun onAccountResult(
        type: Int,
        success: Boolean,
        code: Int,
        user: User?
    ) {
        // Only a successful result of type 1 triggers a reload; all other results are ignored.
        if (type == 1 && success) {
            // Clears faq and response and sets status 0 so loading shows until the forced reload
            // finishes; buttonStatus is left as it was.
            vm.setState { copy(faq = null, response = null, status = 0) }
            startTime = System.currentTimeMillis()
            vm.addExtraParam("enter_time", System.currentTimeMillis().toString())
            loadFaq(true)
        }
    }

    @Composable
    fun ColumnScope.renderSections() {
        val state = vm.collectAsState().value
        // Remembered, so the list is built once per composition; its order is the order the
        // sections are shown.
        val sections = remember {
            arrayListOf<Pair<String, @Composable () -> Unit>>(
                "header" to { SectionState.HEADER.renderSection(this@CSPFragment, vm) },
                "search_tools" to { SectionState.SEARCH.renderSection(this@CSPFragment, vm) },
                "support_tools" to { SectionState.SUPPORT.renderSection(this@CSPFragment, vm) },
                "topic_list" to { SectionState.TOPIC_LIST.renderSection(this@CSPFragment, vm) },
                "bottom_button" to { SectionState.BOTTOM_BUTTON.renderSection(this@CSPFragment, vm) }
            )
        }

        // weight(1f, true) gives the list the remaining height, which keeps the sticky button
        // below it.
        LazyColumn(
            modifier = Modifier.weight(1f, true).fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The string keys are ignored; each section lambda is rendered in list order.
            items(sections) { (_, content) ->
                content()
            }
        }
        // Uses the server's position when a button response exists, otherwise the configured
        // default; only "sticky" adds the fixed button.
        val bottomButtonPosition = state.response?.data?.position
            ?: FeedbackConfigHolder.config.rapButtonDefaultConfig.position
        if (bottomButtonPosition == "sticky") {
            renderStickyButton(vm)
        }
    }

    @Composable
    fun renderStickyButton(model: CSPComposeViewModel) {
        val state = model.collectAsState().value
        // A nonzero bottom inset is treated as a navigation bar, which lowers the bottom padding
        // from 12dp to 4dp.
        val hasNavBar = WindowInsets.navigationBars.getBottom(LocalDensity.current) > 0
        val dividerColor = ThemeTokens.current().dividerColor
        // Report the sticky button impression only once
        if (!state.showStickyButton) {
            TaskExecutors.background().submit(Runnable { FaqEventTracker.reportShow("sticky_button") })
            // Setting the flag in state makes later recompositions skip this block.
            model.setState { copy(showStickyButton = true) }
        }
        // drawBehind draws a divider line along the top edge across the full width of the bar.
        Box(
            modifier = Modifier
                .background(ThemeTokens.current().barBackground)
                .drawBehind { drawLine(dividerColor, Offset.Zero, Offset(size.width, 0f)) }
                .padding(16.dp, 12.dp, 16.dp, if (!hasNavBar) 12.dp else 4.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Each field falls back to configuration when there is no button response;
            // entranceType falls back to TYPE_SUBMIT.
            val btnTextStarlingKey = state.response?.data?.btnTextStarlingKey
                ?: FeedbackConfigHolder.config.rapButtonDefaultConfig.btnTextStarlingKey
            val iconAndroid = state.response?.data?.icon
                ?: FeedbackConfigHolder.config.rapButtonDefaultConfig.iconAndroid
            val entranceType = state.response?.data?.entranceType ?: FaqBottomButtonData.TYPE_SUBMIT

            val onClick = rememberClickHandler {
                // Submit buttons call handleBottomButtonClick; every other entrance type calls
                // handleBottomButtonAction with the context.
                if (entranceType == FaqBottomButtonData.TYPE_SUBMIT) {
                    model.handleBottomButtonClick()
                } else {
                    model.handleBottomButtonAction(requireContext())
                }
            }
            val modifier = Modifier.fillMaxWidth()
            val colors = ButtonColorsFactory.colors(backgroundColor = ThemeTokens.current().buttonBackground)
            val contentPadding = ButtonPadding.create()
            // Submit buttons get no icon; other types look up iconAndroid through FaqIconHelper.
            ButtonComposable(
                onClick,
                btnTextStarlingKey,
                modifier,
                icon = if (entranceType == FaqBottomButtonData.TYPE_SUBMIT) {
                    EmptyIconSource
                } else {
                    FaqIconHelper.getIconResourceId(requireContext(), iconAndroid, null)
                },
                contentPadding = contentPadding,
                colors = colors
            )
        }
    }
}
