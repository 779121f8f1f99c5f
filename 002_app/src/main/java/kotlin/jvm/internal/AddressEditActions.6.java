/*
 * Holds numbered static handlers, each taking one argument cast to a fixed type. Some copy
 * immutable binding, cell or delivery-instruction state with a few fields replaced. Some add
 * key-value fields to event or lane parameters, or send tracking reports. Some flip the shared
 * SettingsHolder4.disabled flag. Others read music, video or user identifiers from a
 * ServiceLocator13 through ordered fallbacks. Side-effect handlers return Unit.INSTANCE and the
 * rest return the derived value, which may be null; instances come from the lazily filled static
 * cache through getCached.
 */
package kotlin.jvm.internal;

import X._02qW;
import app.ui.BindingParams;
import app.ui.AddressAuthState;
import app.ui.ActionDispatcher;
import app.ui.AppEventTracker;
import app.ui.AnalyticsReporter3;
import app.ui.AssemBinding;
import app.ui.CellParams;
import app.ui.CoverUrlResolver;
import app.ui.DialogBuilder4;
import app.ui.EventParams4;
import app.ui.ItemListProvider;
import app.LambdaBase;
import app.MapUtils2;
import app.ui.MusicUsabilityChecker;
import app.ui.PairHolder4;
import app.ui.PopupFlags;
import app.ui.PopupManager2;
import app.ui.PopupPriority;
import app.ui.PopupStrategy;
import app.ui.AdapterItem2;
import app.ui.ServiceLocator13;
import app.ui.ServiceLocator3;
import app.ui.SettingsHolder4;
import app.ui.SoundUsability;
import app.ui.ValueHolder9;
import app.ViewUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionInfoItemViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionItemViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery.DeliveryInstructionState;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.ugc.aweme.creation.base.TrackModel;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * Every invoke$N method is static and ignores its AddressEditActions parameter, so its result
 * depends only on the argument. That argument is cast without a check, so a value of another type
 * throws ClassCastException.
 */
public class AddressEditActions extends LambdaBase implements Function1 {

    // One shared instance per lambda index, created on first use.
    public static final AtomicReferenceArray cache =new AtomicReferenceArray(536);

    /**
     * Builds a new BindingParams through copyWithDefaults instead of changing the argument.
     * ItemListProvider.getDefault() is the only non-null object passed, next to fixed booleans and
     * a fixed final integer that must stay as written for this call.
     */
    public static final Object invoke$520(AddressEditActions  v,Object arg){
        return BindingParams.copyWithDefaults((BindingParams)arg, null, null, false, null, null, ItemListProvider.getDefault(), null, false, false, null,
                false, false, 16776703);
    }

    /**
     * Copies the CellParams with true in the third position and false in the next two, plus a
     * fixed final integer. invoke$522 makes the identical call, so both give equal results for the
     * same input.
     */
    public static final Object invoke$521(AddressEditActions  v, Object arg){
        return CellParams.copyWithDefaults((CellParams)arg, null, true, false, false, 65531);
    }

    public static final Object invoke$522(AddressEditActions  v,Object arg){
        return CellParams.copyWithDefaults((CellParams)arg, null, true, false, false, 65531);
    }

    /**
     * Creates a new view holder around the given parent ViewGroup on each call; nothing is cached
     * or reused here.
     */
    public static final Object invoke$523(AddressEditActions  v, Object arg){
        return new DeliveryInstructionItemViewHolder((ViewGroup) arg);
    }

    /**
     * Like invoke$523, but builds the info-item holder; each call again yields a fresh object.
     */
    public static final Object invoke$524(AddressEditActions  v,Object arg){
        return new DeliveryInstructionInfoItemViewHolder((ViewGroup) arg);
    }

    /**
     * Returns a new DeliveryInstructionState that matches the input in every field but the tenth.
     * That field gets a new ValueHolder9 wrapping a fixed resource integer, built fresh on each
     * call so no two results share one holder.
     */
    public static final Object invoke$525(AddressEditActions v,Object arg){
        return ((DeliveryInstructionState) arg).copy(((DeliveryInstructionState) arg).pageStatus,
                ((DeliveryInstructionState) arg).saveLoadingStatus, ((DeliveryInstructionState) arg).itemList,
                ((DeliveryInstructionState) arg).pageLoaded, ((DeliveryInstructionState) arg).editDeliveryInstruction,
                ((DeliveryInstructionState) arg).curSelectItem, ((DeliveryInstructionState)arg).scrollerPos,
                ((DeliveryInstructionState) arg).backEvent, ((DeliveryInstructionState) arg).netEvent,
                new ValueHolder9<Integer>( 2131833362),((DeliveryInstructionState) arg).logDuration);
    }

    /**
     * Identical to invoke$525 field for field, so either can be used and both give equal states.
     */
    public static final Object invoke$526(AddressEditActions v,Object arg){
        return ((DeliveryInstructionState) arg).copy(((DeliveryInstructionState) arg).pageStatus,
                ((DeliveryInstructionState) arg).saveLoadingStatus, ((DeliveryInstructionState) arg).itemList,
                ((DeliveryInstructionState) arg).pageLoaded, ((DeliveryInstructionState) arg).editDeliveryInstruction,
                ((DeliveryInstructionState) arg).curSelectItem, ((DeliveryInstructionState)arg).scrollerPos,
                ((DeliveryInstructionState) arg).backEvent, ((DeliveryInstructionState) arg).netEvent,
                new ValueHolder9<Integer>( 2131833362),((DeliveryInstructionState) arg).logDuration);
    }

    /**
     * Like invoke$525, but also sets pageStatus to -1. saveLoadingStatus, itemList, logDuration
     * and the other fields pass through from the input.
     */
    public static final Object invoke$527(AddressEditActions v,Object arg){
        return ((DeliveryInstructionState) arg).copy(-1,
                ((DeliveryInstructionState) arg).saveLoadingStatus, ((DeliveryInstructionState) arg).itemList,
                ((DeliveryInstructionState) arg).pageLoaded, ((DeliveryInstructionState) arg).editDeliveryInstruction,
                ((DeliveryInstructionState) arg).curSelectItem, ((DeliveryInstructionState)arg).scrollerPos,
                ((DeliveryInstructionState) arg).backEvent, ((DeliveryInstructionState) arg).netEvent,
                new ValueHolder9<Integer>( 2131833362),((DeliveryInstructionState) arg).logDuration);
    }

    /**
     * Configures the binding in place. assemClass gets the result of _02qW.LIZ for
     * MixFloatingLayerAssem.class, and containerId gets a generated R id. The two assignments are
     * independent, so their order does not matter.
     */
    public static final Object invoke$528(AddressEditActions v, Object arg){
        ((AssemBinding)arg).assemClass  = _02qW.LIZ(MixFloatingLayerAssem.class);
        ((AssemBinding)arg).containerId = online.lihon.tiktok.R.id.vjo;
        return Unit.INSTANCE;
    }

    public static final Object invoke$529(AddressEditActions v,Object arg){
        // Sends one report through the tracker's reporter with a fixed code, the event name and
        // true. There is no guard, so each call reports again.
        AppEventTracker.instance.getReporter().report("87", "passkey_profile_error_modalSecondaryBtn", true);
        return Unit.INSTANCE;
    }

    /**
     * Adds two login fields to the event params; invoke$65 and invoke$68 add exactly the same
     * pair.
     */
    public static final Object invoke$53(AddressEditActions v,Object arg){
        ((EventParams4)arg).put("login_input_box_type", "phone");
        ((EventParams4)arg).put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    /**
     * Adds button_name enter_it_manually. invoke$532 is an exact duplicate, and invoke$531/534
     * (return) and invoke$533/535 (next) are further duplicate pairs.
     */
    public static final Object invoke$530(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "enter_it_manually");
        return Unit.INSTANCE;
    }

    public static final Object invoke$531(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "return");
        return Unit.INSTANCE;
    }

    public static final Object invoke$532(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "enter_it_manually");
        return Unit.INSTANCE;
    }

    public static final Object invoke$533(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "next");
        return Unit.INSTANCE;
    }

    public static final Object invoke$534(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "return");
        return Unit.INSTANCE;
    }

    public static final Object invoke$535(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "next");
        return Unit.INSTANCE;
    }

    /**
     * Adds only the input box type, without the login_signup field that invoke$53 also sets.
     */
    public static final Object invoke$54(AddressEditActions v,Object arg){
        ((EventParams4) arg).put("login_input_box_type", "phone");
        return Unit.INSTANCE;
    }

    /**
     * Stores the inverse of the Boolean argument, so true leaves disabled false and false sets it
     * true. A null argument throws NullPointerException on unboxing. The flag is static, so every
     * handler of this form overwrites the same shared value and the last call wins.
     */
    public static final Object invoke$55(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Sets a button from a fixed resource integer with a null second argument.
     */
    public static final Object invoke$56(AddressEditActions v,Object arg){
        ((DialogBuilder4) arg).setButton(2131829781, null);
        return Unit.INSTANCE;
    }

    /**
     * Same inversion into the shared flag as invoke$55.
     */
    public static final Object invoke$57(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$58(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$59(AddressEditActions v, Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Sends the popup-shown event first, with three fixed fields, so it is reported whatever the
     * popup request that follows does.
     */
    public static final Object invoke$6(AddressEditActions v,Object arg){
        AnalyticsReporter3.instance.onEventV3("pns_popup_shown", MapUtils2.mapOf(new Pair[]{new Pair("enter_from", "privacy_and_safety_settings"), new Pair("business", "privacy"), new Pair("popup_key", "privacy_review_reminder")}));
        // Requests the popup by key with 1 as second argument, applies the shared PopupStrategy,
        // then shows it with default priority and flags. Each chained call works on the object the
        // previous one returned.
        PopupManager2.request(PopupManager2.instance, "privacy_settings_reminder", 1).withStrategy(PopupStrategy.instance).show(PopupPriority.DEFAULT, PopupFlags.DEFAULT);
        return Unit.INSTANCE;
    }

    /**
     * Adds platform phone; invoke$61 and invoke$63 do the same.
     */
    public static final Object invoke$60(AddressEditActions v,Object arg){
        ((EventParams4)arg).put("platform", "phone");
        return Unit.INSTANCE;
    }

    public static final Object invoke$61(AddressEditActions v, Object arg){
        ((EventParams4)arg).put("platform", "phone");
        return Unit.INSTANCE;
    }

    public static final Object invoke$62(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$63(AddressEditActions v,Object arg){
        ((EventParams4)arg).put("platform", "phone");
        return Unit.INSTANCE;
    }

    public static final Object invoke$64(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$65(AddressEditActions v, Object arg){
        ((EventParams4)arg).put("login_input_box_type", "phone");
        ((EventParams4)arg).put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    /**
     * Adds three login fields in one call, the last naming the email alternative.
     */
    public static final Object invoke$66(AddressEditActions v,Object arg){
        ((EventParams4)arg).put("platform", "phone");
        ((EventParams4)arg).put("login_signup", "signup");
        ((EventParams4)arg).put("login_instead_name", "use_email_instead");
        return Unit.INSTANCE;
    }

    /**
     * Adds platform phone plus the need-help field.
     */
    public static final Object invoke$67(AddressEditActions v,Object arg){
        ((EventParams4)arg).put("platform", "phone");
        ((EventParams4)arg).put("help_login", "need_help_login");
        return Unit.INSTANCE;
    }

    public static final Object invoke$68(AddressEditActions v,Object arg){
        ((EventParams4) arg).put("login_input_box_type", "phone");
        ((EventParams4)arg).put("login_signup", "signup");
        return Unit.INSTANCE;
    }

    /**
     * Adds the shared MergedLambdas object cached at index 113 to the dispatcher. Repeated runs
     * pass that same object again, not a new one.
     */
    public static final Object invoke$69(AddressEditActions v,Object arg){
        ((ActionDispatcher)arg).add (MergedLambdas.getCached(113));
        return Unit.INSTANCE;
    }

    /**
     * Adds button_name delete to the lane params.
     */
    public static final Object invoke$7(AddressEditActions v,Object arg){
        ((LaneParams) arg).plusAssign("button_name", "delete");
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$69 but with the object cached at index 115.
     */
    public static final Object invoke$70(AddressEditActions v,Object arg){
        ((ActionDispatcher)arg).add (MergedLambdas.getCached(115));
        return Unit.INSTANCE;
    }

    public static final Object invoke$71(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$72(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$73(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$74(AddressEditActions v,Object arg){
        SettingsHolder4.disabled = !((Boolean) arg).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Sets a fixed shoot-way string on the track model.
     */
    public static final Object invoke$75(AddressEditActions v, Object arg){
        ((TrackModel)arg).setShootWay("InstantCloneActivity");
        return Unit.INSTANCE;
    }

    /**
     * Sets the cover URL to CoverUrlResolver's result for the current user, reached through
     * ServiceManager's IAccountService and its user service at call time.
     */
    public static final Object invoke$76(AddressEditActions v,Object arg){
        ((MusicShareStoryInputData)arg).setCoverUrl(CoverUrlResolver.resolve(ServiceManager.get().getService(IAccountService.class).userService().getCurUser()));
        return Unit.INSTANCE;
    }

    /**
     * Adds the cached objects at index 128 and then 129, in that order.
     */
    public static final Object invoke$77(AddressEditActions v,Object arg){
        ((ActionDispatcher)arg).add(MergedLambdas.getCached(128));
        ((ActionDispatcher)arg).add(MergedLambdas.getCached(129));
        return Unit.INSTANCE;
    }

    /**
     * Calls ViewUtils.adjustImage on the ImageView with 1.0f.
     */
    public static Object invoke$78(AddressEditActions v, Object arg){
        ViewUtils.adjustImage((ImageView)arg,1.0f);
        return Unit.INSTANCE;
    }

    /**
     * Walks from the scope's edit model to creativeModel and then commerceModel, returning that
     * last value.
     */
    public static final Object invoke$79(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getEditModel().creativeModel.commerceModel;
    }

    /**
     * Adds button_name auto_locate, then is_allow as the string 1 when
     * AddressAuthState.isAllowed() is true and 0 otherwise. The state is read on each call, not
     * cached.
     */
    public static final Object invoke$8(AddressEditActions v,Object arg){
        ((LaneParams)arg).plusAssign("button_name", "auto_locate");
        ((LaneParams)arg).plusAssign("is_allow", AddressAuthState.isAllowed() ? "1" : "0");
        return Unit.INSTANCE;
    }

    /**
     * invoke$80 to invoke$85 each return one accessor of the AdapterItem2.Scope unchanged, with no
     * casting of the result.
     */
    public static final Object invoke$80(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getFragment();
    }

    public static final Object invoke$81(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getHost();
    }

    public static final Object invoke$82(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getData();
    }

    public static final Object invoke$83(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getSession();
    }

    public static final Object invoke$84(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getParams();
    }

    public static final Object invoke$85(AddressEditActions v,Object arg){
        return ((AdapterItem2.Scope)arg).getEditModel();
    }

    /**
     * invoke$86 and invoke$88 both return second, while invoke$87 and invoke$89 both return first.
     */
    public static final Object invoke$86(AddressEditActions v, Object arg){
        return ((PairHolder4)arg).second;
    }

    public static final Object invoke$87(AddressEditActions v, Object arg){
        return ((PairHolder4)arg).first;
    }

    public static final Object invoke$88(AddressEditActions v,Object arg){
        return ((PairHolder4)arg).second;
    }

    public static final Object invoke$89(AddressEditActions v,Object arg){
        return ((PairHolder4)arg).first;
    }

    /**
     * Returns a boxed true when the district lacks data: name is null, b0.LJJJJIZL is true for
     * name, geoNameId is null, or b0.LJJJJIZL is true for geoNameId. For example, a name of Paris
     * with a null geoNameId gives true.
     */
    public static final Object invoke$9(AddressEditActions v,Object arg){
        String name=((District) arg).name;
        boolean incomplete =false;
        String geoNameId;
        // Because || short-circuits, geoNameId is read, and b0.LJJJJIZL is called on it, only when
        // both name tests have failed.
        if((name==null) || (b0.LJJJJIZL(name)) || ((geoNameId=((District) arg).geoNameId)==null) || (b0.LJJJJIZL(geoNameId))){
            incomplete=true;
        }
        return incomplete;
    }

    /**
     * Takes the Music from MusicDetail.music first, then from a Music entry in the locator. With
     * neither, it returns null instead of any SoundUsability value.
     */
    public static final Object invoke$90(AddressEditActions v,Object arg){
        ServiceLocator13 locator=(ServiceLocator13) arg;
        MusicDetail detail =locator.get(MusicDetail.class);
        Music music;
        if((detail==null) || ((music=detail.music)==null)){
            music=locator.get(Music.class);
            if(music==null){
                return null;
            }
        }

        // A restricted track is UNUSABLE before any other test. Otherwise original sound wins over
        // commercial: a track that is both is USABLE_ORIGINAL_SOUND, and one that is neither is
        // UNUSABLE.
        if(MusicUsabilityChecker.isRestricted(music)){
            return SoundUsability.UNUSABLE;
        } else{
            return music.isOriginalSound()?SoundUsability.USABLE_ORIGINAL_SOUND:(music.isCommercialMusic()? SoundUsability.USABLE_COMMERCIAL_SOUND:SoundUsability.UNUSABLE);
        }
    }

    /**
     * Picks an id from the first source present: MusicModel, then MusicDetail.music, then a Music
     * entry. For example, with no MusicModel and a detail music whose id is 42, the result is 42
     * even if another Music entry exists.
     */
    public static final Object invoke$91(AddressEditActions v, Object arg){
        ServiceLocator13 locator=(ServiceLocator13) arg;
        long id;
        MusicModel model=locator.get(MusicModel.class);
        if(model!=null){
            id=model.getId();
        } else{
            MusicDetail detail=locator.get(MusicDetail.class);
            Music music;
            if((detail!=null) && ((music=detail.music)!=null)){
                id=music.getId();
            } else{
                Music fallbackMusic=locator.get(Music.class);
                Long musicId;
                if((fallbackMusic!=null) && ((musicId=fallbackMusic.getId())!=null)){
                    id=musicId;
                } else{
                    // With no source, or a null id on the last fallback, the result is 0L, so
                    // callers always get a number.
                    id=0L;
                }
            }
        }

        return id;
    }

    /**
     * Tries the matched-song id from MusicModel, then MusicDetail.music, then a Music entry. It
     * moves to the next source whenever the model, the matched info or the id is null.
     */
    public static final Object invoke$92(AddressEditActions  v, Object arg){
        ServiceLocator13 locator=(ServiceLocator13) arg;
        MusicModel model=locator.get(MusicModel.class);
        String id;
        if(model!=null){
            MatchedSoundInfo matchedSongInfo=model.getMatchedSongInfo();
            if(matchedSongInfo!=null){
                id=matchedSongInfo.getId();
                if(id!=null){
                    return id;
                }
            }
        }

        MusicDetail detail=locator.get(MusicDetail.class);
        if(detail!=null){
            Music music=detail.music;
            if(music!=null){
                MatchedSoundInfo matchedSongInfo=music.getMatchedSongInfo();
                if(matchedSongInfo!=null){
                    id=matchedSongInfo.getId();
                    if(id!=null){
                        return id;
                    }
                }
            }
        }

        Music music=locator.get(Music.class);
        if(music!=null){
            MatchedSoundInfo matchedSongInfo=music.getMatchedSongInfo();
            if(matchedSongInfo!=null){
                id=matchedSongInfo.getId();
                if(id!=null){
                    return id;
                }
            }
        }

        // Ends with the string 0 when nothing matched, where invoke$96 returns null.
        return "0";
    }

    /**
     * Returns the Aweme's aid, or null when the locator holds no Aweme; invoke$97 is identical.
     */
    public static final Object invoke$93(AddressEditActions v, Object arg){
        Aweme aweme=((ServiceLocator13)arg).get(Aweme.class);
        if(aweme!=null){
            return aweme.getAid();
        }
        return null;
    }

    /**
     * Returns the detail's suggestionId, or null when the locator holds no MusicDetail.
     */
    public static final Object invoke$94(AddressEditActions v,Object arg){
        MusicDetail detail=((ServiceLocator13) arg).get(MusicDetail.class);
        if(detail!=null){
            return detail.suggestionId;
        }
        return null;
    }

    /**
     * Prefers the id of MusicDetail.music, then the id of a Music entry, and gives null when
     * neither exists.
     */
    public static final Object invoke$95(AddressEditActions v,Object arg){
        ServiceLocator13 locator=(ServiceLocator13) arg;
        MusicDetail detail=locator.get(MusicDetail.class);
        if(detail!=null){
            Music music=detail.music;
            if(music!=null){
                return music.getId();
            }
        }

        Music music=locator.get(Music.class);
        return music!=null ?music.getId():null;
    }

    /**
     * Uses the same order as the last two steps of invoke$92 but never looks at MusicModel.
     */
    public static final Object invoke$96(AddressEditActions v,Object arg){
        ServiceLocator13 locator=(ServiceLocator13) arg;
        MusicDetail detail=locator.get(MusicDetail.class);
        if(detail!=null){
            Music music=detail.music;
            if(music!=null){
                MatchedSoundInfo matchedSongInfo=music.getMatchedSongInfo();
                if(matchedSongInfo!=null){
                    String id=matchedSongInfo.getId();
                    if(id!=null){
                        return id;
                    }
                }
            }
        }

        Music music=locator.get(Music.class);
        if(music!=null){
            MatchedSoundInfo matchedSongInfo=music.getMatchedSongInfo();
            if(matchedSongInfo!=null){
                // Returns this id even when it is null, so a Music whose matched info has no id
                // yields null with no further fallback.
                return matchedSongInfo.getId();
            }
        }

        return null;
    }

    public static final Object invoke$97(AddressEditActions v,Object arg){
        Aweme aweme=((ServiceLocator13)arg).get(Aweme.class);
        if(aweme!=null){
            return aweme.getAid();
        }
        return null;
    }

    /**
     * Returns the current user id from IUserService, or null when ServiceManager supplies no such
     * service.
     */
    public static final Object invoke$98(AddressEditActions v,Object arg){
        IUserService service = ServiceManager.get().getService(IUserService.class);
        if(service!=null){
            return service.getCurrentUserID();
        }
        return null;
    }

    /**
     * Returns the current user's account type boxed as an Integer. It is 0 when the account user
     * service or its current user is missing.
     */
    public static final Object invoke$99(AddressEditActions v,Object arg){
        IAccountUserService service=ServiceLocator3.getAccountUserService();
        User curUser;
        int accountType;
        if((service!=null) && ((curUser=service.getCurUser())!=null)){
            accountType=curUser.getAccountType();
        } else{
            accountType=0;
        }

        return accountType;
    }

    // Returns the shared instance for the index, creating it atomically on first use.
    public static AddressEditActions getCached(int index){
        // Reads the slot first, so later calls return the stored instance without constructing
        // anything.
        AddressEditActions res = (AddressEditActions) cache.get(index);
        if (res ==null){
            // compareAndSet stores only into a still-null slot, so when two threads race, one
            // instance wins. The re-read returns that winner, keeping one instance per index. An
            // index outside 0 to 535 makes the array throw IndexOutOfBoundsException.
            cache.compareAndSet(index,null,new AddressEditActions(index));
            return (AddressEditActions) cache.get(index);
        }
        return res;
    }

}
