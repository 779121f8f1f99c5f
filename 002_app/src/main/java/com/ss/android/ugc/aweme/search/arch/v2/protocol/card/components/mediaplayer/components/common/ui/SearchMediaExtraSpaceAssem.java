/*
 * Fills a media card's extra area from a SearchItem: description, author name, avatar and verified
 * badge. onViewCreated looks up the views and must run before onBind. Until it does, every view
 * field is null, and each null check skips its write. Every rebind repeats the full bind. The
 * avatar is loaded either by a runnable on the background executor or by an image request built
 * inline; an experiment flag chooses which.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui;

import app.ui.AssemBindable;
import app.ui.AuthorUtils;
import app.ui.AvatarView2;
import app.ui.BackgroundExecutor;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageSizeUtils;
import app.ui.SearchItem;
import app.ui.TuxIconParams;
import app.ui.UrlModelConverter;
import app.ui.VerifyBadgeBinder;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import lambdas.AvatarLoadRunnable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.pages.result.common.core.config.SearchVideoAndUserOptimizeExperiment;
import com.ss.android.ugc.aweme.utils.UserVerify;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchMediaExtraSpaceAssem extends ReusedUIContentAssem<SearchMediaExtraSpaceAssem> implements AssemBindable {
    public AvatarView2 avatarView;
    public TuxTextView authorNameText;
    public TuxTextView descText;
    public ImageView verifiedBadge;

    public SearchMediaExtraSpaceAssem() {
        this.checkSupervisorPrepared();
    }

    @Override
    public final boolean canBind(Object object) {
        return true;
    }

    @Override
    public final void onBind(Object object) {
        SearchItem item = (SearchItem)object;
        String desc = item.getAweme().getDesc();
        // A null or empty description clears the text and hides the view; 8 is View.GONE's value.
        // Otherwise the view is made visible (0, View.VISIBLE) before the text is set.
        if(desc == null || desc.length() == 0) {
            TextView descView = this.descText;
            if(descView != null) {
                descView.setText("");
            }
            TuxTextView descTuxView = this.descText;
            if(descTuxView != null) {
                ViewUtils.setVisibility(descTuxView, 8);
            }
        }
        else {
            TuxTextView descTuxView = this.descText;
            if(descTuxView != null) {
                ViewUtils.setVisibility(descTuxView, 0);
            }
            TextView descView = this.descText;
            if(descView != null) {
                descView.setText(item.getAweme().getDesc());
            }
        }
        // Font 61 and text direction 5 (View.TEXT_DIRECTION_LOCALE's value) are applied before the
        // author check, so they are set even when the item has no author.
        TuxTextView authorTuxView = this.authorNameText;
        if(authorTuxView != null) {
            authorTuxView.setTuxFont(61);
        }
        View authorView = this.authorNameText;
        if(authorView != null) {
            authorView.setTextDirection(5);
        }
        User author = item.getAweme().getAuthor();
        // With no author, the name, avatar and badge are left untouched. They keep whatever an
        // earlier bind on this reused view wrote.
        if(author == null) {
            return;
        }
        TextView authorTextView = this.authorNameText;
        if(authorTextView != null) {
            // AuthorUtils.preferUniqueId picks which of the two author fields is shown as the
            // name.
            authorTextView.setText((AuthorUtils.preferUniqueId(author) ? author.getUniqueId() : author.getNickname()));
        }
        // The avatar is loaded only when a context is available. The badge below is evaluated
        // either way.
        Context context = this.getContext_2();
        if(context != null) {
            SearchVideoAndUserOptimizeExperiment.INSTANCE.getClass();
            // With videoImageAsyncLoad set, AvatarLoadRunnable receives the author, context and
            // this assem and runs on the background executor. Otherwise the request below is built
            // and submitted on the current thread.
            if(((SearchVideoAndUserOptimizeExperiment.OptimizeConfig)SearchVideoAndUserOptimizeExperiment.config.getValue()).videoImageAsyncLoad) {
                BackgroundExecutor.executor().execute(new AvatarLoadRunnable(author, context, this, 13));
            }
            else {
                // All options (resize, placeholder, tag, target) are set before submit, which is
                // called last.
                ImageRequest2 request = ImageLoader.load(UrlModelConverter.convert(author.getAvatarThumb()));
                request.resize(ImageSizeUtils.of(100));
                TuxIconParams placeholderParams = new TuxIconParams();
                placeholderParams.iconRes = R.raw.icon_color_default_avatar;
                request.placeholder(placeholderParams.build(context));
                request.tag("AbsCellViewHolder");
                request.into(this.avatarView);
                request.submit();
            }
        }
        // The badge shows (0) when VerifyBadgeBinder reports the author verified and is removed
        // (8) otherwise. The UserVerify is filled only from the custom verify text and the
        // enterprise verify reason.
        if(VerifyBadgeBinder.isVerified(new UserVerify(null, author.getCustomVerify(), author.getEnterpriseVerifyReason(), -1))) {
            ImageView badge = this.verifiedBadge;
            if(badge != null) {
                ViewUtils.applyVisibility(0, badge);
            }
        }
        else {
            ImageView badge = this.verifiedBadge;
            if(badge != null) {
                ViewUtils.applyVisibility(8, badge);
            }
        }
    }

    @Override
    public final void onDataChanged(Object object) {
    }

    @Override
    public final void onDetach() {
    }

    /**
     * The payload list is ignored. The holder is passed straight to onBind, which casts it to
     * SearchItem.
     */
    @Override
    public final void onRebind(ViewHolder2 holder, List list) {
        this.onBind(holder);
    }

    @Override
    public final void onViewCreated(View view) {
        // Each lookup runs once per created view. A missing id leaves its field null, and onBind
        // tolerates that.
        this.descText = (TuxTextView)view.findViewById(R.id.desc);
        this.authorNameText = (TuxTextView)view.findViewById(R.id.bfz);
        this.avatarView = (AvatarView2)view.findViewById(R.id.bfr);
        this.verifiedBadge = (ImageView)view.findViewById(R.id.video_holder_author_verified_badge);
    }

    @Override
    public final void unBind() {
    }
}
