/*
 * Bundles six no-argument callbacks in one Function0 class. They cover link-mic online-state
 * changes, link-mic RTC connection-state changes, finishing story highlight creation, applying
 * thought text to editor state, and opening a music "more" action sheet. Each constructor stores
 * six captured values in l0–l5 plus a kind, and invoke() dispatches to one static invoke$N body.
 * That body casts the fields back in the order its matching constructor stored them. Constructors
 * do not check the kind, so a body only works when built through the constructor whose field order
 * it expects.
 */
package kotlin.jvm.internal;

import shared.HideablePanel;
import shared.HighlightCreationHost;
import shared.MutableValue;
import shared.SheetHost;
import shared.HostActivity;
import shared.StringBuilderUtils;
import shared.LambdaBase;
import shared.ValueSubject;
import shared.JobScope;
import shared.CoroutineLauncher;
import shared.EventLogger;
import app.ui.ContextUtils;
import shared.EventParamsBuilder;
import shared.LinkMicSettings;
import app.ui.ArchType;
import shared.OnlineStateObserver;
import shared.LinkMicIds;
import shared.LinkMicManager;
import shared.LinkMicLogger;
import shared.LinkMicChannel;
import shared.LinkMicFeature;
import shared.CreateHighlightBlock;
import shared.MenuItemBuilder;
import shared.BaseMenuItemBuilder;
import shared.ActionSheetBuilder;
import shared.LinkMicLayoutRender;
import app.ui.OnlineStateManager;
import shared.OnlineState;
import shared.LinkMicContainerListener;
import shared.RtcConnectionState;
import shared.FeedLinkMicLayout;
import shared.HighlightEditorState;
import app.ui.LinkMicKey;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.music.OriginMusicArg;
import com.ss.android.ugc.aweme.music.model.ArtistHonorLabel;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS10S0600000_18_I1 extends LambdaBase implements Function0 {
    // Selects which body invoke() runs
    public final int $t;
    /**
     * Captured values filled positionally by whichever constructor ran, so one slot changes type
     * by kind: invoke$0 reads l0 as a LinkMicKey while invoke$5 reads it as a Context.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;

    /**
     * Field order matches the constructor taking a LinkMicContainerListener and a
     * FeedLinkMicLayout. The change is logged first, then applied through one of two paths chosen
     * by a settings flag, and the observers of the layout are told last.
     */
    public static final Object invoke$0(AwS10S0600000_18_I1 i) {
        String linkMicId = LinkMicIds.fromKey((LinkMicKey) i.l0);
        LinkMicContainerListener listener = (LinkMicContainerListener) i.l1;
        String logMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("archType=").append((ArchType) i.l2).append(" linkMicId=").append(linkMicId)
                .append(" old=").append((OnlineState) i.l3).append(" new=").append((OnlineState) i.l4));
        listener.getClass();
        LinkMicContainerListener.log("onOnlineStateChanged", logMessage);
        // With onlineStateOpt on, the new state is stored per linkMicId in the listener's map and
        // refresh recomputes from it. Otherwise the state is pushed straight into the channel's
        // online subject.
        if (LinkMicSettings.get().onlineStateOpt) {
            ((LinkMicContainerListener) i.l1).onlineStates.put(linkMicId, (OnlineState) i.l4);
            ((LinkMicContainerListener) i.l1).refresh(linkMicId);
        } else {
            LinkMicManager manager = ((FeedLinkMicLayout) i.l5).getOrCreateInfoCenter();
            // No info center, channel or subject means the push is skipped silently; the observer
            // loop below still runs.
            if (manager != null) {
                boolean connected = true;
                LinkMicChannel channelHolder = manager.getChannel(linkMicId, true, false);
                if (channelHolder != null) {
                    ValueSubject<Boolean> pendingChannelClass = channelHolder.onlineSubject;
                    if (pendingChannelClass != null) {
                        // Pushes true only for NORMAL_STATE. Any other new state, whatever the old
                        // one was, pushes false.
                        pendingChannelClass.onNext((OnlineState) i.l4 != OnlineState.NORMAL_STATE ? false : connected);
                    }
                }
            }
        }
        // Runs after either branch, so observers hear every change even when the settings flag
        // routes the state elsewhere; a null list means nobody is notified.
        List<OnlineStateObserver> list = ((FeedLinkMicLayout) i.l5).onlineStateObservers;
        if (list != null) {
            OnlineState newState = (OnlineState) i.l4;
            // Null entries in the list are skipped rather than stopping the loop.
            for (OnlineStateObserver layoutItem : (ArrayList<OnlineStateObserver>) (ArrayList) list) {
                if (layoutItem != null) {
                    layoutItem.onOnlineStateChanged(linkMicId, newState);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Field order matches the constructor taking OnlineState values plus an OnlineStateManager.
     * Unlike invoke$0, the change is only applied when LinkMicFeature is enabled, though it is
     * always logged, and no observer list is notified.
     */
    public static final Object invoke$1(AwS10S0600000_18_I1 i) {
        String linkMicId = LinkMicIds.fromKey((LinkMicKey) i.l0);
        LinkMicLogger.log("onOnlineStateChanged",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("archType=").append((ArchType) i.l1).append(" linkMicId=").append(linkMicId)
                .append(" old=").append((OnlineState) i.l2).append(" new=").append((OnlineState) i.l3)));
        if (LinkMicFeature.isEnabled()) {
            if (LinkMicSettings.get().onlineStateOpt) {
                ((OnlineStateManager) i.l4).onlineStates.put(linkMicId, (OnlineState) i.l3);
                ((OnlineStateManager) i.l4).refresh(linkMicId);
            } else {
                // This path reads the manager held by the render object directly instead of
                // creating an info center.
                LinkMicManager manager = ((LinkMicLayoutRender) i.l5).linkMicManager;
                if (manager != null) {
                    boolean connected = true;
                    LinkMicChannel channelHolder = manager.getChannel(linkMicId, true, false);
                    if (channelHolder != null) {
                        ValueSubject<Boolean> channelSubject = channelHolder.onlineSubject;
                        if (channelSubject != null) {
                            channelSubject.onNext((OnlineState) i.l3 != OnlineState.NORMAL_STATE ? false : connected);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Field order matches the constructor taking RtcConnectionState values. With the settings flag
     * on, the RTC state is recorded per linkMicId and refreshed, the same way invoke$1 records
     * online state.
     */
    public static final Object invoke$2(AwS10S0600000_18_I1 i) {
        String linkMicId = LinkMicIds.fromKey((LinkMicKey) i.l2);
        LinkMicLogger.log("onRtcConnectionStateChange",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("archType=").append((ArchType) i.l1).append(" linkMicId=").append(linkMicId)
                .append(" old=").append((RtcConnectionState) i.l3).append(" new=").append((RtcConnectionState) i.l4)));
        if (LinkMicFeature.isEnabled()) {
            if (LinkMicSettings.get().onlineStateOpt) {
                ((OnlineStateManager) i.l0).rtcStates.put(linkMicId, (RtcConnectionState) i.l4);
                ((OnlineStateManager) i.l0).refresh(linkMicId);
            } else if ((RtcConnectionState) i.l4 == RtcConnectionState.DISCONNECT) {
                // Reached only with the flag off and a new state of DISCONNECT; any other RTC
                // state changes nothing on this path.
                LinkMicManager manager = ((LinkMicLayoutRender) i.l5).linkMicManager;
                if (manager != null) {
                    LinkMicChannel channelHolder = manager.getChannel(linkMicId, true, false);
                    if (channelHolder != null) {
                        ValueSubject<Boolean> channelSubject = channelHolder.onlineSubject;
                        if (channelSubject != null) {
                            // A disconnect always reports the channel offline; there is no
                            // matching path that pushes true on reconnect.
                            channelSubject.onNext(Boolean.FALSE);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Field order matches the constructor taking a HighlightCreationHost. Editing is turned off
     * and the optional panel hidden before the creation block is launched, and the click is
     * tracked afterwards.
     */
    public static final Object invoke$3(AwS10S0600000_18_I1 i) {
        ((HighlightCreationHost) i.l0).setEditing(false);
        HideablePanel dismissible = (HideablePanel) i.l1;
        if (dismissible != null) {
            dismissible.hide();
        }
        CoroutineLauncher.launch((JobScope) i.l2, null, null,
                new CreateHighlightBlock((StoryHighlightsCreationVM) i.l3, (Context) i.l4, (MutableValue) i.l5, null), 3);
        // Picks the analytics label from the editor's cover type, "upload_image" for ALBUM_PHOTO
        // and "story_image" for every other type, read at the time this runs.
        String imageSource = ((HighlightEditorState) ((StoryHighlightsCreationVM) i.l3).editorState.getValue()).coverType
                == StoryHighlightCollection.CoverType.ALBUM_PHOTO ? "upload_image" : "story_image";
        ((StoryHighlightsCreationVM) i.l3).trackPanelClick("create", imageSource);
        return Unit.INSTANCE;
    }

    /**
     * Field order matches the constructor taking a ThoughtInfo. Text is applied in a fixed order:
     * length callback, text state, done callback, then the two flags.
     */
    public static final Object invoke$4(AwS10S0600000_18_I1 i) {
        ThoughtInfo info = (ThoughtInfo) i.l0;
        String textContent;
        // A null info or null text both fall back to "", so the length callback receives 0 in that
        // case.
        if (info == null || (textContent = info.textContent) == null) {
            textContent = "";
        }
        ((Function1) i.l1).invoke(textContent.length());
        ((MutableValue) i.l3).setValue(textContent);
        ((Function0) i.l2).invoke();
        ((MutableValue) i.l4).setValue(Boolean.TRUE);
        ((MutableValue) i.l5).setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Field order matches the constructor taking a Context and SheetHost. It builds a one- or
     * two-item action sheet, logs the click, and shows the sheet in the host activity.
     */
    public static final Object invoke$5(AwS10S0600000_18_I1 i) {
        Context context = (Context) i.l0;
        SheetHost sheetHost = (SheetHost) i.l1;
        MutableValue state = (MutableValue) i.l2;
        OriginMusicListViewModel listViewModel = (OriginMusicListViewModel) i.l3;
        MusicPlayViewModel playViewModel = (MusicPlayViewModel) i.l4;
        OriginMusicArg musicArg = (OriginMusicArg) i.l5;
        ArrayList list = new ArrayList<>();
        // The first item is added for every label except ARTIST_HONOR_LABEL_SONG_WRITER, so a
        // songwriter sees only the second item.
        if (listViewModel.artistHonorLabel != ArtistHonorLabel.ARTIST_HONOR_LABEL_SONG_WRITER) {
            BaseMenuItemBuilder<MenuItemBuilder> item = new MenuItemBuilder();
            item.setTitle(2131847836);
            item.setAction(new AwS383S0200000_18_I1(context, playViewModel, 158));
            list.add(item);
        }
        // This item is always present, so the sheet never has zero items.
        BaseMenuItemBuilder<MenuItemBuilder> item = new MenuItemBuilder();
        item.setTitle(2131847837);
        item.setAction(new AwS23S0600000_24_I1(context, sheetHost, state, musicArg, playViewModel, listViewModel, 1));
        list.add(item);
        ActionSheetBuilder panelBuilder = new ActionSheetBuilder();
        panelBuilder.setItems(list);
        DialogFragment fragment = panelBuilder.build();
        // The event is logged before the activity lookup, so it is recorded even when the sheet
        // cannot be shown.
        EventParamsBuilder params = new EventParamsBuilder();
        params.putString("button_name", "more");
        params.putInt(1, "is_self");
        EventLogger.logEvent("music_tab_click_more", params.params);
        HostActivity activity = ContextUtils.findActivity((Context) i.l0);
        // If the context has no activity or no fragment manager, the built dialog is dropped
        // without being shown.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                fragment.show(supportFragmentManager, "ellipsis");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Captures for invoke$3; kind selects the body and is not checked against this field order.
     */
    public AwS10S0600000_18_I1(HighlightCreationHost creationPanel, HideablePanel dismissible, JobScope scope, StoryHighlightsCreationVM viewModel, Context context, MutableValue state,
            int kind) {
        super(0);
        $t = kind;
        l0 = creationPanel;
        l1 = dismissible;
        l2 = scope;
        l3 = viewModel;
        l4 = context;
        l5 = state;
    }

    /**
     * Captures for invoke$2, with the manager in l0 and the key in l2.
     */
    public AwS10S0600000_18_I1(OnlineStateManager onlineStateManager, ArchType archType, LinkMicKey linkMicKey, RtcConnectionState oldStatus, RtcConnectionState newStatus, LinkMicLayoutRender layoutRender, int kind) {
        super(0);
        $t = kind;
        l0 = onlineStateManager;
        l1 = archType;
        l2 = linkMicKey;
        l3 = oldStatus;
        l4 = newStatus;
        l5 = layoutRender;
    }

    /**
     * Captures for invoke$1; the same key, arch type and states as the invoke$0 constructor, but
     * in a different slot order.
     */
    public AwS10S0600000_18_I1(LinkMicKey linkMicKey, ArchType archType, OnlineState oldState, OnlineState newState, OnlineStateManager onlineStateManager, LinkMicLayoutRender layoutRender, int kind) {
        super(0);
        $t = kind;
        l0 = linkMicKey;
        l1 = archType;
        l2 = oldState;
        l3 = newState;
        l4 = onlineStateManager;
        l5 = layoutRender;
    }

    /**
     * Captures for invoke$0.
     */
    public AwS10S0600000_18_I1(LinkMicKey linkMicKey, LinkMicContainerListener containerListener, ArchType archType, OnlineState oldState, OnlineState newState, FeedLinkMicLayout feedLayout, int kind) {
        super(0);
        $t = kind;
        l0 = linkMicKey;
        l1 = containerListener;
        l2 = archType;
        l3 = oldState;
        l4 = newState;
        l5 = feedLayout;
    }

    /**
     * Captures for invoke$5.
     */
    public AwS10S0600000_18_I1(Context context, SheetHost sheetHost, MutableValue state, OriginMusicListViewModel listViewModel,
            MusicPlayViewModel playViewModel, OriginMusicArg musicArg, int kind) {
        super(0);
        $t = kind;
        l0 = context;
        l1 = sheetHost;
        l2 = state;
        l3 = listViewModel;
        l4 = playViewModel;
        l5 = musicArg;
    }

    /**
     * Captures for invoke$4.
     */
    public AwS10S0600000_18_I1(ThoughtInfo info, Function1 onLengthChanged, Function0 onDone, MutableValue textState, MutableValue showFlag,
            MutableValue hideFlag, int kind) {
        super(0);
        $t = kind;
        l0 = info;
        l1 = onLengthChanged;
        l2 = onDone;
        l3 = textState;
        l4 = showFlag;
        l5 = hideFlag;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0–5 returns null instead of Unit.INSTANCE.
        switch ($t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            default:
                return null;
        }
    }
}
