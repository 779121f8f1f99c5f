/*
 * Creates the view for a promotion item. When the flag is set it returns a PromotionPreviewView
 * with the stored font; otherwise it returns a one-line, start-aligned text view showing the
 * item's preview text in colour attribute eu.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PromotionViewFactory implements PromotionViewCreator {
	public final int tuxFont;

	public PromotionViewFactory(int i) {
		this.tuxFont = i;
	}

	@Override
	public final View createPromotionView(Object obj, PromotionItem item, boolean z) {
		// The first argument must be a View; only its context is used.
		View view = (View) obj;
		if (z) {
			Context context = view.getContext();
			int i = this.tuxFont;
			return new PromotionPreviewView(i, context);
		}
		TuxTextView view2 = new TuxTextView(view.getContext(), null, 6, 0);
		view2.setTextAlignment(5);
		view2.setTuxFont(this.tuxFont);
		view2.setTextColorRes(R.attr.eu);
		view2.setMaxLines(1);
		view2.setEllipsize(TextUtils.TruncateAt.END);
		view2.setText((CharSequence) item.getPreviewShowText());
		return (View) view2;
	}
}
