/*
 * Builds a sample comment cell inside a parent view from the current user. It inflates a layout
 * and gives it a rounded background. It then fills in nickname, avatar, texts and a time one hour
 * in the past, and adjusts a few child views. It returns null when CurrentUserProvider has no
 * user, so no view is created.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Arrays;
import java.util.Calendar;

import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

public final class TitleUserCardCreator extends Lambda implements Function2 {
    public final Context context;

    public TitleUserCardCreator(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument may be any Number; its int value becomes the last argument of the
        // background drawable.
        ViewGroup viewGroup = (ViewGroup) obj;
        int intValue = ((Number) obj2).intValue();
        User user = CurrentUserProvider.getCurrentUser();
        if (user == null) {
            return null;
        }
        View view = ViewUtils.inflate(ViewUtils.getLayoutInflater(this.context), online.lihon.tiktok.R.layout.a3n, viewGroup, false);
        // Clipping is turned off on the parent, not on the inflated view.
        viewGroup.setClipChildren(false);
        Context context = view.getContext();
        Integer num;
        int backgroundColor = 0;
        // The background colour falls back to 0 when the view has no context or the attribute does
        // not resolve. The drawable's two sizes are 16 dp and 10 dp converted for this view.
        if (context != null && (num = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a08, context)) != null) {
            backgroundColor = num.intValue();
        }
        view.setBackground(new RoundedBackgroundDrawable(DensityUtils2.dpToPx(view, 16.0f), DensityUtils2.dpToPx(view, 10.0f), backgroundColor, intValue));
        TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.title);
        String nickname = user.getNickname();
        Integer nicknameColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2d, this.context);
        int primaryColor = nicknameColor != null ? nicknameColor.intValue() : 0;
        Integer secondaryColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2a, this.context);
        // An unresolved nickname colour becomes 0, and an unresolved second colour becomes
        // -16777216.
        NicknameBinder.bind(primaryColor, secondaryColor != null ? secondaryColor.intValue() : -16777216, textView, nickname);
        Drawable placeholder = AvatarPlaceholderFactory.create(36.0f, this.context);
        TuxIconParams tuxIconParams = new TuxIconParams();
        tuxIconParams.iconRes = online.lihon.tiktok.R.raw.icon_color_default_avatar;
        TuxIconDrawable defaultAvatar = tuxIconParams.build(this.context);
        // The avatar loads at 36 dp in pixels, with a 36 dp placeholder and the default avatar
        // icon passed in as well.
        int avatarSize = DensityUtils2.dpToPxInt(view, 36);
        AvatarView2 avatarView2 = (AvatarView2) view.findViewById(online.lihon.tiktok.R.id.blf);
        AvatarLoader.INSTANCE.getClass();
        AvatarLoader.load(user, null, placeholder, defaultAvatar, avatarSize, avatarView2);
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(online.lihon.tiktok.R.id.en8);
        // The hint is a format string filled with an empty value and passed through b0.LJLJI. Its
        // view is shown and styled only when the result is not empty; otherwise the view stays as
        // inflated.
        String hint = b0.LJLJI(ViewUtils.format(tuxTextView.getResources().getString(2131829520), Arrays.copyOf(new Object[]{""}, 1))).toString();
        if (!StringUtils2.isEmpty(hint)) {
            ViewVisibility3.show(tuxTextView);
            tuxTextView.setText(hint);
            tuxTextView.setTuxFont(62);
            tuxTextView.setTextColor(AttrColorResolver.getColor(online.lihon.tiktok.R.attr.a2d, this.context));
        }
        TuxTextView tuxTextView2 = (TuxTextView) view.findViewById(online.lihon.tiktok.R.id.ene);
        ViewVisibility3.show(tuxTextView2);
        ViewAccessibilityUtils.applyTo(tuxTextView2);
        tuxTextView2.setText(this.context.getString(2131827153));
        Integer likeColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a2g, this.context);
        // The like text is built from an empty string, a count of 0 and CommentPanelEvent.UNKNOWN,
        // and coloured from an attribute, or 0 when that does not resolve.
        SpannableString likeText = SpannableTextBuilder.build(this.context, "", likeColor != null ? likeColor.intValue() : 0, 0L, CommentPanelEvent.UNKNOWN);
        ((TextView) view.findViewById(online.lihon.tiktok.R.id.f4d)).setText(likeText);
        TextView textView2 = (TextView) view.findViewById(online.lihon.tiktok.R.id.enw);
        ViewVisibility3.show(textView2);
        // The time label shows now minus 3,600,000 ms, which is one hour earlier.
        textView2.setText(TimeFormatter3.formatRelative(Calendar.getInstance().getTimeInMillis() - 3600000, this.context));
        View findViewById = view.findViewById(online.lihon.tiktok.R.id.enz);
        ViewCornerUtils.setCornerRadius(DensityUtils2.dpToPxInt(findViewById, 6), findViewById);
        // After a 6 dp corner radius, top and bottom padding become 1 dp, while left and right
        // padding stay as they were.
        int verticalPadding = DensityUtils2.dpToPxInt(findViewById, 1);
        findViewById.setPadding(findViewById.getPaddingLeft(), verticalPadding, findViewById.getPaddingRight(), verticalPadding);
        ViewVisibility3.show(view.findViewById(online.lihon.tiktok.R.id.emo));
        ViewVisibility3.show(view.findViewById(online.lihon.tiktok.R.id.g67));
        View findViewById2 = view.findViewById(online.lihon.tiktok.R.id.ncj);
        // This child is both disabled and made non-clickable in the built cell.
        findViewById2.setEnabled(false);
        findViewById2.setClickable(false);
        ViewAnimator4.prepare(view.findViewById(online.lihon.tiktok.R.id.tv_like_count));
        return view;
    }
}
