/*
 * Runs one of three UI actions, chosen by dispatchIndex, when invoked with no argument, using the
 * target, flag and payload captured by a constructor. Index 0 shows a warning dialog with two
 * stacked buttons over a host activity. Index 1 fills a group invitation card with avatar, group
 * name, inviter line and a conversation button. Index 2 reloads a sticker slot and may refresh its
 * message. Each branch casts target and, where read, payload to the types of one constructor, so a
 * mismatched index and constructor fails with ClassCastException; any index other than 0, 1 or 2
 * makes invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ElementRef;
import app.ui.DialogShower;
import app.ui.TuxIconParams;
import app.ui.AvatarImageView2;
import app.ui.IMServiceProvider;
import app.ui.ParamsResolver;
import app.ui.HttpStatusException;
import app.ui.ActionButton2;
import app.ui.TextBuilder;
import app.ui.ImageLoadHelper;
import app.ui.DialogBuilder3;
import app.ui.MessageConverter2;
import app.ui.MentionInsertHelper;
import app.ui.StoryButtonFactory;
import app.ui.PopupAnchorHelper;
import app.ui.MessageWrapper4;
import app.ui.DialogIconHelper;
import app.ui.AvatarLoadOptions;
import app.ui.AvatarLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.IMProxy;
import com.ss.android.ugc.aweme.im.message.content.GroupInfo;
import com.ss.android.ugc.aweme.im.message.content.GroupInviteCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardReusedUISlot;
import com.ss.android.ugc.aweme.msg.GroupInvitationCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class AwS93S0210000_29_I1 extends LambdaBase implements Function0 {
    /**
     * Holds the host activity, the invitation card assem or the sticker slot, depending on which
     * constructor ran, and is read only through casts in invoke.
     */
    public Object target;
    /**
     * For index 0 it gates the whole dialog, for index 1 it picks between two button labels, and
     * for index 2 it chooses the refresh path over checking the captured error.
     */
    public boolean flag;
    /**
     * Holds a MentionInsertHelper, a GroupInviteCardContent or a Throwable; a null content gives
     * an empty card, and a null error leads to no refresh.
     */
    public Object payload;
    /**
     * Selects the branch of invoke; it is fixed at construction and is not checked against the
     * constructor that stored the other fields.
     */
    public final int dispatchIndex;

    /**
     * Pairs with index 2, where the error is read only when flag is false.
     */
    public AwS93S0210000_29_I1(StoreStickerCardReusedUISlot target, boolean flag, Throwable payload, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Pairs with index 1; the content may be null.
     */
    public AwS93S0210000_29_I1(GroupInvitationCardAssem target, GroupInviteCardContent payload, boolean flag, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Pairs with index 0; the helper is handed to the isActive check that invoke builds.
     */
    public AwS93S0210000_29_I1(boolean flag, HostActivity target, MentionInsertHelper payload, int dispatchIndex) {
        super(0);
        this.dispatchIndex = dispatchIndex;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int dispatchIndex = this.dispatchIndex;
        if (dispatchIndex == 0) {
            if (this.flag) {
                StoryButtonFactory factory = StoryButtonFactory.instance;
                HostActivity context = (HostActivity) this.target;
                // isActive wraps the payload and must return a Boolean each time it is invoked; it
                // is evaluated here and again just before show, so a false result at either point
                // leaves the dialog unshown.
                AwS532S0100000_29_I1 isActive = new AwS532S0100000_29_I1((MentionInsertHelper) this.payload, 11);
                factory.getClass();
                // The dialog is only built and shown while the activity is still alive
                if (!context.isFinishing() && !context.isDestroyed() && ((Boolean) isActive.invoke()).booleanValue()) {
                    // The dialog does not exist yet when the buttons are made, so both buttons get
                    // dismissAll over one shared ElementRef whose element is set to the
                    // DialogShower further down and is unset until then.
                    ElementRef launchDialog = new ElementRef();
                    AwS532S0100000_29_I1 dismissAll = new AwS532S0100000_29_I1((ElementRef) launchDialog, 940);
                    // Both buttons come from the same dismissAll lambda and differ only in the
                    // boolean passed to createButton.
                    ActionButton2 allButton = StoryButtonFactory.createButton(context, true,
                            dismissAll);
                    ActionButton2 selfButton = StoryButtonFactory.createButton(context, false,
                            dismissAll);
                    LinearLayout buttonContainer = new LinearLayout(context);
                    // Orientation 1 is LinearLayout.VERTICAL, so the true button sits above the
                    // false one, in the order they are added.
                    buttonContainer.setOrientation(1);
                    buttonContainer.addView(allButton);
                    buttonContainer.addView(selfButton);
                    DialogBuilder3 builder = new DialogBuilder3(context);
                    builder.setTitle(context.getString(2131836555));
                    builder.setMessage(context.getString(2131836554));
                    ImageView iconImg = new ImageView(context);
                    TuxIconParams iconParams = new TuxIconParams();
                    iconParams.iconRes = R.raw.icon_shield_exclamation;
                    iconImg.setImageDrawable(iconParams.toDrawable(context));
                    DialogIconHelper.setIcon(builder, iconImg, null);
                    // The button column is attached to the builder before the DialogShower is
                    // created from it.
                    PopupAnchorHelper.attach(builder, buttonContainer);
                    ((ElementRef) launchDialog).element = new DialogShower(builder);
                    DialogShower Dialog = (DialogShower) ((ElementRef) launchDialog).element;
                    // If the dialog contains the view with id a6l it is detached from its parent;
                    // when that view is absent, or its parent is not a ViewGroup, nothing changes.
                    View dismissDot = Dialog.findView(R.id.a6l);
                    if (dismissDot != null) {
                        ViewParent parentCandidate = dismissDot.getParent();
                        if ((parentCandidate instanceof ViewGroup) && parentCandidate != null)
                            ViewUtils.removeFromParent(dismissDot, (ViewGroup) parentCandidate);
                    }
                    // The check is repeated after the dialog is built, so show runs only if the
                    // activity is still alive and isActive still returns true at that moment.
                    if (!context.isFinishing() && !context.isDestroyed() && ((Boolean) isActive.invoke()).booleanValue()) {
                        // Any Throwable from show is caught and wrapped in a ResultFailure, so it
                        // does not propagate out of invoke; both Result2 values are discarded.
                        try {
                            DialogShower shower = (DialogShower) ((ElementRef) launchDialog).element;
                            shower.show();
                            Result2.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable error) {
                            Result2.constructor_impl(new ResultFailure(error));
                        }

                    }
                }
            }
            return Unit.INSTANCE;
        } else if (dispatchIndex != 1) {
            if (dispatchIndex == 2) {
                StoreStickerCardReusedUISlot slot = (StoreStickerCardReusedUISlot) this.target;
                // The sticker is reloaded first, on both the flag path and the error path.
                slot.loadSticker();
                if (this.flag) {
                    IMProxy.Companion.getClass();
                    // When flag is true, the message resolved from the slot is converted and
                    // passed to the refresh manager.
                    IMServiceProvider.get().getMessageRefreshManager().refresh(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(slot)));
                } else {
                    Throwable error = (Throwable) this.payload;
                    // A null error, or one that is not an HttpStatusException, leads to no
                    // refresh.
                    if (error instanceof HttpStatusException) {
                        HttpStatusException httpError = (HttpStatusException) error;
                        boolean forbidden = false;
                        if (httpError != null) {
                            forbidden = httpError.getStatusCode() == 403;
                        }
                        // Only status 403 triggers the same refresh as the flag path; for example,
                        // a 404 or a 500 ends here with only the sticker reload done.
                        if (forbidden) {
                            IMProxy.Companion.getClass();
                            IMServiceProvider.get().getMessageRefreshManager().refresh(MessageConverter2.convert((MessageWrapper4) ParamsResolver.resolve(slot)));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        } else {
            // Each missing part of the content falls back to null or an empty string instead of
            // throwing.
            AvatarImageView2 avatarView = ((GroupInvitationCardAssem) this.target).bodyViewLazy.getValue();
            GroupInviteCardContent content = (GroupInviteCardContent) this.payload;
            GroupInfo avatarGroup;
            String avatarUrl;
            UrlModel avatarModel;
            // avatarModel is null when the content, its group or the avatar URL is null, and
            // AvatarLoader.load is still called with it.
            if (content != null && (avatarGroup = content.getGroup()) != null && (avatarUrl = avatarGroup.avatarUrl) != null) {
                avatarModel = ImageLoadHelper.toUrlModel(avatarUrl);
            } else {
                avatarModel = null;
            }
            AvatarLoader.load(avatarView, avatarModel, "GroupInvitationCardAssem", AvatarLoadOptions.defaults(), ((GroupInvitationCardAssem) this.target).logExtra);
            TextView rootView = ((GroupInvitationCardAssem) this.target).rootViewLazy.getValue();
            TextBuilder nameBuilder = new TextBuilder();
            String text;
            // The group name falls back to the empty string when the content, its group or the
            // name is null; for example, a group with a null name shows an empty title.
            if (this.payload == null) {
                text = "";
            } else {
                GroupInfo group = ((GroupInviteCardContent) this.payload).getGroup();
                if (group == null) {
                    text = "";
                } else {
                    if (group.name == null) {
                        text = "";
                    } else {
                        text = group.name;
                    }
                }
            }
            // The name is appended to a fresh builder, so the title shows exactly the resolved
            // name.
            nameBuilder.text.append(text);
            rootView.setText((nameBuilder.text));

            TextView inviterView = ((GroupInvitationCardAssem) this.target).inviterViewLazy.getValue();
            Context context = ((GroupInvitationCardAssem) this.target).getContentView().getContext();
            Object[] args = new Object[1];
            String inviterName = null;
            // The inviter name, or the empty string when the content or the name is null, becomes
            // the single format argument of the inviter line.
            if (this.payload != null)
                inviterName = ((GroupInviteCardContent) this.payload).getInviterName();
            if (inviterName != null)
                text = inviterName;
            else text = "";

            args[0] = text;
            // After this, flag picks between two strings for the conversation button, and its
            // click action captures this same assem.
            inviterView.setText((context.getString(2131827815, args)));

            ((GroupInvitationCardAssem) this.target).getChatConversation().setText(this.flag ? ((GroupInvitationCardAssem) this.target).getChatConversation().getContext().getString(2131827813) : ((GroupInvitationCardAssem) this.target).getChatConversation().getContext().getString(2131827814));

            ((GroupInvitationCardAssem) this.target).getChatConversation().setTuxFont(42);
            ((GroupInvitationCardAssem) this.target).getChatConversation().setClickAction(new AwS563S0100000_29_I1((GroupInvitationCardAssem) this.target, 190));
            return Unit.INSTANCE;
        }
        // Reached only for dispatch indices other than 0, 1 and 2.
        return null;
    }
}
