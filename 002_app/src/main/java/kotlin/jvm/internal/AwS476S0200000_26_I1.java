/*
 * Bundles four unrelated three-argument callbacks into one class: binding a frame bitmap to a
 * story background, refreshing a liked card, showing or hiding the Tako icon on a feed item, and
 * turning a backspace inside a mention into a selection of the whole mention. Each instance holds
 * two captured objects in receiver and payload, and kind picks which static body invoke runs. Each
 * body casts receiver and payload back to the types of the constructor it pairs with, so pairing a
 * kind with the wrong constructor fails with a ClassCastException. Kinds outside 0 to 3 make
 * invoke return null.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHolder;
import app.AwemeCardHost;
import app.ui.ChatManagerHolder;
import app.ui.CoroutineContext2;
import app.CoroutineLauncher;
import app.DispatcherSet;
import app.ui.Dispatchers2;
import app.FeatureFlags;
import app.ui.FeedConfig3;
import app.ui.FragmentUtil;
import app.ui.IntSettingHolder2;
import app.IoDispatcher;
import app.LambdaBase;
import app.LaunchScope;
import app.MapUtils2;
import app.MentionRange;
import app.ui.RenderTarget3;
import app.Result2;
import app.ResultFailure;
import app.ui.StoryBackgroundFrameLayout;
import app.TakoCoroutineLambda;
import app.ui.ThoughtDialogHost;
import app.TriFunction;
import app.ViewUtils;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.note.StoryThoughtMentionManagerImpl;
import com.ss.android.ugc.aweme.tako.mob.ITakoMob;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS476S0200000_26_I1 extends LambdaBase implements TriFunction {

    // Selects which body invoke() runs.
    public final int kind;

    /**
     * The first captured object; its runtime type depends on the constructor used and must match
     * what the body selected by kind casts it to.
     */
    public Object receiver;
    public Object payload;

    /**
     * Pairs with onFrameBound, which reads receiver as the layout and payload as an optional
     * completion callback.
     */
    public AwS476S0200000_26_I1(StoryBackgroundFrameLayout layout, Function0 callback, int i) {
        super(3);
        this.kind = i;
        this.receiver = layout;
        this.payload = callback;
    }

    public AwS476S0200000_26_I1(ThoughtDialogHost host, StoryThoughtMentionManagerImpl manager, int i) {
        super(3);
        this.kind = i;
        this.receiver = host;
        this.payload = manager;
    }

    public AwS476S0200000_26_I1(AwemeCardHost host, Aweme aweme, int i) {
        super(3);
        this.kind = i;
        this.receiver = host;
        this.payload = aweme;
    }

    public AwS476S0200000_26_I1(TakoAssem assem, VideoItemParams params, int i) {
        super(3);
        this.kind = i;
        this.receiver = assem;
        this.payload = params;
    }

    /**
     * Calls run in a fixed order: the bitmap is set on the layout, then the switch-color listener
     * gets the third argument untouched, then the callback runs. A null listener or null callback
     * is skipped.
     */
    public static final Object onFrameBound(AwS476S0200000_26_I1 self, Object first, Object second, Object third) {
        Bitmap bitmap = (Bitmap) second;
        ((StoryBackgroundFrameLayout) self.receiver).setFrameBitmap((RenderTarget3) first, bitmap);

        Function1 switchCb = ((StoryBackgroundFrameLayout) self.receiver).getOnFetchSwitchColorListener();
        if (switchCb != null) {
            switchCb.invoke(third);
        }

        Function0<?> callback = (Function0<?>) self.payload;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only refreshes when the second argument is true; first is the new liked value, third is
     * ignored. A null Boolean in either slot throws on unboxing.
     */
    public static final Object onLikeChanged(AwS476S0200000_26_I1 self, Object first, Object second, Object third) {
        boolean liked = (Boolean) first;
        if ((Boolean) second) {
            AwemeCardHost host = (AwemeCardHost) self.receiver;
            Aweme aweme = (Aweme) self.payload;
            host.refreshAweme(aweme, liked, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the icon, badge and container views as arguments, with the assem and feed item
     * captured. It either decides visibility now, starts an async check, or, for an already shown
     * card, only logs and restores visibility.
     */
    public static final Object refreshTakoIcon(AwS476S0200000_26_I1 self, Object first, Object second, Object third) {
        SmartImageView iconView = (SmartImageView) first;
        ImageView badgeView = (ImageView) second;
        View containerView = (View) third;

        TakoAssem assem = (TakoAssem) self.receiver;
        VideoItemParams params = (VideoItemParams) self.payload;

        // The rebinding path runs when the card isn't shown yet, or when flag bit 2 is clear and
        // the Tako service rejects this aweme. The else branch is reached only for a shown card
        // that is still eligible.
        if (!assem.cardShown || (!((FeatureFlags.getFlags() & 2) != 0) && !ChatManagerHolder.chatManager.getTakoService().shouldShow(params.getAweme()))) {
            // areEqual treats a null pendingVisible as not TRUE, so an unknown state falls through
            // to the async path below.
            if (Intrinsics.areEqual(assem.pendingVisible, Boolean.TRUE)) {
                if (assem.canShow(params)) {
                    assem.cardShown = true;
                    assem.bindViews(iconView, badgeView, containerView);
                } else {
                    assem.cardShown = false;
                    assem.setTakoVisible(false);
                }
            } else {
                // The cached scope is reused only when setting bit 2 is on and a scope exists;
                // otherwise it is resolved again from the view's activity. With no activity or
                // owner the scope becomes null and no coroutine starts.
                if ((IntSettingHolder2.getIntSetting() & 2) == 0 || assem.lifecycleScope == null) {
                    ActivityHolder activity = FragmentUtil.findActivityHolder(assem.getView4());
                    LifecycleOwner owner = (activity != null) ? activity.getOwner() : null;
                    assem.lifecycleScope = (owner != null) ? LifecycleOwnerKt.getLifecycleScope(owner) : null;
                }

                LaunchScope scope = assem.lifecycleScope;
                if (scope != null) {
                    CoroutineContext2 context;
                    // Flag bit 8 runs the coroutine on the limited IO context instead of the plain
                    // IO dispatcher.
                    if ((FeatureFlags.getFlags() & 8) != 0) {
                        DispatcherSet dispatchers = Dispatchers2.instance;
                        context = IoDispatcher.instance.limitedIo();
                    } else {
                        DispatcherSet dispatchers = Dispatchers2.instance;
                        context = IoDispatcher.instance;
                    }

                    CoroutineLauncher.launch(scope, context, null, new TakoCoroutineLambda(assem, params, iconView, badgeView, containerView, null), 2);
                }
            }
        } else {
            // Tracking errors are caught and wrapped in a failure Result, so they never stop the
            // visibility check that follows.
            if (((Boolean) FeedConfig3.enabledConfig.getValue()).booleanValue()) {
                try {
                    ITakoMob takoMob = ChatManagerHolder.chatManager.getTakoMob();
                    // The code is 2 when there is no view, 1 when getVisibility() returns 0
                    // (VISIBLE), and 0 otherwise, e.g. an INVISIBLE view yields "0".
                    int visibleStatusCode = !assem.hasView() ? 2 : (assem.getView4().getVisibility() == 0 ? 1 : 0);
                    Pair<String, String>[] pairs = new Pair[3];
                    pairs[0] = new Pair<String, String>("containerview_is_visible", String.valueOf(visibleStatusCode));
                    // A null badge view gives a null Boolean, which String.valueOf reports as
                    // "null".
                    Boolean badgeVisible = badgeView != null ? Boolean.valueOf(badgeView.getVisibility() == 0) : null;
                    pairs[1] = new Pair<String, String>("takoicon_is_visible", String.valueOf(badgeVisible));
                    pairs[2] = new Pair<String, String>("type", "enableshow_cache_error");
                    takoMob.trackFeedIconFCPCacheVisibleMob(MapUtils2.toMap(pairs));
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }

            // If the count config is on and the container view exists but isn't VISIBLE, it is
            // forced visible.
            if (((Boolean) FeedConfig3.countConfig.getValue()).booleanValue() && assem.hasView() && assem.getView4().getVisibility() != 0) {
                ViewUtils.setViewVisibility(0, assem.getView4());
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the key code as the second argument and the KeyEvent as the third; the first is
     * ignored. Returns TRUE to consume the key, null otherwise.
     */
    public static final Object handleBackspace(AwS476S0200000_26_I1 self, Object first, Object second, Object third) {
        int keyCode = ((Number) second).intValue();
        KeyEvent event = (KeyEvent) third;
        StoryThoughtMentionManagerImpl manager = (StoryThoughtMentionManagerImpl) self.payload;
        ThoughtDialogHost dialogHost = (ThoughtDialogHost) self.receiver;

        // Acts only on key-down (action 0) of the delete key (67).
        if (event.getAction() == 0 && keyCode == 67) {
            int start = dialogHost.getSelectionStart();
            int end = dialogHost.getSelectionEnd();

            // Ranges are checked in list order, and the first range containing the selection
            // decides the result.
            for (Object item : (ArrayList) manager.mentionRanges) {
                MentionRange range = (MentionRange) item;
                if (range.contains(start, end)) {
                    int rangeStart = range.start;
                    // For a mention spanning 5..12 with the cursor at 12, start 12 differs from 5,
                    // so 5..12 gets selected and the key is consumed. If a second press still
                    // matches this range with start now 5, it reaches the null return.
                    if (start != rangeStart) {
                        // From API 25 the selection is set start-to-end; on older levels the end
                        // is passed first.
                        if (Build.VERSION.SDK_INT >= 25) {
                            dialogHost.setSelection(rangeStart, range.end);
                        } else {
                            dialogHost.setSelection(range.end, range.start);
                        }
                        return Boolean.TRUE;
                    }
                    // Only the first range covering the selection is considered.
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Sends the call to the body chosen by kind.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                return onFrameBound(this, first, second, third);
            case 1:
                return onLikeChanged(this, first, second, third);
            case 2:
                return refreshTakoIcon(this, first, second, third);
            case 3:
                return handleBackspace(this, first, second, third);
            default:
                return null;
        }
    }
}
