/*
 * Drives a sliding bottom panel with the same tag scheme as ChainAnimatorListener, using one
 * untyped owner plus an expanded flag fixed at construction. With tag 0 the owner is a SlideSlot:
 * on start it shows the container and reports expansion when the flag is set, and on end it sets
 * the container's visibility from the slot's current isExpanded and reports that value. With tag 1
 * the owner is a StickerAnimItem and only the end event matters: an expanded listener shows the
 * panel, binds the designer's name, avatar, follow count and click targets, then refreshes state,
 * while a collapsed one hides the panel and puts the animated view back.
 */
package callbacks;

import shared.AppContextHolder6;
import app.ui.AvatarView9;
import shared.CountFormatOptions;
import shared.CountFormatter;
import shared.CountStyle;
import shared.DesignerProfileClick;
import app.ui.EffectLogger;
import app.ui.FeatureFlags8;
import app.ui.ImageFrameView;
import app.ui.ImageLoader9;
import app.ui.PropPanelFixFlag;
import shared.SlideCallbacks;
import app.ui.SlideSlot;
import app.ui.StickerAnimItem;
import shared.StringBuilderUtils;
import shared.TextLabelView;
import shared.UserInfo;
import shared.ViewInjector;
import shared.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import guard.ClickGuardWrapper;

import java.util.Locale;

import online.lihon.tiktok.R;

import app.click.TrackedClickListener;

// One listener class for several animations; the tag picks which callbacks run.
public class SlideAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 selects the SlideSlot handlers, 1 the StickerAnimItem end handler; other values fall back
     * to the adapter.
     */
    public final int tag;
    /**
     * Cast to SlideSlot for tag 0 and to StickerAnimItem for tag 1, so the owner's type must match
     * the tag.
     */
    public Object owner;
    /**
     * Captured when the listener is built; for tag 0 the end handler ignores it and reads the
     * slot's own isExpanded instead.
     */
    public boolean expanded;

    public SlideAnimatorListener(boolean z, Object obj, int i) {
        this.tag = i;
        this.expanded = z;
        this.owner = obj;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only tag 0 has start work.
        switch (this.tag) {
            case 0:
                onExpandStart(this, animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Tag 0 finishes the SlideSlot slide; tag 1 finishes the sticker panel transition.
        switch (this.tag) {
            case 0:
                onCollapseEnd(this, animator);
                return;
            case 1:
                onExpandEnd(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    /**
     * Nothing happens at start for a collapsing slide; the container is shown and listeners get
     * TRUE only when expanding, so the content is visible while it slides in.
     */
    public static final void onExpandStart(SlideAnimatorListener listener, Animator animation) {
        if (listener.expanded) {
            ViewGroup container = ((SlideSlot) listener.owner).getContainer();
            if (container != null) {
                ViewUtils.setGroupVisibility(0, container);
            }
            ((SlideCallbacks) ((SlideSlot) listener.owner).getCallbacks()).onExpandChanged.invoke(Boolean.TRUE);
        }
    }

    /**
     * The adapter's end runs first; the expanded flag then picks between binding the panel and
     * restoring the collapsed layout.
     */
    public static final void onExpandEnd(SlideAnimatorListener listener, Animator animation) {
        listener.callSuperOnAnimationEnd(animation);
        if (listener.expanded) {
            StickerAnimItem stickerAnimItem = (StickerAnimItem) listener.owner;
            // Expanded layout: panel layout visible (0), panel frame gone (8), and the animated
            // view moved into the container view.
            LinearLayout linearLayout = stickerAnimItem.panelLayout;
            if (linearLayout != null) {
                ViewUtils.setLinearVisibility(0, linearLayout);
            }
            FrameLayout frameLayout = stickerAnimItem.panelFrame;
            if (frameLayout != null) {
                ViewUtils.setFrameVisibility(8, frameLayout);
            }
            FrameLayout frameLayout2 = stickerAnimItem.containerView;
            if (frameLayout2 != null) {
                ViewUtils.addToContainer(stickerAnimItem.animView, frameLayout2);
            }
            ((StickerAnimItem) listener.owner).buildFlag.refresh();
            // Child views are looked up again from the current root on every expansion, and the
            // results are stored on the item for the bindings below.
            StickerAnimItem stickerAnimItem2 = (StickerAnimItem) listener.owner;
            View rootView = stickerAnimItem2.getRootView();
            View findViewById = rootView.findViewById(R.id.qk9);
            stickerAnimItem2.coverView = (TextLabelView) findViewById;
            View rootView2 = stickerAnimItem2.getRootView();
            View findViewById2 = rootView2.findViewById(R.id.qkb);
            stickerAnimItem2.creatorLabel = (TextLabelView) findViewById2;
            View rootView3 = stickerAnimItem2.getRootView();
            View findViewById3 = rootView3.findViewById(R.id.iv4);
            stickerAnimItem2.profileButton = (TextLabelView) findViewById3;
            View rootView4 = stickerAnimItem2.getRootView();
            View findViewById4 = rootView4.findViewById(R.id.l51);
            stickerAnimItem2.avatarView = (AvatarView9) findViewById4;
            View rootView5 = stickerAnimItem2.getRootView();
            View findViewById5 = rootView5.findViewById(R.id.l50);
            stickerAnimItem2.thumbFrame = (ImageFrameView) findViewById5;
            View rootView6 = stickerAnimItem2.getRootView();
            View findViewById6 = rootView6.findViewById(R.id.qk7);
            stickerAnimItem2.followCountView = (TextLabelView) findViewById6;
            View rootView7 = stickerAnimItem2.getRootView();
            View findViewById7 = rootView7.findViewById(R.id.qka);
            stickerAnimItem2.nicknameView = (TextLabelView) findViewById7;
            // The nickname is passed as the single format argument, or null when no user info is
            // set.
            TextLabelView creatorLabel = stickerAnimItem2.creatorLabel;
            if (creatorLabel != null) {
                Locale locale = Locale.getDefault();
                String creatorFormat = creatorLabel.getContext().getString(2131830574);
                Object[] creatorArgs = new Object[1];
                UserInfo creator = stickerAnimItem2.userInfo;
                creatorArgs[0] = creator != null ? creator.getNickname() : null;
                creatorLabel.setText(ViewUtils.formatLocalized(locale, creatorFormat, creatorArgs));
            }
            AvatarView9 avatarView9 = stickerAnimItem2.avatarView;
            if (avatarView9 != null) {
                UserInfo avatarUser = stickerAnimItem2.userInfo;
                // The avatar loads from the user's thumbnail, or from null when there is no user
                // info.
                ImageLoader9.loadImage(avatarView9, avatarUser != null ? avatarUser.getAvatarThumb() : null, -1, -1);
                View.OnClickListener onClickListener = stickerAnimItem2.clickListener;
                // A non-null listener is optionally guarded, then always tracked.
                if (onClickListener != null) {
                    if (FeatureFlags8.clickGuardEnabled) {
                        onClickListener = new ClickGuardWrapper(onClickListener);
                    }
                    onClickListener = new TrackedClickListener(onClickListener);
                }
                View.OnClickListener onClickListener2 = onClickListener;
                // When offline, the avatar gets an injected listener before its click listener is
                // set.
                if (AppContextHolder6.instance.isOffline()) {
                    ViewInjector.instance.injectViewListener(avatarView9);
                }
                // The listener may be null if the item has none, which clears any earlier click
                // handling.
                avatarView9.setOnClickListener(onClickListener2);
            }
            TextLabelView textLabelView = stickerAnimItem2.nicknameView;
            if (textLabelView != null) {
                // The nickname view is bound to the unwrapped listener, without the guard and
                // tracking wrappers the avatar gets.
                ViewUtils.bindClick(textLabelView, stickerAnimItem2.clickListener);
            }
            TextLabelView textLabelView2 = stickerAnimItem2.followCountView;
            if (textLabelView2 != null) {
                // followFormat falls back to an empty string when the context or the resource
                // string is missing. With the flag on, the count is shortened by CountFormatter in
                // compact style and set only if user info exists; with it off, the plain Integer
                // count (or null) is formatted with the default locale.
                boolean fixEnabled = PropPanelFixFlag.isFixEnabled();
                String followFormat = "";
                if (fixEnabled) {
                    UserInfo userInfo = stickerAnimItem2.userInfo;
                    if (userInfo != null) {
                        int followCount = userInfo.getFollowCount();
                        Context context = stickerAnimItem2.context;
                        if (context != null) {
                            String string = context.getString(2131838763);
                            if (string != null) {
                                followFormat = string;
                            }
                        }
                        textLabelView2.setText(ViewUtils.formatText(followFormat,
                                new Object[]{String.valueOf(CountFormatter.format(Integer.valueOf(followCount),
                                new CountFormatOptions(null, CountStyle.COMPACT, null, 13), 0, null, 28))}));
                    }
                } else {
                    Locale locale = Locale.getDefault();
                    Context context = stickerAnimItem2.context;
                    if (context != null) {
                        String string = context.getString(2131838763);
                        if (string != null) {
                            followFormat = string;
                        }
                    }
                    Object[] args = new Object[1];
                    UserInfo countUser = stickerAnimItem2.userInfo;
                    args[0] = countUser != null ? Integer.valueOf(countUser.getFollowCount()) : null;
                    textLabelView2.setText(ViewUtils.formatLocalized(locale, followFormat, args));
                }
            }
            TextLabelView textLabelView3 = stickerAnimItem2.nicknameView;
            if (textLabelView3 != null) {
                UserInfo nicknameUser = stickerAnimItem2.userInfo;
                textLabelView3.setText(nicknameUser != null ? nicknameUser.getNickname() : null);
            }
            ImageFrameView imageFrameView = stickerAnimItem2.thumbFrame;
            if (imageFrameView != null) {
                ViewUtils.bindAction(imageFrameView, new TaggedClickListener(stickerAnimItem2, 72));
            }
            Effect effect = stickerAnimItem2.currentEffect;
            if (effect == null) {
                effect = null;
            }
            String designerId = effect.getDesignerId();
            Effect effect2 = stickerAnimItem2.currentEffect;
            if (effect2 == null) {
                effect2 = null;
            }
            String designerEncryptedId = effect2.getDesignerEncryptedId();
            // The flag passed to DesignerProfileClick is true only when user info exists and its
            // relation type equals 1.
            UserInfo userInfo2 = stickerAnimItem2.userInfo;
            boolean z = false;
            if (userInfo2 != null && userInfo2.getRelationType() == 1) {
                z = true;
            }
            TextLabelView textLabelView4 = stickerAnimItem2.profileButton;
            if (textLabelView4 != null) {
                ViewUtils.bindClick(textLabelView4, new DesignerProfileClick(stickerAnimItem2, designerId, designerEncryptedId, z));
            }
            // Runs after every view above is bound, so the refresh sees the new fields and
            // listeners.
            stickerAnimItem2.refreshState();
            return;
        }
        // Collapsed layout: the panel layout is gone, and the panel frame shows only when
        // buildFlag is enabled (0, otherwise 8).
        StickerAnimItem stickerAnimItem3 = (StickerAnimItem) listener.owner;
        LinearLayout linearLayout2 = stickerAnimItem3.panelLayout;
        if (linearLayout2 != null) {
            ViewUtils.setLinearVisibility(8, linearLayout2);
        }
        FrameLayout frameLayout3 = stickerAnimItem3.panelFrame;
        if (frameLayout3 != null) {
            ViewUtils.setFrameVisibility(stickerAnimItem3.buildFlag.isEnabled() ? 0 : 8, frameLayout3);
        }
        FrameLayout frameLayout4 = stickerAnimItem3.containerView;
        if (frameLayout4 != null) {
            // Here the animated view is added with a plain addView, while the expanded path uses
            // ViewUtils.addToContainer.
            frameLayout4.addView(stickerAnimItem3.animView);
        }
    }

    /**
     * The final visibility follows the slot's isExpanded at end time, not the listener's flag:
     * true shows the container (0), false removes it (8). Listeners get that same value, and
     * isFirstShow is then cleared to null.
     */
    public static final void onCollapseEnd(SlideAnimatorListener listener, Animator animation) {
        EffectLogger.log("CameraEffectCarouselBottomFuncComponentScene", StringBuilderUtils.build(StringBuilderUtils.create().append("showWithAnim onAnimationEnd expand: ").append(((SlideSlot) listener.owner).isExpanded)));
        if (((SlideSlot) listener.owner).isExpanded) {
            ViewGroup container = ((SlideSlot) listener.owner).getContainer();
            if (container != null) {
                ViewUtils.setGroupVisibility(0, container);
            }
        } else {
            ViewGroup container2 = ((SlideSlot) listener.owner).getContainer();
            if (container2 != null) {
                ViewUtils.setGroupVisibility(8, container2);
            }
        }
        ((SlideCallbacks) ((SlideSlot) listener.owner).getCallbacks()).onExpandChanged.invoke(Boolean.valueOf(((SlideSlot) listener.owner).isExpanded));
        ((SlideSlot) listener.owner).isFirstShow = null;
    }

    /**
     * Lets the static end handler run the adapter's end method, which a static method cannot reach
     * through super.
     */
    private void callSuperOnAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
