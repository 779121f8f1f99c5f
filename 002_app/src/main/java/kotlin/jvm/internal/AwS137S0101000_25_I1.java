/*
 * Six zero-argument callbacks share one Function0 class. Each constructor stores one captured
 * object in target, an int in count and a selector in caseIndex, and invoke picks the static
 * helper for that selector. Each helper casts target to the type its case needs (Bundle, Context,
 * PoiUgcTag, SearchNimbleImageListAssem, SlashTabContainerCell or ActivityHolder[]), so caseIndex
 * must match the constructor that filled target, or the cast throws ClassCastException. Some
 * helpers change shared objects and return Unit.INSTANCE; the others return a String or a map to
 * the caller.
 */
package kotlin.jvm.internal;

import app.ui.ActivityHolder;
import app.ui.CampaignLookup;
import app.LambdaBase;
import app.LocationSettingReporter;
import app.MapUtils;
import app.StringBuilderUtils;
import app.ViewUtils;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesManager;
import com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices.LocationServicesVM;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcTag;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.imagelist.SearchNimbleImageListAssem;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.slash.component.tab.SlashTabContainerCell;

import java.lang.ref.Reference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS137S0101000_25_I1 extends LambdaBase implements Function0 {
  /**
   * Picks the helper invoke runs: 0 to 5 map to the helpers below in order, and any other value
   * makes invoke return null.
   */
  public final int caseIndex;
  /**
   * Stored as Object because each case captures a different type; it is cast back inside the
   * matching helper.
   */
  public Object target;
  /**
   * Its meaning depends on the case: the gps_authorization value, the suffix of a filter key, a
   * card index, the logged page limit, or a position subtracted from the holder count.
   */
  public int count;

  public AwS137S0101000_25_I1(int i, Bundle bundle, int caseIndex) {
    // Passes 0 to LambdaBase, which matches the zero-argument invoke.
    super(0);
    this.caseIndex = caseIndex;
    this.target = bundle;
    this.count = i;
  }

  public AwS137S0101000_25_I1(int i, PoiUgcTag poiUgcTag, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.target = poiUgcTag;
    this.count = i;
  }

  public AwS137S0101000_25_I1(int i, SlashTabContainerCell slashTabContainerCell, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.count = i;
    this.target = slashTabContainerCell;
  }

  public AwS137S0101000_25_I1(Context context, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.target = context;
    this.count = i;
  }

  public AwS137S0101000_25_I1(SearchNimbleImageListAssem searchNimbleImageListAssem, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.target = searchNimbleImageListAssem;
    this.count = i;
  }

  public AwS137S0101000_25_I1(ActivityHolder[] activityHolderArr, int i, int caseIndex) {
    super(0);
    this.caseIndex = caseIndex;
    this.target = activityHolderArr;
    this.count = i;
  }

  public static Object logSystemLocationResult(AwS137S0101000_25_I1 multiActionFunction0) {
    // Writes into the captured Bundle itself, so whoever holds that Bundle sees the event and
    // gps_authorization entries after invoke.
    ViewUtils.putString("event", "system_location_device_setting_result", (Bundle) multiActionFunction0.target);
    ((Bundle) multiActionFunction0.target).putInt("gps_authorization", multiActionFunction0.count);
    return Unit.INSTANCE;
  }

  public static final Object turnOffLocationSetting(AwS137S0101000_25_I1 multiActionFunction0) {
    // The view model is reached only through a Reference, so if the reference is absent or its
    // referent has been cleared, nothing is reported and Unit is still returned.
    Reference reference = LocationServicesManager.viewModelRef;
    if (reference != null) {
      LocationServicesVM locationServicesVM = (LocationServicesVM) reference.get();
      if (locationServicesVM != null) {
        Context context = (Context) multiActionFunction0.target;
        // count is boxed to Integer because the report call takes an object.
        Integer num = multiActionFunction0.count;
        AwS559S0100000_25_I1 callback = new AwS559S0100000_25_I1(context, 767);
        LocationSettingReporter.report(num, "system_location_setting_off_result", "click_gps_never", callback);
        // initDefaults runs only after the report call has been issued with the current count.
        locationServicesVM.initDefaults();
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Builds a key of the form poi_ugc_filter_<tagId>_<count>. A null tagId becomes empty, so a null
   * tag with count 3 gives poi_ugc_filter__3.
   */
  public static final Object buildPoiFilterKey(AwS137S0101000_25_I1 multiActionFunction0) {
    StringBuilder builder = StringBuilderUtils.obtain();
    builder.append("poi_ugc_filter_");
    String str = ((PoiUgcTag) multiActionFunction0.target).tagId;
    if (str == null) {
      str = "";
    }
    builder.append(str);
    builder.append('_');
    builder.append(multiActionFunction0.count);
    return StringBuilderUtils.release(builder);
  }

  public static final Object imageSourceOf(AwS137S0101000_25_I1 multiActionFunction0) {
    String str;
    // Looks up the card data entry at index count. A missing entry and a null image source both
    // fall back to an empty string, so the map is built with an image_source entry in either case.
    ImageData imageData = (ImageData) CampaignLookup.getOrNull(multiActionFunction0.count, ((SearchNimbleImageListAssem) multiActionFunction0.target).getCardData());
    if (imageData == null || (str = imageData.getImageSource()) == null) {
      str = "";
    }
    return MapUtils.mapOf(new Pair("image_source", str));
  }

  public static final Object slashPreheatLog(AwS137S0101000_25_I1 multiActionFunction0) {
    StringBuilder builder = StringBuilderUtils.obtain();
    builder.append("SlashTabContainerCell preheat offscreenPageLimit=");
    builder.append(multiActionFunction0.count);
    builder.append(" tabs=");
    builder.append(((SlashTabContainerCell) multiActionFunction0.target).avatarView.size());
    return StringBuilderUtils.release(builder);
  }

  public static final Object backToPoiDetailLog(AwS137S0101000_25_I1 multiActionFunction0) {
    StringBuilder builder = StringBuilderUtils.obtain();
    builder.append("backToPoiDetail finish ");
    // Computes the last index of the holder array minus count. For example, 5 holders with count 1
    // gives 4 - 1 = 3 pages.
    builder.append((((ActivityHolder[]) multiActionFunction0.target).length - 1) - multiActionFunction0.count);
    builder.append(" page(s) above poi detail");
    return StringBuilderUtils.release(builder);
  }

  @Override
  public Object invoke() {
    // An unknown caseIndex returns null rather than Unit.INSTANCE.
    switch (caseIndex) {
      case 0:
        return AwS137S0101000_25_I1.logSystemLocationResult(this);
      case 1:
        return AwS137S0101000_25_I1.turnOffLocationSetting(this);
      case 2:
        return AwS137S0101000_25_I1.buildPoiFilterKey(this);
      case 3:
        return AwS137S0101000_25_I1.imageSourceOf(this);
      case 4:
        return AwS137S0101000_25_I1.slashPreheatLog(this);
      case 5:
        return AwS137S0101000_25_I1.backToPoiDetailLog(this);
      default:
        return null;
    }
  }
}
