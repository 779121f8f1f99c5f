/*
 * Shows an emoji selection sheet for a bulletin board item. onCreate stores the board id,
 * onCreateView inflates the sheet and attaches view-tree owners, and onViewCreated registers the
 * fragment as BulletinSelectEmojiSheetAbility in the activity's ability scope before mounting the
 * emoji assems. Emoji picks and dismissals are passed on to an externally assigned presenter.
 * Touch interception on the emoji list is switched by adding or removing one shared item touch
 * listener.
 */
package com.ss.android.ugc.aweme.inbox.bulletin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AbilityHost2
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AssemLoader
import app.ui.BulletinLogger
import app.ui.BulletinRecyclerView
import app.ui.EmojiSelectOption
import app.ui.EmojiSheetPresenter
import app.ui.FragmentUtils
import app.ui.ItemDisplayAware
import app.ui.ViewUtils
import app.ui.TouchListener
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility
import online.lihon.tiktok.R

/**
 * Emoji selection bottom sheet.
 */
class BulletinSelectEmojiSheetFragment : BaseFragment(), ItemDisplayAware, BulletinSelectEmojiSheetAbility, AbilityHost2 {

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZic5JSM2HELIOSPCwiZw0mJCkpPSY9GyAgLCwnDSgjIyYAICApPQkhKSIhLCEn"
    }

    /**
     * Assigned from outside this class. While it is null, selection and dismissal callbacks do
     * nothing.
     */
    var presenter: EmojiSheetPresenter? = null

    /**
     * Read from "bulletin_board_id" in onCreate and exposed through getBulletinItemId. It is
     * separate from the "bbItemId" argument used for mounting.
     */
    private var bulletinItemId = 0L

    override fun getBulletinItemId() = bulletinItemId

    override fun onCreate(savedInstanceState: Bundle?) {
        bulletinItemId = BulletinLogger.getLongArg(arguments, "bulletin_board_id")
        fragmentConfiguration { }
        activityConfiguration { }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.a8e, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this@BulletinSelectEmojiSheetFragment)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this@BulletinSelectEmojiSheetFragment)
                ActivityHostBinder.setHost(activity as? ActivityHost)
            }
        }
        return view
    }

    private var emojiRecyclerView: BulletinRecyclerView? = null
    private val itemTouchListener = TouchListener()

    /**
     * Passing true removes the listener and passing false adds it. The list is found by id on
     * first use and cached. If the view is gone, nothing happens.
     */
    override fun setTouchInterceptEnabled(enabled: Boolean) {
        if (enabled) {
            (emojiRecyclerView ?: view?.findViewById<BulletinRecyclerView>(R.id.db6)
                .also { emojiRecyclerView = it })?.removeOnItemTouchListener(itemTouchListener)
        } else {
            (emojiRecyclerView ?: view?.findViewById<BulletinRecyclerView>(R.id.db6)
                .also { emojiRecyclerView = it })?.addOnItemTouchListener(itemTouchListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments.
        val bbItemId: Long = arguments?.getLong("bbItemId") ?: 0L

        // The fragment registers itself in the activity-level scope, so code outside this fragment
        // can look it up by the ability interface.
        AbilityLocator.registerAbility(
            FragmentUtils.abilityScopeOf(requireActivity(), null),
            this,
            BulletinSelectEmojiSheetAbility::class.java,
            null,
            null
        )

        AssemLoader.load(this) {
            mountEmojiAssems(bbItemId)
        }
    }

    /**
     * Returns this fragment only for a name whose hash code equals the constant; every other name
     * gets null.
     */
    override fun provideAbility(name: String): Ability2? {
        // Matches the requested ability key by its hash code
        return if (name.hashCode() == -680455559) this else null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached list so the old view is not retained and a recreated view is looked up
        // again.
        emojiRecyclerView = null
    }

    override fun onEmojiSelected(emojiCode: String, option: EmojiSelectOption?) {
        presenter?.onEmojiSelected(emojiCode, null)
    }

    override fun onSheetDismissed() {
        presenter?.onSheetDismissed()
    }

}
