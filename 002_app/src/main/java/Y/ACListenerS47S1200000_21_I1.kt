/*
 * Handles clicks for several screens with one listener class, where the `kind` fixed at
 * construction picks the action. `first` and `second` are untyped and are cast in `onClick` to
 * whatever that kind expects, so the constructor arguments must match the kind or the cast throws.
 * Kind 0 runs a callback, logs a sticker popup click and closes a showing coin bubble. Kind 1
 * submits an edit-profile request, kind 2 shows a confirmation dialog and kind 3 opens a quick
 * chat. Any other kind ignores the click.
 */
package Y

import android.content.Context
import android.view.View
import app.AggregationHelper
import app.ui.ChatNavigator
import app.CoinBubbleState
import app.DialogBuilder2
import app.DialogHelper
import app.DialogPresenter
import app.ui.EditProfileRequest
import app.EventLogger2
import app.EventParams3
import app.ImServiceHolder
import app.ObjectRef
import app.ui.ResultStatus
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment
import kotlin.jvm.internal.AwS386S0200000_21_I1

// Shared click listener: [kind] selects the action and what [first] and [second] hold.
class ACListenerS47S1200000_21_I1(
    @JvmField var first: Any?,
    @JvmField var id: String?,
    @JvmField var second: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    // Kind 1 stores the fragment first and the view second; every other kind the reverse.
    constructor(view: View, fragment: SocialAvatarBottomSheetActionFragment, id: String, kind: Int) : this(
        if (1 - kind != 0) view else fragment,
        id,
        if (1 - kind != 0) fragment else view,
        kind,
    )

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 needs a `Function0` in `first` and an `ObjectRef` of `CoinBubbleState` in
            // `second`, and it runs the callback before logging the event.
            0 -> {
                (first as Function0<Unit>).invoke()
                val params = EventParams3()
                params.putEncoded("action_type", "click")
                params.putEncoded("sticker_id", id)
                EventLogger2.logEvent("imagine_studio_generated_sticker_popup", params.values)
                val coinBubbleState = (second as ObjectRef<CoinBubbleState>).element
                // A null element counts as not showing, so `dismiss` is reached only when a bubble
                // exists and reports that it is showing.
                val isDialogShowing = coinBubbleState?.isShowing() ?: false
                if (isDialogShowing) {
                    (second as ObjectRef<CoinBubbleState>).element?.dismiss()
                }
            }
            1 -> {
                AggregationHelper.trackAction(id, "edit_avatar")
                // The secondary constructor with kind 1 puts the fragment in `first` and the view
                // in `second`, which matches these casts.
                val fragment = first as SocialAvatarBottomSheetActionFragment
                val viewModel = fragment.viewModel()
                val context = (second as View).context
                viewModel.submit(
                    EditProfileRequest(
                        context,
                        "click_edit_profile",
                        "personal_homepage",
                        null,
                        null,
                        4,
                        false,
                        false,
                        null,
                        false,
                        null,
                        null,
                        8120
                    ),
                    ResultStatus.SUCCESSFUL,
                    null
                )
                // If either the exit API or its callback is null, nothing more runs after the
                // request is submitted.
                val exitApi = fragment.editExitApi
                val callback = exitApi?.exitCallback
                if (callback != null) {
                    callback.invoke()
                }
            }
            2 -> {
                AggregationHelper.trackAction(id, "re_create_avatar")
                AggregationHelper.trackEvent("show", null, null)
                // Here `first` must be the view and `second` the fragment, which is the layout the
                // secondary constructor gives every kind except 1.
                val dialogBuilder = DialogBuilder2((first as View).context)
                dialogBuilder.setTitle(2131827441)
                dialogBuilder.setMessage(2131827439)
                // The same view and fragment go to the positive-button listener, so this click
                // only shows the dialog and the confirm action is left to that listener.
                DialogHelper.setPositiveListener(
                    dialogBuilder,
                    AwS386S0200000_21_I1(first as View, second as SocialAvatarBottomSheetActionFragment, 123)
                )
                DialogPresenter(dialogBuilder).show()
            }
            3 -> {
                // If the id resolves to no user, `return` leaves `onClick` and the click does
                // nothing.
                val userId = ImServiceHolder.get().imUserService.resolveUserId(id) ?: return
                val imChatService = ImServiceHolder.get().imChatService
                val params = EnterChatParams((first as Context), 0, userId)
                // `second` must be a string map, and a missing `enter_from` or `enter_method` key
                // leaves that field null.
                params.enterFromForMob = (second as Map<String, String>)["enter_from"]
                params.enterMethodForMob = (second as Map<String, String>)["enter_method"]
                params.setQuickChat(true)
                ChatNavigator.navigate(imChatService, params)
            }
            else -> {}
        }
    }
}
