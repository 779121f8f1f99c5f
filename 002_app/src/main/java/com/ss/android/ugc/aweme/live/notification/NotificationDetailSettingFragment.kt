/*
 * Shows a panel where the current account picks one of three notification statuses (1, 2 or 3) for
 * a target user's posts, live streams or both, as set by sourceType. onViewCreated sets up the
 * sections for that sourceType and routes taps on rows and toggles into
 * handleNotificationSelection. A post change is sent through NotificationApi and, on success,
 * reaches onNotificationOptionSelected, which updates the toggles, the shared user object, the
 * toast, tracking and statusListener. A live change goes to NotificationLiveViewModel, and a state
 * subscription redraws the live toggles from user.livePushNotificationStatus. The fragment is also
 * its own lifecycle owner, receiver and holder for the view-model framework.
 */
package com.ss.android.ugc.aweme.live.notification

import common.AccountServiceProvider
import app.ui.ActivityBinder
import common.ActivityHost
import common.AssemLifecycleOwnerHolder
import common.AssemReceiver
import common.AssemReceiverHolder
import common.AssemViewHost
import common.AttrResolver
import common.AvailabilityChecker
import app.ui.DarkModeChecker
import common.DisposableBag
import common.DisposableMode
import common.FollowStateSelector
import app.ui.IoScheduler
import common.JediReceiverHost
import app.ui.JediState
import common.JediSubscriber
import common.JediViewHost
import common.LifecycleOwnerHolder
import app.ui.LiveNotifyTracker
import common.LiveStateSelector
import common.NavBarConfig
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import common.NotificationApi
import common.NotificationSettingChecker
import common.NotificationSettingListener
import common.OptionToggleView
import common.PostStateSelector
import common.ReceiverHolder
import common.SchedulerProvider
import common.SheetBuilder
import common.SheetHelper
import common.StateReceiver
import common.ToastBuilder
import common.ViewModelFactory
import common.ViewUtils

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp
import com.ss.android.ugc.aweme.profile.model.User

import online.lihon.tiktok.R

class NotificationDetailSettingFragment(
    val user: User = User(),
    val sourceType: Int = 5,
    val sourceTag: String = "",
    val sourceExtra: String = "",
    val statusListener: NotificationSettingListener? = null,
) : Fragment(), NavBarProvider, View.OnClickListener, JediReceiverHost, AssemViewHost, JediViewHost {
    /**
     * Holds post-update subscriptions when featureBits is non-negative; it is created on the first
     * post request that needs it, not at construction.
     */
    var subscriptions: DisposableBag? = null
    /**
     * Cached section and hint views, filled on first lookup by the find methods and cleared in
     * onDestroyView.
     */
    var liveSectionView: View? = null
    var postSectionView: View? = null
    var hintTextView: TuxTextView? = null
    /**
     * Post toggles and rows are assigned only when sourceType has bit 1 set, and live ones only
     * when it has bit 4 set; otherwise they stay null, so updateToggleStates and onClick do
     * nothing for that section.
     */
    var postOption1Toggle: OptionToggleView? = null
    var postOption2Toggle: OptionToggleView? = null
    var postOption3Toggle: OptionToggleView? = null
    var postOption1Row: LinearLayout? = null
    var postOption2Row: LinearLayout? = null
    var postOption3Row: LinearLayout? = null
    var liveOption1Toggle: OptionToggleView? = null
    var liveOption2Toggle: OptionToggleView? = null
    var liveOption3Toggle: OptionToggleView? = null
    var liveOption1Row: LinearLayout? = null
    var liveOption2Row: LinearLayout? = null
    var liveOption3Row: LinearLayout? = null

    // A negative value keeps the subscriptions in a lazily created bag instead of [subscriptions].
    var featureBits: Int = DisposableMode.VALUE

    /**
     * Created on first access through ViewModelProvider, with this fragment as store owner,
     * viewModelFactory as factory and the class name as key, so it is read only after construction
     * has finished and viewModelFactory is set.
     */
    val notificationLiveViewModel: lifecycleAwareLazy<NotificationLiveViewModel> = run {
        val viewModelClass = NotificationLiveViewModel::class
        val keyFactory = { viewModelClass.java.name }
        lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, viewModelFactory).get(keyFactory(), viewModelClass.java)
        }
    }
    /**
     * Decided once at construction from the starting featureBits; the !! in
     * handleNotificationSelection holds only if featureBits was already negative at that point.
     */
    val lazyDisposables: Lazy<DisposableBag>? = if (featureBits < 0) lazy { DisposableBag() } else null
    val viewModelFactory: ViewModelFactory = ViewModelFactory()

    /**
     * Returns the cached hint view or looks it up in the current view and caches it; it returns
     * null if the fragment has no view yet.
     */
    fun findHintTextView(): TuxTextView? {
        var textView = this@NotificationDetailSettingFragment.hintTextView
        if (textView == null) {
            textView = this@NotificationDetailSettingFragment.view?.findViewById(R.id.qsp)
            this@NotificationDetailSettingFragment.hintTextView = textView
        }
        return textView
    }

    /**
     * Same lazy lookup and caching as findHintTextView, for the post section container.
     */
    fun findPostSectionView(): View? {
        var sectionView = this@NotificationDetailSettingFragment.postSectionView
        if (sectionView == null) {
            sectionView = this@NotificationDetailSettingFragment.view?.findViewById(R.id.slx)
            this@NotificationDetailSettingFragment.postSectionView = sectionView
        }
        return sectionView
    }

    /**
     * Same lazy lookup and caching, for the live section container.
     */
    fun findLiveSectionView(): View? {
        var sectionView = this@NotificationDetailSettingFragment.liveSectionView
        if (sectionView == null) {
            sectionView = this@NotificationDetailSettingFragment.view?.findViewById(R.id.ns1)
            this@NotificationDetailSettingFragment.liveSectionView = sectionView
        }
        return sectionView
    }

    override fun provideViewModelFactory(): ViewModelProvider.Factory {
        return this@NotificationDetailSettingFragment.viewModelFactory
    }

    /**
     * Drops the cached section and hint views, so the find methods look them up again in the next
     * view instead of keeping views from the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this@NotificationDetailSettingFragment.liveSectionView = null
        this@NotificationDetailSettingFragment.postSectionView = null
        this@NotificationDetailSettingFragment.hintTextView = null
    }

    /**
     * The title string resource is chosen by sourceType: 1 and 4 get their own titles and any
     * other value gets the default one. A close icon is always added at the end and dismisses the
     * sheet holding this fragment.
     */
    override fun buildNavBar(): NavBarConfig {
        val config = NavBarConfig()
        val title = NavTitle()
        title.text = when (this@NotificationDetailSettingFragment.sourceType) {
            1 -> this@NotificationDetailSettingFragment.getString(2131850948)
            4 -> this@NotificationDetailSettingFragment.getString(2131850934)
            else -> this@NotificationDetailSettingFragment.getString(2131850930)
        }
        config.title = title
        val closeAction = NavIconAction()
        closeAction.prepare()
        closeAction.iconRes = R.raw.icon_x_mark
        closeAction.setOnClick {
            SheetHelper.dismissSheet(this@NotificationDetailSettingFragment)
        }
        config.setEndActions(closeAction)
        // Only sourceType 1 or 4 adds a back icon, which pops the parent fragment manager's back
        // stack; every other value returns the config with the close icon alone.
        if (this@NotificationDetailSettingFragment.sourceType != 1 && this@NotificationDetailSettingFragment.sourceType != 4) {
            return config
        }
        val backAction = NavIconAction()
        backAction.prepare()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        backAction.setOnClick {
            this@NotificationDetailSettingFragment.parentFragmentManager.popBackStack()
        }
        config.setStartActions(backAction)
        return config
    }

    /**
     * Maps the user's stored status for type 1 (posts) or 4 (live) onto 1..3. Any other stored
     * value, such as 0, falls back to 2, and an unknown type also gives 2.
     */
    fun getNotificationStatus(type: Int): Int {
        return when (type) {
            1 -> {
                when (this@NotificationDetailSettingFragment.user.postNotificationStatus) {
                    3 -> 3
                    2 -> 2
                    1 -> 1
                    else -> 2
                }
            }
            4 -> {
                when (this@NotificationDetailSettingFragment.user.livePushNotificationStatus) {
                    3 -> 3
                    2 -> 2
                    1 -> 1
                    else -> 2
                }
            }
            else -> 2
        }
    }

    /**
     * Puts this fragment into a sheet and sets the sheet background to a theme colour, with the
     * attribute chosen by whether the activity is in dark mode. The sheet is then shown on the
     * activity's support fragment manager under this class name as tag.
     */
    fun showInSheet(activity: FragmentActivity) {
        val builder = SheetBuilder(false)
        builder.sheet.LLJLILLLLZIIL = this@NotificationDetailSettingFragment
        val backgroundColor = AttrResolver.resolve(if (DarkModeChecker.isDarkMode(activity)) R.attr.c3 else R.attr.a0_, activity)
        val sheet = builder.sheet
        sheet.LLJJJIL = backgroundColor
        sheet.show(activity.supportFragmentManager, "NotificationDetailSettingFragment")
    }

    /**
     * Matches the tapped view by equality against the six stored rows. Row 1, 2 or 3 of the post
     * section sends status 1, 2 or 3 with type 1, and the live rows do the same with type 4; any
     * other view does nothing.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when (view) {
            this@NotificationDetailSettingFragment.postOption1Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(1, 1)
            this@NotificationDetailSettingFragment.postOption2Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(1, 2)
            this@NotificationDetailSettingFragment.postOption3Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(1, 3)
            this@NotificationDetailSettingFragment.liveOption1Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(4, 1)
            this@NotificationDetailSettingFragment.liveOption2Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(4, 2)
            this@NotificationDetailSettingFragment.liveOption3Row -> this@NotificationDetailSettingFragment.handleNotificationSelection(4, 3)
        }
    }

    /**
     * Shared entry for row taps and toggle interceptors. An availability check that returns false
     * or throws shows the failure toast and stops. After that, type 1 goes through the network API
     * and type 4 through the live view model.
     */
    fun handleNotificationSelection(type: Int, status: Int) {
        this@NotificationDetailSettingFragment.activity
        var isAvailable = false
        try {
            isAvailable = AvailabilityChecker.isAvailable()
        } catch (exception: Exception) {
        }
        if (!isAvailable) {
            this@NotificationDetailSettingFragment.showResultToast(null, null, false)
            return
        }
        when (type) {
            1 -> {
                // The post path needs a context. It sends a request only if the checker allows the
                // change and the chosen status differs from the stored one, so tapping the current
                // status sends nothing.
                val context = this@NotificationDetailSettingFragment.context ?: return
                if (NotificationSettingChecker.canChangePostStatus(context, this@NotificationDetailSettingFragment.user)
                    && this@NotificationDetailSettingFragment.user.postNotificationStatus != status
                ) {
                    AccountServiceProvider.ensureLoaded()
                    val currentUserId = AccountServiceProvider.userService().curUserId
                    val targetUserId = this@NotificationDetailSettingFragment.user.uid
                    // Both ids must be non-empty strings before they are parsed to longs. Success
                    // calls onNotificationOptionSelected(1, status); any error shows the failure
                    // toast.
                    if (!TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(targetUserId)) {
                        val currentSource = NotificationApi.updatePostNotificationStatus(status, CastLongProtector.parseLong(currentUserId), CastLongProtector.parseLong(targetUserId))
                            .subscribeOn(SchedulerProvider.scheduler())
                            .observeOn(IoScheduler.scheduler())
                            .subscribe(
                                { this@NotificationDetailSettingFragment.onNotificationOptionSelected(1, status) },
                                { this@NotificationDetailSettingFragment.showResultToast(null, null, false) }
                            )
                        // A negative featureBits stores the subscription in the lazy bag;
                        // otherwise it goes in subscriptions, which is created here the first
                        // time.
                        val disposables = if (this@NotificationDetailSettingFragment.featureBits < 0) {
                            this@NotificationDetailSettingFragment.lazyDisposables!!.value
                        } else {
                            val localList = this@NotificationDetailSettingFragment.subscriptions
                            if (localList == null) {
                                val newList = DisposableBag()
                                this@NotificationDetailSettingFragment.subscriptions = newList
                                newList
                            } else {
                                localList
                            }
                        }
                        disposables.add(currentSource)
                    }
                }
            }
            // The live path is gated the same way, by the checker and by the status differing from
            // the stored one. The new status goes to the view model with secUid, or an empty
            // string when secUid is null, and the listener's track params, if present, are logged
            // with the new status.
            4 -> {
                val activity = this@NotificationDetailSettingFragment.activity
                if (NotificationSettingChecker.canChangeLiveStatus(activity, null, this@NotificationDetailSettingFragment.user, "notification_panel")
                    && this@NotificationDetailSettingFragment.user.livePushNotificationStatus != status
                ) {
                    this@NotificationDetailSettingFragment.notificationLiveViewModel.value.updateLivePushStatus(status, this@NotificationDetailSettingFragment.user.secUid ?: "")
                    this@NotificationDetailSettingFragment.statusListener?.getTrackParams()?.let { item ->
                        LiveNotifyTracker.logItemStatus(item, status)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Checks exactly one of the three toggles of the section for type 1 or 4, so status 2 leaves
     * only toggle 2 checked. A status outside 1..3 clears all three, and other types change
     * nothing.
     */
    fun updateToggleStates(type: Int, status: Int) {
        when (type) {
            1 -> {
                this.postOption1Toggle?.setChecked(status == 1)
                this.postOption2Toggle?.setChecked(status == 2)
                this.postOption3Toggle?.setChecked(status == 3)
            }
            4 -> {
                this.liveOption1Toggle?.setChecked(status == 1)
                this.liveOption2Toggle?.setChecked(status == 2)
                this.liveOption3Toggle?.setChecked(status == 3)
            }
            else -> {
            }
        }
    }

    /**
     * A non-empty nickname is formatted into the given string resource and the view is made
     * visible (0); a null or empty nickname hides it (8, gone).
     */
    fun bindNicknameHint(targetView: TuxTextView, textResId: Int) {
        val nickname = this@NotificationDetailSettingFragment.user.nickname
        if (nickname != null && nickname.length > 0) {
            targetView.text = this@NotificationDetailSettingFragment.getString(textResId, nickname)
            ViewUtils.setVisibility(targetView, 0)
            return
        }
        ViewUtils.setVisibility(targetView, 8)
    }

    /**
     * Both sections use the same child ids for title and hint, so each lookup is scoped to its
     * section container, and the !! calls require the layout to contain both sections. The when
     * below sets titles, hints and section visibility per sourceType; values not listed keep the
     * layout as inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selfTitle = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById<TuxTextView>(R.id.r2j)
        val selfHint = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById<TuxTextView>(R.id.bg5)
        val postTitle = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById<TuxTextView>(R.id.r2j)
        val postHint = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById<TuxTextView>(R.id.bg5)
        when (this@NotificationDetailSettingFragment.sourceType) {
            // For 5 both sections stay. The experiment flag chooses between the shared hint with
            // both titles hidden, or the hint hidden with both titles set; nickname hints are
            // bound in both cases.
            5 -> {
                if (SubscribeSettingsExp.showHintInsteadOfTitles.value as Boolean) {
                    ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 0)
                    ViewUtils.setVisibility(postTitle, 8)
                    ViewUtils.setVisibility(selfTitle, 8)
                } else {
                    ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 8)
                    postTitle.text = this@NotificationDetailSettingFragment.getString(2131850947)
                    selfTitle.text = this@NotificationDetailSettingFragment.getString(2131850927)
                }
                this@NotificationDetailSettingFragment.bindNicknameHint(postHint, 2131850928)
                this@NotificationDetailSettingFragment.bindNicknameHint(selfHint, 2131850929)
            }
            // For 4 only the live section is shown, without its nickname hint.
            4 -> {
                ViewUtils.setVisibility(selfHint, 8)
                ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 8)
                ViewUtils.applyVisibility(8, this@NotificationDetailSettingFragment.findPostSectionView())
                selfTitle.text = this@NotificationDetailSettingFragment.getString(2131850927)
            }
            // For 3 the post section is shown with its nickname hint and the live section is
            // hidden.
            3 -> {
                ViewUtils.applyVisibility(8, this@NotificationDetailSettingFragment.findLiveSectionView())
                ViewUtils.applyVisibility(0, this@NotificationDetailSettingFragment.findPostSectionView())
                ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 8)
                postTitle.text = this@NotificationDetailSettingFragment.getString(2131850947)
                this@NotificationDetailSettingFragment.bindNicknameHint(postHint, 2131850928)
            }
            // For 12 the live section is shown with its nickname hint and the post section is
            // hidden.
            12 -> {
                ViewUtils.applyVisibility(8, this@NotificationDetailSettingFragment.findPostSectionView())
                ViewUtils.applyVisibility(0, this@NotificationDetailSettingFragment.findLiveSectionView())
                ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 8)
                selfTitle.text = this@NotificationDetailSettingFragment.getString(2131850927)
                this@NotificationDetailSettingFragment.bindNicknameHint(selfHint, 2131850929)
            }
            // For 1 only the post section is shown, without its nickname hint.
            1 -> {
                ViewUtils.setVisibility(postHint, 8)
                ViewUtils.setVisibility(this@NotificationDetailSettingFragment.findHintTextView(), 8)
                ViewUtils.applyVisibility(8, this@NotificationDetailSettingFragment.findLiveSectionView())
                postTitle.text = this@NotificationDetailSettingFragment.getString(2131850947)
            }
        }
        // Bit 1 is set for sourceType 1, 3 and 5 (for example 3 and 1 = 1), so only those values
        // wire the post controls.
        if ((this@NotificationDetailSettingFragment.sourceType and 1) == 1) {
            this@NotificationDetailSettingFragment.postOption1Toggle = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.azt)
            this@NotificationDetailSettingFragment.postOption2Toggle = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.r2g)
            this@NotificationDetailSettingFragment.postOption3Toggle = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.q2f)
            // Each toggle interceptor runs the same selection as its row and returns true. The
            // checked states here are set by updateToggleStates, after a successful post request
            // or a live state change.
            this@NotificationDetailSettingFragment.postOption1Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(1, 1); true }
            this@NotificationDetailSettingFragment.postOption2Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(1, 2); true }
            this@NotificationDetailSettingFragment.postOption3Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(1, 3); true }
            this@NotificationDetailSettingFragment.postOption1Row = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.azu)
            this@NotificationDetailSettingFragment.postOption2Row = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.r2h)
            this@NotificationDetailSettingFragment.postOption3Row = this@NotificationDetailSettingFragment.findPostSectionView()!!.findViewById(R.id.q2g)
            this@NotificationDetailSettingFragment.postOption1Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            this@NotificationDetailSettingFragment.postOption2Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            this@NotificationDetailSettingFragment.postOption3Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            // Draws the post toggles at once from the stored status, before any request.
            this@NotificationDetailSettingFragment.updateToggleStates(1, this@NotificationDetailSettingFragment.getNotificationStatus(1))
        }
        // Bit 4 is set for sourceType 4, 5 and 12 (12 and 4 = 4, 3 and 4 = 0), so only those
        // values wire the live controls.
        if ((this@NotificationDetailSettingFragment.sourceType and 4) == 4) {
            this@NotificationDetailSettingFragment.liveOption1Toggle = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.azt)
            this@NotificationDetailSettingFragment.liveOption2Toggle = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.r2g)
            this@NotificationDetailSettingFragment.liveOption3Toggle = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.q2f)
            this@NotificationDetailSettingFragment.liveOption1Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(4, 1); true }
            this@NotificationDetailSettingFragment.liveOption2Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(4, 2); true }
            this@NotificationDetailSettingFragment.liveOption3Toggle?.setInterceptToggleListener { this@NotificationDetailSettingFragment.handleNotificationSelection(4, 3); true }
            this@NotificationDetailSettingFragment.liveOption1Row = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.azu)
            this@NotificationDetailSettingFragment.liveOption2Row = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.r2h)
            this@NotificationDetailSettingFragment.liveOption3Row = this@NotificationDetailSettingFragment.findLiveSectionView()!!.findViewById(R.id.q2g)
            this@NotificationDetailSettingFragment.liveOption1Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            this@NotificationDetailSettingFragment.liveOption2Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            this@NotificationDetailSettingFragment.liveOption3Row?.let { ViewUtils.setClickListener(it, this@NotificationDetailSettingFragment) }
            // On a change in any of the three selected view-model state parts, the live toggles
            // are redrawn. The values come from user.livePushNotificationStatus through
            // getNotificationStatus(4), not from the lambda's arguments.
            this@NotificationDetailSettingFragment.selectSubscribe(this@NotificationDetailSettingFragment.notificationLiveViewModel.value, LiveStateSelector, PostStateSelector, FollowStateSelector) { liveStatus, postStatus, followState ->
                this@NotificationDetailSettingFragment.updateToggleStates(4, this@NotificationDetailSettingFragment.getNotificationStatus(4))
            }
            // Draws the live toggles once from the stored status right away.
            this@NotificationDetailSettingFragment.updateToggleStates(4, this@NotificationDetailSettingFragment.getNotificationStatus(4))
        }
    }

    /**
     * Runs after a confirmed post change. It updates the toggles and then logs the change with the
     * follow status, source tag, uid (or an empty string) and source extra.
     */
    fun onNotificationOptionSelected(type: Int, status: Int) {
        this@NotificationDetailSettingFragment.updateToggleStates(type, status)
        // The tracker reads the stored status before the user field is overwritten below, so the
        // log carries both the old and the new status.
        LiveNotifyTracker.logStatusChange(type, this@NotificationDetailSettingFragment.user.followStatus,
            if (type == 4) this@NotificationDetailSettingFragment.user.livePushNotificationStatus else this@NotificationDetailSettingFragment.user.postNotificationStatus,
            status, this@NotificationDetailSettingFragment.sourceTag, this@NotificationDetailSettingFragment.user.uid ?: "", this@NotificationDetailSettingFragment.sourceExtra)
        if (type != 1) {
            if (type == 4) {
                this@NotificationDetailSettingFragment.user.livePushNotificationStatus = status
            }
        } else {
            this@NotificationDetailSettingFragment.user.postNotificationStatus = status
        }
        // Shows the success toast, tells the listener and, if the dismiss experiment is on and
        // sourceType is not 3, closes the sheet.
        this@NotificationDetailSettingFragment.showResultToast(type, status, true)
        this@NotificationDetailSettingFragment.statusListener?.onStatusChanged(type, status)
        if (SubscribeSettingsExp.dismissOnSelect() && this@NotificationDetailSettingFragment.sourceType != 3) {
            SheetHelper.dismissSheet(this@NotificationDetailSettingFragment)
        }
    }

    /**
     * Runs the function on the state that model.y53() returns and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, function: (S1) -> R): R {
        return function(model.y53())
    }

    /**
     * Failure always shows the same generic message. Success with a null type shows nothing;
     * otherwise type 1 or 4 and status 1..3 pick one of six string resources, for example type 4
     * with status 2. Any other combination shows no toast.
     */
    fun showResultToast(type: Int?, status: Int?, isSuccess: Boolean) {
        if (!isSuccess) {
            val message = ToastBuilder(this@NotificationDetailSettingFragment)
            message.setMessage(2131850936)
            message.show()
            return
        }
        if (type == null) return

        val toastMsg = when (type) {
            1 -> {
                when (status) {
                    1 -> 2131850937
                    2 -> 2131850939
                    3 -> 2131850941
                    else -> null
                }
            }
            4 -> {
                when (status) {
                    1 -> 2131850938
                    2 -> 2131850940
                    3 -> 2131850942
                    else -> null
                }
            }
            else -> null
        }
        if (toastMsg != null) {
            val message = ToastBuilder(this@NotificationDetailSettingFragment)
            message.setMessage(toastMsg)
            message.show()
        }
    }

    /**
     * Inflates the panel layout and, if that gives a View, sets this fragment as its view-tree
     * lifecycle owner (the view lifecycle), view-model store owner and saved-state registry owner,
     * so lookups from inside the layout can find them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = ViewUtils.inflate(inflater, R.layout.dk9, container, false) as? View
        // Anything thrown while setting these owners or binding the activity host is caught, and
        // the view is still returned.
        try {
            view?.let {
                ViewTreeLifecycleOwner.set(it, this.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(this@NotificationDetailSettingFragment.activity as? ActivityHost)
            }
            return view
        }
        catch (exception: Throwable) {
            return view
        }
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiklPyp9Jio4ICk6KyQ4HELIOSICA9ZgsjPSY1ISYtPSY8JgEpPS46JBYpPTs6JiIKOy40JSAiPQ=="
    }

    /**
     * The fragment serves as its own lifecycle owner, receiver and receiver holder for the state
     * framework. It has no host lifecycle owner and no host view-model receiver, and both
     * uniqueOnly flags are true.
     */
    override val actualLifecycleOwner: LifecycleOwner
        get() = this
    override val actualLifecycleOwnerHolder: AssemLifecycleOwnerHolder
        get() = this
    override val actualReceiver: AssemReceiver
        get() = this
    override val actualReceiverHolder: AssemReceiverHolder<AssemReceiver>
        get() = this
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val receiver: StateReceiver
        get() = this
    override val receiverForHostVM: AssemReceiver?
        get() = null
    override val receiverHolder: ReceiverHolder<JediSubscriber>
        get() = this
    override val uniqueOnlyDefault: Boolean
        get() = true
    override val uniqueOnlyGlobal: Boolean
        get() = true
}
