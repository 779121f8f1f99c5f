/*
 * Renders a list cell whose title puts the current user's name, styled and marked with a mention
 * span, inside a localized sentence. It also has a loading view that is hidden on each bind and
 * before each resume. onViewCreated must run first: it caches the title and loading views, applies
 * the wallpaper background to the title, and colors and rounds the card. onBind then only hides
 * the loader and fills the text. With no current user the title is left as it was; with no context
 * it is set to empty text.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import common.AddingPhotoItem;
import common.AssemBindable;
import common.AssemHost;
import common.AttrResolver;
import common.BindableItem;
import app.ui.ColorPalette;
import app.ui.CurrentUserProvider;
import common.FragmentUtils;
import app.ui.LoadingView;
import app.ui.TextStyleSpan;
import common.UserMentionSpan;
import app.ui.WallpaperBackgroundHelper;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.text.StringsKt;

public final class AIGroupShotAddingPhotoAssem extends ReusedUISlotAssem<AIGroupShotAddingPhotoAssem> implements AssemBindable<AddingPhotoItem> {
    public TuxTextView titleView;
    public LoadingView loadingView;

    /**
     * onBind never reads the item, so accepting every item is harmless.
     */
    @Override
    public final boolean canBind(Object item) {
        return true;
    }

    public final int getLayoutId() {
        return 2080702647;
    }

    @Override
    public final void onBind(Object item) {
        LoadingView loadingView2 = loadingView;
        if (loadingView2 != null) {
            loadingView2.hide();
        }
        User currentUser = CurrentUserProvider.getCurrentUser();
        if (currentUser != null) {
            TuxTextView tuxTextView2 = titleView;
            if (tuxTextView2 != null) {
                // A link movement method lets spans in the title text react to taps.
                tuxTextView2.setMovementMethod(new LinkMovementMethod());
            }
            TuxTextView tuxTextView3 = titleView;
            if (tuxTextView3 != null) {
                // Falls back from nickname to display name, then to an empty string, so the name
                // used below is never null.
                String nickname = currentUser.getNickname();
                if (nickname == null) {
                    String userDisplayName = currentUser.getUserDisplayName();
                    if (userDisplayName == null) {
                        userDisplayName = "";
                    }
                    nickname = userDisplayName;
                }
                final String uid = currentUser.getUid();
                Context context = ((AssemHost) AIGroupShotAddingPhotoAssem.this).getContext();
                SpannableString spannableString;
                if (context == null) {
                    spannableString = SpannableString.valueOf("");
                } else {
                    String string = context.getString(2131831412, nickname);
                    // Finds the name case-sensitively in the formatted text. For example, with a
                    // formatted text of "Sam added a photo" and name "Sam", indexOf is 0 and
                    // length is 3, covering exactly the name. If the name is not found, indexOf is
                    // negative and the text is shown without spans.
                    int indexOf = StringsKt.indexOf(string, nickname, 0, false);
                    int length = nickname.length() + indexOf;
                    spannableString = new SpannableString(string);
                    if (indexOf >= 0) {
                        // Mark the user's name as a clickable, styled mention; span errors are ignored
                        UserMentionSpan spanNormal = new UserMentionSpan(context, uid);
                        try {
                            spannableString.setSpan(spanNormal, indexOf, length, 0);
                        } catch (Throwable e) {
                        }
                        TextStyleSpan spanBold = new TextStyleSpan(71, false);
                        try {
                            spannableString.setSpan(spanBold, indexOf, length, 0);
                        } catch (Throwable e) {
                        }
                    }
                }
                tuxTextView3.setText(spannableString);
            }
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole cell.
     */
    public final void onBindWithPayloads(BindableItem item, List list) {
        onBind(item);
    }

    public final void unBind() {
    }

    public final void onDataChanged(Object data) {
    }

    public final void onViewCreated(View view) {
        final TuxTextView title = (TuxTextView) view.findViewById(2080637138);
        titleView = (TuxTextView) title;
        if (title != null) {
            WallpaperBackgroundHelper.applyWallpaperBackground(title, FragmentUtils.getFragment(this));
        }
        loadingView = (LoadingView) view.findViewById(2131381573);
        CardView cardView = (CardView) view.findViewById(2080637137);
        // When the color attribute does not resolve (null), the card keeps its default background.
        Integer resolveColor = AttrResolver.resolveColor(2131100646, view.getContext());
        if (resolveColor != null) {
            cardView.setCardBackgroundColor(resolveColor.intValue());
        }
        cardView.setRadius(ColorPalette.cornerRadius);
    }

    public final void onPause() {
    }

    /**
     * Hides the loading view again before the screen resumes, as onBind does.
     */
    public final void onBeforeResume() {
        LoadingView loading = loadingView;
        if (loading != null) {
            loading.hide();
        }
    }
}
