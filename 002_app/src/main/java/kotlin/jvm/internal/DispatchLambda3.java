/*
 * Bundles twenty-two zero-argument callbacks into one Function0 class. A constructor stores an
 * index and four captured objects, and invoke switches on that index to run the matching body.
 * Indexes 0 to 14 fetch a JediViewModel through ViewModelProviders, run the optional creator from
 * its LLJJIJI field and hand a PairCaptureLambda to C53. Index 15 calls
 * ProfileNameSyncServiceImpl.showDelayed, 16 to 19 track a security check-up step and then bind a
 * phone or email or open a web page, 20 fills an address identity dropdown, and 21 waits on a
 * challenge future and opens a route. The four captured slots are untyped shared state, so the
 * index must match the constructor that filled them, or invoke fails with a ClassCastException.
 */
package kotlin.jvm.internal;

import common.ActivityHost;
import common.AssemComponent;
import common.BooleanRef;
import common.ChallengeTracker;
import app.ui.ClassNameResolver;
import app.ui.DeliveryInstructionPresenter;
import app.ui.DialogHost2;
import app.ui.DropdownField;
import common.EmailBindCallback;
import common.EmailBindCallbackAlt;
import common.EmailBindSource;
import app.ui.FeatureFlags124;
import app.ui.InputView;
import common.LambdaBase;
import common.ObjectRef;
import common.PhoneBindCallback;
import common.PhoneBindSource;
import app.ui.SecurityTracker;
import common.StringUtils;
import app.ui.VerificationType2;
import app.ui.ViewBinder6;
import app.ui.ViewModelCreator2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.account.security.EmailData;
import com.ss.android.ugc.aweme.account.security.PhoneData;
import com.ss.android.ugc.aweme.account.security.SecurityCheckUpViewModel;
import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.discover.viewmodel.TrendsTabViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.address.map.AddressMapDetailViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoOption;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperViewModel;
import com.ss.android.ugc.aweme.live.notification.NotificationLiveViewModel;
import com.ss.android.ugc.aweme.user.repository.UserViewModel;
import com.ss.android.ugc.profile.business.live.notificationlive.ui.PushSettingNotificationChoiceViewModel;
import com.ss.android.ugc.profile.business.live.notificationpost.PostNotificationSettingsViewModel;
import com.ss.android.ugc.profile.business.ur.editprofile.namesync.ProfileNameSyncServiceImpl;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared Function0 implementation; the body that runs is selected by index.
public class DispatchLambda3 extends LambdaBase implements Function0{
    /**
     * Selects the body that invoke runs. It is final and set once by the constructor, so one
     * instance always runs the same case. Values outside 0 to 21 make invoke return null.
     */
    public final int index;
    /**
     * Untyped slots filled in constructor argument order. Each case casts them back to the types
     * its constructor took, so what a slot holds depends on which constructor was used, not on the
     * slot number.
     */
    public Object captured0, captured1, captured2, captured3;

    /**
     * Layout used by cases 0 to 4 and 6 to 14. It holds a fragment that must also be a
     * DialogHost2, a Function0 returning the String key for the view model, and the AssemComponent
     * that ClassNameResolver turns into the view model class. The last slot is the Function2
     * handed on to PairCaptureLambda.
     */
    public DispatchLambda3(Fragment fragment, Function0 keySupplier, AssemComponent assem, Function2 callback, int index) {
        super(0);
        this.index = index;
        this.captured0 = fragment;
        this.captured1 = keySupplier;
        this.captured2 = assem;
        this.captured3 = callback;
    }
    /**
     * Layout used by case 5. It holds the host activity, which must also be a DialogHost2, the
     * component resolving the view model class, the Function2 callback, and a second component
     * whose resolved class name serves as the store key. The callback sits in slot 2 here, not
     * slot 3 as in the fragment layout.
     */
    public DispatchLambda3(ActivityHost activity, AssemComponent assem, Function2 callback, AssemComponent nameAssem, int index) {
        super(0);
        this.index = index;
        this.captured0 = activity;
        this.captured1 = assem;
        this.captured2 = callback;
        this.captured3 = nameAssem;
    }
    /**
     * Layout used by case 21: a future yielding a Challenge, an ObjectRef whose element must hold
     * a SmartRoute, the tracker that receives the result, and a builder whose text is sent with
     * the tracking call.
     */
    public DispatchLambda3(ListenableFuture future, ObjectRef route, ChallengeTracker tracker, StringBuilder builder, int index) {
        super(0);
        this.index = index;
        this.captured0 = future;
        this.captured1 = route;
        this.captured2 = tracker;
        this.captured3 = builder;
    }

    /**
     * Layout used by case 20: the dropdown to bind, the assem whose fields are updated, the chosen
     * option, and the panel that supplies the placeholder when the feature flag is on.
     */
    public DispatchLambda3(DropdownField dropdown, AddressIdentityAssem assem,
            IdentityInfoOption option, IdentityInfoPanel panel, int index) {
        super(0);
        this.index = index;
        this.captured0 = dropdown;
        this.captured1 = assem;
        this.captured2 = option;
        this.captured3 = panel;
    }
    /**
     * Layout used by case 17: the check-up model, a flag whose negation is tracked, the context
     * for building the route, and an ObjectRef whose element must be the String URL to open.
     */
    public DispatchLambda3(SecurityCheckUpViewModel model, BooleanRef flag, Context context, ObjectRef url, int index) {
        super(0);
        this.index = index;
        this.captured0 = model;
        this.captured1 = flag;
        this.captured2 = context;
        this.captured3 = url;
    }
    /**
     * Layout used by case 16. This constructor and the email one share their first three parameter
     * types, so Java picks between them by the static type of the fourth argument.
     */
    public DispatchLambda3(SecurityCheckUpViewModel model, BooleanRef flag, Bundle bundle, PhoneData phone, int index) {
        super(0);
        this.index = index;
        this.captured0 = model;
        this.captured1 = flag;
        this.captured2 = bundle;
        this.captured3 = phone;
    }
    /**
     * Layout used by cases 18 and 19. The bundle is changed in place when the bind runs.
     */
    public DispatchLambda3(SecurityCheckUpViewModel model, BooleanRef flag, Bundle bundle, EmailData email, int index) {
        super(0);
        this.index = index;
        this.captured0 = model;
        this.captured1 = flag;
        this.captured2 = bundle;
        this.captured3 = email;
    }
    /**
     * Layout used by case 15, where slots 1 to 3 are passed to showDelayed.
     */
    public DispatchLambda3(ProfileNameSyncServiceImpl service, Fragment fragment, Pair pair, Function0 supplier, int index) {
        super(0);
        this.index = index;
        this.captured0 = service;
        this.captured1 = fragment;
        this.captured2 = pair;
        this.captured3 = supplier;
    }

    @Override
    public Object invoke() {
        // Each case re-reads and casts the slots it needs and caches nothing. An instance can be
        // invoked again, and every side effect then repeats.
        switch (index) {
            // Pattern for the view model cases. The store comes from the fragment cast to
            // DialogHost2, so a fragment that does not implement it fails here with a
            // ClassCastException. The key comes from invoking the supplier on every call, and
            // ViewModelProvider.get returns the instance already stored under that key and class,
            // creating it only the first time.
            case 0: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                // LLJJIJI.create may give null for the requested class, and initialize runs only
                // on a non-null result. These steps and the C53 call run on each invoke, even when
                // the view model was already in the store.
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(UserViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                // The wrapper pairs the captured callback with the fragment and a constant that
                // differs from case to case. C53 receives it before the view model is returned to
                // the caller.
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 15));
                return jediViewModel;
            }
            case 1: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                // Same steps as case 0, with TrendsTabViewModel as the class given to the creator.
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(TrendsTabViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 47));
                return jediViewModel;
            }
            case 2: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(AddressAssociateViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 48));
                return jediViewModel;
            }
            case 3: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(AddressEditViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 51));
                return jediViewModel;
            }
            case 4: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(DeliveryInstructionViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 54));
                return jediViewModel;
            }
            // Unlike the fragment cases, the key is computed from captured3 as the name of the
            // class it resolves to. Two instances whose captured3 resolves to the same class
            // therefore look up the same key.
            case 5: {
                ActivityHost activity = (ActivityHost) captured0;
                ViewModel viewModel = ViewModelProviders.of(activity, ((DialogHost2)activity).viewModelFactory())
                        .get(ClassNameResolver.resolve((AssemComponent) captured3).getName(),
                                ClassNameResolver.resolve((AssemComponent)captured1));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(AddressEditDetailViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                // In this layout the callback is read from captured2, and the activity rather than
                // a fragment is wrapped.
                jediViewModel.C53(new PairCaptureLambda((Function2) captured2, activity, 55));
                return jediViewModel;
            }
            case 6: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(AddressMapDetailViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2) captured3, fragment, 63));
                return jediViewModel;
            }
            case 7: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(DistrictPickerViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 67));
                return jediViewModel;
            }
            case 8: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(DistrictPickerWrapperViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 68));
                return jediViewModel;
            }
            case 9: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                // Cases 9, 10 and 11 ask the creator for the same NotificationLiveViewModel class
                // and differ only in the constant passed to PairCaptureLambda. Cases 0 and 12
                // likewise share UserViewModel.
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(NotificationLiveViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 78));
                return jediViewModel;
            }
            case 10: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(NotificationLiveViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 79));
                return jediViewModel;
            }
            case 11: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(NotificationLiveViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 80));
                return jediViewModel;
            }
            case 12: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(UserViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 81));
                return jediViewModel;
            }
            case 13: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(PushSettingNotificationChoiceViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 88));
                return jediViewModel;
            }
            case 14: {
                Fragment fragment = (Fragment) captured0;
                ViewModel viewModel = ViewModelProviders.of(fragment, ((DialogHost2)fragment).viewModelFactory())
                        .get((String) ((Function0)captured1).invoke(), ClassNameResolver.resolve((AssemComponent)captured2));
                JediViewModel jediViewModel = (JediViewModel) viewModel;
                ViewModelCreator2 creator = jediViewModel.LLJJIJI.create(PostNotificationSettingsViewModel.class);
                if (creator != null) {
                    creator.initialize();
                }
                jediViewModel.C53(new PairCaptureLambda((Function2)captured3, fragment, 90));
                return jediViewModel;
            }
            case 15: {
                // showDelayed receives the fragment, the Pair, a 1500L delay argument and a
                // ProviderLambda that wraps the captured supplier with a fixed constant.
                ProfileNameSyncServiceImpl.showDelayed((Fragment)captured1, (Pair) captured2, 1500L,
                        new ProviderLambda((Function0)captured3, 785));
                // Cases 15 to 19 and 21 return Unit. Case 20 returns a Boolean, and the view model
                // cases return the view model itself.
                return Unit.INSTANCE;
            }
            case 16: {
                SecurityCheckUpViewModel model = (SecurityCheckUpViewModel) captured0;
                // currentType is set before anything else, so it changes even when the activity is
                // gone and no bind starts.
                model.currentType = VerificationType2.PHONE;
                String client = model.currentState().trackSource;
                // true ^ element negates the flag: a flag holding true is tracked as false, and
                // false as true.
                boolean res = true ^ ((BooleanRef)captured1).element;
                // Tracking runs before the activity check, so the event is recorded on every
                // invoke of this case.
                SecurityTracker.track(VerificationType2.PHONE, client, res);
                Activity activity = ((SecurityCheckUpViewModel) captured0).currentState().activityRef.get();
                // When activityRef.get() yields null, the case ends without binding and still
                // returns Unit.
                if (activity != null) {
                    PhoneData info = (PhoneData) captured3;
                    ((Bundle)captured2).putInt("phone_number_source",
                            PhoneBindSource.VERIFY_NON_1P_MOBILE.getValue());
                    // Number and source come from the captured PhoneData, and the outcome goes to
                    // PhoneBindCallback.INSTANCE.
                    model.bindService.bindPhoneFromSource(activity, info.bindNumber,
                            info.bindSource, (Bundle)captured2, PhoneBindCallback.INSTANCE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            case 17: {
                SecurityCheckUpViewModel model = (SecurityCheckUpViewModel) captured0;
                model.currentType = VerificationType2.DEVICE;
                String client = model.currentState().trackSource;
                boolean res = true ^ ((BooleanRef)captured1).element;
                SecurityTracker.track(VerificationType2.DEVICE, client, res);
                // This case has no activity check. It builds a web view route from the captured
                // context and opens it at once.
                SmartRoute route = SmartRouter.buildRoute((Context) captured2, "aweme://webview/");
                // The URL serves as both the base and a query value. For an element u with no
                // query, the result is u, then ?url= and u percent-encoded, then
                // &use_spark=1&hide_nav_bar=1. appendQueryParameter encodes each value, so a ? or
                // & inside u cannot split the outer query. The element is read twice and must be a
                // String both times.
                route.withParam("url", UriProtector.parse((String)((ObjectRef)captured3).element)
                        .buildUpon().appendQueryParameter("url",
                                (String)((ObjectRef)captured3).element)
                        .appendQueryParameter("use_spark", "1")
                        .appendQueryParameter("hide_nav_bar", "1")
                        .build().toString());
                route.open();
                return Unit.INSTANCE;
            }
            case 18: {
                SecurityCheckUpViewModel model = (SecurityCheckUpViewModel) captured0;
                // Mirrors case 16: set the type, track, then check the activity before binding.
                model.currentType = VerificationType2.EMAIL;
                String client = model.currentState().trackSource;
                boolean res = true ^ ((BooleanRef)captured1).element;
                SecurityTracker.track(VerificationType2.EMAIL, client, res);
                Activity activity = ((SecurityCheckUpViewModel) captured0).currentState().activityRef.get();
                if (activity != null){
                    EmailData info = (EmailData) captured3;
                    ((Bundle)captured2).putInt("email_source",
                            EmailBindSource.VERIFY_NON_1P_EMAIL.getValue());
                    // Passes the data's email field with an empty string as the source argument,
                    // and reports to EmailBindCallback.INSTANCE.
                    model.bindService.bindEmailFromSource(activity,
                            info.email, "", (Bundle)captured2, EmailBindCallback.INSTANCE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                // Same as case 18 except that it passes bindEmail and bindSource from the data and
                // reports to EmailBindCallbackAlt.INSTANCE. The bundle key and the tracked type
                // are identical.
                SecurityCheckUpViewModel model = (SecurityCheckUpViewModel) captured0;
                model.currentType = VerificationType2.EMAIL;
                String client = model.currentState().trackSource;
                boolean res = true ^ ((BooleanRef)captured1).element;
                SecurityTracker.track(VerificationType2.EMAIL, client, res);
                Activity activity = ((SecurityCheckUpViewModel) captured0).currentState().activityRef.get();
                if (activity != null){
                    EmailData info = (EmailData) captured3;
                    ((Bundle)captured2).putInt("email_source",
                            EmailBindSource.VERIFY_NON_1P_EMAIL.getValue());
                    model.bindService.bindEmailFromSource(activity,
                            info.bindEmail, info.bindSource, (Bundle)captured2,
                            EmailBindCallbackAlt.INSTANCE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // This case has no braces, so inputView is declared in the scope of the whole switch
            // block. It returns Boolean.TRUE rather than Unit.
            case 20:
                // The dropdown is bound with a new presenter and a CapturedLambdaTwo built from
                // the assem, option and panel, before any field or text below changes.
                ViewBinder6.bind((DropdownField) captured0,
                        new DeliveryInstructionPresenter(),
                        new CapturedLambdaTwo(
                                (AddressIdentityAssem) captured1,
                                (IdentityInfoOption) captured2,
                                (IdentityInfoPanel) captured3,
                                26
                        ));
                ((AddressIdentityAssem) captured1).debugScoreView =
                        ((IdentityInfoOption) captured2);
                ((DropdownField) captured0).setText(
                        ((IdentityInfoOption) captured2).getName());
                // By this point the assem's debugScoreView holds the chosen option and the
                // dropdown shows its name. The input view read here may be null. Every use below
                // is guarded, so a null view skips both the text and the placeholder updates.
                final InputView inputView =
                        ((AddressIdentityAssem) captured1).debugMatchByView;
                // A non-empty option value is copied into the input. Otherwise the input is
                // cleared and given a placeholder: the panel's text when
                // FeatureFlags124.isEnabled() is true, else the option's hint, or an empty string
                // when the hint is null.
                if (StringUtils.isNotEmpty(((IdentityInfoOption) captured2).getValue())) {
                    if (inputView != null) {
                        inputView.inputText.setText(((IdentityInfoOption) captured2).getValue());
                    }
                } else {
                    if (inputView != null) {
                        inputView.inputText.setText(null);
                    }
                    if (inputView != null) {
                        // With the flag off, a present hint is shown and a null hint gives an
                        // empty placeholder. With the flag on, the hint is ignored entirely.
                        inputView.setPlaceholderText(
                                FeatureFlags124.isEnabled()
                                        ? ((IdentityInfoPanel) captured3).getPlaceholderText()
                                        : (((IdentityInfoOption) captured2).getHint() != null
                                            ? ((IdentityInfoOption) captured2).getHint() : ""));
                    }
                }
                return Boolean.TRUE;
            case 21: {
                Challenge ch;
                String stickerId;
                try {
                    // get waits until the future completes. A failed or cancelled future throws,
                    // and the catch rethrows that throwable unchanged. A null Challenge leaves
                    // stickerId null.
                    ch = (Challenge) ((ListenableFuture) captured0).get();
                    // is_bundled becomes 1 only when stickerId is neither null nor empty, since
                    // TextUtils.isEmpty covers both. The route must already sit in the ObjectRef's
                    // element. It is opened before the tracker's Z5 call receives the builder text
                    // and stickerId.
                    if (ch != null) {
                        stickerId = ch.getStickerId();
                    } else {
                        stickerId = null;
                    }
                    ((SmartRoute)((ObjectRef)captured1).element).withParam("is_bundled",
                            !TextUtils.isEmpty(stickerId)
                                    ? 1 : 0);
                    ((SmartRoute)((ObjectRef)captured1).element).open();
                    ((ChallengeTracker) captured2).Z5(
                            ((StringBuilder) captured3).toString(), stickerId);
                    return Unit.INSTANCE;
                } catch (Throwable ex) {
                    // sneakyThrow never returns. The throw keyword here only satisfies the
                    // compiler's need for the case to end in a throw or return.
                    throw sneakyThrow(ex);
                }
            }
            // Reached for any index outside 0 to 21. Callers get null rather than an exception.
            default:
                return null;
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at run time.
        // The original throwable, checked or not, therefore leaves invoke with its own type and
        // stack trace.
        throw (T) thrown;
    }
}
