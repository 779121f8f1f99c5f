/*
 * Packs eleven three-argument callbacks into one class: invoke picks invoke$0 to invoke$10 by the
 * $t set in the constructor, and get$arr$ shares one instance per type from a static atomic array.
 * Most callbacks take a Context, a schema string and an optional SparkContextInfo and return a
 * created view. They differ in whether preload is flagged, whether the creation is reported, and
 * whether resources are preloaded and prewarmed first. Types 4 and 5 edit a Uri.Builder path and
 * return the same builder. Types 9 and 10 bind an info card or a list card into a matching view
 * holder, and type 0 only returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.AccessoryCell;
import app.ui.BaseHybridParams;
import app.ui.CardItem;
import app.ui.CardViewHolder;
import app.ui.CellAccessory;
import app.ui.CollectionUtils;
import app.ui.ComponentCacheReporter;
import app.ui.DensityUtils;
import app.ui.DimensionUtils;
import app.ui.HybridKitType;
import app.ui.HybridParams;
import app.ui.HybridPreloader;
import app.ui.IconDrawableBuilder;
import app.ui.IconResolver;
import app.ui.InfoCard;
import app.ui.InfoCardViewHolder;
import app.ui.KeyValuePair;
import app.ui.KitCreateOptions;
import app.ui.KitPrewarmer;
import app.ui.KitView;
import app.ui.KitViewCreator;
import app.ui.LambdaBase;
import app.ui.ListCard;
import app.ui.ListCardItem;
import app.ui.ListCardViewHolder;
import app.ui.LynxKitView;
import app.ui.MapUtils;
import app.ui.PrewarmOptions;
import app.ui.RangeUtils;
import app.ui.RuntimeInfoStore;
import app.ui.SchemaParamParser;
import app.ui.SparkContextInfo;
import app.ui.SparkHybridParams;
import app.ui.SparkLauncher;
import app.ui.SparkView;
import app.ui.TriFunction;
import app.ui.ViewUtils;

import listeners.ItemClickListener;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.text.b0;
import kotlin.text.v;

public class AFwS281S0000000_27_I1 extends LambdaBase implements TriFunction {

  /**
   * One slot per type, indexes 0 to 10.
   */
  public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(11);

  public final int $t;

  public AFwS281S0000000_27_I1(int type) {
    super(3);
    $t = type;
  }

  // One shared instance per type, created on first use.
  public static AFwS281S0000000_27_I1 get$arr$(int kind) {
    AFwS281S0000000_27_I1 inst = (AFwS281S0000000_27_I1)
      arr$.get(kind);
    if (inst == null) {
      // Concurrent first calls may each build an instance, but compareAndSet keeps only one and
      // the re-read returns it to all of them.
      arr$.compareAndSet(kind, null,
        new AFwS281S0000000_27_I1(kind));
      inst = (AFwS281S0000000_27_I1) arr$.get(kind);
    }
    return inst;
  }

  public static final Object invoke$0(final AFwS281S0000000_27_I1 self, final Object p1,
      final Object p2, final Object p3) {
    return Unit.INSTANCE;
  }

  /**
   * Reuses p3 when it is a SparkContext; otherwise it builds a fresh one from the schema in p2.
   * Both paths set usePreload and create the view with false. invoke$2 and invoke$8 have the same
   * body.
   */
  public static final Object invoke$1(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Context context = (Context) p1;
    String schema = (String) p2;
    SparkContextInfo contextInfo = (SparkContextInfo) p3;
    if (contextInfo instanceof SparkContext) {
      SparkContext sparkContext = (SparkContext) contextInfo;
      // This changes the caller's context object, so the flag stays set after the call returns.
      sparkContext.usePreload = true;
      return new SparkLauncher(context, sparkContext).createView(false);
    }
    SparkContext sparkContext = new SparkContext();
    sparkContext.LJJLIIJ(schema);
    sparkContext.usePreload = true;
    return new SparkLauncher(context, sparkContext).createView(false);
  }

  /**
   * Binds a ListCard into a ListCardViewHolder, with one inflated row per item. Any other pairing
   * of holder and card leaves the views unchanged.
   */
  public static final Object invoke$10(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    CardViewHolder cardHolder = (CardViewHolder) p1;
    CardItem card = (CardItem) p2;
    ((Number) p3).intValue();
    if ((cardHolder instanceof ListCardViewHolder) && (card instanceof ListCard)) {
      ListCardViewHolder holder = (ListCardViewHolder) cardHolder;
      ListCard listCard = (ListCard) card;
      // Clearing first means that rebinding the same holder replaces the rows instead of adding to
      // them.
      ViewUtils.clearChildren(holder.itemContainer);
      List<ListCardItem> list = listCard.items;
      // The title is visible (0) only when there is at least one item. Otherwise it becomes
      // INVISIBLE (4), which keeps its space in the layout.
      if (list != null && !list.isEmpty()) {
        ViewUtils.setVisibility(holder.titleView, 0);
        TextView textView = holder.titleView;

        String text = listCard.title;

        // A null title is shown as empty text.
        textView.setText(text == null ? "" : text);
      } else {
        ViewUtils.setVisibility(holder.titleView, 4);
      }
      List<ListCardItem> items = listCard.items;
      if (items != null) {
        int index = 0;
        for (Object obj : items) {
          int next = index + 1;
          // index becomes negative only after passing Integer.MAX_VALUE items; that case goes to
          // CollectionUtils.throwIndexOverflow.
          if (index < 0) {
            CollectionUtils.throwIndexOverflow();
            throw null;
          }
          ListCardItem item = (ListCardItem) obj;
          // The row is inflated without attaching it, then added explicitly on the next line.
          View childView = ViewUtils.inflate(ViewUtils.getLayoutInflater(holder.itemContainer.getContext()), online.lihon.tiktok.R.layout.e16, holder.itemContainer, false);
          holder.itemContainer.addView(childView);
          // With three items, index 0 is first and index 2 is last; a single item is both first
          // and last.
          boolean isFirst = index == 0;
          boolean isLast = index == listCard.items.size() - 1;

          AccessoryCell cell = (AccessoryCell) childView.findViewById(online.lihon.tiktok.R.id.vxp);
          cell.setTitle(item.title);

          IconDrawableBuilder drawableBuilder = new IconDrawableBuilder();
          // Width and height both come from 20 dp converted to pixels and rounded.
          Integer size = 20;
          drawableBuilder.width = DensityUtils.roundToInt(DimensionUtils.dpToPx(size));
          drawableBuilder.height = DensityUtils.roundToInt(DimensionUtils.dpToPx(size));
          drawableBuilder.icon = IconResolver.resolve(0, item.iconName);
          drawableBuilder.tintAttr = online.lihon.tiktok.R.attr.a2d;
          cell.setIcon(drawableBuilder);

          ((CellAccessory) cell.getAccessory()).setOnAccessoryClick(new ItemClickListener(holder, item, 16));

          cell.setPositionInGroup(isFirst, isLast);
          index = next;
        }
      }
    }
    return Unit.INSTANCE;
  }


  public static final Object invoke$2(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Context context = (Context) p1;
    String schema = (String) p2;
    SparkContextInfo contextInfo = (SparkContextInfo) p3;
    if (contextInfo instanceof SparkContext) {
      SparkContext sparkContext = (SparkContext) contextInfo;
      sparkContext.usePreload = true;
      return new SparkLauncher(context, sparkContext).createView(false);
    }
    SparkContext sparkContext = new SparkContext();
    sparkContext.LJJLIIJ(schema);
    sparkContext.usePreload = true;
    return new SparkLauncher(context, sparkContext).createView(false);
  }

  /**
   * Unlike invoke$1, this leaves usePreload as it was. After creating the view, it reports a
   * "create_view" event with the schema and an empty map.
   */
  public static final Object invoke$3(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Context context = (Context) p1;
    String schema = (String) p2;
    SparkContextInfo contextInfo = (SparkContextInfo) p3;
    SparkView sparkView;
    if (!(contextInfo instanceof SparkContext)) {
      SparkContext sparkContext = new SparkContext();
      sparkContext.LJJLIIJ(schema);
      sparkView = new SparkLauncher(context, sparkContext).createView(false);
    } else {
      SparkContext sparkContext = (SparkContext) contextInfo;
      sparkView = new SparkLauncher(context, sparkContext).createView(false);
    }
    Map map = MapUtils.emptyMap();
    ComponentCacheReporter.report("create_view", schema, null, null, map);
    return sparkView;
  }

  /**
   * p1 is the builder to change and p3 is the new base path. Any path already on the builder is
   * put back after p3, so the result starts with p3.
   */
  public static final Object invoke$4(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Uri.Builder builder = (Uri.Builder) p1;
    String initialPath = (String) p3;

    Uri uri = builder.build();
    String path;
    String originalPath;
    // Keeps the old path without its leading slash, if there was one.
    if (uri == null || (path = uri.getPath()) == null || path.length() == 0 || !v.LJJIIZI(path, "/", false)
        || (originalPath = b0.LJJLJLI(path, RangeUtils.until(1, path.length()))) == null) {
      // Reached when the builder gives no URI or path, the path is empty, or the checks on its
      // text fail; nothing is re-appended then.
      originalPath = null;
    }
    // Setting the path replaces the old one, which is why the old path was read out first.
    builder.path(initialPath);

    if ((originalPath != null) && (originalPath.length() != 0)) {
      builder.appendPath(originalPath);
    }

    return builder;
  }

  /**
   * Appends p3 as one path segment and returns the same builder so calls can chain.
   */
  public static final Object invoke$5(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Uri.Builder builder = (Uri.Builder) p1;
    String pathSegment = (String) p3;

    builder.appendPath(pathSegment);

    return builder;
  }

  /**
   * Sets up the context for the schema, starts a hybrid preload, records the schema under the
   * container id, prewarms the kit, and only then creates the kit view.
   */
  public static final Object invoke$6(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Context context = (Context) p1;
    String schema = (String) p2;
    SparkContextInfo contextInfo = (SparkContextInfo) p3;
    SparkContext spec;
    if (contextInfo instanceof SparkContext) {
      spec = (SparkContext) contextInfo;
    } else {
      // Without a SparkContext in p3 a new one is made, so the steps below change either the
      // caller's object or this fresh one.
      spec = new SparkContext();
    }
      spec.LJJIIZ(schema);

      // Stores the current time in milliseconds, as a decimal string, under "businessClickTime".
      spec.LJJJZ("businessClickTime", String.valueOf(System.currentTimeMillis()));

      HybridSchemaParam schemaParams = SchemaParamParser.parse(schema, null, null, spec.containerId);
      // The params built here are flagged for preload, carry the parsed schema params, and are
      // handed to HybridPreloader before being stored on spec.
      HybridParams hybridParams = new SparkHybridParams(UriProtector.parse(schema), spec);
      hybridParams.preloadEnabled = true;
      hybridParams.schemaParam = schemaParams;
      HybridPreloader.preload(schema, hybridParams, true);
      // Storing the params on spec means the read of spec.hybridParams below sees them.
      spec.hybridParams = hybridParams;

      String containerId = spec.containerId;
      // Keyed by container id, so each container records which schema it loaded.
      RuntimeInfoStore.put(RuntimeInfoStore.INSTANCE, containerId, new KeyValuePair<>("schema", schema));

      spec.usePreload = true;

      KitPrewarmer prewarmer = KitPrewarmer.INSTANCE;
      PrewarmOptions options = new PrewarmOptions();
      options.useCache = true;
      options.usePrefetch = true;
      KitPrewarmer.prewarm(prewarmer, spec, options, 4);
      BaseHybridParams currentParams = spec.hybridParams;
      HybridSchemaParam schema1;
      // Falls back to a LYNX schema param when the stored params have none.
      if (currentParams == null || (schema1 = currentParams.getSchemaParam()) == null) {
          schema1 = new HybridSchemaParam(HybridKitType.LYNX);
      }

      // Reads the "bdhm_pid" query parameter of the schema and passes it to KitCreateOptions.
      String pid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(schema),
          "bdhm_pid");
      return KitViewCreator.create(schema1, spec, context, new KitCreateOptions(pid, null, null, true));
  }

  /**
   * Builds a kit view only when p3 carries hybrid params with a schema param, wrapping the context
   * in a MutableContextWrapper. The result is returned only if it is a LynxKitView; otherwise the
   * method returns null, which also happens when p3 or its params are missing.
   */
  public static final Object invoke$7(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
      Context ctx = (Context) p1;
      SparkContextInfo kitParams = (SparkContextInfo) p3;

      BaseHybridParams hybridParams;
      HybridSchemaParam schema;
      KitView kit;
      if (kitParams != null && (hybridParams = kitParams.hybridParams) != null && (schema = hybridParams.getSchemaParam()) != null) {
          kit = KitViewCreator.create(schema, kitParams, new MutableContextWrapper(ctx), null);
      } else {
          kit = null;
      }

      return (kit instanceof LynxKitView) ? kit : null;
  }

  public static final Object invoke$8(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    Context context = (Context) p1;
    String schema = (String) p2;
    SparkContextInfo contextInfo = (SparkContextInfo) p3;
    if (contextInfo instanceof SparkContext) {
      SparkContext sparkContext = (SparkContext) contextInfo;
      sparkContext.usePreload = true;
      return new SparkLauncher(context, sparkContext).createView(false);
    }
    SparkContext sparkContext = new SparkContext();
    sparkContext.LJJLIIJ(schema);
    sparkContext.usePreload = true;
    return new SparkLauncher(context, sparkContext).createView(false);
  }

  /**
   * Binds an InfoCard into an InfoCardViewHolder; other pairings leave the views as they are.
   */
  public static final Object invoke$9(final AFwS281S0000000_27_I1 self,
      final Object p1, final Object p2, final Object p3) {
    CardViewHolder holder = (CardViewHolder) p1;
    CardItem cardItem = (CardItem) p2;
    ((Number) p3).intValue();
     if ((holder instanceof InfoCardViewHolder) && (cardItem instanceof InfoCard)) {
       InfoCardViewHolder infoHolder = ((InfoCardViewHolder) holder);
       InfoCard infoCard = ((InfoCard) cardItem);
       // Resolves the icon from the card's iconName, passing icon_info_circle as the first
       // argument.
       infoHolder.iconView.setIconRes(IconResolver.resolve(online.lihon.tiktok.R.raw.icon_info_circle, infoCard.iconName));
       infoHolder.titleView.setText(infoCard.title);
       infoHolder.descriptionView.setText(infoCard.description);
       // When showAction is set, the action view is shown (0) and gets a click listener. Otherwise
       // it is hidden as GONE (8) and takes no space, and any earlier listener is left in place.
       if (infoCard.showAction) {
         ViewUtils.changeVisibility(infoHolder.actionView, 0);
         ViewUtils.setClickListener(infoHolder.actionView, new ItemClickListener(infoHolder, infoCard, 15));
       } else {
         ViewUtils.changeVisibility(infoHolder.actionView, 8);
       }
    }
    return Unit.INSTANCE;
  }

  /**
   * A $t outside 0 to 10 makes invoke return null.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch (this.$t)
    {
      case 0 : return invoke$0((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 1 : return invoke$1((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 2 : return invoke$2((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 3 : return invoke$3((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 4 : return invoke$4((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 5 : return invoke$5((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 6 : return invoke$6((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 7 : return invoke$7((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 8 : return invoke$8((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 9 : return invoke$9((AFwS281S0000000_27_I1) this, p1, p2, p3);
      case 10 : return invoke$10((AFwS281S0000000_27_I1) this, p1, p2, p3);
    }
  return null;
  }
}
