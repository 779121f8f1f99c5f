/*
 * Binds a friend card from a MediaFriendCardHolder into a reusable slot built from layout fv4.
 * onViewCreated looks up the container, avatar, nickname and username views once, and onBind and
 * onBindPayloads fill them for each card. A null card hides the whole container and a present card
 * shows it again, which matters because a reused slot may have been hidden by an earlier bind.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csp.sendcard;

import app.ui.AssemBindable;
import app.ui.AvatarView3;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.MediaFriendCardHolder;
import app.ui.StringBuilderUtils;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMediaFriendCard;

import java.util.List;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class TakoMediaFriendCardAssem extends ReusedUISlotAssem<TakoMediaFriendCardAssem> implements AssemBindable {

    public View container;
    public AvatarView3 avatarView;
    public TuxTextView nicknameView;
    public TuxTextView usernameView;

    @Override
    public void onPreBind(Object payload) {
    }

    @Override
    public void onRecycled() {
    }

    @Override
    public void onViewCreated(View view) {
        // A lookup gives null when the layout lacks that id, and every later use checks its field
        // for null before touching it.
        this.container = view.findViewById(R.id.fl_);
        this.avatarView = view.findViewById(R.id.fl9);
        this.nicknameView = view.findViewById(R.id.flb);
        this.usernameView = view.findViewById(R.id.fla);
    }

    @Override
    public void onBind(Object holder) {
        TakoMediaFriendCard card = ((MediaFriendCardHolder) holder).getFriendCard();
        // On a null card only the container is hidden (8, View.GONE). The child views keep
        // whatever the previous bind put in them.
        if (card == null) {
            View view = this.container;
            if (view != null) {
                ViewUtils.setVisibility(8, view);
            }
            return;
        }
        View view = this.container;
        if (view != null) {
            ViewUtils.setVisibility(0, view);
        }
        String cardAvatarUrl = card.avatarUrl;
        // A null or empty URL skips the image request, so no load starts for a card without an
        // avatar.
        if (cardAvatarUrl != null && cardAvatarUrl.length() > 0) {
            ImageRequest2 request = ImageLoader.load(cardAvatarUrl);
            request.into(this.avatarView);
            request.display();
        }
        TextView textView = this.nicknameView;
        if (textView != null) {
            String nickname = card.nickname;
            if (nickname == null) {
                nickname = "";
            }
            textView.setText(nickname);
        }

        // Trimmed username without its leading "@"; shown below with a single "@" prepended.
        String unique = card.username;
        if (unique != null) {
            unique = b0.LJLJI(unique).toString();
        } else {
            unique = null;
        }
        if (unique != null) {
            unique = b0.LJJJLL("@", unique);
        }
        if (unique == null) {
            unique = "";
        }
        TuxTextView usernameView = this.usernameView;
        if (usernameView != null) {
            // Visibility follows the final string. If unique ends as "abc", the text is "@abc" and
            // the view shows (0). If it is empty, the text is cleared and the view is hidden (8).
            usernameView.setText(unique.length() > 0 ? StringBuilderUtils.release(StringBuilderUtils.obtain().append('@').append(unique)) : "");
            ViewUtils.applyVisibility(usernameView, unique.length() > 0 ? 0 : 8);
        }
    }

    @Override
    public boolean shouldBind(Object holder) {
        return true;
    }

    @Override
    public void unBind() {
    }

    @Override
    public void onBindPayloads(ViewHolder2 holder, List payloads) {
        // Payloads are ignored, so any partial update redoes the full bind.
        this.onBind(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fv4;
    }
}
