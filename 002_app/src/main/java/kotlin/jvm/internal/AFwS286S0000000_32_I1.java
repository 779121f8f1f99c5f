/*
 * Groups unrelated three-argument callbacks behind one callable whose variant number, fixed at
 * construction, selects the body invoke runs. One body shows or hides a view from list state and
 * payment mode, and two set parts of a Uri.Builder. One loads a template into a carousel
 * container, either directly or through a kit host depending on a feature flag. Two forward
 * payment data to an option update or an event dispatch, and variant 1 does nothing, while
 * get$arr$ caches instances per variant in a shared atomic array.
 */
package kotlin.jvm.internal;

import app.ui.FeatureFlagHolder;
import app.ui.FragmentFinder;
import app.ui.Function3;
import app.ui.KitHost;
import app.ui.LambdaBase;
import app.ui.LaneContext;
import app.ui.ListState;
import app.ui.CustomView;
import app.ui.PaymentData;
import app.ui.PaymentMode;
import app.ui.SparkContextInfo;
import app.ui.SparkRequest;
import app.ui.SparkServiceLocator;
import app.ui.StringBuilderUtils;
import app.ui.SuccessResult;
import app.ui.TemplateViewFactory;
import app.ui.ViewUtils;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.lynx.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells.PdpCarouselSparkContainerReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.po.PaymentOption;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;

public class AFwS286S0000000_32_I1 extends LambdaBase implements Function3 {
   /**
    * One slot per case of invoke, indices 0 to 6; get$arr$ fills a slot the first time that
    * variant is requested.
    */
   public static final AtomicReferenceArray arr$ = new AtomicReferenceArray(7);
   public final int $t;

   public static Object invoke$0(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      UIAssem assem = (UIAssem)p1;
      ListState state = (ListState)p2;
      // Visibility only changes after a successful load with a non-null item list; on any other
      // result or with null items the view keeps its current state.
      if (state.loadResult instanceof SuccessResult) {
         List items = state.items;
         if (items != null) {
            // The view is shown only when there is at least one item and p3 is exactly
            // PaymentMode.BATCH (compared by reference); an empty list or any other mode hides it.
            View view = assem.getAssemView();
            // 0 = VISIBLE, 8 = GONE
            ViewUtils.setVisibility(!items.isEmpty() && p3 == PaymentMode.BATCH ? 0 : 8, view);
         }
      }
      return Unit.INSTANCE;
   }

   public static final Object invoke$1(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      return Unit.INSTANCE;
   }

   public static final Object invoke$2(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      Uri.Builder builder = (Uri.Builder)p1;
      // p2 is ignored; the builder is changed in place and returned so calls can be chained, and
      // variant 3 does the same for the path.
      builder.authority((String)p3);
      return builder;
   }

   public static final Object invoke$3(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      Uri.Builder builder = (Uri.Builder)p1;
      builder.path((String)p3);
      return builder;
   }

   public static final Object invoke$4(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      PdpCarouselSparkContainerReusedAssem assem = (PdpCarouselSparkContainerReusedAssem)p1;
      String url = (String)p2;
      String dataJson = (String)p3;
      // The flag is read on every call, so switching it changes which path the next load takes; a
      // null flag value would fail unboxing with NullPointerException.
      boolean enabled = (Boolean)FeatureFlagHolder.enabled.getValue();
      if (enabled) {
         // Render the template straight into the container
         FrameLayout container = assem.container;
         // A missing container, a missing view factory, or a null or empty url skips rendering,
         // with no fallback to the kit host path; a null dataJson gives the factory null template
         // data.
         if (container != null) {
            TemplateViewFactory factory = assem.templateViewFactory;
            if (factory != null && url != null && url.length() > 0) {
               TemplateData data = dataJson != null ? TemplateData.fromString(dataJson) : null;
               View view = factory.createView(container.getContext(), url, null, container, data, null);
               // A view that already has a parent is left where it is, because addView throws
               // IllegalStateException for a child already attached elsewhere.
               if (view != null && view.getParent() == null) {
                  container.addView(view);
               }
            }
         }
      } else {
         KitHost kitHost = assem.kitHost;
         // On this path a missing kit host or an empty url skips both loading and show.
         if (kitHost != null && url != null && url.length() > 0) {
            // Only a PdpFragment is kept, and it supplies the lane context only if it also
            // implements LaneContext; any other fragment, or none, loads with a null lane context.
            Fragment fragment = FragmentFinder.findFragment(kitHost);
            if (!(fragment instanceof PdpFragment)) {
               fragment = null;
            }
            LaneContext laneContext = fragment instanceof LaneContext ? (LaneContext)fragment : null;
            // The params come from the page state of the host's view model at the moment of
            // loading.
            CustomView kitView = kitHost.load(new SparkRequest(dataJson, url), assem.getPdpHost().getPdpViewModel().pageState.sparkParams, laneContext);
            if (kitView != null) {
               SparkContextInfo sparkContext = kitView.getSparkContext();
               if (sparkContext != null) {
                  // Registration needs the loaded view, its context and the locator all non-null;
                  // if any is missing, the view model and content view are not registered, but
                  // show still runs.
                  SparkServiceLocator locator = sparkContext.getService(SparkServiceLocator.class);
                  if (locator != null) {
                     locator.register(PdpViewModel.class, assem.getPdpHost().getPdpViewModel());
                     locator.register(View.class, assem.getContentView());
                  }
               }
            }
            // show runs after every load attempt on this path, including when load returned null.
            kitHost.show();
         }
      }
      return Unit.INSTANCE;
   }

   public static final Object invoke$5(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      // p2 must be a PaymentOption; it is updated with the payment data and the string in p3.
      PaymentData paymentData = (PaymentData)p1;
      ((PaymentOption)p2).update(paymentData, (String)p3);
      return Unit.INSTANCE;
   }

   public static final Object invoke$6(AFwS286S0000000_32_I1 lambda, Object p1, Object p2, Object p3) {
      PaymentData paymentData = (PaymentData)p1;
      // p2 and p3 are ignored; the two literals are joined into
      // onCVVInputFinishedAndChanged_embedded_cashier, and the result of release is what gets
      // dispatched.
      paymentData.dispatch(StringBuilderUtils.release(StringBuilderUtils.obtain().append("onCVVInputFinishedAndChanged_").append("embedded_cashier")));
      return Unit.INSTANCE;
   }

   // One shared instance per variant, created on first use
   public static AFwS286S0000000_32_I1 get$arr$(int variant) {
      AFwS286S0000000_32_I1 instance = (AFwS286S0000000_32_I1)arr$.get(variant);
      if (instance == null) {
         arr$.compareAndSet(variant, null, new AFwS286S0000000_32_I1(variant));
         return (AFwS286S0000000_32_I1)arr$.get(variant);
      } else {
         return instance;
      }
   }

   public AFwS286S0000000_32_I1(int variant) {
      super(3);
      this.$t = variant;
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // An unknown $t returns null rather than throwing.
      switch ($t) {
         case 0:
            return invoke$0(this, p1, p2, p3);
         case 1:
            return invoke$1(this, p1, p2, p3);
         case 2:
            return invoke$2(this, p1, p2, p3);
         case 3:
            return invoke$3(this, p1, p2, p3);
         case 4:
            return invoke$4(this, p1, p2, p3);
         case 5:
            return invoke$5(this, p1, p2, p3);
         case 6:
            return invoke$6(this, p1, p2, p3);
         default:
            return null;
      }
   }
}
