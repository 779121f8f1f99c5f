/*
 * Template context for a Nimble card. It turns tag strings into card components, binds data maps
 * onto the current root node, and records which slot and content assem classes belong to which
 * component. resolveCard asks the provider registry first, then a fixed tag table, and falls back
 * to ViewComponent, so it never returns null. bindData needs currentNode to be set from outside.
 * reset empties that node and drops the per-template state, so the context can be used again.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.context;

import common.AbilityBinder;
import common.AbilityHost;
import app.ui.AbilityHost2;
import common.AbilityLoadListener;
import app.ui.AssemClass;
import common.AvatarStackComponent;
import common.ButtonComponent;
import common.CardMatcher;
import app.ui.CardResolver;
import app.ui.ExprEvaluator;
import common.FallbackComponent;
import common.GridComponent;
import common.HorizontalScrollComponent;
import common.IconComponent;
import common.ListComponent;
import common.MapUtils2;
import app.ui.MonitorReporter3;
import app.ui.MynaComponent;
import app.ui.NimbleTemplateScope;
import common.NodeStore;
import app.ui.PaletteComponent;
import common.PriceComponent;
import common.ProviderRegistry;
import app.ui.ScopeChecker;
import common.ScopeOptions;
import app.ui.ScopeProvider;
import common.ScrollComponent;
import common.TemplateCallback;
import common.TextComponent;
import common.TimingTask;
import common.ViewComponent;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.nimblecard.tako.model.NimbleViewProps;
import com.ss.android.ugc.aweme.nimblecard.tako.model.TemplateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class NimbleTemplateContext extends NimbleTemplateScope implements AbilityHost2, ScopeProvider {
   /**
    * Root node used by reset, getRenderData and bindData. While it is null, bindData returns at
    * once and getRenderData returns MapUtils2.defaults().
    */
   public CardResolver currentNode;
   public final Context context;
   public LifecycleOwner lifecycleOwner;
   public boolean attached;
   public Map<String, String> commonParams;
   /**
    * Slot assem class for each resolved component. resolveCard fills it when a matching provider
    * supplies an assem class. The LinkedHashMap keeps insertion order.
    */
   public final Map<CardResolver, AssemClass<? extends ReusedUISlotAssem<?>>> slotAssems;
   public final ProviderRegistry providerRegistry;
   /**
    * Content assem class for each component; reset clears it together with slotAssems.
    */
   public final Map<CardResolver, AssemClass<? extends ReusedUIContentAssem<?>>> contentAssems;
   public TemplateData templateData;
   public final String templateName;
   /**
    * Expression evaluator; bindData writes the resolved theme into its variables map under
    * "theme".
    */
   public final ExprEvaluator viewProps;

   @Override
   public final Object getHost() {
      return this;
   }

   /**
    * Empties the root node's children and tree, then drops the template data, the common params,
    * both assem maps and the lifecycle owner. currentNode itself is kept, so a later bindData
    * still reaches the emptied node.
    */
   public final void reset() {
      CardResolver node = this.currentNode;
      if (node != null) {
         NodeStore nodeStore = node.getNodeStore();
         if (nodeStore != null) {
            ((ArrayList) nodeStore.children).clear();
            nodeStore.tree.reset();
         }
      }
      this.templateData = null;
      this.commonParams = null;
      this.slotAssems.clear();
      this.contentAssems.clear();
      this.lifecycleOwner = null;
   }

   /**
    * Uses the node's own render data when the node and that data are both non-null; otherwise it
    * returns MapUtils2.defaults().
    */
   public final Map<String, Object> getRenderData() {
      CardResolver node = this.currentNode;
      if (node != null) {
         Map<String, Object> renderData = node.getRenderData();
         if (renderData != null) {
            return renderData;
         }
      }
      return MapUtils2.defaults();
   }

   public final void attachChild(AbilityHost child) {
      // Registers the child with the tree returned by getTree.
      getTree().attach(child);
   }

   public final CardResolver resolveCard(String tag) {
      if (tag == null) {
         // A switch on a null String would throw NullPointerException, so null becomes the empty
         // string. Unless a provider matches it, an empty tag ends up as a ViewComponent.
         tag = "";
      }

      // Registered providers take precedence over the built-in components
      Iterator<CardMatcher> iterator = this.providerRegistry.providers.iterator();
      // Only the first matching provider is used, in the registry's iteration order.
      CardMatcher matcher = null;
      while (iterator.hasNext()) {
         CardMatcher candidate = iterator.next();
         if (candidate.matches(tag)) {
            matcher = candidate;
            break;
         }
      }

      // If the matching provider's createCard returns null, lookup goes on to the built-in table;
      // later providers are not tried.
      if (matcher != null) {
         CardResolver component = matcher.createCard(this);
         if (component != null) {
            AssemClass assem = matcher.getAssem();
            if (assem != null) {
               this.slotAssems.put(component, assem);
            }
            // release runs only after a successful create; a provider whose createCard returns
            // null is not released here.
            matcher.release();
            return component;
         }
      }

      CardResolver component;
      // For example, "TakoImage" and "Image" both give a FallbackComponent. An unknown tag such as
      // "Button" gets null here and a ViewComponent on the return line.
      switch (tag) {
         case "HorizontalScrollView":
            component = new HorizontalScrollComponent(this);
            break;
         case "TakoImage":
         case "Image":
            component = new FallbackComponent(this);
            break;
         case "Svg":
            component = new MynaComponent(this);
            break;
         case "Grid":
            component = new GridComponent(this);
            break;
         case "Icon":
            component = new IconComponent(this);
            break;
         case "List":
            component = new ListComponent(this);
            break;
         case "Text":
            component = new TextComponent<>(this);
            break;
         case "View":
            component = new ViewComponent(this);
            break;
         case "TuxPrice":
            component = new PriceComponent(this);
            break;
         case "PaletteCover":
            component = new PaletteComponent(this);
            break;
         case "TuxAvatarStack":
            component = new AvatarStackComponent(this);
            break;
         case "TuxButton":
            component = new ButtonComponent(this);
            break;
         case "ScrollView":
            component = new ScrollComponent(this);
            break;
         default:
            component = null;
            break;
      }
      return component != null ? component : new ViewComponent(this);
   }

   /**
    * Returns without effect when there is no node or data is null. With needPrint set, it first
    * stores data under the node's "data" prop and pushes the theme into viewProps. After bindProps
    * it posts a TimingTask with the start time to MonitorReporter3.
    */
   public final void bindData(Map<String, ? extends Object> data, TemplateCallback callback, boolean needPrint) {
      CardResolver node = this.currentNode;
      if (node == null) {
         return;
      }
      if (data == null) {
         return;
      }
      // The start time is taken before the prop writes, so the timing covers them as well as
      // bindProps.
      long startTime = System.currentTimeMillis();
      if (needPrint) {
         node.getProps().put("data", data);
         TemplateData nodeTemplateData = node.getTemplateData();
         if (nodeTemplateData != null) {
            NimbleViewProps props = nodeTemplateData.props;
            if (props != null) {
               String theme = props.theme;
               if (theme != null) {
                  // props.theme holds the name passed to node.getProp. The theme variable is
                  // written only when that lookup gives a non-null value, and it is stored as its
                  // toString.
                  Object themeValue = node.getProp(theme);
                  if (themeValue != null) {
                     this.viewProps.variables.put("theme", themeValue.toString());
                  }
               }
            }
         }
      }

      node.bindProps(data, callback);
      if (needPrint) {
         ExecutorService executor = MonitorReporter3.executor;
         MonitorReporter3.post(new TimingTask(this, startTime));
      }
   }

   @Override
   public final void checkParentScope() {
      ScopeChecker.check(this, new Class[]{NimbleRenderScope.class});
   }

   @Override
   public final void bindAbility(Object ability, Class abilityClass) {
      AbilityBinder.bind(this, ability, abilityClass);
   }

   @Override
   public final void unbindAbility(Object ability, Class abilityClass) {
      AbilityBinder.unbind(this, ability, abilityClass);
   }

   /**
    * Load listeners are neither stored nor notified.
    */
   @Override
   public final void registerAbilityLoadListener(AbilityLoadListener listener) {
   }

   @Override
   public final void unregisterAbilityLoadListener(AbilityLoadListener listener) {
   }

   /**
    * Returns null whatever class is asked for; bindAbility and unbindAbility go through
    * AbilityBinder instead.
    */
   @Override
   public final Object getAbility(Class abilityClass) {
      return null;
   }

   /**
    * Parent scopes and own scopes are each a fresh list holding only NimbleRenderScope, the same
    * class that checkParentScope checks against.
    */
   @Override
   public final List getParentScopes() {
      ArrayList list = new ArrayList<>();
      list.add(NimbleRenderScope.class);
      return list;
   }

   @Override
   public final List getScopes() {
      ArrayList list = new ArrayList<>();
      list.add(NimbleRenderScope.class);
      return list;
   }

   /**
    * Both assem maps start empty. currentNode, lifecycleOwner, commonParams and templateData start
    * null and must be assigned from outside before binding has any effect.
    */
   public NimbleTemplateContext(ProviderRegistry providerRegistry, Context context, ExprEvaluator viewProps, String templateName) {
      this.providerRegistry = providerRegistry;
      this.context = context;
      this.viewProps = viewProps;
      this.templateName = templateName;
      new ScopeOptions(0);
      this.slotAssems = new LinkedHashMap<>();
      this.contentAssems = new LinkedHashMap<>();
   }
}
