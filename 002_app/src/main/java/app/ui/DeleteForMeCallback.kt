package app.ui

import app.lambda.ClickListener
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.DeleteForMeUndoCoordinator
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R

/**
 * Result of a "delete for me" request.
 *
 * On success, while the fragment is at least started, replaces any shown snack bar
 * with one offering an undo action and reports the snack bar impression.
 * On failure, logs the message id and the error.
 */
class DeleteForMeCallback(
	@JvmField val coordinator: DeleteForMeUndoCoordinator,
	@JvmField val message: ChatMessage2
) : ResponseCallback {

	override fun onSuccess(data: Any?) {
		val deletedMessage = data as ChatMessage2
		val fragment = coordinator.fragment
		// Nothing happens unless the fragment is at least started: a stopped fragment gets neither
		// the snack bar nor the impression event.
		if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

		// Dismiss the snack bar that is still shown
		coordinator.toastBuilder?.dismiss()

		// Undo action shown inside the snack bar
		val view = TuxTextView(
			ThemedContext(fragment.requireContext(), R.style.y1),
			null,
			6,
			0
		)
		view.setText(2131831672)
		view.setTuxFont(42)
		view.setTextColorRes(R.attr.a2g)
		// The undo click gets the message returned by the request, not the constructor's message.
		ClickHelper.setOnClick(view, ClickListener(coordinator, deletedMessage, 55))

		val toastBuilder1 = ToastBuilder2(fragment)
		toastBuilder1.setStyle(R.style.y1)
		toastBuilder1.params.position = 4
		val imageParams1 = TuxIconParams()
		imageParams1.icon = R.raw.icon_info_circle_fill
		imageParams1.color = R.attr.a2a
		toastBuilder1.setIcon(imageParams1)
		toastBuilder1.setText(2131831671)
		toastBuilder1.params.gravity = 3
		toastBuilder1.params.onDismiss = AwS549S0100000_15_I1(view, 851)
		toastBuilder1.setDuration(3000L)
		// The offset is 48 dp in pixels plus the status bar height, so the snack bar always sits
		// below the status bar.
		toastBuilder1.setOffset(DensityUtils.toPx(DimensionUtils.dp(48)) + ScreenUtils2.statusBarHeight(fragment.requireContext()))

		// The builder is stored before show() so the next successful delete can dismiss this snack
		// bar through coordinator.toastBuilder.
		coordinator.toastBuilder = toastBuilder1
		toastBuilder1.show()

		Params.provider().sendEvent(
			"ttsocial_snack_bar_show",
			MapUtils.of(
				Pair("enter_from", "chat"),
				Pair("scene", "message_delete_for_me")
			)
		)
	}

	override fun onError(error: SendError) {
		StringBuilderUtils.release(
			StringBuilderUtils.obtain().append("deleteForMe failure msgId=").append(message.getMsgId()).append(" error=")
				.append(error.getCheckMsg())
		)
	}

}
