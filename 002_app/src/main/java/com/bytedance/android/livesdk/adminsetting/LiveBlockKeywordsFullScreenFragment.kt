/*
 * Hosts a full-screen block-keywords view and starts its suggestion load. onCreateView inflates
 * the layout and registers this fragment as lifecycle, view-model and saved-state owner on the
 * inflated view tree. onViewCreated then calls loadSuggestions with a secUid and room id taken
 * from the lazily created room provider, or from the current user when the provider yields null.
 * The keywords view and the container frame are found by id once and cached in nullable fields.
 * onDestroyView clears those fields, so a new view is looked up again.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BlockKeywordsFullScreenView
import app.ui.LazyFactory2
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.ViewUtils
import app.ui.ViewUtils4
import listeners.ClickActionListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.internal.AwS520S0100000_17_I1

import online.lihon.tiktok.R

class LiveBlockKeywordsFullScreenFragment : BaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoRJCovIgQ2MTIjOysgDjAgJRwwOiApJwkhKSIhLCEn"
    }

    /**
     * Its value is cast to Room? in onViewCreated, and null selects the current-user branch.
     */
    val roomProvider = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 106)
    )
    var blockKeywordsView: BlockKeywordsFullScreenView? = null

    /**
     * Read and cast to Boolean only when the room provider yields a room.
     */
    val anchorFlag = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 104)
    )

    var contentFrame: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        var inflatedView: View? = ViewUtils.inflate(inflater, R.layout.got, viewGroup, false)
        if (inflatedView !is View) {
            inflatedView = null
        }
        // Any exception thrown while registering owners or binding the activity is caught, and the
        // inflated view is still returned.
        return try {
            if (inflatedView != null) {
                ViewTreeLifecycleOwner.set(inflatedView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(inflatedView, this)
                inflatedView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
            Result2.constructor_impl(Unit)
            inflatedView
        } catch (e: Throwable) {
            Result2.constructor_impl(ResultFailure(e))
            inflatedView
        }
    }

    override fun onDestroyView() {
        // The keywords view is forced with !! only while the base fragment reports its view valid,
        // because it is needed to hide the keyboard.
        if (this.mStatusViewValid) {
            ViewUtils4.hideSoftInput(getBlockKeywordsView2()!!.getBlockWordEditTextFromXml())
        }
        super.onDestroyView()
        // Cleared after super so the next onViewCreated finds views in the new layout instead of
        // keeping destroyed ones.
        this.blockKeywordsView = null
        this.contentFrame = null
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        activity
        return inflater
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        var secUid = ""
        if (this.roomProvider.getValue() != null) {
            val searchView = getBlockKeywordsView2()
            val isAnchor = this.anchorFlag.getValue() as Boolean
            val room = this.roomProvider.getValue() as Room?
            room?.owner?.secUid?.let { secUid = it }
            val room2 = this.roomProvider.getValue() as Room?
            searchView!!.loadSuggestions(
                secUid,
                if (room2 != null) room2.id else 0L,
                "autosuggest",
                isAnchor,
                false
            )
        } else {
            val searchView = getBlockKeywordsView2()
            UserService.getInstance().user()?.currentUser?.secUid?.let { secUid = it }
            // Without a room, suggestions load for the current user with room id 0 and the anchor
            // flag set to true.
            searchView!!.loadSuggestions(secUid, 0L, "autosuggest", true, false)
        }
        getBlockKeywordsView2()!!.setOnAddSuccessCallback(
            AwS520S0100000_17_I1(this, 105)
        )
        val frame = contentFrame ?: this.view?.findViewById<FrameLayout>(R.id.bs3).also {
            contentFrame = it
        }
        ViewUtils.bindContainerClickListener(
            frame,
            ClickActionListener(this, 55)
        )
    }

    /**
     * Returns the cached view or looks it up by id and caches it; before a view exists, or after
     * onDestroyView, this is null.
     */
    fun getBlockKeywordsView2(): BlockKeywordsFullScreenView? {
        return blockKeywordsView ?: this.view?.findViewById<BlockKeywordsFullScreenView>(R.id.c_1).also {
            blockKeywordsView = it
        }
    }
}
