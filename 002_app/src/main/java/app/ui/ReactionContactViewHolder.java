/*
 * Binds a reaction-list row for a contact with the same steps as ContactHiddenViewHolder: local
 * contact lookup, a label drawable on the avatar icon, a formatted title and an avatar load. Here
 * the status view is shown with a fixed string, the action, secondary and footer views are tagged
 * 1, the item view's tag is cleared, and a different click action is attached.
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

public final class ReactionContactViewHolder extends ReactionViewHolderBase {
    public ReactionContactViewHolder(View view, ReactionEventHandler reactionEventHandler) {
        super(view, reactionEventHandler);
    }

    @Override
    public final void bind(ContactReactionListItemData itemData, String str, ConversationMessage message) {
        bindCommon(itemData);
        IMContactApi contactApi = IMContactApiProvider.get();
        ContactRepository repository;
        IMUser user;
        // If the contact API or its repository is absent, the user stays null. The title then gets
        // a null name, and the avatar loader gets a null uid and avatar.
        if (contactApi != null && (repository = contactApi.getContactRepository()) != null) {
            user = repository.queryUser(itemData.userId, "", "im_local_db");
        } else {
            user = null;
        }
        Drawable drawable = SmartReplyServiceProvider.get().buildReplyPanel(LabelSource.REACTION_PANEL_AVATAR_LABEL, message, null).drawable;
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
        // 0 is the value of View.VISIBLE; the status text is set on the next line.
        ViewUtils.setVisibility(getStatusView(), 0);
        getStatusView().setText(this.itemView.getContext().getString(2131832226));
        // The same boxed 1 becomes the tag of all three child views, while the item view's tag is
        // cleared.
        Integer tag = 1;
        getActionView().setTag(tag);
        getSecondaryView().setTag(tag);
        ((View) this.footerView.getValue()).setTag(tag);
        this.itemView.setTag(null);
        bindClickListener(new ACListenerS110S0200000_29_I1(this, itemData, 48));
    }
}
