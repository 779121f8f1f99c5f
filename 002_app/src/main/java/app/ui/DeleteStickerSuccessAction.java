/*
 * Function reference bound to a preview wrapper widget. Invoking it removes the view's children,
 * empties the preview item list, hides the widget and stores null under LongTypeTokenB in its data
 * channel.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.PreviewDecorationWrapperWidget;
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerPreviewWrapperWidget;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteStickerSuccessAction extends FunctionReferenceBase implements Function0 {
	public DeleteStickerSuccessAction(Object receiver) {
		super(0, receiver, LiveEventStickerPreviewWrapperWidget.class, "onDeleteStickerSuccess", "onDeleteStickerSuccess()V", 0);
	}

	@Override
	public final Object invoke() {
		// The receiver is cast to PreviewDecorationWrapperWidget, so any other receiver type
		// throws ClassCastException here.
		PreviewDecorationWrapperWidget receiver = (PreviewDecorationWrapperWidget) this.receiver;
		View view = receiver.getView();
		// Children and items are cleared only when the root view is a ViewGroup; hide and the
		// data-channel reset run in every case.
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;
			if (viewGroup != null) {
				ViewUtils.clearChildren(viewGroup);
				((ArrayList) receiver.previewItems).clear();
			}
		}
		receiver.hide();
		receiver.dataChannel.put(LongTypeTokenB.class, null);
		return Unit.INSTANCE;
	}
}
