/*
 * Footer view holder that turns a StickerFooterModel's status into its look: a 56 dp tall row with
 * a 75 dp bottom margin while loading or failed, and a zero-size row otherwise. Loading shows the
 * content view, error shows the message text, and any other status hides both.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.sticker.pagination.StickerFooterModel;

import online.lihon.tiktok.R;

public final class StickerFooterViewHolder<T> extends EffectViewHolder<T> {
   public final View itemView;
   public final View contentView;
   public final TextView messageView;

   public StickerFooterViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      this.contentView = this.itemView.findViewById(R.id.lpg);
      this.messageView = (TextView) this.itemView.findViewById(R.id.loo);
   }

   @Override
   public final void bind(int position, Object item) {
      if (item instanceof StickerFooterModel) {
         // Assumes the parent supplies margin layout params; any other kind fails this cast.
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.itemView.getLayoutParams();
         Integer textResId = ((StickerFooterModel) item).getTextRes();
         // A null text resource leaves the earlier text in place.
         if (textResId != null) {
            this.messageView.setText(this.itemView.getContext().getText(textResId));
         }

         if (((StickerFooterModel) item).getStatus() != LoadState16.LOADING && ((StickerFooterModel) item).getStatus() != LoadState16.ERROR) {
            // Zero width, height and margin collapse the row so it takes no space in the list.
            params.width = 0;
            params.height = 0;
            params.bottomMargin = 0;
            ViewUtils.setLayoutParams(this.itemView, params);
            ViewUtils.setVisibility(8, this.messageView);
            ViewUtils.setViewVisibility(8, this.contentView);
         } else {
            params.width = -1;
            params.height = DensityUtils3.dpToPx(56.0, this.itemView.getContext());
            params.bottomMargin = DensityUtils3.dpToPx(75.0, this.itemView.getContext());
            ViewUtils.setLayoutParams(this.itemView, params);
            ViewUtils.setLayoutParams(this.itemView, params);
            // 8 is GONE and 0 is VISIBLE, so exactly one of the two views shows.
            if (((StickerFooterModel) item).getStatus() == LoadState16.LOADING) {
               ViewUtils.setVisibility(8, this.messageView);
               ViewUtils.setViewVisibility(0, this.contentView);
            } else {
               ViewUtils.setVisibility(0, this.messageView);
               ViewUtils.setViewVisibility(8, this.contentView);
            }
         }

      }
   }
}
