/*
 * Dispatches three-argument callbacks by a fixed case index, so one class serves eight unrelated
 * behaviours. Five cases drive a composer to show a confirmation dialog, one appends path segments
 * to a Uri builder, one hides the keyboard and binds a panel click listener, and one runs a
 * session action on a false result. Instances are shared per index through a static eight-slot
 * array filled by getOrCreate. invoke routes each call to a static case method that receives the
 * instance plus the raw arguments. Each case casts its arguments to the types it expects, so
 * callers must pass matching types for that index.
 */
package kotlin.jvm.internal;

import app.ui.ComposableLambdaCache;
import app.ui.UiComposer;
import app.ui.ComposerEmpty;
import app.ui.ComposeDialogKt;
import app.ui.ComposeTone;
import app.ui.DraftSortPolicy;
import app.ui.LambdaBase;
import app.ui.PageEventCallback;
import app.ui.PanelEvent2;
import app.ui.PanelIdProvider;
import app.ui.SessionAction;
import app.ui.SessionManager2;
import app.ui.StringResources;
import app.ui.TriFunction;
import app.ui.ViewUtils;
import app.ui.ViewUtils3;

import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ab.SubscribeSettingsExp;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is bound to one case at construction, so the behaviour is chosen once and invoke
 * only switches on it.
 */
public class LiveRoomLambdaDispatcher extends LambdaBase implements TriFunction {

    /**
     * Holds one shared instance per index 0 to 7; slots start null and getOrCreate fills them
     * lazily.
     */
    public static final AtomicReferenceArray<LiveRoomLambdaDispatcher> cache = new AtomicReferenceArray<>(8);

    /**
     * Selects which invokeCase method runs; values outside 0 to 7 make invoke return null.
     */
    public final int caseIndex;

    public LiveRoomLambdaDispatcher(int caseIndex) {
        // Passes 3, matching the three arguments that invoke takes.
        super(3);
        this.caseIndex = caseIndex;
    }

    /**
     * Returns the shared instance for an index, creating it on first use; the index must be 0 to 7
     * or the array access throws IndexOutOfBoundsException.
     */
    public static LiveRoomLambdaDispatcher getOrCreate(int index) {
        LiveRoomLambdaDispatcher instance = cache.get(index);
        if (instance == null) {
            instance = new LiveRoomLambdaDispatcher(index);
            // When two threads race, only the first compareAndSet from null succeeds, and the
            // loser's fresh instance is dropped.
            cache.compareAndSet(index, null, instance);
            // Re-reads the slot so both racing threads return the winning instance rather than
            // their own copy.
            return cache.get(index);
        }
        return instance;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every case method returns Unit.INSTANCE except case 1, which returns the Uri builder it
        // was given.
        switch (caseIndex) {
            case 0: return invokeCase0(this, p1, p2, p3);
            case 1: return invokeCase1(this, p1, p2, p3);
            case 2: return invokeCase2(this, p1, p2, p3);
            case 3: return invokeCase3(this, p1, p2, p3);
            case 4: return invokeCase4(this, p1, p2, p3);
            case 5: return invokeCase5(this, p1, p2, p3);
            case 6: return invokeCase6(this, p1, p2, p3);
            case 7: return invokeCase7(this, p1, p2, p3);
            default: return null;
        }
    }

    /* ========== Composable lambda cases ========== */

    public static final Object invokeCase0(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        // In the dialog cases, p1 is the int handed to the dismiss callback, p2 the composer, and
        // p3 the change bit mask from the caller.
        int dismissReason = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        // When both of these bits are clear, the caller did not say whether p1 changed, so the
        // composer is asked: 4 marks changed, 2 marks unchanged. Example: p3 = 0 with a new
        // dismissReason gives changed = 4.
        if ((changed & 6) == 0) {
            changed |= composer.changed(dismissReason) ? 4 : 2;
        }
        // Skips only when the bits worth 2 and 16 are set, the bit worth 1 is clear, and the
        // composer allows skipping. With changed = 4 the masked value is 4, not 18, so the dialog
        // is rebuilt.
        if ((changed & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            // True only when p1's three-bit field equals 4, meaning p1 changed; for example,
            // changed = 4 gives 4 & 14 = 4.
            boolean changedFlag = (changed & 14) == 4;
            Object v = composer.rememberedValue();
            // Reuses the stored callback across passes so onDismiss keeps its identity; it is
            // rebuilt only when p1 changed or nothing was stored yet. Without
            // updateRememberedValue, the next pass would see the empty marker and rebuild again.
            if (changedFlag || v == ComposerEmpty.Empty) {
                v = new IntLambda(dismissReason, 20);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            // The group closes before the dialog call, so only the callback creation sits inside
            // the restart group.
            composer.endRestartGroup();
            // The same onDismiss is passed as the dialog's own dismiss handler and, wrapped in
            // ComposeDismissLambda, inside the remembered content lambda, so both paths invoke one
            // callback. This case supplies one string in the seventh slot and leaves the sixth
            // null.
            ComposeDialogKt.AlertDialog(onDismiss,
                    true,
                    ComposeTone.Normal,
                    false,
                    null,
                    null,
                    StringResources.getString(2131851258, composer),
                    null,
                    null,
                    ComposableLambdaCache.rememberComposableLambda(-1455935423, new ComposeDismissLambda(onDismiss, 27), composer),
                    null,
                    composer,
                    805309872,
                    0,
                    1456
            );
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as case 0 with a different IntLambda tag, two strings in the sixth and seventh
     * slots, and false as the second dialog argument.
     */
    public static final Object invokeCase2(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        int dismissReason = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(dismissReason) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            boolean changedFlag = (changed & 14) == 4;
            Object v = composer.rememberedValue();
            if (changedFlag || v == ComposerEmpty.Empty) {
                v = new IntLambda(dismissReason, 36);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            composer.endRestartGroup();
            ComposeDialogKt.AlertDialog(onDismiss,
                    false,
                    ComposeTone.Normal,
                    false,
                    null,
                    StringResources.getString(2131820544, composer),
                    StringResources.getString(2131820545, composer),
                    null,
                    null,
                    ComposableLambdaCache.rememberComposableLambda(1847986171, new ComposeDismissLambda(onDismiss, 41), composer),
                    null,
                    composer,
                    805309872,
                    0,
                    1424
            );
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as case 2 with its own IntLambda tag, string resources and content lambda key.
     */
    public static final Object invokeCase3(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        int dismissReason = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(dismissReason) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            boolean changedFlag = (changed & 14) == 4;
            Object v = composer.rememberedValue();
            if (changedFlag || v == ComposerEmpty.Empty) {
                v = new IntLambda(dismissReason, 45);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            composer.endRestartGroup();
            ComposeDialogKt.AlertDialog(onDismiss,
                    false,
                    ComposeTone.Normal,
                    false,
                    null,
                    StringResources.getString(2131860548, composer),
                    StringResources.getString(2131860547, composer),
                    null,
                    null,
                    ComposableLambdaCache.rememberComposableLambda(2079606377, new ComposeDismissLambda(onDismiss, 45), composer),
                    null,
                    composer,
                    805309872,
                    0,
                    1424
            );
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as case 0, with true as the second dialog argument, but with two strings like
     * cases 2 and 3.
     */
    public static final Object invokeCase5(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        int dismissReason = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(dismissReason) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            boolean changedFlag = (changed & 14) == 4;
            Object v = composer.rememberedValue();
            if (changedFlag || v == ComposerEmpty.Empty) {
                v = new IntLambda(dismissReason, 68);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            composer.endRestartGroup();
            ComposeDialogKt.AlertDialog(onDismiss,
                    true,
                    ComposeTone.Normal,
                    false,
                    null,
                    StringResources.getString(2131835611, composer),
                    StringResources.getString(2131846583, composer),
                    null,
                    null,
                    ComposableLambdaCache.rememberComposableLambda(-772693617, new ComposeDismissLambda(onDismiss, 74), composer),
                    null,
                    composer,
                    805309872,
                    0,
                    1424
            );
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as case 5 with its own tags; the sixth argument differs in which string resource
     * is read.
     */
    public static final Object invokeCase6(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        int dismissReason = ((Number) p1).intValue();
        UiComposer composer = (UiComposer) p2;
        int changed = ((Number) p3).intValue();
        if ((changed & 6) == 0) {
            changed |= composer.changed(dismissReason) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startRestartGroup(5004770);
            boolean changedFlag = (changed & 14) == 4;
            Object v = composer.rememberedValue();
            if (changedFlag || v == ComposerEmpty.Empty) {
                v = new IntLambda(dismissReason, 69);
                composer.updateRememberedValue(v);
            }
            Function0 onDismiss = (Function0) v;
            composer.endRestartGroup();
            // The sixth-slot string is chosen on each pass by SubscribeSettingsExp.isEnabled(), so
            // a change to that setting shows on the next composition.
            ComposeDialogKt.AlertDialog(onDismiss,
                    true,
                    ComposeTone.Normal,
                    false,
                    null,
                    SubscribeSettingsExp.isEnabled() ? StringResources.getString(2131850924, composer) : StringResources.getString(2131835175, composer),
                    StringResources.getString(2131826610, composer),
                    null,
                    null,
                    ComposableLambdaCache.rememberComposableLambda(-1064604010, new ComposeDismissLambda(onDismiss, 75), composer),
                    null,
                    composer,
                    805309872,
                    0,
                    1424
            );
        }
        return Unit.INSTANCE;
    }

    /* ========== Panel/session-related cases ========== */

    public static final Object invokeCase4(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        // Only p3 is read and it must be a PageEventCallback; p1 and p2 are ignored.
        PageEventCallback pageEvent = (PageEventCallback) p3;
        View container = pageEvent.container;
        // The panel id is read before the null check, so it is fetched even when there is no
        // container.
        String panelId = PanelIdProvider.getPanelId();
        // With a null container nothing happens and Unit is still returned.
        if (container != null) {
            // The keyboard is hidden before the click listener is bound.
            ViewUtils3.hideKeyboard(container);
            PanelEvent2 panelEvent = new PanelEvent2(
                    panelId,
                    "live_take_room_settings_panel"
            );
            // Binds the event, which carries the panel id and a fixed panel name, to the container
            // view.
            ViewUtils.bindClickListener(panelEvent, container);
        }
        return Unit.INSTANCE;
    }

    /* ========== Generic lambda cases ========== */

    public static final Object invokeCase1(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        // p1 must be a Uri.Builder and p3 a list of strings; p2 is ignored.
        Uri.Builder builder = (Uri.Builder) p1;
        List<String> paths = (List<String>) p3;
        // Segments are appended in list order, each as its own path segment, and an empty list
        // leaves the builder unchanged. Example: ["a", "b"] on a builder with path /x gives
        // /x/a/b.
        for (String path : paths) {
            builder.appendPath(path);
        }
        // Returns the same builder so the caller can keep chaining on it.
        return builder;
    }

    public static final Object invokeCase7(LiveRoomLambdaDispatcher lrl, Object p1, Object p2, Object p3) {
        // p1 must be a Boolean; a null would throw when unboxed.
        boolean positive = ((Boolean) p1).booleanValue();
        ((Boolean) p3).booleanValue();
        // Acts only on a false result; true returns Unit with no side effect.
        if (!positive) {
            DraftSortPolicy session = SessionManager2.getCurrentSession();
            // With no current session, the action is skipped.
            if (session != null) {
                new SessionAction(session).execute();
            }
        }
        return Unit.INSTANCE;
    }
}
