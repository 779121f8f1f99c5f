/*
 * Holds many unrelated one-argument functions, each a static method taking the function object and
 * one argument, called through the Function1 interface. Most of them either unbox a Boolean and
 * return a fixed default (false, 0, -1, "", null, an empty list or an all-null parameter object),
 * return their argument unchanged, read one field of a PoiListHolder, or fill in a builder's assem
 * class and container id. A few do more: they produce changed PoiListHolder states, bump like
 * counts, dispatch table entries, log a dialog response, or detach the location observer kept in
 * LocationServicesManager's static fields. No method reads self, so the methods share no state
 * through it.
 */
package kotlin.jvm.internal;

import X.AbilityLocator;
import X.ActionDispatcher;
import X.AltStrategy;
import X.AssemBinding;
import X.CardBuilder2;
import X.CertReporter;
import X.ClassRefs;
import X.ComponentBuilder;
import X.DialogHolder3;
import X.EventTracker2;
import X.FragmentUtils2;
import X.IdHolder3;
import X.IdLongPair;
import X.LambdaBase;
import X.LikeStateCopy;
import X.LikeStatusEnum;
import X.ListUtils;
import X.LoadingState20;
import X.ReviewInfo2;
import X.ViewConfig;

import ali.PoiListHolder;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent;
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.SingleCommentCommonKeyboard;
import com.ss.android.ugc.aweme.compliance.consent.termsconditions.component.TermsConditionsAssem;
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager;
import com.ss.android.ugc.aweme.component.guide.GuidePageAssem;
import com.ss.android.ugc.aweme.feed.flexible.api.FlexibleSupportAbility;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchBannerAssem;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchCreatorBannerAssem;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchHeaderAssem;
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchLabelAssem;
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.dishes.PoiDishesGalleryMobData;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kii.BaseDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AFwS194S0000000_25_I1 extends LambdaBase implements Function1 {

    /**
     * The cast and unbox run only for their side effect. A null argument throws
     * NullPointerException and a non-Boolean throws ClassCastException, so even these constant
     * suppliers accept only a real Boolean. Its value is then ignored: true and false both yield
     * false.
     */
    public static final Object invoke$417(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return false;
    }

    /**
     * Same guard as above; both Boolean inputs give the empty string.
     */
    public static final Object invoke$418(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    /**
     * Same guard; both Boolean inputs give null.
     */
    public static final Object invoke$419(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$42(AFwS194S0000000_25_I1 self, Object arg) {
        // Turns an Android Context into whatever CertReporter.fromContext builds; any argument
        // that is not a Context fails at the cast.
        return CertReporter.fromContext((Context) arg);
    }

    public static final Object invoke$420(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(419));
        return Unit.INSTANCE;
    }

    public static final Object invoke$421(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns the BaseDelegate constant for either flag value, after the same Boolean guard.
        return BaseDelegate.ADD_LOCATION;
    }

    public static final Object invoke$422(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$423(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return true;
    }

    public static final Object invoke$424(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return false;
    }

    public static final Object invoke$425(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return false;
    }

    public static final Object invoke$426(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static Object invoke$427(AFwS194S0000000_25_I1 self, Object arg) {
        // Identity function: there is no cast, so null or a value of any type comes back
        // unchanged.
        return arg;
    }

    public static Object invoke$428(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$429(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$43(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(37));
        return Unit.INSTANCE;
    }

    public static final Object invoke$430(AFwS194S0000000_25_I1 self, Object arg) {
        // Builds a holder through PoiListHolder.copy, filling only the seventh slot: a new
        // LoadingState20 flagged true and stamped with System.currentTimeMillis(). All other slots
        // are null, and the trailing constant 447 is passed as given.
        return PoiListHolder.copy((PoiListHolder) arg, null, null, null, null, null, null, new LoadingState20(true, System.currentTimeMillis(), null, 12), null, null, 447);
    }

    public static final Object invoke$431(AFwS194S0000000_25_I1 self, Object arg) {
        // Counterpart of the method above with the flag false. Each call reads the clock again, so
        // two calls a moment apart carry different timestamps.
        return PoiListHolder.copy((PoiListHolder) arg, null, null, null, null, null, null, new LoadingState20(false, System.currentTimeMillis(), null, 12), null, null, 447);
    }

    public static final Object invoke$432(AFwS194S0000000_25_I1 self, Object arg) {
        // Fills only the second slot of the copy, with true, and passes the constant 509. The
        // LoadingState20 slot is left null here.
        return PoiListHolder.copy((PoiListHolder) arg, null, true, null, null, null, null, null, null, null, 509);
    }

    public static final Object invoke$433(AFwS194S0000000_25_I1 self, Object arg) {
        // Counterpart of the method above with the second slot set to false.
        return PoiListHolder.copy((PoiListHolder) arg, null, false, null, null, null, null, null, null, null, 509);
    }

    public static Object invoke$434(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$435(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$436(AFwS194S0000000_25_I1 self, Object arg) {
        // No-op callback: it ignores the argument without casting it and returns Unit.
        return Unit.INSTANCE;
    }

    public static final Object invoke$437(AFwS194S0000000_25_I1 self, Object arg) {
        // Selector for the listState field. The method below reads the same field; a null holder
        // throws NullPointerException.
        return ((PoiListHolder) (arg)).listState;
    }

    public static final Object invoke$438(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiListHolder) (arg)).listState;
    }

    public static final Object invoke$439(AFwS194S0000000_25_I1 self, Object arg) {
        // Selector for poiList; the methods ending in 440 and 444 read this same field.
        return ((PoiListHolder) (arg)).poiList;
    }

    public static final Object invoke$44(AFwS194S0000000_25_I1 self, Object arg) {
        ViewConfig config = (ViewConfig) arg;
        // Writes into the config passed in rather than returning a new one. The caller sees the
        // root view id and the component class change on its own object.
        config.rootViewId = online.lihon.tiktok.R.id.view_rootview;
        config.componentClass = ClassRefs.of(CommerceInteractionComponent.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$440(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiListHolder) (arg)).poiList;
    }

    public static Object invoke$441(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$442(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$443(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$444(AFwS194S0000000_25_I1 self, Object arg) {
        return ((PoiListHolder) (arg)).poiList;
    }

    public static Object invoke$445(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$446(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$447(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$448(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$449(AFwS194S0000000_25_I1 self, Object arg) {
        // Selector for the loadState field of the holder.
        return ((PoiListHolder) (arg)).loadState;
    }

    public static final Object invoke$45(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        // Sets three things, unlike the label and banner builders further down, which set only
        // class and container: here AltStrategy.INSTANCE is also chosen.
        builder.assemClass = ClassRefs.of(SingleCommentCommonKeyboard.class);
        builder.containerId = online.lihon.tiktok.R.id.mqv;
        builder.strategy = AltStrategy.INSTANCE;
        return Unit.INSTANCE;
    }

    public static final Object invoke$450(AFwS194S0000000_25_I1 self, Object arg) {
        CardBuilder2 card = (CardBuilder2) arg;
        // Calls cancel on the card and returns Unit; it produces no value of its own.
        card.cancel();
        return Unit.INSTANCE;
    }

    public static final Object invoke$451(AFwS194S0000000_25_I1 self, Object arg) {
        CardBuilder2 card = (CardBuilder2) arg;
        // Calls restart on the card, with the same Unit-returning shape as cancel above.
        card.restart();
        return Unit.INSTANCE;
    }

    public static final Object invoke$452(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        builder.assemClass = ClassRefs.of(PoiSearchLabelAssem.class);
        // Places PoiSearchLabelAssem in the sab container; the builder's strategy is not touched.
        builder.containerId = online.lihon.tiktok.R.id.sab;
        return Unit.INSTANCE;
    }

    public static final Object invoke$453(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        builder.assemClass = ClassRefs.of(PoiSearchCreatorBannerAssem.class);
        // Uses container e76, the same one as the banner builder below. The two differ only in the
        // assem class they register.
        builder.containerId = online.lihon.tiktok.R.id.e76;
        return Unit.INSTANCE;
    }

    public static final Object invoke$454(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        builder.assemClass = ClassRefs.of(PoiSearchBannerAssem.class);
        // Also targets e76, so this builder and the creator banner builder above compete for one
        // container id.
        builder.containerId = online.lihon.tiktok.R.id.e76;
        return Unit.INSTANCE;
    }

    public static Object invoke$455(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$456(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBinding binding = (AssemBinding) arg;
        // Fills an AssemBinding rather than a ComponentBuilder, but sets the same two fields.
        binding.assemClass = ClassRefs.of(PoiSearchHeaderAssem.class);
        binding.containerId = online.lihon.tiktok.R.id.sar;
        return Unit.INSTANCE;
    }

    public static Object invoke$457(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$458(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static Object invoke$459(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$46(AFwS194S0000000_25_I1 self, Object arg) {
        ComponentBuilder builder = (ComponentBuilder) arg;
        // Registers TermsConditionsAssem in the bci container.
        builder.assemClass = ClassRefs.of(TermsConditionsAssem.class);
        builder.containerId = online.lihon.tiktok.R.id.bci;
        return Unit.INSTANCE;
    }

    public static Object invoke$460(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$461(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$462(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$463(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$464(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$465(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns 0 autoboxed to Integer, so callers receive a non-null boxed value.
        return 0;
    }

    public static final Object invoke$466(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$467(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$468(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Creates a fresh PoiCommonMobParams on every call, so callers never share one instance.
        // The first three arguments are null and the last is the literal class name; the methods
        // ending in 495, 503 and 512 do the same.
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$469(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$47(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$470(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$471(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$472(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$473(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$474(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns -1 boxed as Integer for either flag, unlike the zero suppliers.
        return -1;
    }

    public static final Object invoke$475(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return 0;
    }

    public static final Object invoke$476(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$477(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$478(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$479(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return false;
    }

    public static final Object invoke$48(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(38));
        return Unit.INSTANCE;
    }

    public static final Object invoke$480(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$481(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$482(AFwS194S0000000_25_I1 self, Object arg) {
        IdLongPair pair = (IdLongPair) arg;
        IdHolder3 liked = IdHolder3.LIKED;
        // A null count is treated as zero before the increment.
        Long count = pair.count;
        // Always marks the pair LIKED, whatever its previous status, and adds one. For example,
        // count null gives 1 and count 5 gives 6. At Long.MAX_VALUE the sum wraps to
        // Long.MIN_VALUE.
        return new IdLongPair(liked, (count != null ? count.longValue() : 0L) + 1L);
    }

    public static final Object invoke$483(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns a new empty list with initial capacity 0 on each call, so each caller can add to
        // its own list.
        return new ArrayList<>(0);
    }

    public static final Object invoke$484(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$485(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return false;
    }

    public static final Object invoke$486(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$487(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Builds a PoiInnerPageMobData with all nine arguments null, as a new instance per call.
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    public static final Object invoke$488(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$489(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    // Detaches the location observer from the view model's lifecycle, if one is registered.
    public static final Object invoke$49(AFwS194S0000000_25_I1 self, Object arg) {
        LifecycleEventObserver observer = LocationServicesManager.lifecycleObserver;
        if (observer != null) {
            // The lifecycle stays null if there is no reference or the model is gone. In that case
            // the removal below is skipped.
            Lifecycle lifecycle = null;

            Reference reference = LocationServicesManager.viewModelRef;
            if (reference != null) {
                // A cleared reference returns null from get(), which is handled by the check
                // below.
                AssemViewModel model = (AssemViewModel) reference.get();
                if (model != null) {
                    lifecycle = model.getLifecycle();
                }
            }

            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
        }

        // The static field is cleared even when the lifecycle could not be reached. A second call
        // then finds no observer and only clears the field again.
        LocationServicesManager.lifecycleObserver = null;
        return Unit.INSTANCE;
    }

    public static final Object invoke$490(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns a one-element list holding the empty string, not an empty list; size is 1.
        return ListUtils.listOf(new String[]{""});
    }

    public static final Object invoke$491(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$492(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Another new empty list with capacity 0 for either flag.
        return new ArrayList<>(0);
    }

    public static final Object invoke$493(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Same all-null PoiInnerPageMobData as the earlier supplier, newly created on each call.
        return new PoiInnerPageMobData(null, null, null, null, null, null, null, null, null);
    }

    public static final Object invoke$494(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(444));
        return Unit.INSTANCE;
    }

    public static final Object invoke$495(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$496(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Creates a ReviewInfo2 with every constructor argument null.
        return new ReviewInfo2(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public static final Object invoke$497(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$498(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Uses the default-capacity ArrayList constructor, but the list still starts empty.
        return new ArrayList<>();
    }

    public static final Object invoke$499(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return new ArrayList<>();
    }

    public static final Object invoke$5(AFwS194S0000000_25_I1 self, Object arg) {
        // Finds the fragment's scope first, because the ability lookup needs that scope. It then
        // asks for FlexibleSupportAbility, with null for the trailing optional arguments. The
        // result is whatever AbilityLocator.find returns.
        return AbilityLocator.find(FragmentUtils2.findScope((Fragment) arg, null), FlexibleSupportAbility.class, null);
    }

    public static final Object invoke$50(AFwS194S0000000_25_I1 self, Object arg) {
        DialogHolder3 dialog = (DialogHolder3) arg;
        // A LinkedHashMap keeps the insertion order, so the event parameters iterate enter_from
        // before action.
        HashMap params = new LinkedHashMap();
        params.put("enter_from", "location_services_setting");
        params.put("action", "cancel");
        // The cancel event is logged before the dialog is flagged. Even if the logging throws,
        // that happens before handled is set.
        EventTracker2.logEvent("response_delete_location_history", params);
        // Marks the dialog as handled, so its owner can tell this response was consumed.
        dialog.handled = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$500(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return 0;
    }

    public static final Object invoke$501(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Returns a new PoiDishesGalleryMobData with all three fields null.
        return new PoiDishesGalleryMobData(null, null, null);
    }

    public static final Object invoke$502(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(445));
        return Unit.INSTANCE;
    }

    public static final Object invoke$503(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$504(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$505(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static Object invoke$506(AFwS194S0000000_25_I1 self, Object arg) {
        return arg;
    }

    public static final Object invoke$507(AFwS194S0000000_25_I1 self, Object arg) {
        LikeStateCopy state = (LikeStateCopy) arg;
        LikeStatusEnum liked = LikeStatusEnum.LIKED;
        Long count = state.count;
        // Same increment as the IdLongPair method but for LikeStateCopy. A null count becomes 1, a
        // count of 9 becomes 10, and the status is forced to LIKED.
        return new LikeStateCopy(liked, (count != null ? count.longValue() : 0L) + 1L);
    }

    public static final Object invoke$508(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static final Object invoke$509(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return 0;
    }

    public static final Object invoke$51(AFwS194S0000000_25_I1 self, Object arg) {
        AssemBinding binding = (AssemBinding) arg;
        binding.assemClass = ClassRefs.of(GuidePageAssem.class);
        // Binds GuidePageAssem to the jvv container through an AssemBinding.
        binding.containerId = online.lihon.tiktok.R.id.jvv;
        return Unit.INSTANCE;
    }

    public static final Object invoke$510(AFwS194S0000000_25_I1 self, Object arg) {
        ((ActionDispatcher) arg).dispatch(AFwS147S0000000_25_I1.get$arr$(448));
        return Unit.INSTANCE;
    }

    public static final Object invoke$511(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Uses a raw ArrayList, so the element type is unchecked, but the list starts empty with
        // capacity 0.
        return new ArrayList(0);
    }

    public static final Object invoke$512(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        // Another fresh PoiCommonMobParams, the same as the earlier suppliers.
        return new PoiCommonMobParams(null, null, null, "PoiCommonMobParams");
    }

    public static final Object invoke$513(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return "";
    }

    public static final Object invoke$514(AFwS194S0000000_25_I1 self, Object arg) {
        ((Boolean) arg).booleanValue();
        return null;
    }

    public static Object invoke$515(AFwS194S0000000_25_I1 self, Object arg) {
        // Identity: returns the argument as is, null included.
        return arg;
    }

    public static Object invoke$516(AFwS194S0000000_25_I1 self, Object arg) {
        // Identity like the one above; no cast is made, so any type passes through.
        return arg;
    }
}
