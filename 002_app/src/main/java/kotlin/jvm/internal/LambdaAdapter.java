/*
 * Bundles forty two-argument function bodies behind one Function2 class: invoke switches on the
 * kind fixed at construction and forwards both arguments to a separate static method for each
 * kind. Instances are cached per kind in a shared atomic array, so getInstance gives every caller
 * the same object for a given kind. The bodies cast their untyped arguments to the types they
 * expect. They then log events, post sticker favourite changes, set dialog texts, build view pairs
 * or panels, combine reactive sources, or finish the host activity on a quit action. Most return
 * Unit.INSTANCE; the rest return a computed value, a constant or null.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.Observable2;
import app.ui.Preconditions;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.ListUtils3;
import app.ui.AssemHost;
import app.ui.EventTracker2;
import app.ui.ServiceLocator5;
import app.ui.AttrResolver;
import app.ui.FragmentUtils3;
import app.ui.User2;
import app.ui.AccountScene;
import app.ui.Logger13;
import app.ui.EventBus4;
import app.ui.ValueHolder5;
import app.ui.Single;
import app.ui.EmptyApiCall;
import app.ui.EventLogger15;
import app.ui.OpenProjectServiceLocator;
import app.ui.QuitAction;
import app.ui.DraftData;
import app.ui.DraftItem3;
import app.ui.AigcTaskItem;
import app.ui.StickerEvent;
import app.ui.AccountResultWrapper;
import app.ui.ViewPair;
import app.ui.PanelConfig7;
import app.ui.PanelFactory;
import app.ui.ComponentMarker2;
import app.ui.ContentType2;
import app.ui.EditorEvent;
import app.ui.ViewPairAlt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.AMEOpenProjectService;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

/**
 * Several two-argument lambdas merged into one class; {@code kind} selects the body.
 */
public class LambdaAdapter extends LambdaBase implements Function2 {

    /**
     * Selects which body invoke runs; it is final, so a cached instance never changes behaviour.
     */
    public final int kind;

    /**
     * Slot i holds the shared instance for kind i. The length 40 covers kinds 0 through 39, and
     * asking getInstance for any other index makes the array throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray<LambdaAdapter> instances
            = new AtomicReferenceArray<>(40);

    public LambdaAdapter(int kind) {
        // Passes 2, matching the two parameters that invoke takes.
        super(2);
        this.kind = kind;
    }

    public static LambdaAdapter getInstance(int kind) {
        LambdaAdapter instance = instances.get(kind);
        if (instance == null) {
            // compareAndSet stores the new object only if the slot is still null, so when two
            // threads race only one store wins. The re-read below makes both callers return that
            // winner, and the losing thread's object is dropped.
            instances.compareAndSet(kind, null, new LambdaAdapter(kind));
            instance = instances.get(kind);
        }
        return instance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return resolveAttrZuByFlag(this, p1, p2);
            case 1:
                return resolveAttrZrByFlag(this, p1, p2);
            case 2:
                return finishOnQuit(this, p1, p2);
            case 3:
                return logEventKind3(this, p1, p2);
            case 4:
                return logEventKind4(this, p1, p2);
            case 5:
                return dispatchWithEventType(this, p1, p2);
            case 6:
                return toggleFavoriteKind6(this, p1, p2);
            case 7:
                return toggleFavoriteKind7(this, p1, p2);
            case 8:
                return ignoreLong(this, p1, p2);
            case 9:
                return logEventKind9(this, p1, p2);
            case 10:
                return pairWithFlag(this, p1, p2);
            case 11:
                return returnNull(this, p1, p2);
            case 12:
                return concatLists(this, p1, p2);
            case 13:
                return returnSecond(this, p1, p2);
            case 14:
                return setTextsKind14(this, p1, p2);
            case 15:
                return transformAndCombine(this, p1, p2);
            case 16:
                return combineTransformed(this, p1, p2);
            case 17:
                return logDraftCardDeletes(this, p1, p2);
            case 18:
                return combineKind18(this, p1, p2);
            case 19:
                return combineKind19(this, p1, p2);
            case 20:
                return setTextsKind20(this, p1, p2);
            case 21:
                return setTextsKind21(this, p1, p2);
            case 22:
                return setTextsKind22(this, p1, p2);
            case 23:
                return setTextsKind23(this, p1, p2);
            case 24:
                return dispatchStory(this, p1, p2);
            case 25:
                return toggleFavoriteKind25(this, p1, p2);
            case 26:
                return setTextsKind26(this, p1, p2);
            case 27:
                return returnTrue(this, p1, p2);
            case 28:
                return returnUnitKind28(this, p1, p2);
            case 29:
                return trackEvent(this, p1, p2);
            case 30:
                return returnUnitKind30(this, p1, p2);
            case 31:
                return createViewPairKind31(this, p1, p2);
            case 32:
                return createPanelKind32(this, p1, p2);
            case 33:
                return createViewPairAltKind33(this, p1, p2);
            case 34:
                return createViewPairKind34(this, p1, p2);
            case 35:
                return createPanelKind35(this, p1, p2);
            case 36:
                return createViewPairAltKind36(this, p1, p2);
            case 37:
                return preferNonEmpty(this, p1, p2);
            case 38:
                return requireStickerShootLogin(this, p1, p2);
            case 39:
                return logMatchPanelError(this, p1, p2);
        }
        // Reached only for a kind outside 0..39, which the public constructor allows, and yields
        // null instead of throwing.
        return null;
    }

    public static final Object resolveAttrZuByFlag(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // p1 must be a Context and p2 a Boolean; a null p2 throws NullPointerException when it is
        // unboxed.
        Context context = (Context) p1;
        boolean flag = (Boolean) p2;
        int val0;
        if (flag) {
            Integer attrValue = AttrResolver.resolveAttrValue(R.attr.zu, context);
            // A null lookup result becomes 0, so the caller always gets a boxed int, never null.
            val0 = attrValue != null ? attrValue : 0;
        } else {
            Integer attrValue = AttrResolver.resolveAttrValue(R.attr.zu, context);
            val0 = attrValue != null ? attrValue : 0;
        }
        return val0;
    }

    public static final Object resolveAttrZrByFlag(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Context context = (Context) p1;
        boolean flag = (Boolean) p2;
        int val0;
        if (flag) {
            // Same contract as kind 0 but reads R.attr.zr; a missing value again yields 0.
            Integer attrValue = AttrResolver.resolveAttrValue(R.attr.zr, context);
            val0 = attrValue != null ? attrValue : 0;
        } else {
            Integer attrValue = AttrResolver.resolveAttrValue(R.attr.zr, context);
            val0 = attrValue != null ? attrValue : 0;
        }
        return val0;
    }

    public static final Object finishOnQuit(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        ValueHolder5 holder = (ValueHolder5) p2;
        // A null holder, a null value, or any value other than QuitAction.QUIT returns Unit
        // without touching the activity.
        if (holder != null) {
            Object action = holder.value;
            // Compares by reference, so only the QUIT constant itself triggers the message and
            // finish.
            if (action != null && action == QuitAction.QUIT) {
                // The message is shown before finishing; if the host has no activity, both steps
                // are skipped without error.
                HostActivity hostActivity = FragmentUtils3.getActivity(host);
                if (hostActivity != null) {
                    EditTextUtils.showMessage(hostActivity, -1,
                            new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bI+A0T2jvUDehdvsfnx1BMq+ae8qHoijmzvt/HBDoV68aGdtOMIjhRAuZ+og5zV7TOBt7J6RqICz9mdL8OhLtfSxdfKx/7IvTeTmBj9q6yeVpFTqVAv40R7NtQqD1esiZmSYCDK975Qx4k/58+brSr4FoLi+TLYkBM4nyV54txutdQ==",
                            null));
                }
                // Looks the activity up a second time, typed as a plain Activity, so that finish
                // can be called on it.
                Activity activity = FragmentUtils3.getActivity(host);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object logEventKind3(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // p1 must be a String and p2 a Map; both go unchanged to EventLogger15, exactly as in
        // kinds 4 and 9.
        EventLogger15.log((String) p1, (Map) p2);
        return Unit.INSTANCE;
    }

    public static final Object logEventKind4(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        EventLogger15.log((String) p1, (Map) p2);
        return Unit.INSTANCE;
    }

    public static final Object dispatchWithEventType(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        ComponentMarker2 marker = (ComponentMarker2) p1;
        EditorEvent event = (EditorEvent) p2;
        // Uses the event's own content type as the key, whereas kind 24 always dispatches under
        // ContentType2.STORY.
        marker.dispatch(event.getContentType(), event);
        return Unit.INSTANCE;
    }

    public static final Object toggleFavoriteKind6(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Effect effect = (Effect) p1;
        // The incoming flag is the current state; the posted bean carries its inverse, so passing
        // true posts isFavorite false.
        boolean isFavorite = (Boolean) p2;
        NewFaceStickerBean bean = new NewFaceStickerBean();
        bean.id = effect.getId();
        bean.isFavorite = !isFavorite;
        // Every call posts exactly one StickerEvent, carrying the effect's id; kinds 7 and 25
        // behave identically.
        EventBus4.post(new StickerEvent(bean));
        return Unit.INSTANCE;
    }

    public static final Object toggleFavoriteKind7(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Effect effect = (Effect) p1;
        boolean isFavorite = (Boolean) p2;
        NewFaceStickerBean bean = new NewFaceStickerBean();
        bean.id = effect.getId();
        bean.isFavorite = !isFavorite;
        EventBus4.post(new StickerEvent(bean));
        return Unit.INSTANCE;
    }

    public static final Object ignoreLong(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        ((Number) p2).longValue();
        return Unit.INSTANCE;
    }

    public static final Object logEventKind9(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        EventLogger15.log((String) p1, (Map) p2);
        return Unit.INSTANCE;
    }

    public static final Object pairWithFlag(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Unboxing first means a null p2 throws rather than producing a pair; for example ("a",
        // true) yields Pair("a", true).
        Boolean flag = ((Boolean) p2).booleanValue();
        return new Pair<>(p1, flag);
    }

    public static final Object returnNull(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        return null;
    }

    public static final Object concatLists(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // p1 must be a Collection and p2 an Iterable; the result is whatever ListUtils3.plus
        // builds from them.
        return ListUtils3.plus((Collection) p1, (Iterable) p2);
    }

    public static final Object returnSecond(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Ignores p1 and returns p2 unchanged, including null.
        return p2;
    }

    public static final Object setTextsKind14(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        // The title and message use the same resource ids as kinds 20 and 21; kinds 22 and 26
        // share another pair, and kind 23 uses its own title id with this message id.
        tvTitle.setText(2131837536);
        tvMsg.setText(2131860220);
        return Unit.INSTANCE;
    }

    public static final Object transformAndCombine(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Observable2 other = (Observable2) p1;
        // p2 is the receiver and is transformed with EmptyApiCall.DEFAULT before being combined
        // with p1. Kind 16 builds the same shape through the static combine.
        return ((Observable2) p2).transform(EmptyApiCall.DEFAULT).combineWith(other);
    }

    public static final Object combineTransformed(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Observable2 other = (Observable2) p1;
        Single transformed = ((Observable2) p2).transform(EmptyApiCall.DEFAULT);
        // The null check runs after p2 has already been transformed, so a null p1 fails with
        // "other is null" only after that transform call.
        Preconditions.requireNonNull(other, "other is null");
        return Observable2.combine(transformed, other);
    }

    public static final Object logDraftCardDeletes(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Only p2 is used. Every level, from holder to value to item list, is null-checked, and
        // any null ends the walk quietly.
        ValueHolder5 holder = (ValueHolder5) p2;
        if (holder != null) {
            DraftData draftData = (DraftData) holder.getValue();
            if (draftData != null) {
                List<DraftItem3> items = draftData.items;
                if (items != null) {
                    for (DraftItem3 item : items) {
                        Object data = item.data;
                        // Items whose data is not an AigcTaskItem are skipped, so each matching
                        // item logs one delete event. For example, a list of three items with two
                        // task items logs twice.
                        if (data instanceof AigcTaskItem) {
                            AigcTaskItem taskItem = (AigcTaskItem) data;
                            Map<String, String> params = taskItem.getEventParams();
                            // The service is looked up again for every item; if it is null, that
                            // item's event is dropped and the loop continues.
                            AMEOpenProjectService service = OpenProjectServiceLocator.getService();
                            if (service != null) {
                                service.logEvent("prop_draft_card_delete", params);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object combineKind18(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Observable2 other = (Observable2) p1;
        // The receiver is p2 and the argument is p1, the reverse of invoke's order; kind 19 is
        // identical.
        return ((Observable2) p2).combineWith(other);
    }

    public static final Object combineKind19(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Observable2 other = (Observable2) p1;
        return ((Observable2) p2).combineWith(other);
    }

    public static final Object setTextsKind20(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        tvTitle.setText(2131837536);
        tvMsg.setText(2131860220);
        return Unit.INSTANCE;
    }

    public static final Object setTextsKind21(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        tvTitle.setText(2131837536);
        tvMsg.setText(2131860220);
        return Unit.INSTANCE;
    }

    public static final Object setTextsKind22(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        tvTitle.setText(2131850437);
        tvMsg.setText(2131850436);
        return Unit.INSTANCE;
    }

    public static final Object setTextsKind23(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        tvTitle.setText(2131860219);
        tvMsg.setText(2131860220);
        return Unit.INSTANCE;
    }

    public static final Object dispatchStory(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        ComponentMarker2 marker = (ComponentMarker2) p1;
        EditorEvent event = (EditorEvent) p2;
        // Always dispatches under ContentType2.STORY, whatever the event's own type is.
        marker.dispatch(ContentType2.STORY, event);
        return Unit.INSTANCE;
    }

    public static final Object toggleFavoriteKind25(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Effect effect = (Effect) p1;
        boolean isFavorite = (Boolean) p2;
        NewFaceStickerBean bean = new NewFaceStickerBean();
        bean.id = effect.getId();
        bean.isFavorite = !isFavorite;
        EventBus4.post(new StickerEvent(bean));
        return Unit.INSTANCE;
    }

    public static final Object setTextsKind26(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        TextView tvTitle = (TextView) p1;
        TextView tvMsg = (TextView) p2;
        tvTitle.setText(2131850437);
        tvMsg.setText(2131850436);
        return Unit.INSTANCE;
    }

    public static final Object returnTrue(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Constant result; both arguments are ignored.
        return Boolean.TRUE;
    }

    public static final Object returnUnitKind28(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Both arguments are ignored; kind 30 is the same no-op.
        return Unit.INSTANCE;
    }

    public static final Object trackEvent(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // Same String and Map contract as the logging kinds, but it reports through EventTracker2
        // instead of EventLogger15.
        EventTracker2.track((String) p1, (Map) p2);
        return Unit.INSTANCE;
    }

    public static final Object returnUnitKind30(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        return Unit.INSTANCE;
    }

    public static final Object createViewPairKind31(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        View first = (View) p1;
        View second = (View) p2;
        // Both arguments must be Views; kind 34 builds the same ViewPair.
        return new ViewPair(first, second);
    }

    public static final Object createPanelKind32(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Context context = (Context) p1;
        PanelConfig7 config = (PanelConfig7) p2;
        // p1 must be a Context and p2 a PanelConfig7; kind 35 builds the same PanelFactory.
        return new PanelFactory(context, config);
    }

    public static final Object createViewPairAltKind33(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        View first = (View) p1;
        View second = (View) p2;
        // Same inputs as kind 31, but it builds a ViewPairAlt; kind 36 matches this one.
        return new ViewPairAlt(first, second);
    }

    public static final Object createViewPairKind34(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        View first = (View) p1;
        View second = (View) p2;
        return new ViewPair(first, second);
    }

    public static final Object createPanelKind35(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        Context context = (Context) p1;
        PanelConfig7 config = (PanelConfig7) p2;
        return new PanelFactory(context, config);
    }

    public static final Object createViewPairAltKind36(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        View first = (View) p1;
        View second = (View) p2;
        return new ViewPairAlt(first, second);
    }

    public static final Object preferNonEmpty(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        List b = (List) p2;
        // A non-empty p2 wins; otherwise p1 is returned unchecked. For example, p1 [x] and p2 []
        // yield [x]. A null p2 throws NullPointerException.
        if (!b.isEmpty()) {
            return b;
        }
        return p1;
    }

    public static final Object requireStickerShootLogin(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        String first = (String) p1;
        String second = (String) p2;
        // The two strings go unchanged to requireLogin under the STICKER_SHOOT scene, and the
        // returned user is wrapped for the caller.
        User2 user = ServiceLocator5.get().getAccountService().requireLogin(first, second, AccountScene.STICKER_SHOOT);
        return new AccountResultWrapper(user);
    }

    public static final Object logMatchPanelError(LambdaAdapter lambdaAdapter, Object p1, Object p2) {
        // p1 may be any Number and is truncated by intValue. For example, errorCode 3 with message
        // "x" logs "showCombinedMatchPanelDirectly, errorCode = 3, message = x".
        int errorCode = ((Number) p1).intValue();
        String message = (String) p2;
        // StringBuilderUtils.acquire supplies the builder, and release turns it into the value
        // handed to Logger13.log under the CompetitionAnchorLauncher tag.
        Logger13.log("CompetitionAnchorLauncher",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("showCombinedMatchPanelDirectly, errorCode = ").append(errorCode)
                .append(", message = ").append(message)));
        return Unit.INSTANCE;
    }
}
