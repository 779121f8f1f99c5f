/*
 * Bundles seven no-argument functions over one captured boolean z0, with the body chosen by $t.
 * Cases 1 and 6 obtain an effect service and tag it with whether z0 is set. The other cases return
 * log text that embeds z0 and is built only when invoked.
 */
package kotlin.jvm.internal;

import X._0CAd;
import app.ui.ExtendedEffectService;
import app.LambdaBase;
import app.MapUtils;
import app.ui.ServiceLocator5;
import app.StringBuilderUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class AwS40S0010000_13_I1 extends LambdaBase implements Function0 {

    public static final Object invoke$0(AwS40S0010000_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("PREREAD_SKIP_REQUEST reason=cache_put_failed usePreRead=").append(self.z0));
    }

    /**
     * Obtains the service on every call and builds a fresh single-entry map for it. z0 true
     * becomes is_story 1 and false becomes 0, stored as an integer rather than a boolean.
     */
    public static final Object invoke$1(AwS40S0010000_13_I1 self) {
        ExtendedEffectService service = _0CAd.create(ServiceLocator5.INSTANCE, null);
        Integer isStory = self.z0 ? 1 : 0;
        service.setExtraParams(MapUtils.mapOf(new Pair<>("is_story", isStory)));
        return service;
    }

    public static final Object invoke$2(AwS40S0010000_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("onFeedHeaderStickyChanged, isSticky=").append(self.z0));
    }

    public static final Object invoke$3(AwS40S0010000_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("ui_tab_click_intercept blocked=").append(self.z0));
    }

    public static final Object invoke$4(AwS40S0010000_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("readyConversationTask: ").append(self.z0));
    }

    public static final Object invoke$5(AwS40S0010000_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("loadBackgroundTask: ").append(self.z0));
    }

    /**
     * Same body as invoke$1, so the two cases give the same result for the same z0.
     */
    public static final Object invoke$6(AwS40S0010000_13_I1 self) {
        ExtendedEffectService service = _0CAd.create(ServiceLocator5.INSTANCE, null);
        Integer isStory = self.z0 ? 1 : 0;
        service.setExtraParams(MapUtils.mapOf(new Pair<>("is_story", isStory)));
        return service;
    }

    /**
     * An unknown $t makes invoke return null.
     */
    public final int $t;
    public boolean z0;

    @Override
    public final Object invoke() {
        switch (this.$t) {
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
            case 6:
                return invoke$6(this);
            default:
                return null;
        }
    }

    /**
     * Arity 0 goes to the base; flag is the captured value and n selects the case.
     */
    public AwS40S0010000_13_I1(final boolean flag, final int n) {
        super(0);
        this.$t = n;
        this.z0 = flag;
    }
}
