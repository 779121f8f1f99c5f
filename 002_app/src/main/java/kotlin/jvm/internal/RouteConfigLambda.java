/*
 * Packages two zero-argument callbacks over four untyped slots, first, second, third and name,
 * whose contents depend on which constructor filled them. Type 0 is built with a route class, a
 * Context and a JSON payload; it instantiates and runs the route and reports any failure. Type 1
 * is built with a scene name, a config source and a scene pre-create config, and renders them as a
 * one-line description. Any other type makes invoke return null.
 */
package kotlin.jvm.internal;

import X._02td;

import app.ui.ConfigSource;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MapUtils;
import app.ui.MixViewPreCreateHelper;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.RouteAction;
import app.ui.RouteMonitor;
import app.ui.StringBuilderUtils;

import android.content.Context;

import com.ss.android.ugc.aweme.ab.MixViewPreCreateCardConfig;
import com.ss.android.ugc.aweme.ab.SceneMixViewPreCreateConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public class RouteConfigLambda extends LambdaBase implements Function0 {
    // Selects which lambda body invoke runs.
    public final int type;
    /**
     * The slots are cast inside each body, so the constructor must match the type; type 1 with the
     * route constructor, for example, fails with ClassCastException when invoked.
     */
    public Object first;
    public Object second;
    public Object third;
    public String name;

    public static final Object executeRoute(RouteConfigLambda routeConfigLambda) {
        Class cls = (Class) routeConfigLambda.first;
        Context context = (Context) routeConfigLambda.second;
        JSONObject jSONObject = (JSONObject) routeConfigLambda.third;
        Object result;
        try {
            ((RouteAction) cls.getDeclaredConstructor().newInstance()).execute(context, jSONObject);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        String str = routeConfigLambda.name;
        JSONObject jSONObject2 = (JSONObject) routeConfigLambda.third;
        Throwable exceptionOrNull = Result2.exceptionOrNull_impl(result);
        // Only a failure is reported; a successful run returns with nothing logged, and both paths
        // return Unit.
        if (exceptionOrNull != null) {
            new RouteFailureLambda(str, exceptionOrNull, 6);
            String message = exceptionOrNull.getMessage();
            // An exception without a message is reported as route_execute_failed. Its simple class
            // name is added as the exception_class entry alongside the scene name and the payload.
            if (message == null) {
                message = "route_execute_failed";
            }
            String simpleName = exceptionOrNull.getClass().getSimpleName();
            RouteMonitor.report("exception", str, jSONObject2, message, "router", MapUtils.mapOf(new Pair<>("exception_class", simpleName)));
        }
        return Unit.INSTANCE;
    }

    public static final Object describeConfig(RouteConfigLambda routeConfigLambda) {
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("scene=");
        String str = routeConfigLambda.name;
        if (str == null) {
            str = "";
        }
        builder.append(str);
        builder.append(" config_source=");
        builder.append(((ConfigSource) routeConfigLambda.first).label);
        builder.append(" enabled=");
        builder.append(((SceneMixViewPreCreateConfig) routeConfigLambda.second).enabled);
        builder.append(" cards=");
        List<MixViewPreCreateCardConfig> cards = ((SceneMixViewPreCreateConfig) routeConfigLambda.second).cards;
        // A null cards list is replaced by _02td.INSTANCE before joining. Entries are joined with
        // commas, each rendered by SharedLambdas.get(223). With a null name and enabled true, the
        // text begins scene= config_source=<label> enabled=true cards=.
        builder.append(ListUtils3.joinToString(cards == null ? _02td.INSTANCE : cards, ",", null, null, 0, null, SharedLambdas.get(223), 30));
        return StringBuilderUtils.release(builder);
    }

    public RouteConfigLambda(Class cls, Context context, JSONObject jSONObject, String str, int i) {
        super(0);
        this.type = i;
        this.first = cls;
        this.second = context;
        this.third = jSONObject;
        this.name = str;
    }

    public RouteConfigLambda(String str, ConfigSource configSource, SceneMixViewPreCreateConfig sceneMixViewPreCreateConfig, MixViewPreCreateHelper helper, int i) {
        super(0);
        this.type = i;
        this.name = str;
        this.first = configSource;
        this.second = sceneMixViewPreCreateConfig;
        this.third = helper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return executeRoute(this);
            case 1:
                return describeConfig(this);
            default:
                return null;
        }
    }
}
