/*
 * Embeds a profile page in the post-mode flow, choosing the current user's own profile fragment or
 * another user's profile fragment based on the "author" argument. Both fragments come from
 * IProfileService. Each gets a listener holding this wrapper through a WeakReference, receives the
 * wrapper's arguments and the shared Aweme, and is placed into sko via childFragmentManager. The
 * page view model's initEvent and visibleEvent are observed with FragmentObserver.
 * updateVisibility forwards show/hide requests to userFragment and tracks the visible flag.
 */
package com.ss.android.ugc.aweme.ui.fragment

import app.lambda.FragmentObserver
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.BoolFragmentAction
import app.ui.EmptyCallback
import app.ui.FragmentAction
import app.ui.FragmentRefProvider
import app.ui.LayoutLoader
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.PostModeViewModelFactory
import app.ui.PresenterConfig
import app.ui.ProfileEventListener
import app.ui.ProfileFragmentCallbacks
import app.ui.ProfileListener
import app.ui.TrueFragmentAction
import app.ui.UserProfileEventListener
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import kotlin.jvm.internal.AwS529S0100000_26_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment
import com.ss.android.ugc.aweme.base.ui.CommonPageFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel

import java.lang.ref.WeakReference

import online.lihon.tiktok.R

class PostModeProfileWrapperFragment : CommonPageFragment() {

    @JvmField
    var pageViewModel: PostModePageViewModel? = null

    /**
     * Set only in the other-user branch of onViewCreated.
     */
    @JvmField
    var userFragment: AmeBaseFragment? = null

    /**
     * Set only in the own-profile branch, so at most one of these two fields is non-null after
     * onViewCreated.
     */
    @JvmField
    var myProfileFragment: AmeBaseFragment? = null

    /**
     * Starts false and is flipped by updateVisibility only when the requested state differs from
     * it.
     */
    @JvmField
    var visible = false

    @JvmField
    var aweme: Aweme? = null

    @JvmField
    var profileFlag = false

    // Below zero the page view model comes from the lazy holder instead of the cached field.
    @JvmField
    val lazyMode: Int = LazyInitConfig.MODE

    /**
     * Null unless lazyMode < 0, which guards the !! in getPageViewModel.
     */
    @JvmField
    val pageViewModelLazy = if (lazyMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1188)) else null

    /**
     * Supplies the aweme that onViewCreated copies into the field and forwards to the child
     * fragment.
     */
    private val sharedViewModel: PhotoSharedViewModel by ViewModelDelegate(
        PhotoSharedViewModel::class,
        FragmentRefProvider(this),
        EmptyCallback(),
        AssemViewModelFactory.getFactory(this),
        AssemContextProvider.provide(this),
        PresenterConfig(),
        BoolFragmentAction(this, false),
        TrueFragmentAction(this, true),
        FragmentAction(this)
    )

    /**
     * In non-lazy mode, builds the model from this fragment's view and the activity, then caches
     * it. requireActivity throws when the fragment is detached.
     */
    fun getPageViewModel(): PostModePageViewModel {
        if (lazyMode < 0) {
            return pageViewModelLazy!!.value as PostModePageViewModel
        }
        var model = pageViewModel
        if (model == null) {
            model = PostModeViewModelFactory.create(view, requireActivity())
            pageViewModel = model
        }
        return model
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through LayoutLoader with the activity, not the supplied inflater. A null
        // result skips owner registration and is returned as is.
        val view: View? = LayoutLoader.inflate(R.layout.ege, activity, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        getPageViewModel().initEvent.observe(this, FragmentObserver(this, 30))
        getPageViewModel().visibleEvent.observe(this, FragmentObserver(this, 31))
        aweme = sharedViewModel.aweme
        val arguments = getArguments()
        // A missing bundle, missing key or non-User value gives null. isCurrentUserProfile then
        // returns false, so the other-user branch runs.
        val user = (if (arguments != null) arguments.getSerializable("author") else null) as? User
        if (isCurrentUserProfile(user)) {
            val myProfileFragment2 = ServiceManager.get().getService(IProfileService::class.java).i18nMyProfileFragment
            if (myProfileFragment2 is ProfileFragmentCallbacks) {
                // The listener reaches the wrapper only weakly, so the child's listener list does
                // not keep this fragment reachable.
                val weakReference = WeakReference(this)
                (myProfileFragment2 as ProfileFragmentCallbacks).addEventListener(ProfileEventListener(weakReference))
                val aweme2 = aweme
                if (aweme2 != null) {
                    (myProfileFragment2 as ProfileFragmentCallbacks).setAweme(aweme2)
                }
            }
            // The child receives the same Bundle instance as the wrapper's arguments.
            myProfileFragment2.setArguments(arguments)
            myProfileFragment = myProfileFragment2
            val beginTransaction = childFragmentManager.beginTransaction()
            beginTransaction.replace(R.id.sko, myProfileFragment2, null)
            beginTransaction.commit()
        } else {
            val userProfileFragment = ServiceManager.get().getService(IProfileService::class.java).i18nUserProfileFragment
            val isProfileListener = userProfileFragment is ProfileListener
            if (isProfileListener) {
                val weakReference2 = WeakReference(this)
                (userProfileFragment as ProfileListener).addEventListener(UserProfileEventListener(weakReference2))
                val aweme3 = aweme
                if (aweme3 != null) {
                    (userProfileFragment as ProfileListener).setAwemeId(aweme3.aid)
                }
                (userProfileFragment as ProfileListener).loadProfile()
            }
            if (arguments != null) {
                // profile_from is written into the shared bundle, so both the wrapper and the
                // child see it.
                ViewUtils.putString("profile_from", "post_mode", arguments)
            }
            // Stays "" when arguments are null or the key is missing. It reaches the child only if
            // the search service supports it and the child is a ProfileListener.
            var event_type = ""
            if (arguments != null) {
                val string = arguments.getString("BUNDLE_KEY_EVENT_TYPE", "")
                if (string != null) {
                    event_type = string
                }
            }
            if (ServiceManager.get().getService(ISearchService::class.java).isEventTypeSupported(event_type) && isProfileListener) {
                (userProfileFragment as ProfileListener).setEventType(event_type)
            }
            userProfileFragment.setArguments(arguments)
            userFragment = userProfileFragment
            val beginTransaction2 = childFragmentManager.beginTransaction()
            beginTransaction2.replace(R.id.sko, userProfileFragment, null)
            beginTransaction2.commit()
            // commit() only schedules the transaction, so setUser runs before the child is
            // attached.
            val f2 = userFragment
            if (f2 is ProfileListener) {
                f2.setUser(user)
            }
        }
    }

    /**
     * Returns early when already in the requested state. Example: with visible false, show=true
     * proceeds and flips visible to true, and a second show=true returns at once. isSelfProfile ==
     * false calls setVisible; null or true calls setVisibleState.
     */
    fun updateVisibility(isSelfProfile: Boolean?, show: Boolean) {
        if (show) {
            if (visible) {
                return
            }
        } else {
            if (!visible) {
                return
            }
        }
        if (isSelfProfile == false) {
            val userFragment2 = userFragment
            if (userFragment2 is ProfileListener) {
                userFragment2.setVisible(show)
            }
        } else {
            val userFragment3 = userFragment
            if (userFragment3 is ProfileFragmentCallbacks) {
                userFragment3.setVisibleState(show)
            }
        }
        visible = !visible
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZykhKSIhLCHELIOSEnZhUjOjseJyEpGT08LiwgLBghKTU8LD0VOiQrJCo9PA=="

        @JvmStatic
        fun isCurrentUserProfile(user: User?): Boolean {
            val userInfoProvider = ServiceManager.get().getService(IAccountService::class.java)?.userInfoProvider()
            val curUserId = if (userInfoProvider != null) userInfoProvider.curUserId else null
            return user != null && user.uid != null && user.uid == curUserId
        }
    }
}
