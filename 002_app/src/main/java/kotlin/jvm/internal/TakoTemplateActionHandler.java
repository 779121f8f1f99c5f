/*
 * A one-argument callback whose fields hold different types depending on which constructor built
 * it. Each case body casts those fields, so a case used with the wrong constructor throws
 * ClassCastException. Case 0, built with an ActionMenuDialog, receives an ActionMenuBuilder and
 * adds a TemplateMenuAction at position 0 and an AwemeMenuAction at position 1, labelled with
 * strings from the dialog's context. Case 1, built with a CreativeTemplate, receives a String and
 * returns a Boolean. When TemplateFeatureSwitch is on, it reports the template through
 * TakoTemplateReporter using parameters gathered from located abilities. Otherwise it navigates
 * through CardNavigator and returns that result.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionBarItem;
import app.ui.ActionMenuBuilder;
import app.ui.ActionMenuDialog;
import app.ui.CardNavigator;
import app.ui.LambdaBase;
import app.ui.MapUtils;
import app.ui.ReportOptions;
import app.ui.TakoRouter;
import app.ui.TakoTemplateReporter;
import app.ui.TemplateArgs;
import app.ui.TemplateFeatureSwitch;
import app.ui.TemplateMenuAction;
import app.ui.TemplateOptions;

import actions.AwemeMenuAction;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCStyleConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.model.TakoPageContext;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TakoTemplateActionHandler extends LambdaBase implements Function1 {
    /**
     * Only 0 and 1 select a body; any other value makes invoke return null.
     */
    public final int caseIndex;
    public Object pageContext;
    public Object extras;
    public Object context;
    public Object index;
    public String pushId;
    public Object template;
    public Object aweme;
    public String pageId;
    public Object config;

    /**
     * Case 0 layout: template holds the dialog, context the Activity, aweme the Aweme, pageContext
     * the TemplateArgs, index the TemplateOptions, and extras and config the two maps.
     */
    public TakoTemplateActionHandler(ActionMenuDialog actionMenuDialog, Activity activity, Aweme aweme, String string2, TemplateArgs templateArgs, TemplateOptions templateOptions, String string3, Map map, Map map2, int n) {
        super(1);
        this.caseIndex = n;
        this.template = actionMenuDialog;
        this.context = activity;
        this.aweme = aweme;
        this.pageId = string2;
        this.pageContext = templateArgs;
        this.index = templateOptions;
        this.pushId = string3;
        this.extras = map;
        this.config = map2;
    }

    /**
     * Case 1 layout: context holds the AbilityHost, aweme the first Context, index an Integer,
     * extras the second Context and config the ActionBarItem. The template may be null, and case 1
     * checks for that.
     */
    public TakoTemplateActionHandler(CreativeTemplate creativeTemplate, AbilityHost abilityHost, Context context, String string2, TakoPageContext takoPageContext, Integer n, Context context2, ActionBarItem activityBarItem, String string3, int n2) {
        super(1);
        this.caseIndex = n2;
        this.template = creativeTemplate;
        this.context = abilityHost;
        this.aweme = context;
        this.pageId = string2;
        this.pageContext = takoPageContext;
        this.index = n;
        this.extras = context2;
        this.config = activityBarItem;
        this.pushId = string3;
    }

    public static final Object invoke$0(TakoTemplateActionHandler takoTemplateActionHandler, Object object) {
        ActionMenuBuilder actionMenuBuilder = (ActionMenuBuilder)object;
        // Both labels are read from the dialog's context when the callback runs. The second option
        // reuses the same aweme, config map and options as the first.
        actionMenuBuilder.addOption(0, ((ActionMenuDialog)takoTemplateActionHandler.template).context.getString(2131852514), new TemplateMenuAction((Activity)takoTemplateActionHandler.context, (Aweme)takoTemplateActionHandler.aweme, takoTemplateActionHandler.pageId, (TemplateArgs)takoTemplateActionHandler.pageContext, (TemplateOptions)takoTemplateActionHandler.index, takoTemplateActionHandler.pushId, (Map)takoTemplateActionHandler.extras, (Map)takoTemplateActionHandler.config));
        actionMenuBuilder.addOption(1, ((ActionMenuDialog)takoTemplateActionHandler.template).context.getString(2131852513), new AwemeMenuAction((Aweme)takoTemplateActionHandler.aweme, (Map)takoTemplateActionHandler.config, (TemplateOptions)takoTemplateActionHandler.index, 0));
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(TakoTemplateActionHandler takoTemplateActionHandler, Object object) {
        // Returned as the result: false when the switch is on but there is no template, true after
        // reporting, or whatever CardNavigator.navigate returns.
        boolean bl;
        String string2 = (String)object;
        // The String argument is used only on the navigation path; the reporting path ignores it.
        if (TemplateFeatureSwitch.isEnabled()) {
            bl = false;
            // Without a template nothing is reported and false is returned.
            if (takoTemplateActionHandler.template != null) {
                ITakoContextAbility iTakoContextAbility;
                IMessageAbility iMessageAbility;
                // Each ability lookup is skipped when context is null or the locator returns null,
                // which leaves map or takoEnterParams null. Every later read checks for that.
                Map<String, String> map = takoTemplateActionHandler.context == null ? null : (iTakoContextAbility = AbilityLocator.locate((AbilityHost)takoTemplateActionHandler.context, ITakoContextAbility.class, null)) == null ? null : iTakoContextAbility.getCommonParams();
                TakoEnterParams takoEnterParams = takoTemplateActionHandler.context == null ? null : (iMessageAbility = AbilityLocator.locate((AbilityHost)takoTemplateActionHandler.context, IMessageAbility.class, null)) == null ? null : iMessageAbility.getEnterParams();
                Context context = (Context)takoTemplateActionHandler.aweme;
                CreativeTemplate creativeTemplate = (CreativeTemplate)takoTemplateActionHandler.template;
                // The ActionBarItem here is rebuilt from pageId rather than taken from config, and
                // its styleConfig may be null.
                ActionBarItem activityBarItem = TakoRouter.buildActionBarItem(takoTemplateActionHandler.pageId, null);
                AIGCStyleConfig aIGCStyleConfig = activityBarItem == null ? null : activityBarItem.styleConfig;
                // A missing map and a missing key both fall back to an empty string, so these four
                // values are never null.
                String string3 = map == null ? null : map.get("enter_from");
                if (string3 == null) {
                    string3 = "";
                }
                String string4 = map == null ? null : map.get("enter_method");
                if (string4 == null) {
                    string4 = "";
                }
                Object sessionId = map == null ? null : map.get("tako_session_id");
                if (sessionId == null) {
                    sessionId = "";
                }
                Object chatId = map == null ? null : map.get("tako_chat_id");
                if (chatId == null) {
                    chatId = "";
                }
                // process_id goes through String.valueOf, so a missing takoEnterParams or
                // processId becomes the text "null" rather than an empty string.
                Map map2 = MapUtils.mutableMapOf(new Pair[]{new Pair("process_id", String.valueOf(takoEnterParams == null ? null : takoEnterParams.processId)), new Pair("tako_session_id", sessionId), new Pair("tako_chat_id", chatId)});
                // push_id is added only when pushId is non-null; otherwise the key is absent
                // rather than empty.
                if (takoTemplateActionHandler.pushId != null) {
                    map2.put("push_id", takoTemplateActionHandler.pushId);
                }
                TakoTemplateReporter.report(context, creativeTemplate, aIGCStyleConfig, string3, string4, takoTemplateActionHandler.pageId, (TakoPageContext)takoTemplateActionHandler.pageContext, map2, (Integer)takoTemplateActionHandler.index);
                bl = true;
            }
        } else {
            // Navigation passes extras as the Context, config as the ActionBarItem and context as
            // the AbilityHost. The template's assets go through ReportOptions.filterAssets, and
            // with no template both assets and templateId are passed as null.
            bl = CardNavigator.navigate(CardNavigator.INSTANCE, (Context)takoTemplateActionHandler.extras, (ActionBarItem)takoTemplateActionHandler.config, (AbilityHost)takoTemplateActionHandler.context, string2, ReportOptions.filterAssets(takoTemplateActionHandler.template == null ? null : ((CreativeTemplate)takoTemplateActionHandler.template).assets), takoTemplateActionHandler.template == null ? null : ((CreativeTemplate)takoTemplateActionHandler.template).templateId, null, null, (Integer)takoTemplateActionHandler.index, null, 1416);
        }
        // The primitive result is boxed to Boolean because invoke returns Object.
        return bl;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this, object);
            }
            case 1: {
                return invoke$1(this, object);
            }
        }
        return null;
    }
}
