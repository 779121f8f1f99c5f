/*
 * Implements twelve one-argument callbacks in one class, where kind picks the body and up to two
 * captured objects plus one int are held for it. Several cases fill analytics parameter maps
 * (LaneParams or ParamBuilder2). Others set up dialog buttons, react to an error, open a carousel,
 * log a push result or update a cached user. Cases 2 and 11 create new instances of this class
 * with kinds 1 and 3 and hand them to dialog buttons, so clicking a button runs that other case
 * with the same captured values. Unknown kinds return null.
 */
package kotlin.jvm.internal;

import app.ui.CarouselController;
import app.ui.CellState2;
import app.ui.Constants;
import app.ui.DialogBuilder4;
import app.ui.ErrorReporter5;
import app.ui.FastPathConfig;
import app.ui.FlowKt2;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.MusicListState;
import app.ui.ParamBuilder2;
import app.ui.ParamKeys2;
import app.ui.PrivacyTipBase;
import app.ui.PushAnalytics;
import app.ui.PushMessage2;
import app.ui.PushRuntime;
import app.ui.RegionHolder;
import app.ui.SwitchSettingSection;
import app.ui.TextRecordTracker;
import app.ui.ViewModelHolder2;

import android.app.Activity;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.pipo.component.nativecamera.NativeCameraPictureTakingFragment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.user.repository.UserState;
import com.ss.android.ugc.aweme.userservice.api.IUserService;
import com.ss.android.ugc.profile.business.ur.following.ui.viewholder.assem.RelationUserCellAssem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas merged into a single class; {@link #kind} picks the body that runs.
 */
public class AwS98S0201000_30_I1 extends LambdaBase implements Function1 {
   public final int kind;
   /**
    * Means different things per kind: a list index in 0 and 8 to 10, a row in 1 and 2, an error
    * code in 3 and 11, a notification status in 5, or a start position in 6.
    */
   public int number;
   /**
    * Must match the cast for its kind, for example DistrictFragment for 0 and PrivacyTipBase for 1
    * and 2. A mismatch fails with ClassCastException only when invoke runs.
    */
   public Object first;
   /**
    * Null is tolerated only in kind 5, which checks it. The other cases cast and use it directly.
    */
   public Object second;

   /**
    * Sets number to 0, so kind 6 opens the carousel at position 0.
    */
   public AwS98S0201000_30_I1(final CarouselController controller, final HostActivity activity, final int kind) {
      super(1);
      this.kind = kind;
      this.first = controller;
      this.number = 0;
      this.second = activity;
   }

   /**
    * Fixes number at -1 instead of taking it as a parameter; otherwise it matches the
    * four-argument overload below.
    */
   public AwS98S0201000_30_I1(final NativeCameraPictureTakingFragment fragment, final Exception error, final int kind) {
      super(1);
      this.kind = kind;
      this.first = fragment;
      this.second = error;
      this.number = -1;
   }

   public AwS98S0201000_30_I1(final int number, final DistrictFragment fragment, final RegionHolder holder, final int kind) {
      super(1);
      this.kind = kind;
      this.number = number;
      this.first = fragment;
      this.second = holder;
   }

   public AwS98S0201000_30_I1(final int number, final Aweme aweme, final MusicDetail detail, final int kind) {
      super(1);
      this.kind = kind;
      this.first = aweme;
      this.second = detail;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final PrivacyTipBase tip, final View view, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = tip;
      this.second = view;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final AddressIdentityAssem assem, final IdentityInfoOption option, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = assem;
      this.second = option;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final NativeCameraPictureTakingFragment fragment, final Exception error, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = fragment;
      this.second = error;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final MusicModel model, final ViewModelHolder2 holder, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = model;
      this.second = holder;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final RelationUserCellAssem assem, final CellState2 cellState, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = assem;
      this.second = cellState;
      this.number = number;
   }

   public AwS98S0201000_30_I1(final AtomicBoolean cancelled, final PushMessage2 message, final int number, final int kind) {
      super(1);
      this.kind = kind;
      this.first = cancelled;
      this.second = message;
      this.number = number;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0:
            LaneParams regionParams = (LaneParams) o;
            // item_num counts the entries already in the params before the keys below are added.
            regionParams.plusAssign("item_num", regionParams.size());
            // Turns the zero-based index into a one-based rank, so index 0 is reported as rank 1.
            regionParams.plusAssign("rank", this.number + 1);
            regionParams.plusAssign("action_type", "click");
            regionParams.plusAssign("drop_down_list_area", ((DistrictFragment) this.first).getPickerViewModel().dropDownListArea);
            List<District> parRegions = ((District) ((RegionHolder) this.second).value).parRegions;
            // Counts the parent regions plus the picked one, so two parents give 3. A null parent
            // list gives 0.
            regionParams.plusAssign("max_region_level", parRegions != null ? parRegions.size() + 1 : 0);
            return Unit.INSTANCE;
         case 1:
            SwitchSettingSection section = (PrivacyTipBase) this.first;
            // The row click runs before the record key is marked, so the record is only written
            // after the click handler returns normally.
            section.onRowClicked(this.number, (View) this.second);
            TextRecordTracker.record(((PrivacyTipBase) this.first).getRecordKey(), true);
            return Unit.INSTANCE;
         case 2:
            ((DialogBuilder4) o).positiveButton(2131846250, new AwS98S0201000_30_I1((PrivacyTipBase) this.first, (View) this.second, this.number, 1));
            ((DialogBuilder4) o).negativeButton(2131846249, new AwS564S0100000_30_I1((PrivacyTipBase) this.first, 41));
            return Unit.INSTANCE;
         case 3:
            ((NativeCameraPictureTakingFragment) this.first).hideLoading();
            String tag = Constants.TAG;
            ErrorReporter5.report(this.number, (Exception) this.second);
            AwS533S0100000_30_I1 errorCallback = ((NativeCameraPictureTakingFragment) this.first).errorCallback;
            if (errorCallback != null) {
               errorCallback.invoke();
            }

            return Unit.INSTANCE;
         case 4:
            // Logging needs three conditions: a non-null argument, a cancel flag that is still
            // false, and the fast path enabled. Any of the three failing skips logging.
            if (o != null && !((AtomicBoolean) this.first).get() && FastPathConfig.isEnabled()) {
               // Catching Throwable keeps a logging failure from escaping, so this case returns
               // Unit whether or not logging succeeds.
               try {
                  PushAnalytics.logResult((PushMessage2) this.second, this.number, "intelligence_cancelled");
               } catch (Throwable e) {
                  // the failure is wrapped but not handed to anything
                  PushRuntime runtime = PushRuntime.INSTANCE;
                  new AwS408S0200000_12_I1((PushMessage2) this.second, e, 19);
               }
            }

            return Unit.INSTANCE;
         case 5:
            UserState state = (UserState) o;
            CellState2 cellState = (CellState2) this.second;
            // With no cell state, the user cache is left untouched.
            if (cellState != null) {
               User user = state.getUser().clone();
               // The requested status is overridden by 2 when the user's follow status is 0.
               user.setLivePushNotificationStatus(this.number);
               if (user.getFollowStatus() == 0) {
                  user.setLivePushNotificationStatus(2);
               }

               // The user is stored in the cache keyed by its uid, replacing any entry that has
               // the same uid.
               ServiceManager.get().getService(IUserService.class).getUserCache().put(user.getUid(), user);
            }

            return Unit.INSTANCE;
         case 6:
            ((CarouselController) this.first).open(this.number, (Activity) this.second);
            return Unit.INSTANCE;
         case 7:
            LaneParams identityParams = (LaneParams) o;
            identityParams.plusAssign("fill_type", ((AddressIdentityAssem) this.first).getViewModel().fillType);
            Integer type = ((IdentityInfoOption) this.second).getType();
            String optionName;
            if (type != null) {
               // Type 1 maps to "rfc_info" and type 2 to "curp_info". A null type or any other
               // value sends an empty name.
               if (type.intValue() == 1) {
                  optionName = "rfc_info";
               } else if (type.intValue() == 2) {
                  optionName = "curp_info";
               } else {
                  optionName = "";
               }
            } else {
               optionName = "";
            }

            identityParams.plusAssign("option_name", optionName);
            // Only index 0 is reported as the default option.
            identityParams.plusAssign("is_default", this.number == 0 ? "1" : "0");
            identityParams.plusAssign("page_name", "add_certification");
            return Unit.INSTANCE;
         case 8:
            ((ParamBuilder2) o).withContext((MusicModel) this.first,
                  ListProtector.get(((MusicListState) FlowKt2.asState(((ViewModelHolder2) this.second).viewModel.stateFlow).getValue()).items, this.number).detail);
            ((ParamBuilder2) o).withParam(ParamKeys2.POSITION, this.number);
            return Unit.INSTANCE;
         case 9:
            ((ParamBuilder2) o).withContext((Aweme) this.first, (MusicDetail) this.second);
            ((ParamBuilder2) o).withParam(ParamKeys2.POSITION, this.number);
            return Unit.INSTANCE;
         case 10:
            ((ParamBuilder2) o).withContext((Aweme) this.first, (MusicDetail) this.second);
            ((ParamBuilder2) o).withParam(ParamKeys2.POSITION, this.number);
            return Unit.INSTANCE;
         case 11:
            ((DialogBuilder4) o).positiveButton(2131839836,
                  new AwS98S0201000_30_I1((NativeCameraPictureTakingFragment) this.first, (Exception) this.second, this.number, 3));
            return Unit.INSTANCE;
         default:
            return null;
      }
   }
}
