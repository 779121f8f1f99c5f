/*
 * Shows find-similar photo items inside a skeleton loading layout, either as a horizontal strip or
 * as a grid. FindSimilarOptConfig chooses between the two once per instance. bindItems is the
 * entry point: it merges the new items with those already shown at each index, replaces the list
 * contents, sizes or pads the list and then sets the loading state. The view acts as its own
 * lifecycle owner and subscription receiver, and it forwards subscribe calls to
 * AssemSubscriptions. The root view model comes either from a lazy value or from a cached ability
 * lookup, depending on the sign of featureFlag.
 */
package app.ui;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.powerlist.ListState;
import com.bytedance.tux.skeleton.TuxSkeletonLayout;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.ability.ISmartSearchTitlePanelRootAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.findsimilar.VisualSearchFindSimilarPhotoCellNew;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FindSimilarPhotoListView extends LinearLayout implements ItemDisplayAware {
   /**
    * Gap between grid cells in pixels, from 8 dp. The grid height formula in bindItems subtracts
    * it once.
    */
   public static final int itemSpacing;
   /**
    * Read once per instance. A negative value selects the lazy root view model. Any other value
    * leaves rootViewModelLazy null and uses the ability lookup instead.
    */
   public final int featureFlag = SsExperiments.value;
   /**
    * Side padding in dp. The value -1 means unset, and while it is unset bindItems leaves the
    * list's side padding untouched.
    */
   public int horizontalPadding;
   public final PowerListView recyclerView;
   /**
    * Result of the ability lookup. It stays null, and the lookup is retried on every call, until a
    * view model is found.
    */
   public SmartSearchRootVMNew rootViewModel;
   public final LazyValue rootViewModelLazy;
   public final TuxSkeletonLayout skeletonLayout;
   /**
    * Picks the horizontal strip over the grid. The value is fixed for the life of the view, so the
    * constructor and bindItems always take the same branch.
    */
   public final boolean useNewLayout = FindSimilarOptConfig.enabled();

   static {
      itemSpacing = DensityUtils.px(DimensionUtils.dp(8));
   }

   public FindSimilarPhotoListView(Context context) {
      super(context, null, 0);
      LazyValue lazy;
      // Only the negative-flag path builds the lazy value, which matches getSmartSearchRootVM:
      // that is the only path that reads rootViewModelLazy.
      if (this.featureFlag < 0) {
         lazy = LazyFactory.create(new RootViewModelInitializer(this));
      } else {
         lazy = null;
      }

      this.rootViewModelLazy = lazy;
      this.horizontalPadding = -1;
      this.setOrientation(1);
      this.setBackgroundColor(0);
      PowerListView listView = new PowerListView(context, null);
      listView.initLayout();
      ((RecyclerView)listView).setNestedScrollingEnabled(false);
      ListState state = (ListState)listView.getState();
      if (state != null) {
         state.loadState = ListLoadState.LATEST;
      }

      // Strip setup: 8 dp bottom padding, 12 dp fading edges, a horizontal LinearLayoutManager and
      // 12/6 dp spacing. The 54 dp height is set only when getLayoutParams returns a non-null
      // value.
      if (this.useNewLayout) {
         listView.setPadding(0, 0, 0, DensityUtils.px(DimensionUtils.dp(8)));
         listView.setHorizontalFadingEdgeEnabled(true);
         listView.setFadingEdgeLength(DensityUtils.px(DimensionUtils.dp(12)));
         ((RecyclerView)listView).setLayoutManager(new LinearLayoutManager(context, 0, false));
         ((RecyclerView)listView).addItemDecoration(new HorizontalSpacingDecoration(DensityUtils.px(DimensionUtils.dp(12)), DensityUtils.px(DimensionUtils.dp(6))));
         ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
         if (layoutParams != null) {
            layoutParams.height = DensityUtils.px(DimensionUtils.dp(54));
         }
      } else {
         // Grid setup: 12 dp padding on each side and 8 dp at the bottom. bindItems replaces the
         // side padding when horizontalPadding is set.
         listView.setPadding(DensityUtils.px(DimensionUtils.dp(12)), 0, DensityUtils.px(DimensionUtils.dp(12)), DensityUtils.px(DimensionUtils.dp(8)));
      }

      listView.registerCellTypes(new Class[]{VisualSearchFindSimilarPhotoCellNew.class});
      this.recyclerView = listView;
      TuxSkeletonLayout layout = new TuxSkeletonLayout(context, null, 6);
      // The layout starts in the loading state; bindItems sets the final state from its loading
      // argument.
      layout.setLoading(true);
      // The list fills the width (-1 is MATCH_PARENT) and wraps its height (-2 is WRAP_CONTENT).
      layout.addView(this.recyclerView, -1, -2);
      this.addView(layout);
      this.skeletonLayout = layout;
   }

   /**
    * On the negative-flag path this returns the lazy value. Otherwise it returns the cached model,
    * or finds the hosting fragment and asks its host for ISmartSearchTitlePanelRootAbility. The
    * result is null when there is no fragment or no ability.
    */
   private final SmartSearchRootVMNew getSmartSearchRootVM() {
      if (this.featureFlag < 0) {
         return (SmartSearchRootVMNew)this.rootViewModelLazy.getValue();
      } else {
         SmartSearchRootVMNew viewModel = this.rootViewModel;
         if (viewModel == null) {
            Fragment fragment = FragmentResolver.find(this);
            viewModel = null;
            if (fragment != null) {
               ISmartSearchTitlePanelRootAbility ability = (ISmartSearchTitlePanelRootAbility)AbilityLocator.locate(FragmentUtils.getHost(fragment, null), ISmartSearchTitlePanelRootAbility.class, null);
               if (ability != null) {
                  viewModel = ability.fd();
               }
            }

            // A null result is stored as well, so a failed lookup runs again on the next call.
            this.rootViewModel = viewModel;
         }

         return viewModel;
      }
   }

   /**
    * These four accessors return this view itself, which makes it both the receiver and the
    * lifecycle owner for subscriptions.
    */
   public ChatContentType getActualReceiver() {
      return this;
   }

   public ReceiverHolder<ChatContentType> getActualReceiverHolder() {
      return this;
   }

   public LifecycleOwner getActualLifecycleOwner() {
      return this;
   }

   public LifecycleHolder getActualLifecycleOwnerHolder() {
      return this;
   }

   public final int getHorizontalPadding() {
      return this.horizontalPadding;
   }

   /**
    * Uses the hosting fragment's lifecycle when a fragment is found. Otherwise a new
    * LifecycleRegistry is created on every call, so no lifecycle state carries over from one call
    * to the next.
    */
   @Override
   public Lifecycle getLifecycle() {
      Fragment fragment = FragmentResolver.find(this);
      Lifecycle lifecycle;
      if (fragment != null) {
         lifecycle = fragment.getLifecycle();
         if (lifecycle != null) {
            return lifecycle;
         }
      }

      lifecycle = new LifecycleRegistry(this);
      return lifecycle;
   }

   public LifecycleOwner getOwnLifecycleOwner() {
      this.getActualLifecycleOwner();
      return this;
   }

   /**
    * No separate host lifecycle owner or host receiver is supplied; both accessors return null.
    */
   public LifecycleOwner getHostLifecycleOwner() {
      return null;
   }

   public ChatContentType getReceiverForHostVM() {
      return null;
   }

   public boolean getUniqueOnlyDefault() {
      return true;
   }

   public final void setHorizontalPadding(int horizontalPadding) {
      this.horizontalPadding = horizontalPadding;
   }

   /**
    * When loading is true, the list is submitted as given. Otherwise each item is merged with the
    * item shown at the same index. In both cases the skeleton's loading state is set at the end.
    */
   public final void bindItems(List<FindSimilarPhotoItem> list, boolean loading) {
      ArrayList items = new ArrayList<>();
      if (!loading) {
         int index = 0;
         for (FindSimilarPhotoItem item : list) {
            int nextIndex = index + 1;
            // The index turns negative only after int overflow past Integer.MAX_VALUE, and the
            // helper then throws.
            if (index < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            PowerListView listView = this.recyclerView;
            PowerListState state;
            Object previous;
            // Reads the item currently held in the list state at this index. getOrNull returns
            // null past the end, for example index 3 when only 2 items are shown.
            if (listView != null && (state = listView.getState()) != null) {
               previous = ListUtils.getOrNull(index, state.getItems());
            } else {
               previous = null;
            }

            // Keep the item already shown at this position and carry over the new item's data
            if (previous instanceof FindSimilarPhotoItem) {
               FindSimilarPhotoItem previousItem = (FindSimilarPhotoItem)previous;
               String label = item.label;
               String photoUrl = item.photoUrl;
               String photoKey = item.photoKey;
               RectF cropRect = item.cropRect;
               Integer position = item.position;
               items.add(FindSimilarPhotoItem.copyDefault(previousItem, photoKey, photoUrl, cropRect, label, item.selected, position, 128));
            } else {
               // With no FindSimilarPhotoItem at this index, for example when the new list is
               // longer than the shown one, the new item itself is the base of the copy.
               items.add(FindSimilarPhotoItem.copyDefault(item, null, null, null, null, false, null, 223));
            }

            index = nextIndex;
         }
      } else {
         items.addAll(list);
      }

      // Strip layout: clear the list and submit all items, subscribe to the root state list, and
      // zero the side padding if a horizontal padding was set.
      if (this.useNewLayout) {
         PowerListView listView = this.recyclerView;
         if (listView != null) {
            PowerListState state = listView.getState();
            if (state != null) {
               state.clearItems(null);
            }
         }

         PowerListView listView1 = this.recyclerView;
         if (listView1 != null) {
            PowerListState state = listView1.getState();
            if (state != null) {
               state.submitItems(items, null);
            }
         }

         StringBuilderPool.release(StringBuilderPool.acquire().append("find similar list: ").append(this.getSmartSearchRootVM()));
         SmartSearchRootVMNew smartSearchRootVM = this.getSmartSearchRootVM();
         if (smartSearchRootVM != null) {
            // Subscribes on every bindItems call for which a root view model exists, with
            // FindSimilarListUpdater handling changes to the root state list.
            AssemSubscriptions.selectSubscribeDefault(this, smartSearchRootVM, RootStateListProperty.INSTANCE, null, new FindSimilarListUpdater(this), 6);
         }

         // In the strip, any set horizontalPadding leads to zero start and end padding, not to its
         // own value.
         if (this.horizontalPadding != -1) {
            PowerListView listView2 = this.recyclerView;
            if (listView2 != null) {
               ViewPaddingUtils.setStartPadding(0, listView2);
            }

            PowerListView listView3 = this.recyclerView;
            if (listView3 != null) {
               ViewPaddingUtils.setEndPadding(0, listView3);
            }
         }
      } else {
         // Grid layout: when set, horizontalPadding is applied in dp to both sides; for example,
         // 16 becomes 16 dp converted to pixels.
         int padding = this.horizontalPadding;
         if (padding != -1) {
            PowerListView listView = this.recyclerView;
            if (listView != null) {
               ViewPaddingUtils.setStartPadding(DensityUtils.px(DimensionUtils.dp(padding)), listView);
            }

            PowerListView listView1 = this.recyclerView;
            if (listView1 != null) {
               ViewPaddingUtils.setEndPadding(DensityUtils.px(DimensionUtils.dp(this.horizontalPadding)), listView1);
            }
         }

         PowerListView listView = this.recyclerView;
         if (listView != null) {
            // Removes earlier decorations before applying the new grid decoration below.
            listView.clearItemDecorations();
         }

         // Taking up to Integer.MAX_VALUE keeps every item.
         List shownItems = ListUtils.take(items, Integer.MAX_VALUE);
         // Grid of 4 columns for exactly four items, otherwise 3 columns
         int size = shownItems.size();
         int defaultColumns = 3;
         int columns;
         if (size == 4) {
            columns = 4;
         } else {
            columns = 3;
         }

         // Ceiling division: 7 items in 3 columns give (7+2)/3 = 3 rows, 4 items in 4 columns give
         // 1 row, and 0 items give 0 rows.
         int rows = (shownItems.size() + columns - 1) / columns;
         PowerListView listView1 = this.recyclerView;
         if (listView1 != null) {
            // The decoration receives the same column choice as columns, together with the item
            // count and itemSpacing.
            GridSpacingDecoration decoration = new GridSpacingDecoration(shownItems.size() == 4 ? 4 : defaultColumns, shownItems.size(), itemSpacing);
            decoration.includeEdge = false;
            listView1.applyDecoration(decoration);
         }

         View view = this.recyclerView;
         if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
               int itemSize = GridItemSizer.itemSize(columns, this.getContext());
               int spacing = itemSpacing;
               // Height is the rows of cells, minus one trailing gap, plus 8 dp. For example, an
               // item size of 100, spacing of 24 and 2 rows give 124*2-24 = 224, plus 8 dp. With
               // no items, the two 8 dp terms cancel and the height is 0.
               layoutParams.height = (itemSize + spacing) * rows - spacing + DensityUtils.px(DimensionUtils.dp(8));
            }
         }

         PowerListView listView2 = this.recyclerView;
         if (listView2 != null) {
            PowerListState state = listView2.getState();
            if (state != null) {
               state.clearItems(null);
            }
         }

         PowerListView listView3 = this.recyclerView;
         if (listView3 != null) {
            PowerListState state = listView3.getState();
            if (state != null) {
               state.submitItems(shownItems, null);
            }
         }
      }

      // The loading state is set last, after the list contents and size are already in place.
      TuxSkeletonLayout layout = this.skeletonLayout;
      if (layout != null) {
         layout.setLoading(loading);
      }
   }

   /**
    * Each subscribe overload passes this view as the receiver to the matching AssemSubscriptions
    * helper, together with its own arguments.
    */
   public final <S extends AssemState> AssemSubscription subscribe(AssemViewModel<S> model, SubscriberConfig<S> config,
         Function1<? super Throwable, Unit> onError, Function2<? super ChatContentType, ? super S, Unit> onChanged) {
      return AssemSubscriptions.subscribe(this, model, config, onError, onChanged);
   }

   public final <S extends AssemState, A> AssemSubscription selectSubscribe(AssemViewModel<S> model, StateProperty<S, ? extends A> prop,
         SubscriberConfig<Tuple1<A>> config, Function1<? super Throwable, Unit> onError,
         Function2<? super ChatContentType, ? super A, Unit> onChanged) {
      return AssemSubscriptions.selectSubscribe(this, model, prop, config, onError, onChanged);
   }

   public final <S extends AssemState, A> AssemSubscription selectSubscribeOnAsync(AssemViewModel<S> model, StateProperty<S, ? extends A> prop,
         SubscriberConfig<Tuple1<A>> config, Function1<? super Throwable, Unit> onError,
         Function2<? super ChatContentType, ? super A, Unit> onChanged) {
      return AssemSubscriptions.selectSubscribeOnAsync(this, model, prop, config, onError, onChanged);
   }

   public final <S extends AssemState, A, B> AssemSubscription selectSubscribe(AssemViewModel<S> model, StateProperty<S, ? extends A> prop1,
         StateProperty<S, ? extends B> prop2, SubscriberConfig<Tuple2<A, B>> config, Function1<? super Throwable, Unit> onError,
         Callback3<? super ChatContentType, ? super A, ? super B, Unit> onChanged) {
      // This call orders its arguments differently from the other overloads: model first, then
      // this view, with the two properties last.
      return AssemSubscriptions.selectSubscribe(model, this, config, onError, onChanged, prop1, prop2);
   }

   public final <S extends AssemState, A, B, C> AssemSubscription selectSubscribe(AssemViewModel<S> model, StateProperty<S, ? extends A> prop1,
         StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3, SubscriberConfig<Tuple3<A, B, C>> config,
         Function1<? super Throwable, Unit> onError,
         Callback4<? super ChatContentType, ? super A, ? super B, ? super C, Unit> onChanged) {
      return AssemSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, onChanged);
   }

   public final <S extends AssemState, A, B, C, D> AssemSubscription selectSubscribe(AssemViewModel<S> model, StateProperty<S, ? extends A> prop1,
         StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3, StateProperty<S, ? extends D> prop4,
         SubscriberConfig<Tuple4<A, B, C, D>> config, Function1<? super Throwable, Unit> onError,
         Callback5<? super ChatContentType, ? super A, ? super B, ? super C, ? super D, Unit> onChanged) {
      return AssemSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, onChanged);
   }

   public final <S extends AssemState, A, B, C, D, E> AssemSubscription selectSubscribe(AssemViewModel<S> model,
         StateProperty<S, ? extends A> prop1, StateProperty<S, ? extends B> prop2, StateProperty<S, ? extends C> prop3,
         StateProperty<S, ? extends D> prop4, StateProperty<S, ? extends E> prop5, SubscriberConfig<Tuple5<A, B, C, D, E>> config,
         Function1<? super Throwable, Unit> onError,
         Callback6<? super ChatContentType, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> onChanged) {
      return AssemSubscriptions.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, onChanged);
   }
}
