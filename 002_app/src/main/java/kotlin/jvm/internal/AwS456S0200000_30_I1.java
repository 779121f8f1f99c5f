/*
 * Bundles twenty two-argument callbacks behind one Function2 type. A constructor stores two
 * captured objects in receiver and argument along with a switchId, and invoke dispatches on
 * switchId to one static invoke$N body that casts those fields back to the types it expects. The
 * bodies cover paged list state reduction for refresh and load-more results, list submission to a
 * presenter, composable dialog buttons with remembered click handlers, popup toggle handling,
 * music card binding, fragment selection, a latch hand-off and a progress dialog. The constructor
 * and the id must agree, because each body casts receiver and argument without checking; a
 * mismatched pair fails on the cast when invoked.
 */
package kotlin.jvm.internal;

import app.runnables.MergedRunnable;
import app.ui.ActionState7;
import app.ui.AlertDialog2;
import app.ui.AnchorStateIdle;
import app.ui.AsyncValue;
import app.ui.CollectionUtils;
import app.ui.ComposerEmpty;
import app.ui.DefaultValue;
import app.ui.DialogHelper11;
import app.ui.EmptyLoadState;
import app.ui.FailedResult6;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.LazyValue;
import app.ui.ListBuilder2;
import app.ui.ListMiddlewareResult;
import app.ui.ListPresenter2;
import app.ui.ListStateController;
import app.ui.ListUtils3;
import app.ui.MusicCardBinder;
import app.ui.MusicListHolder;
import app.ui.NewUserJourneyAbility;
import app.ui.NewUserJourneyHost;
import app.ui.ObjectRef;
import app.ui.PageCounter;
import app.ui.PageInfo6;
import app.ui.PopupContext;
import app.ui.RecActions;
import app.ui.RecViewState;
import app.ui.Receiver;
import app.ui.ShortcutGuidePopup;
import app.ui.StringBuilderUtils;
import app.ui.StringResources;
import app.ui.Subscription2;
import app.ui.ToastBuilder;
import app.ui.UiComposer;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.jedi.arch.NestedState;
import com.bytedance.jedi.arch.ext.list.ListMiddleware;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.bytedance.jedi.arch.ext.list.ListViewModel;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.inbox.professional.switchcreatorinbox.ui.assem.ManualSwitchCreatorInboxAssem;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.profilerec.ui.ProfileRecFragment;
import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsComposeRvmpFragment;
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsRvmpComposeViewModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.profile.business.ur.editprofileassem.EditProfileBioCellAssem;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditNicknameFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Several two-argument lambdas merged into one class; switchId selects the body that invoke runs.
public class AwS456S0200000_30_I1 extends LambdaBase implements Function2 {

	/**
	 * Set once in the constructor and never changed. invoke uses it to pick the body, and an id
	 * outside 0 to 19 makes invoke return null.
	 */
	public final int switchId;
	/**
	 * First captured value. Its type depends on the constructor used and on switchId, and the
	 * matching body casts it back.
	 */
	public Object receiver;
	/**
	 * Second captured value, cast back by the body the same way as receiver.
	 */
	public Object argument;

	// Body 15 keeps the middleware first; every other id keeps the merge function first.
	public AwS456S0200000_30_I1(ListMiddleware middleware, Function2 function, int switchId) {
		super(2);
		this.switchId = switchId;
		// The slot order matters: invoke$15 reads the middleware from receiver and the merge
		// function from argument, while invoke$16 reads them the other way round. Swapping these
		// branches would break both bodies.
		if (switchId != 15) {
			this.receiver = function;
			this.argument = middleware;
		} else {
			this.receiver = middleware;
			this.argument = function;
		}
	}

	// Body 17 keeps the view model first; every other id keeps the merge function first.
	public AwS456S0200000_30_I1(ListViewModel model, Function2 function, int switchId) {
		super(2);
		this.switchId = switchId;
		// Same ordering rule for the nested bodies: invoke$17 reads the view model from receiver,
		// and invoke$18 reads the merge function from receiver.
		if (switchId != 17) {
			this.receiver = function;
			this.argument = model;
		} else {
			this.receiver = model;
			this.argument = function;
		}
	}

	/**
	 * invoke$10 casts receiver to ObjectRef and argument to CountDownLatch, and only this
	 * constructor stores that pair.
	 */
	public AwS456S0200000_30_I1(ObjectRef ref, CountDownLatch latch, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = ref;
		this.argument = latch;
	}

	public AwS456S0200000_30_I1(NewUserJourneyHost host, NewUserJourneyAbility ability, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = host;
		this.argument = ability;
	}

	public AwS456S0200000_30_I1(MusicListHolder holder, RecyclerView view, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = holder;
		this.argument = view;
	}

	public AwS456S0200000_30_I1(ListBuilder2 builder, ListViewModel model, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = builder;
		this.argument = model;
	}

	public AwS456S0200000_30_I1(ListPresenter2 presenter, Function1 function, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = presenter;
		this.argument = function;
	}

	public AwS456S0200000_30_I1(ActionState7 actionState, Function0 function, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = actionState;
		this.argument = function;
	}

	public AwS456S0200000_30_I1(ShortcutGuidePopup popup, PopupContext popupContext, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = popup;
		this.argument = popupContext;
	}

	/**
	 * The dialog helper goes into receiver and the context into argument, the reverse of the
	 * parameter order, to match the casts in invoke$9.
	 */
	public AwS456S0200000_30_I1(Context context, DialogHelper11 dialogHelper, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = dialogHelper;
		this.argument = context;
	}

	public AwS456S0200000_30_I1(ProfileRecFragment fragment, LazyValue lazyValue, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = fragment;
		this.argument = lazyValue;
	}

	public AwS456S0200000_30_I1(SettingsRvmpComposeViewModel model, SettingsComposeRvmpFragment fragment, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = model;
		this.argument = fragment;
	}

	public AwS456S0200000_30_I1(EditProfileBioCellAssem assem, ObjectRef ref, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = assem;
		this.argument = ref;
	}

	public AwS456S0200000_30_I1(ProfileEditNicknameFragment fragment, Function0 function, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = fragment;
		this.argument = function;
	}

	/**
	 * invoke$11 calls receiver as a Function0 and then sends a confirm event to the assem in
	 * argument.
	 */
	public AwS456S0200000_30_I1(AwS426S0200000_30_I1 action, ManualSwitchCreatorInboxAssem assem, int switchId) {
		super(2);
		this.switchId = switchId;
		this.receiver = action;
		this.argument = assem;
	}

	/**
	 * Runs the builder host's withState against the view model with a new callback object. It then
	 * forwards both arguments to the state controller's listener. A null controller or a null
	 * listener skips only the forwarding; the withState call still happens first.
	 */
	public static final Object invoke$0(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		ListBuilder2 builder = (ListBuilder2) self.receiver;
		builder.host.withState((ListViewModel) self.argument, new AwS564S0100000_30_I1(builder, 12));
		ListStateController controller = ((ListBuilder2) self.receiver).stateController;
		if (controller != null) {
			Function2 listener = controller.listener;
			if (listener != null) {
				listener.invoke(p1, p2);
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * Submits the list to the presenter. When a callback was captured, it is wrapped together with
	 * the first argument into a completion object. Otherwise null is passed and the presenter gets
	 * no completion.
	 */
	public static final Object invoke$1(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		Receiver target = (Receiver) p1;
		List list = (List) p2;
		ListPresenter2 presenter = (ListPresenter2) self.receiver;
		Function1 callback = (Function1) self.argument;
		presenter.submitList(list, callback != null ? new AwS426S0200000_30_I1(callback, target, 12) : null);
		return Unit.INSTANCE;
	}

	/**
	 * Publishes the second argument through the shared ref, then releases the latch.
	 */
	public static final Object invoke$10(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		((ObjectRef) self.receiver).element = p2;
		// The latch is counted down only while its count is exactly 1. A latch created with count
		// 1 is released on the first call, and later calls only overwrite the stored value. A
		// latch created with count 2 is never counted down by this body.
		if (((CountDownLatch) self.argument).getCount() == 1L) {
			((CountDownLatch) self.argument).countDown();
		}

		return Unit.INSTANCE;
	}

	public static final Object invoke$11(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		((Function0) self.receiver).invoke();
		((ManualSwitchCreatorInboxAssem) self.argument).sendConfirmEvent("confirm");
		return Unit.INSTANCE;
	}

	/**
	 * p1 is the toggle's new enabled value, and p2 is not read.
	 */
	public static final Object invoke$12(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		boolean enabled = (Boolean) p1;
		// When the toggle is disabled, the dialog is shown unless enterFrom equals "tako". When it
		// is enabled, a toast text is chosen from enterFrom.
		if (!enabled) {
			if (!Intrinsics.areEqual(((ShortcutGuidePopup) self.receiver).enterFrom, "tako")) {
				((ShortcutGuidePopup) self.receiver).showDialog((PopupContext) self.argument);
			}
		} else {
			ShortcutGuidePopup popup = (ShortcutGuidePopup) self.receiver;
			PopupContext popupContext = (PopupContext) self.argument;
			String enterFrom = popup.enterFrom;
			LifecycleOwner owner = popupContext.lifecycleOwner;
			Fragment fragment;
			// The toast is attached to the lifecycle owner when that owner is a Fragment, and
			// falls back to the activity otherwise. With neither, toast stays null and no text is
			// shown, but onToggle below still runs.
			if (owner instanceof Fragment) {
				fragment = (Fragment) owner;
			} else {
				fragment = null;
			}

			HostActivity activity = popupContext.getActivity();
			ToastBuilder toast;
			if (fragment != null) {
				toast = new ToastBuilder(fragment);
			} else if (activity != null) {
				toast = new ToastBuilder(activity);
			} else {
				toast = null;
			}

			// hash codes of "search", "shop" and "inbox"
			int hashCode = enterFrom.hashCode();
			// The hash is compared first and equals confirms the match, since different strings
			// can share a hash. Any other enterFrom shows no toast. enterFrom must be non-null
			// here, because hashCode is called on it.
			if (hashCode != -906336856) {
				if (hashCode != 3529462) {
					if (hashCode == 100344454 && enterFrom.equals("inbox") && toast != null) {
						toast.setText(2131836421);
						toast.show();
					}
				} else if (enterFrom.equals("shop") && toast != null) {
					toast.setText(2131836422);
					toast.show();
				}
			} else if (enterFrom.equals("search") && toast != null) {
				toast.setText(2131836425);
				toast.show();
			}
		}

		// onToggle receives the same enabled value on both paths, after any dialog or toast.
		Function1<Boolean, Unit> onToggle = ((ShortcutGuidePopup) self.receiver).onToggle;
		if (onToggle != null) {
			onToggle.invoke(enabled);
		}

		return Unit.INSTANCE;
	}

	/**
	 * p1 is the item index and p2 whether that item became selected.
	 */
	public static final Object invoke$13(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		int index = ((Number) p1).intValue();
		boolean selected = (Boolean) p2;
		MusicListHolder holder = (MusicListHolder) self.receiver;
		List musicList;
		// A negative holder position uses the default list. Otherwise the recommended music is
		// converted to models once and cached in holder.musicList, and later calls reuse that
		// cache.
		if (holder.position < 0) {
			musicList = (List) holder.defaultMusicList.getValue();
		} else {
			musicList = holder.musicList;
			if (musicList == null) {
				// build the cached list from the recommended music once
				MusicDetail detail = (MusicDetail) holder.musicDetail.getValue(MusicListHolder.PROPERTIES[1]);
				List<Music> recommendMusicList;
				// If the detail or its recommended list is null, the cache is set back to null, so
				// the next call tries the conversion again.
				if (detail != null && (recommendMusicList = detail.getRecommendMusicList()) != null) {
					ArrayList models = new ArrayList<>(CollectionUtils.sizeOrDefault(recommendMusicList, 10));
					musicList = models;
					for (Music music : recommendMusicList) {
						models.add(music.convertToMusicModel());
					}
				} else {
					musicList = null;
				}

				holder.musicList = musicList;
			}
		}

		// Without a list there is nothing to bind.
		if (musicList == null) {
			return Unit.INSTANCE;
		}

		MusicModel model = (MusicModel) ListUtils3.getOrNull(index, musicList);
		// Binding happens only for a non-null model and a selected state, so deselecting an item
		// does not bind anything.
		if (model != null && selected) {
			new MusicCardBinder((RecyclerView) self.argument, model, index, 16)
					.bind((LifecycleOwner) ((MusicListHolder) self.receiver).lifecycleOwner.getValue(MusicListHolder.PROPERTIES[2]));
		}

		return Unit.INSTANCE;
	}

	/**
	 * Reports the fragment to the host as selected when it is not hidden, then records it on the
	 * ability. The host callback runs before the ability's field changes, so the callback still
	 * sees the previous fragment there.
	 */
	public static final Object invoke$14(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		Fragment fragment = (Fragment) p1;
		boolean hidden = (Boolean) p2;
		((NewUserJourneyHost) self.receiver).onFragmentSelected.invoke(fragment, !hidden);
		((NewUserJourneyAbility) self.argument).fragment = fragment;
		return Unit.INSTANCE;
	}

	/**
	 * Reduces a load-more result into a ListState. A non-null Pair of items and page info merges
	 * the items in. A failure records the error. Any other result resets loadMore to idle. The
	 * refresh field is carried over unchanged on every path.
	 */
	public static final Object invoke$15(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		ListState state = (ListState) p1;
		AsyncValue result = (AsyncValue) p2;
		Pair pair = (Pair) result.get();
		ListState newState;
		if (pair != null) {
			ListMiddleware middleware = (ListMiddleware) self.receiver;
			Function2 merge = (Function2) self.argument;
			List items = (List) pair.getFirst();
			PageInfo6 pageInfo = (PageInfo6) pair.getSecond();
			int size = items.size();
			LazyValue counterLazy = middleware.delegate;
			// The page counter is touched only when its lazy holder is already initialized, so
			// this reducer never creates the counter.
			if (counterLazy.isInitialized()) {
				PageCounter counter = (PageCounter) counterLazy.getValue();
				if (counter.enabled) {
					counter.hasMore = false;
					// hasMore is cleared, then set again only when this page had items and
					// remaining is still positive after subtracting them. With remaining 25 and 10
					// items, remaining becomes 15 and the next page is requested. With remaining
					// 10 and 10 items, it becomes 0 and loading stops. An empty page leaves
					// remaining as it was.
					if (size != 0 && (counter.remaining -= size) > 0) {
						counter.hasMore = true;
						counter.loadNext();
					}
				}
			}

			// The merge function combines the current list with the new items, and emptyState is
			// computed from the merged result.
			List list = (List) merge.invoke(state.getList(), items);
			ListMiddlewareResult isEmpty = middleware.emptyState(state, list);
			// A non-null page info replaces the payload; otherwise the previous payload is kept.
			// In both cases the raw page items become the loadMore value.
			if (pageInfo != null) {
				DefaultValue loaded = new DefaultValue<>(items);
				newState = state.copy(pageInfo, list, state.refresh, loaded, isEmpty);
				if (newState != null) {
					return newState;
				}
			}

			DefaultValue loaded = new DefaultValue<>(items);
			newState = state.copy(state.payload, list, state.refresh, loaded, isEmpty);
			if (newState != null) {
				return newState;
			}
		}

		ListMiddleware middleware = (ListMiddleware) self.receiver;
		// A result without a Pair that is not a failure keeps the list and resets loadMore to
		// EmptyLoadState.
		if (!(result instanceof FailedResult6)) {
			EmptyLoadState idle = new EmptyLoadState<>();
			return state.copy(state.payload, state.list, state.refresh, idle, state.isEmpty);
		}

		FailedResult6 failure = (FailedResult6) result;
		LazyValue counterLazy = middleware.delegate;
		// On failure the counter stops reporting more pages, and the error is copied into a new
		// FailedResult6 that becomes the loadMore value.
		if (counterLazy.isInitialized()) {
			PageCounter counter = (PageCounter) counterLazy.getValue();
			if (counter.enabled) {
				counter.hasMore = false;
			}
		}

		FailedResult6 failed = new FailedResult6<>(failure.error);
		newState = state.copy(state.payload, state.list, state.refresh, failed, state.isEmpty);
		return newState;
	}

	/**
	 * Refresh counterpart of invoke$15, with the slots swapped. New items go into the refresh
	 * field, loadMore is carried over, and the page counter is not touched.
	 */
	public static final Object invoke$16(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		ListState state = (ListState) p1;
		AsyncValue result = (AsyncValue) p2;
		Pair pair = (Pair) result.get();
		ListState newState;
		if (pair != null) {
			Function2 merge = (Function2) self.receiver;
			ListMiddleware middleware = (ListMiddleware) self.argument;
			// items is not cast to List here; it is handed to merge and DefaultValue as it is.
			Object items = pair.getFirst();
			PageInfo6 pageInfo = (PageInfo6) pair.getSecond();
			List list = (List) merge.invoke(state.getList(), items);
			ListMiddlewareResult isEmpty = middleware.emptyState(state, list);
			if (pageInfo != null) {
				newState = state.copy(pageInfo, list, new DefaultValue<>(items), state.loadMore, isEmpty);
				if (newState != null) {
					return newState;
				}
			}

			DefaultValue refreshed = new DefaultValue<>(items);
			newState = state.copy(state.payload, list, refreshed, state.loadMore, isEmpty);
			if (newState != null) {
				return newState;
			}
		}

		if (!(result instanceof FailedResult6)) {
			EmptyLoadState idle = new EmptyLoadState<>();
			return state.copy(state.payload, state.list, idle, state.loadMore, state.isEmpty);
		}

		FailedResult6 failed = new FailedResult6<>(((FailedResult6) result).error);
		newState = state.copy(state.payload, state.list, failed, state.loadMore, state.isEmpty);
		return newState;
	}

	/**
	 * Same load-more reduction as invoke$15, but applied to the ListState held inside a
	 * NestedState. The substate is read with getSubstate and written back with newSubstate, and
	 * the view model's emptyState and page counter are used.
	 */
	public static final Object invoke$17(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		NestedState state = (NestedState) p1;
		AsyncValue result = (AsyncValue) p2;
		Pair pair = (Pair) result.get();
		if (pair != null) {
			ListViewModel model = (ListViewModel) self.receiver;
			Function2 merge = (Function2) self.argument;
			List items = (List) pair.getFirst();
			PageInfo6 pageInfo = (PageInfo6) pair.getSecond();
			int size = items.size();
			LazyValue counterLazy = model.delegate;
			if (counterLazy.isInitialized()) {
				PageCounter counter = (PageCounter) counterLazy.getValue();
				if (counter.enabled) {
					counter.hasMore = false;
					// Same counter rule as the flat reducer: for example, remaining 12 with 5
					// items leaves 7, keeps hasMore true and loads the next page.
					if (size != 0 && (counter.remaining -= size) > 0) {
						counter.hasMore = true;
						counter.loadNext();
					}
				}
			}

			List list = (List) merge.invoke(((ListState) state.getSubstate()).getList(), items);
			ListMiddlewareResult isEmpty = model.emptyState((ListState) state.getSubstate(), list);
			NestedState newState;
			if (pageInfo != null) {
				ListState substate = (ListState) state.getSubstate();
				DefaultValue loaded = new DefaultValue<>(items);
				newState = state.newSubstate(substate.copy(pageInfo, list, substate.refresh, loaded, isEmpty));
				if (newState != null) {
					return newState;
				}
			}

			ListState substate = (ListState) state.getSubstate();
			DefaultValue loaded = new DefaultValue<>(items);
			newState = state.newSubstate(substate.copy(substate.payload, list, substate.refresh, loaded, isEmpty));
			return newState;
		}

		ListViewModel model = (ListViewModel) self.receiver;
		// On failure hasMore is cleared when the counter exists, and a new FailedResult6 carrying
		// the same error replaces loadMore in the substate.
		if (result instanceof FailedResult6) {
			FailedResult6 failure = (FailedResult6) result;
			LazyValue counterLazy = model.delegate;
			if (counterLazy.isInitialized()) {
				PageCounter counter = (PageCounter) counterLazy.getValue();
				if (counter.enabled) {
					counter.hasMore = false;
				}
			}

			ListState substate = (ListState) state.getSubstate();
			FailedResult6 failed = new FailedResult6<>(failure.error);
			return state.newSubstate(substate.copy(substate.payload, substate.list, substate.refresh, failed,
					substate.isEmpty));
		}

		ListState substate = (ListState) state.getSubstate();
		EmptyLoadState idle = new EmptyLoadState<>();
		return state.newSubstate(substate.copy(substate.payload, substate.list, substate.refresh, idle, substate.isEmpty));
	}

	/**
	 * Refresh reduction on the nested substate, mirroring invoke$16 with the view model's
	 * emptyState. loadMore and the page counter are left untouched.
	 */
	public static final Object invoke$18(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		NestedState state = (NestedState) p1;
		AsyncValue result = (AsyncValue) p2;
		Pair pair = (Pair) result.get();
		if (pair != null) {
			Function2 merge = (Function2) self.receiver;
			ListViewModel model = (ListViewModel) self.argument;
			Object items = pair.getFirst();
			PageInfo6 pageInfo = (PageInfo6) pair.getSecond();
			List list = (List) merge.invoke(((ListState) state.getSubstate()).getList(), items);
			ListMiddlewareResult isEmpty = model.emptyState((ListState) state.getSubstate(), list);
			NestedState newState;
			if (pageInfo != null) {
				ListState substate = (ListState) state.getSubstate();
				newState = state.newSubstate(substate.copy(pageInfo, list, new DefaultValue<>(items), substate.loadMore, isEmpty));
				if (newState != null) {
					return newState;
				}
			}

			ListState substate = (ListState) state.getSubstate();
			DefaultValue refreshed = new DefaultValue<>(items);
			newState = state.newSubstate(substate.copy(substate.payload, list, refreshed, substate.loadMore, isEmpty));
			return newState;
		}

		if (result instanceof FailedResult6) {
			ListState substate = (ListState) state.getSubstate();
			FailedResult6 failed = new FailedResult6<>(((FailedResult6) result).error);
			return state.newSubstate(substate.copy(substate.payload, substate.list, failed, substate.loadMore,
					substate.isEmpty));
		}

		ListState substate = (ListState) state.getSubstate();
		EmptyLoadState idle = new EmptyLoadState<>();
		return state.newSubstate(substate.copy(substate.payload, substate.list, idle, substate.loadMore, substate.isEmpty));
	}

	public static final Object invoke$19(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		Receiver target = (Receiver) p1;
		List list = (List) p2;
		ListPresenter2 presenter = (ListPresenter2) self.receiver;
		Function1 callback = (Function1) self.argument;
		presenter.submitList(list, callback != null ? new AwS426S0200000_30_I1(callback, target, 103) : null);
		return Unit.INSTANCE;
	}

	/**
	 * Renders the recommendation content from the lazily held view state, the fragment's action
	 * handler and its view model.
	 */
	public static final Object invoke$2(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		// When the low two bits of the changed mask equal 2 and the composer allows skipping, the
		// whole group is skipped. For example, mask 6 gives 6 & 3 = 2 and may skip, while mask 7
		// gives 3 and always renders.
		if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {
			RecViewState viewState = (RecViewState) ((LazyValue) self.argument).getValue();
			ProfileRecFragment fragment = (ProfileRecFragment) self.receiver;
			RecActions.render(viewState, fragment.actionHandler,
					(ProfileRecViewModel) ((LazyValue) fragment.viewModelLazy).getValue(), composer, 0, 0);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Acts only when p2 is true and the fragment returns a context. It builds a route with a tab
	 * parameter and a push-tab extra, adds an intent flag and opens it. A false value or a null
	 * context does nothing.
	 */
	public static final Object invoke$3(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		if ((Boolean) p2) {
			SettingsRvmpComposeViewModel model = (SettingsRvmpComposeViewModel) self.receiver;
			Context context = ((SettingsComposeRvmpFragment) self.argument).getContext();
			model.getClass();
			if (context != null) {
				SmartRoute route = SmartRouter.buildRoute(context, "aweme://main?tab=1");
				route.withParam("tab", 1);
				route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
				route.addFlags(67108864);
				route.open();
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * Draws a dialog's confirm and dismiss buttons, each with a click handler held in the
	 * composer's remembered slot. The skip test works as in invoke$2.
	 */
	public static final Object invoke$4(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String confirmText = StringResources.stringResource(2131839254, composer);
			composer.startReplaceGroup(-1633490746);
			// The handler is rebuilt when the fragment or the callback changed, or when the slot
			// still holds the EMPTY marker. Otherwise the remembered instance is reused across
			// recompositions. Both changed calls run because the non-short-circuit | is used.
			boolean confirmChanged = composer.changed((ProfileEditNicknameFragment) self.receiver) | composer.changedInstance((Function0) self.argument);
			ProfileEditNicknameFragment fragment = (ProfileEditNicknameFragment) self.receiver;
			Function0 callback = (Function0) self.argument;
			Object confirmAction = composer.rememberedValue();
			rememberConfirm: {
				if (!confirmChanged) {
					UiComposer.Companion.getClass();
					if (confirmAction != ComposerEmpty.EMPTY) {
						break rememberConfirm;
					}
				}
				confirmAction = new AwS426S0200000_30_I1(fragment, callback, 58);
				composer.updateRememberedValue(confirmAction);
			}
			Function0 onConfirm = (Function0) confirmAction;
			// Each startReplaceGroup is closed by endReplaceGroup before the button call, which
			// keeps the composer's groups balanced.
			composer.endReplaceGroup();
			AlertDialog2.confirmButton(48, 0, composer, confirmText, onConfirm, true);
			String dismissText = StringResources.stringResource(2131839253, composer);
			composer.startReplaceGroup(-1633490746);
			// The dismiss handler uses the same change keys as the confirm handler but a different
			// wrapper id, so the two buttons run different actions.
			boolean dismissChanged = composer.changed((ProfileEditNicknameFragment) self.receiver) | composer.changedInstance((Function0) self.argument);
			ProfileEditNicknameFragment dismissFragment = (ProfileEditNicknameFragment) self.receiver;
			Function0 dismissCallback = (Function0) self.argument;
			Object dismissAction = composer.rememberedValue();
			rememberDismiss: {
				if (!dismissChanged) {
					UiComposer.Companion.getClass();
					if (dismissAction != ComposerEmpty.EMPTY) {
						break rememberDismiss;
					}
				}
				dismissAction = new AwS426S0200000_30_I1(dismissFragment, dismissCallback, 59);
				composer.updateRememberedValue(dismissAction);
			}
			Function0 onDismiss = (Function0) dismissAction;
			composer.endReplaceGroup();
			AlertDialog2.dismissButton(48, 0, composer, dismissText, onDismiss, true);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Same two-button layout as invoke$4 with other texts and handler ids. Here the dismiss
	 * handler depends only on the captured callback.
	 */
	public static final Object invoke$5(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String confirmText = StringResources.stringResource(2131827948, composer);
			composer.startReplaceGroup(-1633490746);
			boolean confirmChanged = composer.changed((ProfileEditNicknameFragment) self.receiver) | composer.changedInstance((Function0) self.argument);
			ProfileEditNicknameFragment fragment = (ProfileEditNicknameFragment) self.receiver;
			Function0 callback = (Function0) self.argument;
			Object confirmAction = composer.rememberedValue();
			rememberConfirm: {
				if (!confirmChanged) {
					UiComposer.Companion.getClass();
					if (confirmAction != ComposerEmpty.EMPTY) {
						break rememberConfirm;
					}
				}
				confirmAction = new AwS426S0200000_30_I1(fragment, callback, 79);
				composer.updateRememberedValue(confirmAction);
			}
			Function0 onConfirm = (Function0) confirmAction;
			composer.endReplaceGroup();
			AlertDialog2.confirmButton(48, 0, composer, confirmText, onConfirm, true);
			String dismissText = StringResources.stringResource(2131827955, composer);
			composer.startReplaceGroup(5004770);
			// Only a change of the callback instance, or an empty slot, rebuilds the dismiss
			// handler. A new fragment instance alone keeps the remembered one.
			boolean dismissChanged = composer.changedInstance((Function0) self.argument);
			Function0 dismissCallback = (Function0) self.argument;
			Object dismissAction = composer.rememberedValue();
			rememberDismiss: {
				if (!dismissChanged) {
					UiComposer.Companion.getClass();
					if (dismissAction != ComposerEmpty.EMPTY) {
						break rememberDismiss;
					}
				}
				dismissAction = new AwS533S0100000_30_I1(dismissCallback, 888);
				composer.updateRememberedValue(dismissAction);
			}
			Function0 onDismiss = (Function0) dismissAction;
			composer.endReplaceGroup();
			AlertDialog2.dismissButton(48, 0, composer, dismissText, onDismiss, true);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Same shape as invoke$5, differing in the confirm text, the confirm wrapper id and the
	 * dismiss wrapper id. The dismiss text resource is shared with invoke$5.
	 */
	public static final Object invoke$6(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String confirmText = StringResources.stringResource(2131827958, composer);
			composer.startReplaceGroup(-1633490746);
			boolean confirmChanged = composer.changed((ProfileEditNicknameFragment) self.receiver) | composer.changedInstance((Function0) self.argument);
			ProfileEditNicknameFragment fragment = (ProfileEditNicknameFragment) self.receiver;
			Function0 callback = (Function0) self.argument;
			Object confirmAction = composer.rememberedValue();
			rememberConfirm: {
				if (!confirmChanged) {
					UiComposer.Companion.getClass();
					if (confirmAction != ComposerEmpty.EMPTY) {
						break rememberConfirm;
					}
				}
				confirmAction = new AwS426S0200000_30_I1(fragment, callback, 82);
				composer.updateRememberedValue(confirmAction);
			}
			Function0 onConfirm = (Function0) confirmAction;
			composer.endReplaceGroup();
			AlertDialog2.confirmButton(48, 0, composer, confirmText, onConfirm, true);
			String dismissText = StringResources.stringResource(2131827955, composer);
			composer.startReplaceGroup(5004770);
			boolean dismissChanged = composer.changedInstance((Function0) self.argument);
			Function0 dismissCallback = (Function0) self.argument;
			Object dismissAction = composer.rememberedValue();
			rememberDismiss: {
				if (!dismissChanged) {
					UiComposer.Companion.getClass();
					if (dismissAction != ComposerEmpty.EMPTY) {
						break rememberDismiss;
					}
				}
				dismissAction = new AwS533S0100000_30_I1(dismissCallback, 890);
				composer.updateRememberedValue(dismissAction);
			}
			Function0 onDismiss = (Function0) dismissAction;
			composer.endReplaceGroup();
			AlertDialog2.dismissButton(48, 0, composer, dismissText, onDismiss, true);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Any second argument other than AnchorStateIdle posts a runnable onto the layout and disposes
	 * the subscription held in the ref; an idle state does nothing.
	 */
	public static final Object invoke$7(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		if (!(p2 instanceof AnchorStateIdle)) {
			EditProfileBioCellAssem assem = (EditProfileBioCellAssem) self.receiver;
			LinearLayout layout = assem.layout;
			// The post is skipped when the layout is null, but the subscription is still disposed.
			if (layout != null) {
				HandlerHook.viewPost(layout, new MergedRunnable(assem, 192));
			}

			// The subscription is read from the ref at call time, so one stored after this object
			// was created is still disposed.
			Subscription2 subscription = (Subscription2) ((ObjectRef) self.argument).element;
			if (subscription != null) {
				subscription.dispose();
			}
		}

		return Unit.INSTANCE;
	}

	/**
	 * Same confirm-and-dismiss layout as invoke$5, keyed on the action state instead of a
	 * fragment, with its own texts and wrapper ids.
	 */
	public static final Object invoke$8(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		UiComposer composer = (UiComposer) p1;
		if ((((Number) p2).intValue() & 3) == 2 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String confirmText = StringResources.stringResource(2131860551, composer);
			composer.startReplaceGroup(-1633490746);
			boolean confirmChanged = composer.changed((ActionState7) self.receiver) | composer.changedInstance((Function0) self.argument);
			ActionState7 actionState = (ActionState7) self.receiver;
			Function0 callback = (Function0) self.argument;
			Object confirmAction = composer.rememberedValue();
			rememberConfirm: {
				if (!confirmChanged) {
					UiComposer.Companion.getClass();
					if (confirmAction != ComposerEmpty.EMPTY) {
						break rememberConfirm;
					}
				}
				confirmAction = new AwS426S0200000_30_I1(actionState, callback, 93);
				composer.updateRememberedValue(confirmAction);
			}
			Function0 onConfirm = (Function0) confirmAction;
			composer.endReplaceGroup();
			AlertDialog2.confirmButton(48, 0, composer, confirmText, onConfirm, true);
			String dismissText = StringResources.stringResource(2131860546, composer);
			composer.startReplaceGroup(5004770);
			boolean dismissChanged = composer.changedInstance((Function0) self.argument);
			Function0 dismissCallback = (Function0) self.argument;
			Object dismissAction = composer.rememberedValue();
			rememberDismiss: {
				if (!dismissChanged) {
					UiComposer.Companion.getClass();
					if (dismissAction != ComposerEmpty.EMPTY) {
						break rememberDismiss;
					}
				}
				dismissAction = new AwS533S0100000_30_I1(dismissCallback, 988);
				composer.updateRememberedValue(dismissAction);
			}
			Function0 onDismiss = (Function0) dismissAction;
			composer.endReplaceGroup();
			AlertDialog2.dismissButton(48, 0, composer, dismissText, onDismiss, true);
		}

		return Unit.INSTANCE;
	}

	/**
	 * Shows the dialog with a fixed step label and a progress text built from the two counts. For
	 * uploaded 3 and total 10 the text ends in "3/10". The builder comes from acquire, and release
	 * turns it into the string.
	 */
	public static final Object invoke$9(AwS456S0200000_30_I1 self, Object p1, Object p2) {
		int uploaded = ((Number) p1).intValue();
		int total = ((Number) p2).intValue();
		((DialogHelper11) self.receiver).showDialog((Context) self.argument, "step 4/5",
				StringBuilderUtils.release(StringBuilderUtils.acquire().append("upload to Tos... ").append(uploaded).append('/').append(total)),
				false);
		return Unit.INSTANCE;
	}

	/**
	 * Dispatches on switchId to the matching body and returns that body's result. Ids outside 0 to
	 * 19 fall through to default and return null instead of Unit.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (this.switchId) {
			case 19: {
				return invoke$19(this, p1, p2);
			}
			case 18: {
				return invoke$18(this, p1, p2);
			}
			case 17: {
				return invoke$17(this, p1, p2);
			}
			case 16: {
				return invoke$16(this, p1, p2);
			}
			case 15: {
				return invoke$15(this, p1, p2);
			}
			case 14: {
				return invoke$14(this, p1, p2);
			}
			case 13: {
				return invoke$13(this, p1, p2);
			}
			case 12: {
				return invoke$12(this, p1, p2);
			}
			case 11: {
				return invoke$11(this, p1, p2);
			}
			case 10: {
				return invoke$10(this, p1, p2);
			}
			case 9: {
				return invoke$9(this, p1, p2);
			}
			case 8: {
				return invoke$8(this, p1, p2);
			}
			case 7: {
				return invoke$7(this, p1, p2);
			}
			case 6: {
				return invoke$6(this, p1, p2);
			}
			case 5: {
				return invoke$5(this, p1, p2);
			}
			case 4: {
				return invoke$4(this, p1, p2);
			}
			case 3: {
				return invoke$3(this, p1, p2);
			}
			case 2: {
				return invoke$2(this, p1, p2);
			}
			case 1: {
				return invoke$1(this, p1, p2);
			}
			case 0: {
				return invoke$0(this, p1, p2);
			}
			default: {
			}
		}

		return null;
	}
}
