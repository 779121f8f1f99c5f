/*
 * Fills a media card's author row (name, font, verified icon) from an AnchorCardInfo2. The row
 * binds only while the card state marks the item visible. bindViews runs from onViewCreated and
 * must come before onBind. Each bind also launches UserDescCoroutine on the lifecycle scope. The
 * name and badge are set directly on the calling thread. Rebinds with payloads are narrowed by
 * shouldBind to the description-style and author-area sections.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.desc.ui;

import app.ui.AnchorCardInfo2;
import app.ui.AuthorUtils;
import app.ui.AvatarView2;
import app.ui.CardSection;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.UserDescCoroutine;
import app.ui.VerifyBadgeBinder;
import app.ui.ViewVisibility3;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem;
import com.ss.android.ugc.aweme.utils.UserVerify;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchMediaUserDescAssem extends BaseSearchMediaOptionalAssem {
    public AvatarView2 avatarView;
    public TuxIconView verifiedIcon;
    public TuxTextView authorText;

    @Override
    public final void bindViews(View view) {
        this.authorText = (TuxTextView)view.findViewById(R.id.vbe);
        this.avatarView = (AvatarView2)view.findViewById(R.id.vbd);
        this.verifiedIcon = (TuxIconView)view.findViewById(R.id.vbf);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f14;
    }

    @Override
    public final void onBind(AnchorCardInfo2 item) {
        String name;
        super.onBind(item);
        // Launched after super.onBind shows the content view. It runs on Dispatchers2.DEFAULT in
        // this assem's lifecycle scope and receives the item and this assem.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers2.DEFAULT, null, new UserDescCoroutine(item, this, null), 2);
        User author = item.getAweme().getAuthor();
        // A null author gives a null name, which setText still receives.
        if(author == null) {
            name = null;
        }
        else {
            name = AuthorUtils.preferUniqueId(author) ? author.getUniqueId() : author.getNickname();
        }
        TextView nameView = this.authorText;
        if(nameView != null) {
            nameView.setText(name);
        }
        // getSortIndex's value is used as the Tux font id. When it is null, the font from an
        // earlier bind stays.
        Integer font = item.getSortIndex();
        if(font != null) {
            int fontValue = font.intValue();
            TuxTextView nameTuxView = this.authorText;
            if(nameTuxView != null) {
                nameTuxView.setTuxFont(fontValue);
            }
        }
        // The badge is decided even without an author: UserVerify then gets null verify fields.
        boolean verified = VerifyBadgeBinder.isVerified(new UserVerify(null, (author == null ? null : author.getCustomVerify()), (author == null ? null : author.getEnterpriseVerifyReason()), -1));
        TuxIconView badge = this.verifiedIcon;
        if(verified) {
            ViewVisibility3.show(badge);
            return;
        }
        ViewVisibility3.hide(badge);
    }

    @Override
    public final boolean isVisible(AnchorCardInfo2 item) {
        // Visibility comes only from the card state's item visibility, not from the author.
        return item.getCardState().getItemVisibility().visible;
    }

    @Override
    public final boolean shouldBind(List list) {
        // An empty payload list always rebinds. A non-empty list rebinds only if it contains
        // DESC_STYLE or AUTHOR_AREA: [AUTHOR_AREA] rebinds, while a list holding neither skips.
        if(!list.isEmpty()) {
            return list.contains(CardSection.DESC_STYLE) ? true : list.contains(CardSection.AUTHOR_AREA);
        }
        return true;
    }
}
