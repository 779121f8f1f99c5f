/*
 * Runs the bulletin board profile page. onCreate stores the board id from the arguments, and
 * onCreateView inflates the layout and attaches lifecycle, view-model-store and saved-state owners
 * to the root view. onViewCreated then turns the launch arguments into a BulletinBoardParam,
 * initializes and refreshes the shared view model only when needed, and mounts the page's assems
 * with that param. Most lifecycle callbacks log under one tag, and onDestroy detaches the page
 * callback from the view model.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AlbumPageMarker
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AssemLoader
import app.ui.AssemScopes
import app.ui.BulletinBoardParam
import app.ui.BulletinBoardConfigUtil
import app.ui.BulletinLogger
import app.ui.DefaultViewModelConfig
import app.ui.HostOwnerProvider
import app.ui.IntentExtrasHelper
import app.ui.IntParser
import app.ui.ItemDisplayAware
import app.ui.LifecycleOwnerProvider
import app.ui.OwnerProvider
import app.ui.PageInfoProvider
import app.ui.ProfileViewContract
import app.ui.StringBuilderUtils
import app.ui.ViewModelLazy2
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

/**
 * Bulletin board profile page.
 */
@AlbumPageMarker
class BulletinProfileFragment : BaseFragment(), PageInfoProvider, ItemDisplayAware {

    /**
     * Created on first access by ViewModelLazy2 from this fragment's store and host scopes.
     * onViewCreated reads its bulletinBoardId to decide whether a fresh initialization is needed.
     */
    val viewModel: BulletinProfileViewModel by ViewModelLazy2(
        BulletinProfileViewModel::class,
        { this },
        DefaultViewModelConfig(),
        ViewModelScopes.storeOf(this),
        AssemScopes.hostOf(this),
        { },
        OwnerProvider(this, false),
        HostOwnerProvider(this, true),
        LifecycleOwnerProvider(this)
    )

    /**
     * Stays 0 until onCreate reads "bulletin_board_id". It is used in the debug log, as the string
     * entrance id of the param, and in initBulletin.
     */
    private var bulletinBoardId: Long = 0

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZiHELIOSc5JSM2PCwiZw0mJCkpPSY9GDcjLyY/LQM+KCg+LSs4"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        BulletinLogger.i("bulletin_board_profile_page", "onCreate")

        // Read ahead of super.onCreate, so the id is already set when the base fragment's creation
        // runs.
        bulletinBoardId = BulletinLogger.getLongArg(arguments, "bulletin_board_id")
        fragmentConfiguration { }
        activityConfiguration { }
        super.onCreate(savedInstanceState)
        // The same handling with code 1001 is repeated in onActivityNewIntent, so a new intent to
        // the host activity re-applies the arguments.
        IntentExtrasHelper.handleArguments(this, arguments, 1001)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a9_, container, false)
        // Any exception while wiring the owners is swallowed, and the inflated view is returned
        // either way.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@BulletinProfileFragment)
                // Registers this fragment as the saved-state registry owner for the view tree
                // under the framework's tag id.
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@BulletinProfileFragment)
                ActivityHostBinder.setHost(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BulletinLogger.i("bulletin_board_profile_page", "onViewCreated")
        val args = arguments

        // The status arrives as a string. If the key is absent or the parser yields null, it falls
        // back to 1; for example, "3" gives 3 and a missing key gives 1.
        val bulletinBoardStatus = args?.getString("bulletin_account_status")?.let { IntParser.toIntOrNull(it) } ?: 1
        val previousPage = args?.getString("previous_page") ?: ""
        val enterFromCreate = args?.getBoolean("enter_from_create") ?: false

        // These three stay null when absent and are passed on unchanged to the log, the param and
        // initBulletin.
        val conversationId = args?.getString("conv_short_id")
        val messageId = args?.getString("msg_id")
        val profileOpenReason = args?.getString("profile_open_reason")


        val enterAction = args?.getString("next_action")

        BulletinLogger.d(
            "bulletin_board_profile_page",
            StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append("channelID = ")
                    .append(bulletinBoardId)
                    .append(", previousPage = ")
                    .append(previousPage)
                    .append(", enterFromCreate = ")
                    .append(enterFromCreate)
                    .append(", bulletinBoardStatus = ")
                    .append(bulletinBoardStatus)
                    .append(", conversationId = ")
                    .append(conversationId)
                    .append(", messageId = ")
                    .append(messageId)
                    .append(", openReason = ")
                    .append(profileOpenReason)
                    .append(", enterAction = ")
                    .append(enterAction)
            )
        )

        // This page always builds a non-preview param, with the numeric board id turned into its
        // string form.
        val initialParam = BulletinBoardParam(
            profileEntranceId = bulletinBoardId.toString(),
            previousPageKey = previousPage,
            isNewCreation = enterFromCreate,
            accountStatus = bulletinBoardStatus,
            conversationId = conversationId,
            messageId = messageId,
            isPreview = false,
            openReason = profileOpenReason,
            enterAction = enterAction
        )

        // A view model that already has a board id keeps its state unless the config utility asks
        // for a refresh. This avoids reloading when only the view is recreated.
        if (viewModel.bulletinBoardId == null || BulletinBoardConfigUtil.needsRefresh()) {
            viewModel.initBulletin(bulletinBoardId, conversationId, messageId, null)
            viewModel.refreshFromNetwork()
        }

        selectSubscribe(
            viewModel,
            ProfileViewContract::state
        ) { _ -> }

        // The assems are mounted only after the view model is set up, and all of them receive the
        // same initialParam.
        AssemLoader.load(this) {
            mountProfileAssems(initialParam)
        }
    }

    override fun onActivityNewIntent(intent: Intent?) {
        BulletinLogger.i("bulletin_board_profile_page", "onActivityNewIntent")
        IntentExtrasHelper.handleArguments(this, arguments, 1001)
    }

    override fun onResume() {
        super.onResume()
        BulletinLogger.i("bulletin_board_profile_page", "onResume")
    }

    override fun onPause() {
        super.onPause()
        BulletinLogger.i("bulletin_board_profile_page", "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        BulletinLogger.i("bulletin_board_profile_page", "onDestroy")
        // Clears the callback so the view model no longer refers to this destroyed page.
        viewModel.pageCallback = null
    }
}
