/*
 * Bundles ten two-argument callbacks into one Function2 class; the kind fixed at construction
 * picks which static handler invoke runs. Callers get instances through getCached, which keeps one
 * per kind in a shared atomic array, so every caller asking for the same kind shares one object.
 * The handlers launch an AI theater creation flow when a story page is selected, build a play Uri
 * with a fallback resolver, and toggle six named keys in the STABLE_NEW group of
 * LiveHostAutoAdaptiveParams. The remaining two only unbox their arguments. Each handler receives
 * the instance as self, but none reads it.
 */
package kotlin.jvm.internal;

import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.ValueHolder5;
import app.ui.ParamsHolder;
import app.ui.ParamsResolver;
import app.ui.AITheaterServiceLocator;
import app.ui.UriHelper2;
import app.ui.CreationRequest;
import app.ui.AiTheaterSession;
import app.ui.CreationParamsBuilder;
import app.ui.ActionDispatcher6;
import app.ui.AwemeState2;
import app.ui.UriFallbackResolver;
import app.ui.ParamGroup;
import app.ui.CaptionRemixEventType;

import android.net.Uri;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.aitheater.StoryAiTheaterButtonComponent;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AFwS257S0000000_38_I1 extends LambdaBase implements Function2 {
    /**
     * Chooses the handler in invoke: values 0 through 9 map to a handler, and any other value
     * makes invoke return null rather than throw.
     */
    public final int kind;
    /**
     * Holds one shared instance per kind. Its length of 10 matches the ten cases in invoke, so
     * getCached with a kind outside 0 to 9 throws IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray(10);

    public AFwS257S0000000_38_I1(int kind) {
        // The 2 passed up matches the number of arguments invoke takes.
        super(2);
        this.kind = kind;
    }

    // One shared instance per kind, created on first use.
    public static AFwS257S0000000_38_I1 getCached(int kind) {
        AFwS257S0000000_38_I1 cached = (AFwS257S0000000_38_I1) cache.get(kind);
        if (cached == null) {
            // compareAndSet stores the new instance only while the slot is still null. If two
            // threads race, the loser's instance is dropped, and the re-read below returns the
            // winner's, so all callers end up with the same object.
            cache.compareAndSet(kind, null, new AFwS257S0000000_38_I1(kind));
            cached = (AFwS257S0000000_38_I1) cache.get(kind);
        }
        return cached;
    }

    /**
     * Discards both values, but the casts and unboxing still require each argument to be a
     * non-null Boolean.
     */
    public static final Object ignore0(AFwS257S0000000_38_I1 self, Object a, Object b) {
        ((Boolean) a).booleanValue();
        ((Boolean) b).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Expects a StoryAiTheaterButtonComponent and an event holder whose value is an AwemeState2. A
     * null holder or a null state returns Unit with no side effect.
     */
    public static final Object onStoryPageSelected(AFwS257S0000000_38_I1 self, Object a, Object b) {
        StoryAiTheaterButtonComponent component = (StoryAiTheaterButtonComponent) a;
        ValueHolder5 event = (ValueHolder5) b;
        if (event != null) {
            AwemeState2 state = (AwemeState2) event.value;
            if (state != null) {
                // Builds a text line with the selected item's aid, whether it carries
                // aiTheaterInfo, and the aid bound to the component, then passes the builder to
                // StringBuilderUtils.release. The text goes nowhere else here.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("onStoryPageSelectedEvent: ").append(state.aweme.getAid())
                        .append(" + hasAiTheaterInfo: ").append(state.aweme.aiTheaterInfo != null)
                        .append(", \n currentItemId: ")
                        .append(((VideoItemParams) ParamsResolver.getParams(component)).getAweme().getAid()));
                // The selected aid is compared below with the aid in the component's
                // contentHolder, so a page change for another item leaves this component idle.
                String selectedAid = state.aweme.getAid();
                ParamsHolder holder = component.contentHolder;
                // Only react when the selected page is the item bound to this component.
                if (Intrinsics.areEqual(selectedAid, ((VideoItemParams) (holder != null ? holder.params : null)).getAweme().getAid())) {
                    // Resets any current theater session before a new launch request is sent. A
                    // missing service or session only skips the reset, and the launch still goes
                    // ahead.
                    IAITheaterFeatureService service = AITheaterServiceLocator.get();
                    if (service != null) {
                        AiTheaterSession session = service.getSession();
                        if (session != null) {
                            session.reset();
                        }
                    }
                    // Reads contentHolder again instead of reusing holder, so the enter params
                    // come from whatever holder is set at this point.
                    ParamsHolder currentHolder = component.contentHolder;
                    IAITheaterCreationLauncher.EnterParams enterParams = component.buildEnterParams(((VideoItemParams) (currentHolder != null ? currentHolder.params
                            : null)).getAweme());
                    CaptionRemixEventType eventType = CaptionRemixEventType.AI_THEATER;
                    // Converts the enter params built from the bound aweme into the creation
                    // request that is dispatched.
                    CreationRequest request = CreationParamsBuilder.build(enterParams);
                    // The completion callback is the shared kind-408 instance of the other lambda
                    // class, fetched through that class's own cache.
                    AFwS185S0000000_20_I1 callback = AFwS185S0000000_20_I1.getCached(408);
                    // Sends the request under the AI_THEATER event type with that callback.
                    ActionDispatcher6.dispatch(eventType, request, callback);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Unboxes only the first argument as a Boolean and leaves the second untouched.
     */
    public static final Object ignore2(AFwS257S0000000_38_I1 self, Object a, Object b) {
        ((Boolean) a).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Tries UriHelper2 first with the media Uri's string form and the deep link. Only when that
     * returns null is UriFallbackResolver asked, with the Uri object itself, so the first helper
     * wins whenever it yields a value.
     */
    public static final Object buildPlayUri(AFwS257S0000000_38_I1 self, Object a, Object b) {
        Uri mediaUri = (Uri) a;
        String deepLink = (String) b;
        Object uri = UriHelper2.resolve(mediaUri.toString(), deepLink);
        return uri == null ? UriFallbackResolver.resolve(mediaUri, deepLink) : uri;
    }

    /**
     * true disables the "alog" key in ParamGroup.STABLE_NEW and false enables it, and both
     * branches log the new state under the LiveAnchorFunctionDowngrade tag. For example,
     * invoke(true, x) on kind 4 calls disable(STABLE_NEW, "alog") and logs "ALOG is block"; the
     * second argument is never read.
     */
    public static final Object setAlogBlock(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "alog";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            Logger13.log("LiveAnchorFunctionDowngrade", "ALOG is block");
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "alog";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        Logger13.log("LiveAnchorFunctionDowngrade", "ALOG is not block");
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the "multi_guest" key: true disables, false enables, and each branch logs
     * the GUEST_WAVE_BLOCK state.
     */
    public static final Object setGuestWaveBlock(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "multi_guest";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            Logger13.log("LiveAnchorFunctionDowngrade", "GUEST_WAVE_BLOCK is block");
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "multi_guest";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        Logger13.log("LiveAnchorFunctionDowngrade", "GUEST_WAVE_BLOCK is not block");
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the "guide_animation" key, logging the GUIDE_ANIMATION_BLOCK state.
     */
    public static final Object setGuideAnimationBlock(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "guide_animation";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            Logger13.log("LiveAnchorFunctionDowngrade", "GUIDE_ANIMATION_BLOCK is block");
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "guide_animation";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        Logger13.log("LiveAnchorFunctionDowngrade", "GUIDE_ANIMATION_BLOCK is not block");
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the "effect_insert" key, logging the INSERT_STICKER_BLOCK state.
     */
    public static final Object setInsertStickerBlock(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "effect_insert";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            Logger13.log("LiveAnchorFunctionDowngrade", "INSERT_STICKER_BLOCK is block");
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "effect_insert";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        Logger13.log("LiveAnchorFunctionDowngrade", "INSERT_STICKER_BLOCK is not block");
        return Unit.INSTANCE;
    }

    /**
     * Toggles "live_center_anim" the same way, but neither branch writes a log line.
     */
    public static final Object setLiveCenterAnim(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "live_center_anim";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "live_center_anim";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern for the "apm_log" key, logging the SLARDAR state in each branch.
     */
    public static final Object setSlardarBlock(AFwS257S0000000_38_I1 self, Object a, Object b) {
        if (((Boolean) a).booleanValue()) {
            LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
            ParamGroup paramGroup = ParamGroup.STABLE_NEW;
            String string = "apm_log";

            liveHostAutoAdaptiveParams.disable(paramGroup, string);
            Logger13.log("LiveAnchorFunctionDowngrade", "SLARDAR is block");
            return Unit.INSTANCE;
        }

        LiveHostAutoAdaptiveParams liveHostAutoAdaptiveParams = LiveHostAutoAdaptiveParams.INSTANCE;
        ParamGroup paramGroup = ParamGroup.STABLE_NEW;
        String string = "apm_log";

        liveHostAutoAdaptiveParams.enable(paramGroup, string);
        Logger13.log("LiveAnchorFunctionDowngrade", "SLARDAR is not block");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Kinds 0 and 2 only unbox, 1 handles story page selection, 3 resolves a Uri, and 4
        // through 9 toggle feature keys.
        switch (kind) {
            case 0:
                return ignore0(this, a, b);
            case 1:
                return onStoryPageSelected(this, a, b);
            case 2:
                return ignore2(this, a, b);
            case 3:
                return buildPlayUri(this, a, b);
            case 4:
                return setAlogBlock(this, a, b);
            case 5:
                return setGuestWaveBlock(this, a, b);
            case 6:
                return setGuideAnimationBlock(this, a, b);
            case 7:
                return setInsertStickerBlock(this, a, b);
            case 8:
                return setLiveCenterAnim(this, a, b);
            case 9:
                return setSlardarBlock(this, a, b);
            default:
                return null;
        }
    }
}
