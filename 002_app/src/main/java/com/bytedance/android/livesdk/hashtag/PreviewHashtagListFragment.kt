/*
 * Shows a preview list of hashtags and records which one the user picked, keeping a status panel
 * in step with loading. loadHashtags puts the panel into its loading state, then either hands off
 * to HashtagListLoader, whose success callback hides the panel and whose failure callback shows
 * the empty state, or shows empty at once when FeatureFlags10 is off or throws. The panel's error
 * and offline buttons rerun the same load. When the page becomes visible a show event is sent with
 * the current user id and, when set, the entry source and live type.
 */
package com.bytedance.android.livesdk.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.DataChannelProvider
import app.ui.EventFactory
import app.ui.FeatureFlags10
import app.ui.FeatureFlags52
import app.ui.HashtagListLoader
import app.ui.PropsPanelView
import app.ui.ViewUtils
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import online.lihon.tiktok.R

class PreviewHashtagListFragment : BaseFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9ICQ/HELIOSITsyL2scOyolISA7AS4gIDEtLgM6OzEKOy40JSAiPQ=="
    }
    @JvmField var currentUserId: String? = null
    @JvmField var statusView: PropsPanelView? = null
    @JvmField var recyclerView: RecyclerView? = null

    @JvmField var selectedHashtag: Hashtag? = null
    @JvmField var defaultHashtag: Hashtag? = null

    @JvmField var liveMode: LiveMode? = null
    @JvmField var enterFrom: String? = null

    /**
     * Read once at construction; a negative value routes the user id lookup through lazyPageId,
     * any other value through the cached currentUserId field.
     */
    @JvmField val featureFlagValue: Int = FeatureFlags52.value
    /**
     * Non-null exactly when featureFlagValue is negative, which is what keeps the !! in
     * getCurrentUserId2 from throwing.
     */
    @JvmField val lazyPageId: Lazy<String>? =
        if (featureFlagValue < 0) lazy { UserService.getInstance().user().currentUserId.toString() } else null

    /**
     * Only records the tapped hashtag; nothing else in this class reads selectedHashtag.
     */
    @JvmField val onClickCallback: (Hashtag) -> Unit = { hashtag ->
        selectedHashtag = hashtag
    }

    /**
     * Both branches ask UserService at most once per fragment; the non-negative branch caches the
     * id in currentUserId, so a value assigned there beforehand is returned without asking
     * UserService.
     */
    fun getCurrentUserId2(): String {
        return if (featureFlagValue < 0) {
            lazyPageId!!.value
        } else {
            var userId = currentUserId
            if (userId == null) {
                userId = UserService.getInstance().user().currentUserId.toString()
                currentUserId = userId
            }
            userId
        }
    }

    /**
     * Looks the panel up from the current view and caches it; before onCreateView or after
     * onDestroyView the view is null, so this returns null and every caller skips the UI call
     * through ?.
     */
    fun getStatusView(): PropsPanelView? {
        if (statusView == null) {
            statusView = view?.findViewById(R.id.k09)
        }
        return statusView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = ViewUtils.inflate(inflater, R.layout.gqz, container, false)
        // Owner registration is wrapped in runCatching so a failure there is swallowed and the
        // inflated root is still returned.
        runCatching {
            root?.apply {
                // Registering the fragment as lifecycle, ViewModel store and saved-state owner on
                // the root lets views inside it find these owners by walking up the view tree.
                setViewTreeLifecycleOwner(viewLifecycleOwner)
                setViewTreeViewModelStoreOwner(this@PreviewHashtagListFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@PreviewHashtagListFragment)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing them makes getStatusView
        // look them up again in the next view.
        statusView = null
        recyclerView = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        activity
        return baseInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadHashtags()

        getStatusView()?.setErrorClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadHashtags()
            }
        })
        getStatusView()?.setOfflineClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                loadHashtags()
            }
        })
    }

    /**
     * EventFactory's param takes the value first and the key second.
     */
    override fun onVisible() {
        val event = EventFactory.create("livesdk_livetake_topic_one_show")
        event.param(getCurrentUserId2(), "anchor_id")
        enterFrom?.let { event.param(it, "enter_from") }
        liveMode?.let { event.param(it.logStreamingType, "live_type") }
        DataChannelProvider.from(this)?.let { event.withDataChannel(it) }
        event.send()
    }

    fun loadHashtags() {
        getStatusView()?.showLoading()
        context
        // An exception while reading the flag counts as disabled, so the panel falls back to the
        // empty state instead of crashing.
        val apply = try {
            FeatureFlags10.isEnabled()
        } catch (e: Exception) {
            false
        }
        if (apply) {
            // The callback arguments are ignored: success hides the panel and failure switches it
            // to the empty state.
            HashtagListLoader.load(DataChannelProvider.from(this), this,
                { _ -> getStatusView()?.visibility = View.GONE },
                { _, _ -> getStatusView()?.showEmpty() })
        } else {
            getStatusView()?.showEmpty()
        }
    }
}
