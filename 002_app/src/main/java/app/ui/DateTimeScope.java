/*
 * Evaluation context that resolves variables from a backing map supplied by the caller and
 * functions from a fixed name-to-provider table. Each provider creates one value object per scope
 * the first time it is asked for and caches it in the matching public field, so repeated lookups
 * of the same name return the same instance.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class DateTimeScope implements EvalContext {
    public CurTimeValue curTimeValue;
    public RemainingTimeValue remainingTimeValue;
    public DaysUntilValue daysUntilValue;
    public HoursUntilValue hoursUntilValue;
    public HoursWithoutDayUntilValue hoursWithoutDayUntilValue;
    public MinutesUntilValue minutesUntilValue;
    public SecondsUntilValue secondsUntilValue;
    public MillisecondsUntilValue millisecondsUntilValue;
    public I18nValue i18nValue;
    public final Map<Object, Object> backingMap;
    /**
     * Keys are the nine names getFunction recognizes; any other name yields null.
     */
    public final Map<String, Function0<ExprFunction>> providers;

    public DateTimeScope(Map<Object, Object> backingMap) {
        this.backingMap = backingMap;
        this.providers = MapUtils2.mapOf(new Pair[]{new Pair<>("curTime", new CurTimeProvider(this)), new Pair<>("remainingTime", new RemainingTimeProvider(this)), new Pair<>("daysUntil", new DaysUntilProvider(this)), new Pair<>("hoursUntil", new HoursUntilProvider(this)), new Pair<>("hoursWithoutDayUntil", new HoursWithoutDayUntilProvider(this)),
                new Pair<>("minutesUntil", new MinutesUntilProvider(this)), new Pair<>("secondsUntil", new SecondsUntilProvider(this)), new Pair<>("millisecondsUntil", new MillisecondsUntilProvider(this)), new Pair<>("__i18n", new I18nProvider(this))});
    }

    @Override
    public final ExprFunction getFunction(String name) {
        ExprFunction expr;
        Function0<ExprFunction> function0 = this.providers.get(name);
        // Returns null both for an unknown name and for a provider whose invoke returns null.
        return (function0 == null || (expr = function0.invoke()) == null) ? null : expr;
    }

    @Override
    public final Object getVariable(Object key) {
        // Reads straight through to the map passed to the constructor, so later writes to that map
        // are visible here.
        return this.backingMap.get(key);
    }
}
