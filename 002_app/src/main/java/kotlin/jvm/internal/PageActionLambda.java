/*
 * Gathers several page callbacks into one no-argument function whose branch is chosen by a variant
 * fixed at construction. The branches attach an ability loader observer, describe a load phase
 * change, push data into a Lynx view and queue follow-up work, open the mall shopping cart, or
 * dispatch pending entries for an event. Each constructor stores its arguments in the shared
 * untyped fields and invoke casts them back, so a variant only works with the constructor whose
 * argument types its branch expects. text serves as the observer's string, the source label, the
 * task key, the cart schema or the event name.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.AbilityHost;
import app.ui.Ability2;
import app.ui.FragmentUtils3;
import app.ui.UnknownStateException;
import app.ui.PageSourceProvider;
import app.ui.EventTracker7;
import app.ui.MallTabSettings;
import app.ui.LynxDataCenter;
import app.ui.PaymentLogger;
import app.ui.MallCCode;
import app.ui.DebugLog3;
import app.ui.MallDCode;
import app.ui.SchemeRouter;
import app.ui.TemplateHolder2;
import app.ui.TemplateState2;
import app.ui.LoadState25;
import app.ui.CartEntryType;
import app.ui.EntryDispatcher;
import app.ui.EntryProvider;
import app.ui.PendingEntry;
import app.ui.Task4;
import app.ui.TaskQueue3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hybrid.spark.raven.component.builtin.status.DefaultRavenStatusAssem$onViewCreated$$inlined$loadAbility$default$1$1;
import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.bytedance.mt.protector.impl.UriProtector;
import com.lynx.tasm.LynxView;
import com.lynx.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.MixMallShopCartAssem;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageActionLambda extends LambdaBase implements Function0 {
    public final int variant;
    /**
     * first, second and third hold different objects per constructor, and only the branch that
     * reads them fixes their meaning.
     */
    public Object first;
    public Object second;
    public String text;
    public Object third;

    /**
     * Pairs with variant 1, which reads two load states, a source label and the fragment whose
     * state is described.
     */
    public PageActionLambda(LoadState25 loadState25, LoadState25 loadState252, String str, RavenFragment ravenFragment, int i) {
        super(0);
        this.variant = i;
        this.first = loadState25;
        this.second = loadState252;
        this.text = str;
        this.third = ravenFragment;
    }

    /**
     * Pairs with variant 0: the lifecycle owner receives an observer built from the host, the
     * ability and the string.
     */
    public PageActionLambda(LifecycleOwner lifecycleOwner, AbilityHost abilityHost, Ability2 ability, String str, int i) {
        super(0);
        this.variant = i;
        this.first = lifecycleOwner;
        this.second = abilityHost;
        this.third = ability;
        this.text = str;
    }

    /**
     * Pairs with variant 3, which tags the template data before handing it to the view.
     */
    public PageActionLambda(LynxView lynxView, TemplateData templateData, TemplateState2 templateState, String str, int i) {
        super(0);
        this.variant = i;
        this.first = lynxView;
        this.second = templateData;
        this.third = templateState;
        this.text = str;
    }

    /**
     * Pairs with variant 2, which pushes the raw map into the view.
     */
    public PageActionLambda(LynxView lynxView, Map map, TemplateState2 templateState, String str, int i) {
        super(0);
        this.variant = i;
        this.first = lynxView;
        this.second = map;
        this.third = templateState;
        this.text = str;
    }

    /**
     * Pairs with variant 4; the entry type decides the enter method written into the schema's
     * tracking parameters.
     */
    public PageActionLambda(MixMallShopCartAssem assem, Context context, String str, CartEntryType entryType, int i) {
        super(0);
        this.variant = i;
        this.first = assem;
        this.second = context;
        this.text = str;
        this.third = entryType;
    }

    /**
     * Pairs with variant 5; a null list makes that branch load entries from the provider instead.
     */
    public PageActionLambda(List list, EntryProvider entryProvider, String str, EntryDispatcher entryDispatcher, int i) {
        super(0);
        this.variant = i;
        this.first = list;
        this.second = entryProvider;
        this.text = str;
        this.third = entryDispatcher;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                PageActionLambda pageActionLambda = this;
                ((LifecycleOwner) pageActionLambda.first).getLifecycle().addObserver(new DefaultRavenStatusAssem$onViewCreated$$inlined$loadAbility$default$1$1((AbilityHost) pageActionLambda.second, (Ability2) pageActionLambda.third, pageActionLambda.text));
                return Unit.INSTANCE;
            case 1:
                PageActionLambda pageActionLambda2 = this;
                // Produces text like "loadMorePhase: A → B (source=s) " followed by the fragment's
                // own state description, using each load state's string form.
                return StringBuilderUtils.finish(StringBuilderUtils.obtain().append("loadMorePhase: ").append((LoadState25) pageActionLambda2.first).append(" → ").append((LoadState25) pageActionLambda2.second).append(" (source=").append(pageActionLambda2.text).append(") ").append(((RavenFragment) pageActionLambda2.third).describeState(null)));
            case 2:
                PageActionLambda pageActionLambda3 = this;
                ((LynxView) pageActionLambda3.first).updateData((Map) pageActionLambda3.second);
                LynxDataCenter dataCenter = LynxDataCenter.INSTANCE;
                TemplateState2 templateState2 = (TemplateState2) pageActionLambda3.third;
                TemplateHolder2 templateHolder2 = templateState2.holder;
                // Parameters are built from the template state and its holder's template data, or
                // from null data when no holder is attached.
                Map params = LynxDataCenter.buildParams(templateState2, templateHolder2 != null ? templateHolder2.templateData : null);
                ConcurrentHashMap<String, Task4> tasks = TaskQueue3.tasks;
                // The queued task is keyed by text and runs with the parameters built just above.
                TaskQueue3.post(pageActionLambda3.text, new ActionLambda6(params, 42));
                new ViewLazyInitializer((Map) pageActionLambda3.second, 196);
                DebugLog3.record();
                return Unit.INSTANCE;
            case 3:
                PageActionLambda pageActionLambda4 = this;
                LynxView lynxView = (LynxView) pageActionLambda4.first;
                LynxDataCenter dataCenter2 = LynxDataCenter.INSTANCE;
                TemplateData templateData = (TemplateData) pageActionLambda4.second;
                // The data is tagged as coming from the network and flagged before the view
                // update, so the view receives the marked data.
                templateData.LJIILIIL("dataFrom", "update_network");
                templateData.LJ = true;
                lynxView.updateData((TemplateData) pageActionLambda4.second);
                // Unlike variant 2, the parameters use the passed template data rather than the
                // holder's.
                Map params2 = LynxDataCenter.buildParams((TemplateState2) pageActionLambda4.third, (TemplateData) pageActionLambda4.second);
                ConcurrentHashMap<String, Task4> tasks2 = TaskQueue3.tasks;
                TaskQueue3.post(pageActionLambda4.text, new ActionLambda6(params2, 43));
                new ViewLazyInitializer((TemplateState2) pageActionLambda4.third, 197);
                DebugLog3.record();
                return Unit.INSTANCE;
            case 4:
                PageActionLambda pageActionLambda5 = this;
                String trackParams = null;
                // The click report runs only when the mall tab setting is on; the view falls back
                // to the assem's container view when no fragment or fragment view is found.
                if (MallTabSettings.isEnabled()) {
                    Fragment fragment = FragmentUtils3.findFragment((MixMallShopCartAssem) pageActionLambda5.first);
                    View view;
                    if (fragment == null || (view = fragment.getView()) == null) {
                        view = ((MixMallShopCartAssem) pageActionLambda5.first).getContainerView();
                    }
                    String cCode = MallCCode.TOP_MALL_RIGHT_SHOP_CAR.getCCode();
                    String dCode = MallDCode.DEFAULT_D_CODE.getDCode();
                    HashMap extra = new LinkedHashMap<>();
                    extra.put("origin_is_mall_tab", "homepage_mall");
                    PageSourceProvider.reportClick(view, cCode, dCode, extra, null);
                }
                Context context = (Context) pageActionLambda5.second;
                String schema = pageActionLambda5.text;
                CartEntryType entryType = (CartEntryType) pageActionLambda5.third;
                String enterMethod;
                // Only bubble and button entries are handled; any other entry type throws before
                // the schema is looked at, even when the schema is empty.
                switch (entryType) {
                    case CART_BUBBLE:
                        enterMethod = "bubble";
                        break;
                    case CART_BUTTON:
                        enterMethod = "button";
                        break;
                    default:
                        throw new UnknownStateException();
                }
                // An empty schema skips all rewriting and logging but is still passed to the
                // router below.
                if (!TextUtils.isEmpty(schema)) {
                    try {
                        Uri uri = UriProtector.parse(schema);
                        String query = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "trackParams");
                        if (query != null) {
                            JSONObject json = new JSONObject(query);
                            // With the mall tab setting on, enter_from is replaced only when the
                            // JSON already has it, while enter_method is always set; for example
                            // {"enter_from":"x"} from a button gets the tracker's enter_from plus
                            // enter_method "button".
                            if (MallTabSettings.isEnabled()) {
                                if (json.has("enter_from")) {
                                    json.put("enter_from", EventTracker7.getEnterFrom());
                                }
                                json.put("enter_method", enterMethod);
                            }
                            // An existing traffic_source_list is kept; only a missing one gets the
                            // default single-element array.
                            if (!json.has("traffic_source_list")) {
                                json.putOpt("traffic_source_list", new JSONArray(new int[]{6}));
                            }
                            // Every match of the pattern is replaced, and the rewritten schema is
                            // built from the parsed URI's string form rather than from the raw
                            // input.
                            String uriString = uri.toString();
                            // Swap the original trackParams query value for the updated, URL-encoded JSON
                            schema = new Regex("(trackParams=[^&]*)").replace(uriString, StringBuilderUtils.finish(StringBuilderUtils.obtain().append("trackParams=").append(URLEncoder.encode(ViewUtils.toJsonString(json), "UTF-8"))));
                            trackParams = query;
                        }
                        Result2.constructor_impl(trackParams);
                    } catch (Throwable e) {
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                    if (PaymentLogger.isEnabled()) {
                        PaymentLogger.log(schema);
                    }
                }
                // The router always opens with an empty extra map, using the rewritten schema when
                // the rewrite succeeded.
                SchemeRouter.create(context, schema, new LinkedHashMap<>(), false).open();
                return Unit.INSTANCE;
            case 5:
                PageActionLambda pageActionLambda6 = this;
                List list = (List) pageActionLambda6.first;
                // A null list means no explicit entries were given, so the provider is loaded
                // first and its entries are used.
                if (list == null) {
                    ((EntryProvider) pageActionLambda6.second).ensureLoaded();
                    list = ((EntryProvider) pageActionLambda6.second).getEntries();
                }
                // Parameters are fetched once and shared by every dispatch in the loop.
                Map<String, Object> entryParams = ((EntryProvider) pageActionLambda6.second).getParams(null);
                String eventName = pageActionLambda6.text;
                List givenList = (List) pageActionLambda6.first;
                EntryDispatcher dispatcher = (EntryDispatcher) pageActionLambda6.third;
                for (PendingEntry entry : (List<PendingEntry>) list) {
                    // Entries must match the event name, and the level check applies only when the
                    // list came from the provider; for example, level 2 skips an entry with
                    // minLevel 3 there but dispatches it from an explicit list.
                    if (Intrinsics.areEqual(entry.event.name, eventName) && (givenList != null || dispatcher.level >= entry.minLevel)) {
                        dispatcher.dispatch(entry.event, entryParams);
                    }
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
