/*
 * Routes LiveData changes from several screens through one Observer: the story-note panel, sign-up
 * consent, the age gate, post-mode photo and comment views, the contact and friend pickers, and
 * the thought and avatar creation fragments. Each instance holds a kind code and two captured
 * objects. When a value arrives, onChanged casts firstArg and secondArg back to the types that
 * kind's branch expects, then acts on the value. The typed constructors reorder the fragment and
 * binding by kind, so each branch can read them from fixed positions. Instances share no state of
 * their own. The branches change the captured objects instead, such as selection sets, BooleanRef
 * flags and the fragment's pendingShow flag, which kinds 12 and 24 use together.
 */
package Y

import app.ui.ActionButton2
import app.ui.AvatarCreationBinding
import app.AvatarEventHelper
import app.ui.AvatarType
import app.BackgroundBinder
import app.BooleanRef
import app.CollectionCasts
import app.ConsentGate
import app.ui.ContactSelectionState
import app.ui.EditTextUtils
import app.EncodedText
import app.EventTracker
import app.ui.FriendSelectionState
import app.HostActivity
import app.ItemBinder
import app.ui.MainHandlerProvider2
import app.ui.PagerAdapter2
import app.ui.PostModeDetailDelegate
import app.ui.PostModeLayout
import app.ui.PostModeMuteView
import app.ui.PostModeState
import app.ui.ThoughtCreationBinding
import app.ui.ThoughtDialogHelper
import app.ui.ThoughtDialogHost
import app.ThoughtFeatureSwitch
import app.ui.ThoughtVisibility
import app.ToastBuilder
import app.ui.UnknownStateException
import app.ui.UploadStatus2
import app.ViewUtils
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.agegate.coarsetonarrow.AgeGateConfirmationFragment
import com.ss.android.ugc.aweme.compliance.agegate.coarsetonarrow.AgeGateExistingStartFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentConfigService
import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.PhotoFullPageImageMonitorComponent
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import kotlin.jvm.internal.AwS391S0200000_26_I1
import online.lihon.tiktok.R

// One observer class shared by many call sites; `kind` selects which body onChanged runs.
open class AObserverS185S0200000_26_I1 : Observer<Any?> {
    /**
     * Picks the branch that onChanged runs. A value with no branch, such as anything outside 0 to
     * 24, makes onChanged do nothing.
     */
    @JvmField
    val kind: Int

    /**
     * The runtime types of firstArg and secondArg must match what the chosen kind casts them to. A
     * mismatch is not caught at construction; it throws ClassCastException only when onChanged
     * runs.
     */
    @JvmField
    var firstArg: Any?

    @JvmField
    var secondArg: Any?

    constructor(fragment: StoryThoughtAvatarCreationFragment, binding: AvatarCreationBinding, kind: Int) {
        this.kind = kind
        // Kinds 12, 17 and 19 expect the fragment first; the others expect the binding first.
        when (kind) {
            12, 17, 19 -> {
                firstArg = fragment
                secondArg = binding
            }
            else -> {
                firstArg = binding
                secondArg = fragment
            }
        }
    }

    constructor(fragment: StoryThoughtCreationFragment, binding: ThoughtCreationBinding, kind: Int) {
        this.kind = kind
        // Kinds 14 and 23 expect the fragment first; the others expect the binding first.
        when (kind) {
            14, 23 -> {
                firstArg = fragment
                secondArg = binding
            }
            else -> {
                firstArg = binding
                secondArg = fragment
            }
        }
    }

    /**
     * General form for every kind that does not pair a creation fragment with its binding. The
     * arguments are stored in the order given, without any checks.
     */
    constructor(firstArg: Any?, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * objectRef is the new value from the LiveData. Each branch casts it to its own expected type.
     * Nullable casts, as in kinds 3, 7 and 20, let null through. Non-null casts, such as kind 5's
     * Boolean, throw on null.
     */
    final override fun onChanged(objectRef: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 both write into one MediatorLiveData pair. Kind 0 puts the new
                // value first and takes the second slot from creationVmLazy. Kind 1 takes the
                // first slot from apiComponent and puts the new value second. Whichever source
                // fires, the pair holds its new value next to the other source's current value.
                val mutableLiveData = firstArg as MediatorLiveData<Pair<Any?, Any?>>
                val storyNotePanelUserFragment: StoryNotePanelUserFragment = secondArg as StoryNotePanelUserFragment
                mutableLiveData.value = Pair(objectRef, storyNotePanelUserFragment.viewModel().creationVmLazy.value)
            }
            1 -> {
                val mediatorLiveData = firstArg as MediatorLiveData<Pair<Any?, Any?>>
                val storyNotePanelUserFragment2: StoryNotePanelUserFragment = secondArg as StoryNotePanelUserFragment
                mediatorLiveData.value = Pair(storyNotePanelUserFragment2.viewModel().apiComponent.value, objectRef)
            }
            2 -> {
                val activity: SignUpOrLoginActivity = firstArg as SignUpOrLoginActivity
                val textView: TuxTextView = secondArg as TuxTextView
                // The consent config is fetched only when the gate is on and the service exists.
                // The store region comes from the region service when it is available, else null.
                // AwS391S0200000_26_I1 with kind 11 is passed as the callback and carries the
                // activity and text view. In every other case the link is set up at once.
                val iPNSConsentConfigService: IPNSConsentConfigService? = ComplianceServiceProvider.consentConfigService()
                if (ConsentGate.isEnabled() && iPNSConsentConfigService != null) {
                    val obj: IPNSChangeRegionService? = pluggableSpi(IPNSChangeRegionService::class.java) as IPNSChangeRegionService?
                    iPNSConsentConfigService.fetchConsentConfig(if (obj != null) obj.getStoreRegion() else null, AwS391S0200000_26_I1(activity, textView, 11))
                } else {
                    activity.setupLink(textView)
                }
            }
            3 -> {
                // A null string is ignored. Otherwise the flag is set, the hint is hidden (8 is
                // View.GONE), the footer is shown (0 is View.VISIBLE), the message is set and the
                // action button is disabled.
                val str: String? = objectRef as String?

                if (str != null) {
                    val booleanRef: BooleanRef = firstArg as BooleanRef
                    val ageGateConfirmationFragment: AgeGateConfirmationFragment = secondArg as AgeGateConfirmationFragment
                    booleanRef.element = true
                    var tuxTextView2: TuxTextView? = ageGateConfirmationFragment.hintView
                    // Each view is looked up once from the fragment's root view and cached on the
                    // fragment, so later calls reuse the field. If the root view is null, the
                    // lookup gives null and nothing is cached.
                    if (tuxTextView2 == null) {
                        tuxTextView2 = ageGateConfirmationFragment.view?.findViewById(R.id.eyv)
                        ageGateConfirmationFragment.hintView = tuxTextView2
                    }
                    ViewUtils.setTextVisibility(tuxTextView2, 8)
                    var linearLayout: LinearLayout? = ageGateConfirmationFragment.footerLayout
                    if (linearLayout == null) {
                        linearLayout = ageGateConfirmationFragment.view?.findViewById(R.id.hr4)
                        ageGateConfirmationFragment.footerLayout = linearLayout
                    }
                    ViewUtils.setLayoutVisibility(0, linearLayout)
                    var tuxTextView: TuxTextView? = ageGateConfirmationFragment.messageView
                    if (tuxTextView == null) {
                        tuxTextView = ageGateConfirmationFragment.view?.findViewById(R.id.hrs)
                        ageGateConfirmationFragment.messageView = tuxTextView
                    }
                    // The message view and the action button are dereferenced with !!, so both
                    // must be found by this point or a NullPointerException is thrown.
                    tuxTextView!!.setText(str)
                    var actionButton2: ActionButton2? = ageGateConfirmationFragment.actionButton
                    if (actionButton2 == null) {
                        actionButton2 = ageGateConfirmationFragment.view?.findViewById(R.id.dd_)
                        ageGateConfirmationFragment.actionButton = actionButton2
                    }
                    actionButton2!!.setEnabled(false)
                }
            }
            4 -> {
                // The value is a page offset applied after the adapter refresh. For example,
                // current page 2 with value 1 selects page 3, and value -1 selects page 1. A null
                // value throws.
                val integer: Int? = objectRef as Int?
                val pagerAdapter2: PagerAdapter2 = firstArg as PagerAdapter2
                pagerAdapter2.notifyDataSetChanged()
                val ageGateExistingStartFragment: AgeGateExistingStartFragment = secondArg as AgeGateExistingStartFragment
                ageGateExistingStartFragment.pager().setCurrentItem(ageGateExistingStartFragment.pager().getCurrentItem() + integer!!)
            }
            // Runs only when the value is true. lastIndex falls back to 0 when the delegate has no
            // view model or no state. That index is marked visible and then hidden in
            // monitorState. The three listeners are attached only if hostAbility() returns
            // non-null.
            5 -> if (objectRef as Boolean) {
                val photoFullPageImageMonitorComponent: PhotoFullPageImageMonitorComponent = firstArg as PhotoFullPageImageMonitorComponent
                val model = (secondArg as PostModeDetailDelegate).fullPageViewModel
                val postModeState: PostModeState? = model?.getState_2() as PostModeState?
                photoFullPageImageMonitorComponent.lastIndex = postModeState?.currentIndex ?: 0
                (firstArg as PhotoFullPageImageMonitorComponent).monitorState.markVisible((firstArg as PhotoFullPageImageMonitorComponent).lastIndex)
                (firstArg as PhotoFullPageImageMonitorComponent).monitorState.markHidden((firstArg as PhotoFullPageImageMonitorComponent).lastIndex)
                (firstArg as PhotoFullPageImageMonitorComponent).hostAbility()?.setVisibilityListener((firstArg as PhotoFullPageImageMonitorComponent).visibilityListener)
                (firstArg as PhotoFullPageImageMonitorComponent).hostAbility()?.setCoverListener((firstArg as PhotoFullPageImageMonitorComponent).coverListener)
                (firstArg as PhotoFullPageImageMonitorComponent).hostAbility()?.setFrameListener((firstArg as PhotoFullPageImageMonitorComponent).frameListener)
            }
            // The BooleanRef makes this a one-shot. The first true value sets it, and every later
            // true value does nothing, even if the post was skipped because the view or lifecycle
            // owner was missing.
            6 -> if (objectRef == true) {
                val booleanRef2: BooleanRef = firstArg as BooleanRef
                if (!booleanRef2.element) {
                    booleanRef2.element = true
                    // isAtLeast(INITIALIZED) rules out only the DESTROYED state.
                    val lifecycleOwner: LifecycleOwner? = (secondArg as PostModeCommentListFragmentV2).viewLifecycleOwnerLiveData.value as LifecycleOwner?
                    if (lifecycleOwner != null && (secondArg as PostModeCommentListFragmentV2).view != null &&
                        lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
                    ) {
                        // The pending runnable is posted on the main handler after 120 ms when
                        // shouldDelay() is true, otherwise with a 0 ms delay.
                        val runnable: Runnable? = (secondArg as PostModeCommentListFragmentV2).pendingRunnable.value as Runnable?
                        ViewUtils.postDelayed(
                            if ((secondArg as PostModeCommentListFragmentV2).shouldDelay()) 120L else 0L,
                            MainHandlerProvider2.get(),
                            runnable,
                        )
                    }
                }
            }
            // The icon and the value may both be null. If either is null, the speaker icon is not
            // updated.
            7 -> {
                val bool: Boolean? = objectRef as Boolean?
                val tuxIconView: TuxIconView? = firstArg as TuxIconView?
                if (tuxIconView != null && bool != null) {
                    (secondArg as PostModeMuteView).updateSpeakerIcon(tuxIconView, bool)
                }
            }
            // Kinds 8 and 9 ignore the value and use the change only as a trigger. They hand the
            // captured delegate, which may be null, to the layout or the binder.
            8 -> {
                val postModeLayout: PostModeLayout = firstArg as PostModeLayout
                val delegate: PostModeDetailDelegate? = secondArg as PostModeDetailDelegate?
                postModeLayout.setUpComponents(delegate)
            }
            9 -> {
                val itemBinder: ItemBinder = firstArg as ItemBinder
                val delegate2: PostModeDetailDelegate? = secondArg as PostModeDetailDelegate?
                itemBinder.bind(delegate2)
            }
            10 -> {
                // The value pairs a contact with a selected flag. True adds the contact if it is
                // non-null, and adding one already in the set leaves the set unchanged. False
                // removes it, and removing an absent contact is a no-op.
                val pair = objectRef as Pair<*, *>
                if (pair.second as Boolean) {
                    val first = pair.first
                    if (first != null) {
                        ((firstArg as ContactSelectionState).selectedContacts as MutableSet<Any>).add(first)
                    }
                } else {
                    val set = (firstArg as ContactSelectionState).selectedContacts
                    val first = pair.first
                    CollectionCasts.asMutableSet(set).remove(first)
                }
                // The confirm button is driven only when emptyTipEnabled is set. A non-empty set
                // enables the button. An empty set disables it and shows a toast on the host
                // activity, so deselecting the last contact shows the toast each time.
                val contactSelectionState: ContactSelectionState = firstArg as ContactSelectionState
                if (contactSelectionState.emptyTipEnabled) {
                    if (!contactSelectionState.selectedContacts.isEmpty()) {
                        (firstArg as ContactSelectionState).buttonConfirmFromXml.setEnabled(true)
                    } else {
                        (firstArg as ContactSelectionState).buttonConfirmFromXml.setEnabled(false)
                        val toastBuilder = ToastBuilder(secondArg as HostActivity)
                        toastBuilder.setMessage(2131833377)
                        toastBuilder.show()
                    }
                }
            }
            // Same flow as kind 10, applied to FriendSelectionState and its selectedFriends set.
            11 -> {
                val pair2 = objectRef as Pair<*, *>
                if (pair2.second as Boolean) {
                    val first = pair2.first
                    if (first != null) {
                        ((firstArg as FriendSelectionState).selectedFriends as MutableSet<Any>).add(first)
                    }
                } else {
                    val set2 = (firstArg as FriendSelectionState).selectedFriends
                    val first = pair2.first
                    CollectionCasts.asMutableSet(set2).remove(first)
                }
                val friendSelectionState: FriendSelectionState = firstArg as FriendSelectionState
                if (friendSelectionState.emptyTipEnabled) {
                    if (!friendSelectionState.selectedFriends.isEmpty()) {
                        (firstArg as FriendSelectionState).buttonConfirmFromXml.setEnabled(true)
                    } else {
                        (firstArg as FriendSelectionState).buttonConfirmFromXml.setEnabled(false)
                        val toastBuilder2 = ToastBuilder(secondArg as HostActivity)
                        toastBuilder2.setMessage(2131833377)
                        toastBuilder2.show()
                    }
                }
            }
            // The value is ignored and a context is required. If readyState is not yet true, the
            // show is deferred by setting pendingShow, which kind 24 later consumes. Otherwise a
            // runnable with kind 12 is handed to HandlerHook.viewPost on the overlay layout.
            12 -> {
                val context: Context? = (firstArg as StoryThoughtAvatarCreationFragment).context
                if (context != null) {
                    if ((firstArg as StoryThoughtAvatarCreationFragment).viewModel().readyState.value != true) {
                        (firstArg as StoryThoughtAvatarCreationFragment).pendingShow = true
                    } else {
                        val avatarCreationBinding: AvatarCreationBinding = secondArg as AvatarCreationBinding
                        HandlerHook.viewPost(avatarCreationBinding.overlayLayout, ARunnableS43S0300000_26_I1(avatarCreationBinding, firstArg as StoryThoughtAvatarCreationFragment, context, 12))
                    }
                }
            }
            // Runs only on true. The dialog host's text is replaced with the EncodedText value,
            // and the cursor is placed at the end of the returned Editable, or at 0 if none comes
            // back.
            13 -> if (objectRef as Boolean) {
                val editText: ThoughtDialogHost = firstArg as ThoughtDialogHost
                val editable: Editable? = EditTextUtils.setText(
                    editText,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkjynXmSYc+Nz333g7LZNR6OMRMeyqPFtn0SbguNn/XMU2Ev9prP5V0UZmLrM2S7+xR00Pvj57gWOBJWTudP91p7Kcf1xnGwSPg==",
                        null
                    )
                )

                editText.setSelection(
                    if (editable != null) editable.length else 0,
                )

                val storyThoughtAvatarCreationVM: StoryThoughtAvatarCreationVM = (secondArg as StoryThoughtAvatarCreationFragment).viewModel()
                // unitEvent fires only when both conditions hold: the visibility is FRIENDS and
                // the feature switch is on.
                if (storyThoughtAvatarCreationVM.visibility.value == ThoughtVisibility.FRIENDS) {
                    if (ThoughtFeatureSwitch.isEnabled()) {
                        storyThoughtAvatarCreationVM.unitEvent.value = Unit
                    }
                }
            }
            // Animates from 0 to 1 when the value is true and from 1 to 0 when it is false.
            // AUListenerS229S0200000_26_I1 with kind 9 receives each update, together with the
            // fragment and binding.
            14 -> {
                val sValueThoughtEditText: Boolean = objectRef as Boolean
                val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
                    if (sValueThoughtEditText) 0.0f else 1.0f,
                    if (sValueThoughtEditText) 1.0f else 0.0f,
                )
                valueAnimator.addUpdateListener(
                    AUListenerS229S0200000_26_I1(
                        firstArg as StoryThoughtCreationFragment,
                        secondArg as ThoughtCreationBinding,
                        9,
                    )
                )
                // 100 ms with a linear interpolator, so the animated value changes at a steady
                // rate.
                valueAnimator.setDuration(100L)
                valueAnimator.setInterpolator(LinearInterpolator())
                valueAnimator.start()
            }
            // The value pairs a text with an optional list, and both go to updateMentions. The
            // selection is read before that call and set again after it, so the cursor range
            // survives the mention update.
            15 -> {
                val pair = objectRef as Pair<*, *>
                val str: String? = pair.first as String?
                val list = pair.second as List<*>?
                val selectionStart: Int = (firstArg as ThoughtDialogHost).getSelectionStart()
                val selectionEnd: Int = (firstArg as ThoughtDialogHost).getSelectionEnd()
                (secondArg as AvatarCreationBinding).mentionView.updateMentions(str, list)
                (firstArg as ThoughtDialogHost).setSelection(selectionStart, selectionEnd)
            }
            // The confirm button's enabled state follows the value. The text colour is set only
            // while isPaused differs from AvatarType.DEFAULT.
            16 -> {
                val sValueConfirmBtnEnabled: Boolean = objectRef as Boolean
                (firstArg as AvatarCreationBinding).confirmButton.setEnabled(sValueConfirmBtnEnabled)
                if ((secondArg as StoryThoughtAvatarCreationFragment).viewModel()
                    .isPaused.value != AvatarType.DEFAULT
                ) {
                    (firstArg as AvatarCreationBinding).confirmButton.setTextColorRes(R.attr.zr)
                }
            }
            // Like kind 14, but skipped when the fragment has no context. The updates go to
            // AUListenerS147S0300000_26_I1 with kind 0, along with the fragment, context and
            // binding.
            17 -> {
                val isShown: Boolean = objectRef as Boolean
                val context2: Context? = (firstArg as StoryThoughtAvatarCreationFragment).context
                if (context2 != null) {
                    val valueAnimator2: ValueAnimator = ValueAnimator.ofFloat(
                        if (isShown) 0.0f else 1.0f,
                        if (isShown) 1.0f else 0.0f,
                    )
                    valueAnimator2.addUpdateListener(
                        AUListenerS147S0300000_26_I1(
                            firstArg as StoryThoughtAvatarCreationFragment,
                            context2,
                            secondArg as AvatarCreationBinding,
                            0,
                        )
                    )
                    valueAnimator2.setDuration(100L)
                    valueAnimator2.setInterpolator(LinearInterpolator())
                    valueAnimator2.start()
                }
            }
            // The post button's enabled state follows the value. Its text colour is set from the
            // fragment's darkTextColors on every change, whatever the value.
            18 -> {
                val sValueConfirmBtnEnabled2: Boolean = objectRef as Boolean
                (firstArg as ThoughtCreationBinding).postButton.setEnabled(sValueConfirmBtnEnabled2)
                (firstArg as ThoughtCreationBinding).postButton.setTextColor((secondArg as StoryThoughtCreationFragment).colors().darkTextColors)
            }
            // The visibility must be non-null, because !! throws otherwise. FRIENDS and ONLY_YOU
            // each map to their own string resource id, and every other visibility maps to a
            // third.
            19 -> {
                val visibility: ThoughtVisibility? = objectRef as ThoughtVisibility?
                (firstArg as StoryThoughtAvatarCreationFragment).updateVisibility(visibility)
                (secondArg as AvatarCreationBinding).visibilityLabel.setText(
                    when (visibility!!) {
                        ThoughtVisibility.FRIENDS -> 2131850660
                        ThoughtVisibility.ONLY_YOU -> 2131850661
                        else -> 2131850659
                    },
                )

            }
            // Same as kind 19, for the plain thought fragment and its binding. This is why that
            // constructor puts the fragment first for kind 23.
            23 -> {
                val visibility2: ThoughtVisibility? = objectRef as ThoughtVisibility?
                (firstArg as StoryThoughtCreationFragment).updateVisibility(visibility2)
                (secondArg as ThoughtCreationBinding).visibilityLabel.setText(
                    when (visibility2!!) {
                        ThoughtVisibility.FRIENDS -> 2131850660
                        ThoughtVisibility.ONLY_YOU -> 2131850661
                        else -> 2131850659
                    },
                )
            }
            // A null model and a null user are passed unchanged to bindBackground with the
            // background view. The trailing null and 12 are fixed arguments.
            20 -> {
                val model: BackgroundModel? = objectRef as BackgroundModel?
                val thoughtCreationBinding2: ThoughtCreationBinding = firstArg as ThoughtCreationBinding
                val user: User? = secondArg as User?
                BackgroundBinder.bindBackground(thoughtCreationBinding2.backgroundView, user, model, null, 12)
            }
            // A null status, or one not listed here, falls through to the else branch and throws
            // UnknownStateException.
            21 -> when (objectRef as UploadStatus2?) {
                // UPLOADING and IN_PROGRESS both show the uploading state on the mention view.
                UploadStatus2.UPLOADING -> ThoughtDialogHelper.showUploading((firstArg as AvatarCreationBinding).mentionView)
                UploadStatus2.FINISHED -> {
                    val storyThoughtAvatarCreationVM2: StoryThoughtAvatarCreationVM = (secondArg as StoryThoughtAvatarCreationFragment).viewModel()
                    val eventInfo = storyThoughtAvatarCreationVM2.eventInfo()
                    // is_draft is sent as a number, so a draft logs 1 and anything else logs 0.
                    val isDraft: Int = if (storyThoughtAvatarCreationVM2.isDraft()) 1 else 0
                    val params = AvatarEventHelper.baseParams(eventInfo)
                    params.appendParam(isDraft, "is_draft")
                    EventTracker.onEvent("generated_avatar_thought_show", params.map)
                }
                // FAIL and CANCELLED share one message. TNS_FAIL shows a different one. In both
                // cases the status is then cleared and the upload info is flagged for change.
                UploadStatus2.FAIL, UploadStatus2.CANCELLED -> {
                    (secondArg as StoryThoughtAvatarCreationFragment).showMessage(2131851864)
                    (secondArg as StoryThoughtAvatarCreationFragment).viewModel().clearStatus()
                    (secondArg as StoryThoughtAvatarCreationFragment).viewModel().setUploadInfoNeedChange()
                }
                UploadStatus2.TNS_FAIL -> {
                    (secondArg as StoryThoughtAvatarCreationFragment).showMessage(2131851865)
                    (secondArg as StoryThoughtAvatarCreationFragment).viewModel().clearStatus()
                    (secondArg as StoryThoughtAvatarCreationFragment).viewModel().setUploadInfoNeedChange()
                }
                // NONE is listed explicitly so that it does nothing rather than throw.
                UploadStatus2.NONE -> {}
                UploadStatus2.IN_PROGRESS -> ThoughtDialogHelper.showUploading((firstArg as AvatarCreationBinding).mentionView)
                else -> throw UnknownStateException()
            }
            // Only false shows loadingView and attaches the click listener
            // ACListenerS153S0100000_26_I1 with code 176. True or null hides it.
            22 -> {
                if (objectRef == false) {
                    ViewUtils.setViewVisibility(0, (firstArg as AvatarCreationBinding).loadingView)
                    ViewUtils.setOnClick((firstArg as AvatarCreationBinding).loadingView, ACListenerS153S0100000_26_I1(secondArg as StoryThoughtAvatarCreationFragment, 176))
                } else {
                    ViewUtils.setViewVisibility(8, (firstArg as AvatarCreationBinding).loadingView)
                }
            }
            // The overlay's visibility follows the value: 0 shows it and 8 hides it.
            24 -> {
                val isShown2: Boolean = objectRef as Boolean
                val layout: FrameLayout = (firstArg as AvatarCreationBinding).overlayLayout
                ViewUtils.setViewVisibility(if (isShown2) 0 else 8, layout)
                val context3: Context? = (secondArg as StoryThoughtAvatarCreationFragment).context

                // If kind 12 deferred a show through pendingShow, the runnable is posted here with
                // kind 13 and the flag is cleared. The deferred show therefore runs once, even
                // when later changes arrive.
                if (context3 != null) {
                    val fragment: StoryThoughtAvatarCreationFragment = secondArg as StoryThoughtAvatarCreationFragment
                    if (fragment.pendingShow) {
                        val avatarCreationBinding2: AvatarCreationBinding = firstArg as AvatarCreationBinding
                        HandlerHook.viewPost(avatarCreationBinding2.overlayLayout, ARunnableS43S0300000_26_I1(avatarCreationBinding2, fragment, context3, 13))
                        (secondArg as StoryThoughtAvatarCreationFragment).pendingShow = false
                    }
                }
            }
            else -> {}
        }
    }
}
