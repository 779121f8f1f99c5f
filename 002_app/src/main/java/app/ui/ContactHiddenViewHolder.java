/*
 * Binds a reaction-list row for a contact. It looks the user up in the local contact store, puts a
 * label drawable on the avatar icon, sets the title from the formatted user name and loads the
 * avatar. In this variant the status view is hidden, the action, secondary and footer views get
 * null tags and the item view is tagged 0. ReactionContactViewHolder follows the same steps but
 * differs in status text, tag values and click action.
 */
package app.ui;

import Y.ACListenerS110S0200000_29_I1;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ContactHiddenViewHolder extends ReactionViewHolderBase {
    public ContactHiddenViewHolder(View view, ReactionEventHandler reactionEventHandler) {
        super(view, reactionEventHandler);
    }

    @Override
    public final void bind(ContactReactionListItemData contactReactionListItemData, String str, ConversationMessage message) {
        bindCommon(contactReactionListItemData);
        IMContactApi contactApi = IMContactApiProvider.get();
        ContactRepository repository;
        IMUser user;
        // If the contact API or its repository is absent, the user stays null. The title then gets
        // a null name, and the avatar loader gets a null uid and avatar.
        if (contactApi != null && (repository = contactApi.getContactRepository()) != null) {
            user = repository.queryUser(contactReactionListItemData.userId, "", "im_local_db");
        } else {
            user = null;
        }
        Drawable drawable = SmartReplyServiceProvider.get().buildReplyPanel(LabelSource.REACTION_PANEL_AVATAR_LABEL, message, null).drawable;
        // Without a drawable, the avatar icon keeps whatever it showed before.
        if (drawable != null) {
            TuxIconView avatarIcon = getAvatarIcon();
            if (avatarIcon != null) {
                avatarIcon.setImageDrawable(drawable);
            }
        }
        String format = user != null ? ChatTitleFormatter.format(user, str) : null;
        ((TextView) this.titleView.getValue())
                .setText(AccountService2.getContext().getApplicationContext().getResources().getString(2131826031, format));
        TuxIconView avatarIcon2 = getAvatarIcon();
        if (avatarIcon2 != null) {
            ViewUtils.setIconVisibility(avatarIcon2, 0);
        }
        IDMAvatarLoader avatarLoader = getAvatarLoader();
        String uid;
        UrlModel displayAvatar;
        if (user != null) {
            uid = user.getUid();
            displayAvatar = user.getDisplayAvatar();
        } else {
            uid = null;
            displayAvatar = null;
        }
        avatarLoader.loadAvatar(uid, displayAvatar, new AvatarLoadOptions(false, 0, 0, 0, 0, 0, null, 255));
        // 8 is the value of View.GONE, so no status line shows.
        ViewUtils.setVisibility(getStatusView(), 8);
        getActionView().setTag(null);
        getSecondaryView().setTag(null);
        ((View) this.footerView.getValue()).setTag(null);
        // The tags are the reverse of ReactionContactViewHolder: the item view carries 0 and the
        // three child views carry nothing.
        this.itemView.setTag(Integer.valueOf(0));
        bindClickListener(new ACListenerS110S0200000_29_I1(this, contactReactionListItemData, 47));
    }
}
