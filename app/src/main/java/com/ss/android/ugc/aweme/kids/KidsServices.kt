/*
 * Implements the kids mode's service contracts. Most implementations add nothing to their
 * interfaces. The four tab services each build a new fragment and store a title string resource in
 * its arguments under "title", which KidsTabFragment shows when its view is made. The account
 * service keeps only a weak reference to the last activity it was given, and the recommend feed
 * page tracks whether it is playing from its host's pause and resume calls.
 */
package com.ss.android.ugc.aweme.kids

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService
import com.ss.android.ugc.aweme.kids.api.common.IKidsPolicyNoticeService
import com.ss.android.ugc.aweme.kids.api.music.IKidsMusicEntrance
import com.ss.android.ugc.aweme.kids.api.screentime.IKidsScreenTimeService
import com.ss.android.ugc.aweme.kids.compliance.IKidsSettingsService
import com.ss.android.ugc.aweme.kids.discovery.api.IDiscoveryService
import com.ss.android.ugc.aweme.kids.liked.api.IFavoriteService
import com.ss.android.ugc.aweme.kids.profile.api.IProfileService
import com.ss.android.ugc.aweme.kids.recommendfeed.api.IRecommendFeedService
import common.RecommendFeedController
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/** The kids mode's services, bound by the app's start. */
class KidsAccountServiceImpl : IKidsAccountService {
    /** The kids home that was created last. */
    var mainActivity = WeakReference<Activity>(null)

    override fun onMainActivityCreate(activity: Activity) {
        // Replaces the previous reference; being weak, it does not keep the activity alive, and
        // get() returns null once the activity is collected.
        mainActivity = WeakReference(activity)
    }
}

class KidsCommonServiceImpl : IKidsCommonService

class KidsPolicyNoticeServiceImpl : IKidsPolicyNoticeService

class KidsMusicEntranceImpl : IKidsMusicEntrance

class KidsScreenTimeServiceImpl : IKidsScreenTimeService

class KidsSettingsServiceImpl : IKidsSettingsService

class RecommendFeedServiceImpl : IRecommendFeedService {
    /**
     * The only tab built on a subclass, so only this page tracks its play state.
     */
    override fun createRecommendFeedFragment(): Fragment = KidsTabFragment.create(KidsRecommendFeedFragment(), R.string.kids_tab_recommend)
}

class DiscoveryServiceImpl : IDiscoveryService {
    override fun createDiscoveryFragment(): Fragment = KidsTabFragment.create(KidsTabFragment(), R.string.kids_tab_discovery)
}

class FavoriteServiceImpl : IFavoriteService {
    override fun createFavoriteFragment(): Fragment = KidsTabFragment.create(KidsTabFragment(), R.string.kids_tab_liked)
}

class ProfileServiceImpl : IProfileService {
    override fun createProfileFragment(): Fragment = KidsTabFragment.create(KidsTabFragment(), R.string.kids_tab_profile)
}

/** A page of the kids home, showing its title. */
open class KidsTabFragment : Fragment() {
    /**
     * The layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.kids_tab_page, container, false) as TextView).apply {
            // Throws when arguments are absent; create always sets them, so build tab pages
            // through it.
            setText(requireArguments().getInt("title"))
        }

    companion object {
        /**
         * Replaces any arguments the fragment had and returns the same instance with its own type.
         */
        fun <T : Fragment> create(fragment: T, title: Int): T = fragment.apply { arguments = Bundle().apply { putInt("title", title) } }
    }
}

/** The recommend feed page: it plays while its host is resumed on it. */
class KidsRecommendFeedFragment : KidsTabFragment(), RecommendFeedController {
    var playing = false
        private set

    /**
     * Pauses by the user and pauses not by the user both stop playing; byUser is not read.
     */
    override fun onHostPause(byUser: Boolean) {
        playing = false
    }

    override fun onHostResume(byUser: Boolean) {
        playing = true
    }
}
