/*
 * Keeps comment cells of the friends feed in step with comment events posted on the default
 * EventBus. The component subscribes in onCreate and unsubscribes in onDestroy. While its
 * lifecycle is not DESTROYED, it routes exposed events of types 3, 4 and 8 to each registered
 * FriendsV3CommentProtocol whose matches() accepts the event's key. Type 3 inserts a Comment, type
 * 4 updates text and type 8 refreshes. Video events go to a VideoEventHandler launched on the IO
 * dispatcher.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.EmptyList;
import app.CoroutineLauncher;
import app.Subscribe;
import app.AbilityLocator;
import app.ui.ProtocolRegistry;
import app.ui.VideoEvent;
import app.ui.DispatcherProvider2;
import app.ui.ExposedEvent;
import app.VideoEventHandler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol;
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class FriendsV3CommentSyncAssem extends BasePanelComponent {

    /**
     * A null lookup result becomes an empty list, so the event loops can iterate without a null
     * check.
     */
    public final List<FriendsV3CommentProtocol> getCommentProtocols() {
        List protocols = ProtocolRegistry.findAll(AbilityLocator.ownerOf(this), FriendsV3CommentProtocol.class, false);
        return protocols == null ? EmptyList.INSTANCE : protocols;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The greenrobot EventBus throws when a subscriber registers twice, so the check keeps a
        // repeated onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public final void onCommentEvent(ExposedEvent event) {
        // Null events are dropped, and so are events arriving once the lifecycle has reached
        // DESTROYED.
        if (event == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        switch (event.type) {
            // The payload must be a two-element Object array of {String key, Comment}. For
            // example, {"k", c} inserts c into every protocol matching "k", and any other shape is
            // ignored.
            case 3:
                Object payload = event.payload;
                boolean type3IsArray = payload instanceof Object[];
                // A payload of the wrong type becomes null instead of being cast, so the case is
                // skipped rather than throwing ClassCastException.
                if (!type3IsArray) {
                    payload = (Object[]) null;
                }

                Object[] type3Data = (Object[]) payload;
                if (type3Data != null && type3Data.length == 2) {
                    Object commentId = type3Data[0];
                    boolean type3IdIsString = commentId instanceof String;
                    if (!type3IdIsString) {
                        commentId = (String) null;
                    }

                    String type3Key = (String) commentId;
                    if (type3Key != null) {
                        for (FriendsV3CommentProtocol protocol : getCommentProtocols()) {
                            if (protocol.matches(type3Key)) {
                                Object newComment = type3Data[1];
                                if (!(newComment instanceof Comment)) {
                                    newComment = (Comment) null;
                                }

                                Comment comment = (Comment) newComment;
                                // If the second element is not a Comment, the whole handler
                                // returns at the first matching protocol, so later protocols are
                                // not visited.
                                if (comment == null) {
                                    return;
                                }
                                protocol.insertComment(comment);
                            }
                        }
                    }
                }
                break;
            // This case uses the same {String key, value} pair, but the value must be a String
            // passed to updateText. A non-String value likewise returns at the first match.
            case 4:
                Object payload2 = event.payload;
                boolean type4IsArray = payload2 instanceof Object[];
                if (!type4IsArray) {
                    payload2 = (Object[]) null;
                }

                Object[] type4Data = (Object[]) payload2;
                if (type4Data != null && type4Data.length == 2) {
                    Object type4Id = type4Data[0];
                    if (!(type4Id instanceof String)) {
                        type4Id = (String) null;
                    }

                    String type4Key = (String) type4Id;
                    if (type4Key != null) {
                        for (FriendsV3CommentProtocol protocol : getCommentProtocols()) {
                            if (protocol.matches(type4Key)) {
                                Object type4Desc = type4Data[1];
                                if (!(type4Desc instanceof String)) {
                                    type4Desc = (String) null;
                                }

                                String text = (String) type4Desc;
                                if (text == null) {
                                    return;
                                }
                                protocol.updateText(text);
                            }
                        }
                    }
                }
                break;
            // Here the payload is the String key itself, not an array, and every matching protocol
            // is refreshed. Other event types leave the switch untouched.
            case 8:
                Object payload3 = event.payload;
                boolean type8IsString = payload3 instanceof String;
                if (!type8IsString) {
                    payload3 = (String) null;
                }

                String type8Key = (String) payload3;
                if (type8Key != null) {
                    for (FriendsV3CommentProtocol protocol : getCommentProtocols()) {
                        if (protocol.matches(type8Key)) {
                            protocol.refresh();
                        }
                    }
                }
                break;
        }
    }

    @Subscribe
    public final void onVideoEvent(VideoEvent event) {
        // The handler runs on the IO dispatcher within this component's lifecycle scope, not on
        // the thread that posted the event.
        CoroutineLauncher.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                DispatcherProvider2.getInstance().io,
                null,
                new VideoEventHandler(event, this, null),
                2
        );
    }
}
