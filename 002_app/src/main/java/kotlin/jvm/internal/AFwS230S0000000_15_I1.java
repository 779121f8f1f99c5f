/*
 * Holds one Function2 class that runs one of 55 two-argument lambdas, with the lambda picked by an
 * index fixed at construction. get$arr$ keeps one shared instance per index, and invoke passes
 * both arguments to a static invoke$N method for that index. The work differs from case to case.
 * Some cases do nothing and return Unit. Others bind assem views and lifecycles to incoming
 * values, compare two values and return a Boolean, or copy a BulletinProfileState with one slot
 * replaced. Apart from the shared instance cache and the static refresh registry that case 9 adds
 * to, the cases keep no state of their own.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.PovLayoutHelper;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.AssemHost;
import app.ui.AccountService2;
import app.ui.FeedParam;
import app.ui.AbilityLocator;
import app.ui.FragmentUtils3;
import app.ui.ListItem2;
import app.ui.ToastBuilder;
import app.ui.LazyFactory4;
import app.ui.LoadState;
import app.ui.BannerContext;
import app.ui.ValueHolder5;
import app.ui.ParamsResolver;
import app.ui.PowerListView;
import app.ui.ListState2;
import app.ui.Tuple3;
import app.ui.UnknownStateException;
import app.ui.Logger21;
import app.ui.ChatType;
import app.ui.ActionButton2;
import app.ui.FollowStatus2;
import app.ui.ChartTabLayout;
import app.ui.ChartTab;
import app.ui.SuccessResult;
import app.ui.StringNormalizer;
import app.ui.Controller;
import app.ui.ControllerHolder3;
import app.ui.UriQueryFilters;
import app.ui.TooltipShower;
import app.ui.LoadStatus5;
import app.ui.BulletinProfileState;
import app.ui.SubscribeStatus2;
import app.ui.BulletinChannelType;
import app.ui.DownloadToastResource;
import app.ui.SessionMapper;
import app.ui.PresaveItem;
import app.ui.CommentItem4;
import app.ui.MusicPlayItem;
import app.ui.RefreshRegistry2;
import app.ui.CheckableView3;
import app.ui.AwemeState2;

import app.lambdas.ObserverLambdaGroup;
import app.lambdas.RunnableLambdaGroup;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.assem.ILazyLoadAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.param.DetailNavArgModel;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.CommonMessageListConfigKt$locallyDeletedAwemeRefreshConfig$1$1;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.CommonMessageListConfigKt$readReceiptConfig$1$1;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic.BulletinShareMusicPresaveItemAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic.BulletinShareMusicSongItemAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.comment.ability.BulletinCommentSheetAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinChannelAccessControl;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinEmojiTab;
import com.ss.android.ugc.aweme.notice.repo.list.bean.PresaveAlbumInfo;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryHighlightsComponent;
import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Function2 that runs one of 55 two-argument lambdas, chosen by {@code $t}.
 * One shared instance per index is cached in {@code arr$}.
 */
public class AFwS230S0000000_15_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the case that invoke runs and never changes after construction. Values 0 to 54 each
     * reach a static invoke$N method, and any other value falls through to the default branch,
     * which returns null.
     */
    public final int $t;

    /**
     * Has one slot per case index, 55 in all. The slots start out null and get$arr$ fills them
     * lazily. An index outside 0 to 54 makes AtomicReferenceArray throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(55);

    /**
     * Returns the shared instance for an index, creating it on first use. For example, if two
     * threads ask for index 7 at once and both find the slot null, each builds an instance, but
     * only one compareAndSet succeeds. Both threads then re-read the slot and return the same
     * winning instance, and the other instance is dropped.
     */
    public static AFwS230S0000000_15_I1 get$arr$(int type) {
        AFwS230S0000000_15_I1 f = (AFwS230S0000000_15_I1) arr$.get(type);
        if (f == null) {
            // compareAndSet stores only while the slot is still null, so an instance already
            // cached is never replaced. The re-read on the next line is what makes a losing thread
            // return the winner's instance instead of its own.
            arr$.compareAndSet(type, null, new AFwS230S0000000_15_I1(type));
            f = (AFwS230S0000000_15_I1) arr$.get(type);
        }
        return f;
    }

    public AFwS230S0000000_15_I1(int type) {
        // Passes 2 to the base constructor, matching the two parameters that invoke accepts.
        super(2);
        this.$t = type;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch passes this as self along with both arguments unchanged. None of the static
        // methods shown below reads self.
        switch ($t) {
            case 0:
                return invoke$0(this, p1, p2);
            case 1:
                return invoke$1(this, p1, p2);
            case 2:
                return invoke$2(this, p1, p2);
            case 3:
                return invoke$3(this, p1, p2);
            case 4:
                return invoke$4(this, p1, p2);
            case 5:
                return invoke$5(this, p1, p2);
            case 6:
                return invoke$6(this, p1, p2);
            case 7:
                return invoke$7(this, p1, p2);
            case 8:
                return invoke$8(this, p1, p2);
            case 9:
                return invoke$9(this, p1, p2);
            case 10:
                return invoke$10(this, p1, p2);
            case 11:
                return invoke$11(this, p1, p2);
            case 12:
                return invoke$12(this, p1, p2);
            case 13:
                return invoke$13(this, p1, p2);
            case 14:
                return invoke$14(this, p1, p2);
            case 15:
                return invoke$15(this, p1, p2);
            case 16:
                return invoke$16(this, p1, p2);
            case 17:
                return invoke$17(this, p1, p2);
            case 18:
                return invoke$18(this, p1, p2);
            case 19: return invoke$19(this, p1, p2);
            case 20: return invoke$20(this, p1, p2);
            case 21: return invoke$21(this, p1, p2);
            case 22: return invoke$22(this, p1, p2);
            case 23: return invoke$23(this, p1, p2);
            case 24: return invoke$24(this, p1, p2);
            case 25: return invoke$25(this, p1, p2);
            case 26: return invoke$26(this, p1, p2);
            case 27: return invoke$27(this, p1, p2);
            case 28: return invoke$28(this, p1, p2);
            case 29: return invoke$29(this, p1, p2);
            case 30: return invoke$30(this, p1, p2);
            case 31:
                return invoke$31(this, p1, p2);
            case 32:
                return invoke$32(this, p1, p2);
            case 33:
                return invoke$33(this, p1, p2);
            case 34: return invoke$34(this, p1, p2);
            case 35:
                return invoke$35(this, p1, p2);
            case 36:
                return invoke$36(this, p1, p2);
            case 37:
                return invoke$37(this, p1, p2);
            case 38:
                return invoke$38(this, p1, p2);
            case 39:
                return invoke$39(this, p1, p2);
            case 40:
                return invoke$40(this, p1, p2);
            case 41:
                return invoke$41(this, p1, p2);
            case 42:
                return invoke$42(this, p1, p2);
            case 43:
                return invoke$43(this, p1, p2);
            case 44:
                return invoke$44(this, p1, p2);
            case 45:
                return invoke$45(this, p1, p2);
            case 46:
                return invoke$46(this, p1, p2);
            case 47:
                return invoke$47(this, p1, p2);
            case 48:
                return invoke$48(this, p1, p2);
            case 49:
                return invoke$49(this, p1, p2);
            case 50:
                return invoke$50(this, p1, p2);
            case 51:
                return invoke$51(this, p1, p2);
            case 52:
                return invoke$52(this, p1, p2);
            case 53:
                return invoke$53(this, p1, p2);
            case 54:
                return invoke$54(this, p1, p2);
            // An instance built directly with an out-of-range index gets null here, not Unit, so
            // callers that expect Unit must use a valid index.
            default:
                return null;
        }
    }

    // === case 0: no-op ===
    public static final Object invoke$0(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        // The no-op cases still return Unit.INSTANCE, so a caller that expects a Unit result gets
        // one whichever index it uses.
        return Unit.INSTANCE;
    }

    // === case 1: no-op ===
    public static final Object invoke$1(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    // === case 29: no-op ===
    public static final Object invoke$29(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    // === case 2: no-op ===
    public static final Object invoke$2(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    // === case 3: shows the assem's view only for public group chats ===
    public static Object invoke$3(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        View view = ((UIAssem) p1).getContainerView();
        // Passes View.GONE (8) for anything other than PUBLIC_GROUP, including null, and
        // View.VISIBLE (0) only for that one constant. The comparison is by reference, which is
        // exact for enum constants.
        ViewUtils.setVisibility(p2 != ChatType.PUBLIC_GROUP ? 8 : 0, view);
        return Unit.INSTANCE;
    }

    // === case 4: runs the lazy-load ability when the event carries true ===
    public static final Object invoke$4(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        // Casts and unboxes content directly, so a null content throws NullPointerException here.
        // This differs from case 12, which compares against Boolean.TRUE and so tolerates null.
        if ((Boolean) ((ValueHolder5) p2).content) {
            // Looks up the ability in the host's scope. When none is registered, lazy loading is
            // skipped without error.
            ILazyLoadAbility ability = AbilityLocator.find(AbilityLocator.getScope(host), ILazyLoadAbility.class, null);
            if (ability != null) {
                ability.lazyLoad();
            }
        }
        return Unit.INSTANCE;
    }

    // === case 5: adds each observer to the owner's lifecycle ===
    public static final Object invoke$5(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        LifecycleOwner owner = (LifecycleOwner) p1;
        // p2 must be a non-null List. Observers are added in list order, and case 6 removes them
        // again when given the same list, so the two cases are meant to be used as a pair.
        for (LifecycleObserver observer : (List<LifecycleObserver>) p2) {
            owner.getLifecycle().addObserver(observer);
        }
        return Unit.INSTANCE;
    }

    // === case 6: removes each observer from the owner's lifecycle ===
    public static final Object invoke$6(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        LifecycleOwner owner = (LifecycleOwner) p1;
        // Removes observers in the same order case 5 added them. An observer that is not attached
        // is passed to removeObserver anyway.
        for (LifecycleObserver observer : (List<LifecycleObserver>) p2) {
            owner.getLifecycle().removeObserver(observer);
        }
        return Unit.INSTANCE;
    }

    // === case 7: observes friend relation changes for the list view ===
    public static final Object invoke$7(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        PowerListView listView = (PowerListView) p2;
        // Both the feature and its relation observable may be missing. In either case nothing is
        // observed and the list view gets no relation updates.
        FriendsFeature feature = FriendsFeature.Companion.get();
        if (feature != null) {
            LiveData relationObservable = feature.getRelationObservable();
            if (relationObservable != null) {
                // Observes with the host as the LifecycleOwner, so LiveData stops delivering to
                // this observer once the host's lifecycle is destroyed.
                relationObservable.observe(host, new ObserverLambdaGroup(listView, 6));
            }
        }
        return Unit.INSTANCE;
    }

    // === case 8: installs the read receipt lifecycle observer ===
    public static final Object invoke$8(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        UIContentAssem assem = (UIContentAssem) p1;
        // The callback wraps the assem and is handed to the read receipt lifecycle observer on the
        // next line. The assem's own lifecycle decides when that observer is called.
        AwS518S0100000_15_I1 callback = new AwS518S0100000_15_I1(assem, 190);
        assem.getLifecycle().addObserver(new CommonMessageListConfigKt$readReceiptConfig$1$1(callback));
        return Unit.INSTANCE;
    }

    // === case 9: registers a refresh for locally deleted awemes and ties it to the lifecycle ===
    public static final Object invoke$9(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        UIContentAssem assem = (UIContentAssem) p1;
        // The value is built lazily from a callback on the assem, so the work behind it waits
        // until the refresh first reads it.
        LazyValue lazyValue = LazyFactory4.create(new AwS518S0100000_15_I1(assem, 198));
        RunnableLambdaGroup refresh = new RunnableLambdaGroup(lazyValue, 29);
        // Adds the refresh to a static list shared by every caller of this case. That means the
        // refresh outlives the assem unless something takes it out.
        RefreshRegistry2.callbacks.add(refresh);
        // Hands the very same refresh instance to the lifecycle observer, so anything the observer
        // does with it acts on the entry registered just above.
        assem.getLifecycle().addObserver(new CommonMessageListConfigKt$locallyDeletedAwemeRefreshConfig$1$1(refresh));
        return Unit.INSTANCE;
    }

    // === case 10: shows the download toast on the host's fragment ===
    public static final Object invoke$10(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        ValueHolder5 v = (ValueHolder5) p2;
        // Each null check below ends the case quietly: a missing event, a missing toast resource
        // or a missing fragment all mean no toast is shown.
        if (v == null) return Unit.INSTANCE;
        DownloadToastResource toast = (DownloadToastResource) v.getContent();
        if (toast == null) return Unit.INSTANCE;
        Fragment frag = FragmentUtils3.getFragment(host);
        if (frag == null) return Unit.INSTANCE;
        ToastBuilder tb = new ToastBuilder(frag);
        tb.setTitle(toast.title);
        tb.setMessage(toast.message);
        // The icon comes from a theme attribute, so its look is resolved from the fragment's
        // theme.
        tb.setIconAttr(R.attr.a00);
        tb.show();
        return Unit.INSTANCE;
    }

    // === case 11: merges the two load states, second argument first ===
    public static final Object invoke$11(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        LoadState state = (LoadState) p1;
        // The arguments are swapped on purpose: p2 goes first and p1 second. Keep this order if
        // the case is changed, because merge receives them positionally.
        return SessionMapper.merge((LoadState) p2, state);
    }

    // === case 12: finishes the host's activity when the event carries true ===
    public static final Object invoke$12(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        ValueHolder5 v = (ValueHolder5) p2;
        // Only a content exactly equal to Boolean.TRUE finishes the activity, while null or false
        // does nothing. A null event object, however, throws at getContent.
        if (Intrinsics.areEqual(v.getContent(), Boolean.TRUE)) {
            Activity act = FragmentUtils3.getActivity(host);
            if (act != null) act.finish();
        }
        return Unit.INSTANCE;
    }

    // === case 13: shows the error message, or a default string when there is none ===
    public static final Object invoke$13(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        ValueHolder5 v = (ValueHolder5) p2;
        // Content must be a String or null. A null event v throws NullPointerException before this
        // point is reached.
        String msg = (String) v.getContent();
        if (msg != null) {
            Fragment frag = FragmentUtils3.getFragment(host);
            // The fragment may be null here and is passed to showToast as-is, unlike the fallback
            // branch, which returns early when it is missing.
            Logger21.showToast(frag, msg);
        } else {
            Fragment frag = FragmentUtils3.getFragment(host);
            if (frag == null) return Unit.INSTANCE;
            // Falls back to a fixed string resource when the event has no message. The fragment is
            // fetched again on the next line before the toast is shown.
            msg = frag.getString(2131828364);
            if (msg == null) return Unit.INSTANCE;
            Fragment frag2 = FragmentUtils3.getFragment(host);
            Logger21.showToast(frag2, msg);
        }
        return Unit.INSTANCE;
    }

    // === case 15: enables the action button when the value is not null ===
    public static final Object invoke$15(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        UIAssem assem = (UIAssem) p1;
        Object list = p2;
        Object view = assem.getContainerView();
        if (view != null) {
            ActionButton2 button = (ActionButton2) ((View) view).findViewById(R.id.ux3);
            if (button != null) {
                // The button is enabled for any non-null value, an empty collection included, and
                // disabled only for null.
                button.setEnabled(list != null);
            }
        }
        return Unit.INSTANCE;
    }

    // === case 14: submits the items to the list view's state ===
    public static final Object invoke$14(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        UIAssem assem = (UIAssem) p1;
        java.util.Collection list = (java.util.Collection) p2;
        Object view = assem.getContainerView();
        if (view != null) {
            // If the list view, or its state, cannot be found, the items are silently dropped.
            PowerListView l2 = (PowerListView) ((View) view).findViewById(R.id.c86);
            if (l2 != null) {
                ListState2<ListItem2> ls = l2.getState();
                if (ls != null) {
                    // Replaces the list's contents with p2. p2 is passed even when it is null, and
                    // null is given as the second argument.
                    ls.submitList(list, null);
                }
            }
        }
        return Unit.INSTANCE;
    }

    // === case 16: updates the story paywall overlay when the selected story changes ===
    public static final Object invoke$16(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent component = (StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent) p1;
        ValueHolder5 valueHolder = (ValueHolder5) p2;
        // Each early return below leaves the component's flags and playback untouched whenever the
        // event, its state, its aweme or its aid is missing.
        if (valueHolder == null) return Unit.INSTANCE;
        AwemeState2 state = (AwemeState2) valueHolder.content;
        if (state == null) return Unit.INSTANCE;
        Aweme aweme = state.aweme;
        if (aweme == null) return Unit.INSTANCE;
        String hotSwapAid = aweme.getAid();
        if (hotSwapAid == null) return Unit.INSTANCE;
        // The current aweme is not null-checked, so the component must already have one when this
        // event arrives.
        String currentAid = component.getCurrentAweme().getAid();
        Boolean isFrontStory = state.frontStory;
        // Only events whose frontStory is exactly TRUE go further. Null or false leaves everything
        // as it was.
        if (!Intrinsics.areEqual(isFrontStory, Boolean.TRUE)) return Unit.INSTANCE;
        boolean sameCell = Intrinsics.areEqual(hotSwapAid, currentAid);
        if (sameCell) {
            // The event's story matches this cell but has not been selected yet. In that case the
            // hot swap video starts with the "storySelected" reason, and both flags are set so
            // later code knows a resume is pending.
            if (!Intrinsics.areEqual(component.selectedAid, currentAid)) {
                component.pendingResume = true;
                component.hotSwapTriggered = true;
                component.playHotSwapVideo("storySelected");
            } else {
                // Resumes the controller at once when it exists. When the holder exists without a
                // controller, it marks resumePending on the holder instead. The component's own
                // pendingResume stays true only when there is no holder at all.
                ControllerHolder3 holder = component.controllerHolder;
                if (holder != null) {
                    Controller<Object> controller = holder.controller;
                    if (controller != null) {
                        controller.resume();
                    } else {
                        holder.resumePending = true;
                    }
                    component.pendingResume = false;
                } else {
                    component.pendingResume = true;
                }
                boolean played = false;
                ControllerHolder3 holder2 = component.controllerHolder;
                if (holder2 != null) {
                    Controller<Object> controller2 = holder2.controller;
                    if (controller2 != null) {
                        controller2.play();
                        played = true;
                    }
                }
                // Example: the holder exists but its controller is null. Then the holder gets
                // resumePending true, pendingResume becomes false, nothing plays, and
                // hotSwapTriggered ends up true. With a live controller, both resume and play run
                // and hotSwapTriggered becomes false.
                component.hotSwapTriggered = !played;
            }
            return Unit.INSTANCE;
        }
        // another story is in front: reset the flags and pause
        component.pendingResume = false;
        component.hotSwapTriggered = false;
        ControllerHolder3 holder = component.controllerHolder;
        if (holder != null) {
            Controller<Object> controller = holder.controller;
            if (controller != null) {
                controller.pause();
            }
        }
        return Unit.INSTANCE;
    }

    // === case 17: true when both first values have the same class ===
    public static final Object invoke$17(AFwS230S0000000_15_I1 self, Object a, Object b) {
        // Compares runtime classes, not values. Two Tuple3 whose first fields are different String
        // values give true, while a String and an Integer give false. A null first field throws
        // NullPointerException at getClass.
        return Intrinsics.areEqual(((Tuple3) a).first.getClass(), ((Tuple3) b).first.getClass());
    }

    // === case 18: (old, new) follow status -> string resource id, 0 if none ===
    public static final Object invoke$18(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
        // Both arguments must be non-null Numbers. The pairs are matched against FollowStatus2
        // values.
        int oldStatus = ((Number) p1).intValue();
        int newStatus = ((Number) p2).intValue();
        // Example: old FOLLOWED and new UNFOLLOW returns the first id. UNFOLLOW to UNFOLLOW, or
        // any status outside these two, matches no branch and returns 0.
        if (oldStatus == app.ui.FollowStatus2.FOLLOWED.getValue() && newStatus == app.ui.FollowStatus2.UNFOLLOW.getValue()) {
            return 2131829311;
        }
        if (oldStatus == app.ui.FollowStatus2.FOLLOWED.getValue() && newStatus == app.ui.FollowStatus2.FOLLOWED.getValue()) {
            return 2131829312;
        }
        if (oldStatus == app.ui.FollowStatus2.UNFOLLOW.getValue() && newStatus == app.ui.FollowStatus2.FOLLOWED.getValue()) {
            return 2131829309;
        }
        return 0;
    }
        // case 19 ── no-op
        public static final Object invoke$19(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 20 ── no-op
        public static final Object invoke$20(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 21 ── no-op
        public static final Object invoke$21(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 22 ── no-op
        public static final Object invoke$22(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 23 ── no-op
        public static final Object invoke$23(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 24 ── no-op
        public static final Object invoke$24(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 25 ── no-op
        public static final Object invoke$25(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 26 ── no-op
        public static final Object invoke$26(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 27 ── no-op
        public static final Object invoke$27(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 28 ── no-op
        public static final Object invoke$28(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 30 ── no-op
        public static final Object invoke$30(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 31 ── true when both strings normalize to the same value
        public static final Object invoke$31(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            String s1 = (String) p1;
            String s2 = (String) p2;
            // Both strings are normalized before they are compared, so two inputs that differ only
            // in ways the normalizer removes count as equal. Case 48 applies the same rule.
            String n1 = StringNormalizer.normalize(s1);
            String n2 = StringNormalizer.normalize(s2);
            return Intrinsics.areEqual(n1, n2);
        }
        // case 32 ── checks the presave item when its album is the selected one
        public static final Object invoke$32(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            BulletinShareMusicPresaveItemAssem assem = (BulletinShareMusicPresaveItemAssem) p1;
            ListItem2 item = (ListItem2) p2;
            String albumId = null;
            // Items that are not a PresaveItem, or that have no album info, leave albumId null,
            // and such an item is always shown unchecked.
            if (item instanceof PresaveItem) {
                PresaveItem presaveItem = (PresaveItem) item;
                if (presaveItem != null) {
                    PresaveAlbumInfo info = presaveItem.albumInfo;
                    if (info != null) {
                        albumId = info.albumId;
                    }
                }
            }
            CheckableView3 iv = assem.checkView;
            if (iv != null) {
                boolean isChecked = false;
                // Checking requires a non-null album id. So two items that both lack an album
                // never match each other, and if no item is selected, presavedAlbumId stays null
                // and the comparison gives false.
                if (albumId != null) {
                    PresaveItem presaved = assem.selectedItem;
                    String presavedAlbumId = null;
                    if (presaved != null) {
                        PresaveAlbumInfo info = presaved.albumInfo;
                        if (info != null) {
                            presavedAlbumId = info.albumId;
                        }
                    }
                    isChecked = Intrinsics.areEqual(albumId, presavedAlbumId);
                }
                iv.setChecked(isChecked);
            }
            return Unit.INSTANCE;
        }
        // case 33 ── checks the song item when its music is the selected one
        public static final Object invoke$33(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            BulletinShareMusicSongItemAssem assem = (BulletinShareMusicSongItemAssem) p1;
            ListItem2 item = (ListItem2) p2;
            String mid = null;
            // Works like case 32, but keys on the music's mid instead of the album id. Items that
            // are not a MusicPlayItem, or that have no music, stay unchecked.
            if (item instanceof MusicPlayItem) {
                MusicPlayItem musicItem = (MusicPlayItem) item;
                if (musicItem != null) {
                    Music music = musicItem.music;
                    if (music != null) {
                        mid = music.getMid();
                    }
                }
            }
            CheckableView3 iv = assem.checkView;
            if (iv != null) {
                boolean isChecked = false;
                // A null mid never counts as selected, even when the selected item's mid is also
                // null.
                if (mid != null) {
                    MusicPlayItem selected = assem.selectedItem;
                    String selectedMid = null;
                    if (selected != null) {
                        Music m = selected.music;
                        if (m != null) {
                            selectedMid = m.getMid();
                        }
                    }
                    isChecked = Intrinsics.areEqual(mid, selectedMid);
                }
                iv.setChecked(isChecked);
            }
            return Unit.INSTANCE;
        }
        // case 34 ── no-op
        public static final Object invoke$34(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return Unit.INSTANCE;
        }
        // case 35 ── sendPushPopupClick
        public static final Object invoke$35(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // Both arguments are ignored. A LinkedHashMap keeps the single action_type entry in
            // insertion order for the event parameters.
            HashMap<String, String> m = new LinkedHashMap<>();
            m.put("action_type", "turn_on");
            AccountService2.getInstance()
                    .sendEvent("im_message_request_push_default_open_popup_click", m);
            return Unit.INSTANCE;
        }
        // case 36 ── openCommentSheet
        public static final Object invoke$36(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            AssemHost host = (AssemHost) p1;
            ValueHolder5 holder = (ValueHolder5) p2;
            if (holder == null) return Unit.INSTANCE;
            // The content is not null-checked and may reach showCommentSheet as null. Only a
            // missing event object or a missing ability ends the case early.
            CommentItem4 box = (CommentItem4) holder.getContent();
            BulletinCommentSheetAbility ability = AbilityLocator.find(AbilityLocator.getScope(host), BulletinCommentSheetAbility.class, null);
            if (ability != null) {
                ability.showCommentSheet(box, false, "comment_panel");
            }
            return Unit.INSTANCE;
        }
        // case 37 ── copy of the state with the second long field set
        public static final Object invoke$37(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // The cases 37 to 44 share one shape. p1 is the source state, one slot comes from p2,
            // the rest hold fixed null, 0L or false, and a last int differs in each case. Compare
            // a call with its neighbours before moving a slot. Here p2 must be a non-null Number,
            // unboxed to long.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, ((Number) p2).longValue(), null, null, null, null, null, null, null, null, null, false, null, null, -524289);
        }
        // case 38 ── copyBulletinWithShareModel
        public static final Object invoke$38(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // p2 goes into the fourth object slot as a BulletinShareModel, and a null p2 is passed
            // through as null.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, null, (BulletinShareModel) p2, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -9);
        }
        // case 39 ── copyBulletinWithAccessControl
        public static final Object invoke$39(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // p2 is cast to BulletinChannelAccessControl and placed in the slot just after the
            // channel type slot used by case 42.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, null, null, null, null, 0L, null, (BulletinChannelAccessControl) p2, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -257);
        }
        // case 40 ── copyBulletinWithSuccess
        public static final Object invoke$40(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // p2 is wrapped in a SuccessResult and put in the second slot, while case 41 wraps it
            // the same way for the first slot. A null p2 is still wrapped.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, new SuccessResult<>(p2), null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -3);
        }
        // case 41 ── copyBulletinWithSuccessAlt
        public static final Object invoke$41(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            return BulletinProfileState.copy((BulletinProfileState) p1, new SuccessResult<>(p2), null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -2);
        }
        // case 42 ── copyBulletinWithChannelType
        public static final Object invoke$42(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // p2 is cast to BulletinChannelType and fills the slot just after the first long
            // field, which case 44 sets.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, null, null, null, null, 0L, (BulletinChannelType) p2, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -129);
        }
        // case 43 ── copyBulletinWithSubscribe
        public static final Object invoke$43(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // p2 is cast to SubscribeStatus2 and fills the third slot.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, (SubscribeStatus2) p2, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -5);
        }
        // case 44 ── copy of the state with the first long field set
        public static final Object invoke$44(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // The long field set here comes before the one case 37 sets. p2 must be a non-null
            // Number.
            return BulletinProfileState.copy((BulletinProfileState) p1, null, null, null, null, null, null, ((Number) p2).longValue(), null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, false, null, null, -65);
        }
        // case 45 ── hides the assem's view on any event and relayouts its parent
        public static Object invoke$45(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            UIAssem assem = (UIAssem) p1;
            ValueHolder5 holder = (ValueHolder5) p2;
            // A null event skips everything. A non-null event whose content is null throws at the
            // unboxing below, even though the value is then ignored.
            if (holder == null) return Unit.INSTANCE;
            // the value is unboxed but not used
            ((Boolean) holder.content).booleanValue();
            // Hides the view whether the event carries true or false. The container view must be
            // non-null, because getParent is called on it directly on the next line.
            ViewUtils.setVisibility(8, assem.getContainerView());
            ViewParent parent = assem.getContainerView().getParent();
            // Only a parent that is a View is relaid out. Any other ViewParent leaves the layout
            // as it is.
            if (parent instanceof View) {
                PovLayoutHelper.relayout((View) parent);
            }
            return Unit.INSTANCE;
        }
        // case 46 ── hasNonEmptyList
        public static Object invoke$46(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            java.util.List list = (java.util.List) p2;
            // Only p1 is checked for null, and it is otherwise unused. Thanks to short-circuiting,
            // a null p2 throws only when p1 is non-null. Example: p1 non-null with an empty list
            // gives false.
            return Boolean.valueOf(p1 != null && !list.isEmpty());
        }
        // case 47 ── isFromStoryRemixSticker: nav args from the banner context, else from the video item params
        public static final Object invoke$47(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            DetailNavArgModel p = null;
            // Nav args from a BannerContext in p2 take priority.
            if (p2 instanceof BannerContext) {
                BannerContext bc = (BannerContext) p2;
                BaseFeedPageParams wrapper = bc.feedPageParams;
                if (wrapper != null) {
                    FeedParam param = wrapper.param;
                    if (param != null) p = param.getNavArgModel();
                }
            }
            // The video item params in p1 are read only when the banner route gave no nav args.
            // Example: p2 is a BannerContext with null feedPageParams and p1 is a VideoItemParams,
            // so p1's nav args are used.
            if (p == null && p1 instanceof VideoItemParams) {
                VideoItemParams vip = (VideoItemParams) p1;
                BaseFeedPageParams wrapper = vip.baseFeedPageParams;
                if (wrapper != null) {
                    FeedParam param = wrapper.param;
                    if (param != null) p = param.getNavArgModel();
                }
            }
            if (p == null) return Boolean.FALSE;
            Boolean flag = p.isFromStoryRemixSticker();
            // A null flag counts as false, and so does the case where neither argument yields nav
            // args.
            return Intrinsics.areEqual(flag, Boolean.TRUE);
        }
        // case 48 ── true when both strings normalize to the same value
        public static final Object invoke$48(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            String a = (String) p1;
            String b = (String) p2;
            return Intrinsics.areEqual(StringNormalizer.normalize(a), StringNormalizer.normalize(b));
        }
        // case 49 ── isSameSurl: compares the "surl" query parameters of both urls
        public static final Object invoke$49(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            String a = (String) p1;
            String b = (String) p2;
            boolean result;
            try {
                // Returns false before parsing the second url when the first has no surl. Only the
                // surl values are compared, so two urls with different hosts but the same surl
                // give true.
                String surl1 = UriQueryFilters.getQueryParameterOrNull(UriProtector.parse(a), "surl");
                if (surl1 == null) return Boolean.FALSE;
                String surl2 = UriQueryFilters.getQueryParameterOrNull(UriProtector.parse(b), "surl");
                // Two urls that both lack surl give false, not true.
                result = surl2 != null && Intrinsics.areEqual(surl1, surl2);
            } catch (Exception e) {
                result = false;
            }
            return Boolean.valueOf(result);
        }
        // case 50 ── showHighlightsTooltip, keyed by the current aweme's id
        public static final Object invoke$50(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            StoryHighlightsComponent component = (StoryHighlightsComponent) p1;
            Object key = p2;
            // p2 only gates the tooltip: a null value skips it, and otherwise the value is not
            // read.
            if (key == null) return Unit.INSTANCE;
            Fragment frag = FragmentUtils3.getFragment(component);
            StringBuilder builder = StringBuilderUtils.obtain().append("highlights_create_tooltip:");
            // The params and their aweme are not null-checked, so both must be present when this
            // runs.
            VideoItemParams vip = (VideoItemParams) ParamsResolver.getParams(component);
            String aid = vip.getAweme().getAid();
            // The key is "highlights_create_tooltip:" followed by the aid, or by an empty string
            // when the aid is null. release gives back the built text, which is passed on as the
            // key.
            TooltipShower.show(frag, StringBuilderUtils.release(builder.append(aid == null ? "" : aid)), new AwS529S0100000_26_I1(component, 1603));
            return Unit.INSTANCE;
        }
        // case 51 ── updateLoadingState: loading while LOADING, done on SUCCESS or ERROR
        public static final Object invoke$51(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            UIAssem assem = (UIAssem) p1;
            LoadStatus5 v = (LoadStatus5) p2;
            // A null status does nothing. The button lookups below also quietly skip a missing
            // container view or button.
            if (v == null) return Unit.INSTANCE;
            switch (v) {
                case LOADING: {
                    View view = assem.getContainerView();
                    if (view == null) return Unit.INSTANCE;
                    ActionButton2 btn = (ActionButton2) view.findViewById(R.id.cav);
                    if (btn != null) {
                        btn.setLoading(true);
                    }
                    return Unit.INSTANCE;
                }
                // SUCCESS and ERROR both clear the loading state, so the button stops loading
                // either way.
                case SUCCESS:
                case ERROR: {
                    View view = assem.getContainerView();
                    if (view == null) return Unit.INSTANCE;
                    ActionButton2 btn = (ActionButton2) view.findViewById(R.id.cav);
                    if (btn != null) {
                        btn.setLoading(false);
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // Any LoadStatus5 value other than the three handled above throws instead of
                    // being ignored.
                    throw new app.ui.UnknownStateException();
            }
        }
        // case 52 ── hasNonEmptyListB
        public static Object invoke$52(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // Same rule as case 46. Only p1 is null-checked, and p2 must be a non-null List
            // whenever p1 is non-null.
            return Boolean.valueOf(p1 != null && !((java.util.List) p2).isEmpty());
        }
        // case 53 ── hasNonEmptyListC
        public static Object invoke$53(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            // Same rule again as case 46. Example: p1 null gives false without touching p2.
            return Boolean.valueOf(p1 != null && !((java.util.List) p2).isEmpty());
        }
        // case 54 ── updateEmojiTabText: "<tabName> <max(0, count - 1)>" on the tab at the index
        public static final Object invoke$54(AFwS230S0000000_15_I1 self, Object p1, Object p2) {
            UIAssem assem = (UIAssem) p1;
            IndexedValue indexedEmoji = (IndexedValue) p2;
            // A null indexed value, a missing tab layout, or an index with no tab all end the case
            // without changing any text.
            if (indexedEmoji == null) return Unit.INSTANCE;
            Object view = assem.getContainerView();
            ChartTabLayout tabsLayout = null;
            if (view != null) {
                tabsLayout = (ChartTabLayout) ((View) view).findViewById(R.id.d7u);
            }
            ChartTabLayout tabs = tabsLayout;
            if (tabs == null) return Unit.INSTANCE;
            // The index from the IndexedValue is used directly as the tab position, so tab order
            // must match the order of the emoji list.
            ChartTab tab = tabs.getTabAt(indexedEmoji.getIndex());
            if (tab == null) return Unit.INSTANCE;
            // Example: tabName "Hearts" with count 5 gives "Hearts 4". A count of 0 gives "Hearts
            // 0", because max clamps count - 1 to 0. The value must be a BulletinEmojiTab or the
            // cast throws.
            tab.setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append(((BulletinEmojiTab) indexedEmoji.getValue()).tabName).append(' ')
                    .append(Math.max(0L, ((BulletinEmojiTab) indexedEmoji.getValue()).count - 1L))));
            return Unit.INSTANCE;
        }
}
