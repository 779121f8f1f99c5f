/*
 * Streak pet listener whose only active callback is reportAcceptLatency. The constructor builds a
 * coroutine scope from the dependencies' context, the dispatcher from DispatcherProvider and a
 * StreakPetExceptionHandler. Failures in coroutines launched on that scope are therefore logged by
 * that handler. When reportAcceptLatency gets a third argument, it launches a StreakPetCoroutine
 * with that argument. It then always sends a "streak_pet_accept_latency" event. The event carries
 * the conversation id and type, the entry source, the click, request-start and response times, and
 * the pet type. Every other callback is empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StreakPetDataSource implements StreakPetListener {
    /**
     * A one-element array holding a property reference named ttDispatchers on this class, built
     * once in the static block.
     */
    public static final ReflectedProperty<Object>[] properties;
    /**
     * Volatile so the double-checked initialization below publishes a fully built object to other
     * threads.
     */
    public volatile StreakPetDependencies dependencies;
    public final CoroutineScope2 scope;

    static {
        final ReflectedProperty[] properties2 = new ReflectedProperty[1];
        final PropertyAccessor propertyReference = new PropertyAccessor((Class)StreakPetDataSource.class, "ttDispatchers", "getTtDispatchers()Lcom/ss/android/ugc/aweme/im/saas/host/api/utils/IMDispatchers;", 0);
        ReflectionRegistry.FACTORY.getClass();
        properties2[0] = propertyReference;
        properties = properties2;
    }

    public StreakPetDataSource() {
        // On a freshly built instance the field is still null here, so every construction enters
        // the locked branch and calls obtain() once.
        final StreakPetDependencies dependencies = this.dependencies;
        StreakPetDependencies streakPetDependencies;
        if ((streakPetDependencies = dependencies) == null) {
            synchronized (this) {
                final StreakPetDependencies dependencies2 = this.dependencies;
                if ((streakPetDependencies = dependencies2) == null) {
                    // Whatever obtain() returns must be a StreakPetDependencies, or the cast
                    // throws and construction fails.
                    streakPetDependencies = (StreakPetDependencies)AiMojiSyncFactory.obtain();
                    this.dependencies = streakPetDependencies;
                }
            }
        }
        // In CoroutineContext.plus, an element on the right replaces one with the same key on the
        // left. The dispatcher from DispatcherProvider therefore overrides any dispatcher already
        // in the dependencies' context.
        final CoroutineContext context = streakPetDependencies.context.plus(DispatcherProvider.dispatcher());
        final ExceptionHandlerKey key = CoroutineExceptionHandler.LJLILLLLZI;
        // The exception handler is added last, so it is the handler for every coroutine launched
        // on this scope, including StreakPetCoroutine below.
        this.scope = CoroutineScopeFactory.create(context.plus(new StreakPetExceptionHandler(key)));
    }

    @Override
    public final void reportAcceptLatency(final String s, final String s2, final String s3, final boolean b, final long n, final long n2) {
        // With no third argument, nothing is launched, but the analytics event below is still
        // sent.
        if (s3 != null) {
            CoroutineLauncher.launch(this.scope, null, null, new StreakPetCoroutine(s3, null), 3);
        }
        final StreakPetAnalytics analytics = StreakPetAnalytics.INSTANCE;
        long currentTimeMillis;
        // When the flag is true, get_response_time is sent as "0". Otherwise it is the current
        // wall-clock time, for example "1000" for a clock reading of 1000 ms.
        if (b) {
            currentTimeMillis = 0L;
        }
        else {
            currentTimeMillis = System.currentTimeMillis();
        }
        final EventSender eventSender = AccountService2.getEventSender();
        analytics.getClass();
        // Every time value is turned into text with String.valueOf, so a click time of 250 is sent
        // as "250". conversation_type is derived from the conversation id through
        // TimeSource.conversationTypeOf.
        final Map map = MapUtils2.mutableMapOf(new Pair[] { new Pair("conversation_id", s), new Pair("conversation_type", String.valueOf(TimeSource.conversationTypeOf(s))), new Pair("enter_from", s2), new Pair("click_time", String.valueOf(n)), new Pair("start_request_time", String.valueOf(n2)), new Pair("get_response_time", String.valueOf(currentTimeMillis)) });
        StreakPetManager.INSTANCE.getClass();
        // pet_type is added after the map is built. Its value comes from the pet StreakPetManager
        // finds for the same conversation id.
        map.put("pet_type", StreakPetTypes.petTypeOf(StreakPetManager.findPet(s)));
        eventSender.sendEvent("streak_pet_accept_latency", map);
    }

    @Override
    public final void onPetOpen(final StreakPetData streakPetData) {
    }

    @Override
    public final void onActionTriggered(final String s, final String s2, final List list) {
    }

    @Override
    public final void onPetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onPetDismissed(final StreakPetData streakPetData) {
    }

    @Override
    public final void onWidgetMounted(final StreakPetData streakPetData) {
    }

    @Override
    public final void onCountdownEnd(final SpWidgetCountdownInfo spWidgetCountdownInfo) {
    }

    @Override
    public final void onConversationReset(final String s) {
    }

    @Override
    public final void onPetCardShown(final StreakPetData streakPetData) {
    }

    @Override
    public final void onAction(final StreakPetData streakPetData, final String s, final List<StreakPetActionData> list) {
    }

    @Override
    public final void onWidgetHidden(final StreakPetData streakPetData) {
    }

    @Override
    public final void onConversationSet(final String s) {
    }

    @Override
    public final void init() {
    }

    @Override
    public final void onPetUpdated(final StreakPetData streakPetData, final StreakPetData streakPetData2, final long n, final boolean b, final StreakPetChange streakPetChange, final String s) {
    }
}
