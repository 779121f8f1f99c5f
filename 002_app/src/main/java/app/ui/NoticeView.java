/*
 * Notice bar that inflates a layout with an icon, a title, a close icon and a close button, then
 * fills them from the NoticeView XML attributes. Both close views get an alpha press effect and
 * are wired to this view's click handling. onClick tells them apart by id and forwards the click
 * to an optional InternalClickListener. The public setters let callers replace the icon, close
 * image, title and background after construction.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import online.lihon.tiktok.R;

import touchfeedback.AlphaTouchListener;

/**
 * 用于展示通知的View，包含图标、标题和关闭按钮
 */
public final class NoticeView extends LinearLayout implements View.OnClickListener {
   public AvatarImageView2 iconView;
   public TuxIconView closeImageView;
   public TextView titleView;
   public View closeButton;
   public View noticeBackground;
   public InternalClickListener clickListener;

   public TextView getTitleTextView() {
      return this.titleView;
   }

   public NoticeView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // The layout must be inflated into this view before any findViewById call, or every lookup
      // below returns null.
      inflate(context, R.layout.del, this);
      this.iconView = (AvatarImageView2)this.findViewById(R.id.m98);
      this.closeImageView = (TuxIconView)this.findViewById(R.id.m04);
      this.titleView = (TextView)this.findViewById(R.id.tv_title);
      this.closeButton = this.findViewById(R.id.z8c);
      this.noticeBackground = this.findViewById(R.id.q48);
      // Each close view gets its own AlphaTouchListener with the same 0.5 alpha and 150 ms values,
      // so both give the same press feedback.
      this.closeImageView.setOnTouchListener((OnTouchListener)(new AlphaTouchListener(0.5F, 150L)));
      this.closeButton.setOnTouchListener((OnTouchListener)(new AlphaTouchListener(0.5F, 150L)));
      ViewUtils.setClickListener(this.closeImageView, this);
      ViewUtils.bindClickListener(this, this.closeButton);
      // The TypedArray is recycled at the end of the constructor, so every attribute read has to
      // happen before that.
      TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.NoticeView);
      Drawable iconDrawable = array.getDrawable(R$styleable.NoticeView_iconImage);
      if (iconDrawable != null) {
         this.iconView.setImageDrawable(iconDrawable);
      }

      array.getDrawable(R$styleable.NoticeView_closeImage);
      // A resource id of 0 means no close icon attribute was set, and the layout's own icon is
      // kept.
      int closeIconRes = array.getResourceId(R$styleable.NoticeView_closeImage, 0);
      if (closeIconRes != 0) {
         TuxIconParams iconParams = new TuxIconParams();
         iconParams.iconRes = closeIconRes;
         // The close icon is tinted through a theme attribute, not a fixed color, so it follows
         // the current theme.
         iconParams.tintColorAttr = R.attr.a2c;
         this.closeImageView.setTuxIcon(iconParams);
      }
      this.titleView.setText(ViewUtils.getText(array, R$styleable.NoticeView_titleText));
      // The title color always comes from a theme attribute resolved through DarkModeChecker, so
      // the XML does not set it.
      this.titleView.setTextColor(DarkModeChecker.resolveColor(R.attr.a2a, this.getContext()));
      // When noticeBackgroundColor is absent, R.color.ao is used as the background instead.
      int backgroundColor = array.getColor(R$styleable.NoticeView_noticeBackgroundColor, this.getResources().getColor(R.color.ao));
      this.noticeBackground.setBackgroundColor(backgroundColor);
      array.recycle();
   }

   @Override
   public final void onClick(View v) {
      // With no listener set, clicks on either close view do nothing.
      if (this.clickListener == null) {
         return;
      }

      // Clicks are dispatched by view id. An id other than the close icon or close button is
      // ignored.
      if (v.getId() == R.id.m04) {
         this.clickListener.onCloseImageClick();
      } else if (v.getId() == R.id.z8c) {
         this.clickListener.onCloseButtonClick();
         return;
      }

   }

   public void setCloseImage(int resourceId) {
      this.closeImageView.setImageResource(resourceId);
   }

   public void setCloseImage(Drawable drawable) {
      this.closeImageView.setImageDrawable(drawable);
   }

   public void setCloseImage(Bitmap bitmap) {
      this.closeImageView.setImageBitmap(bitmap);
   }

   public void setIconImage(int resourceId) {
      this.iconView.setImageResource(resourceId);
   }

   public void setIconImage(Drawable drawable) {
      // This overload goes through the image hierarchy, unlike setIconImageResource, which sets
      // the drawable on the view directly.
      this.iconView.getHierarchy().LJIJI(drawable, 1);
   }

   public void setIconImage(Bitmap bitmap) {
      this.iconView.setImageBitmap(bitmap);
   }

   /**
    * Despite its name, this takes a Drawable and calls setImageDrawable.
    */
   public void setIconImageResource(Drawable drawable) {
      this.iconView.setImageDrawable(drawable);
   }

   public void setTitleText(int resourceId) {
      this.titleView.setText(this.getContext().getResources().getText(resourceId));
   }

   public void setTitleText(String title) {
      this.titleView.setText((CharSequence)title);
   }

   public void setTitleText(CharSequence title) {
      this.titleView.setText(title);
   }

   public void setTitleTextColor(int color) {
      this.titleView.setTextColor(color);
   }

   public void setIconImage(UrlModel urlModel) {
      // Binds the icon to a remote image described by the UrlModel through ImageLoader4.
      ImageLoader4.bindImage(this.iconView, urlModel);
   }

   public void setNoticeBackgroundColor(int color) {
      this.noticeBackground.setBackgroundColor(color);
   }

   public void setOnInternalClickListener(InternalClickListener clickListener) {
      // Passing null turns off click forwarding, since onClick returns early.
      this.clickListener = clickListener;
   }
}
