/*
 * Rebuilds objects from an Android Parcel for one of twelve types, chosen by the kind passed to
 * the constructor, and allocates typed arrays of that type. Android calls createFromParcel and
 * newArray on a Parcelable.Creator, and both dispatch on kind to a matching pair of static
 * handlers. Enum kinds read a single int and use it as an ordinal. The settings-class kinds hand
 * the parcel to that class's Parcel constructor. The context kind reads a string and then a nested
 * parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert;
import com.bytedance.hybrid.spark.third.router.SparkThirdContext;
import com.ss.android.vesdk.VEVideoEncodeSettings;
import com.ss.android.vesdk.settings.VEVideoCompileEncodeSettings;
import com.ss.android.vesdk.settings.VEVideoEncodePreset;
import com.ss.android.vesdk.settings.VEVideoEncodeProfile;
import com.ss.android.vesdk.settings.VEVideoHWEncodeSettings;
import com.ss.android.vesdk.settings.VEVideoSWEncodeSettings;
import com.ss.android.vesdk.settings.VideoInvisibleWatermarkSettings;

import kotlin.Unit;

/**
 * One instance serves one type, so each Parcelable type needs its own creator built with the
 * matching kind.
 */
public class ParcelCreator implements Parcelable.Creator {

  // Selects which type this creator reads and allocates.
  public final int kind;

  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 0:
        return createSparkThirdContext((ParcelCreator) this, parcel);
      case 1:
        return createCompileType((ParcelCreator) this, parcel);
      case 2:
        return createBitrateMode((ParcelCreator) this, parcel);
      case 3:
        return createEncodePreset((ParcelCreator) this, parcel);
      case 4:
        return createEncodeProfile((ParcelCreator) this, parcel);
      case 5:
        return createEncodeStandard((ParcelCreator) this, parcel);
      case 6:
        return createCompileEncodeSettings((ParcelCreator) this, parcel);
      case 7:
        return createPreset((ParcelCreator) this, parcel);
      case 8:
        return createProfile((ParcelCreator) this, parcel);
      case 9:
        return createHWEncodeSettings((ParcelCreator) this, parcel);
      case 10:
        return createSWEncodeSettings((ParcelCreator) this, parcel);
      case 11:
        return createInvisibleWatermarkSettings((ParcelCreator) this, parcel);
      default:
        return null;
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch (kind) {
      case 0:
        return newSparkThirdContextArray((ParcelCreator) this, size);
      case 1:
        return newCompileTypeArray((ParcelCreator) this, size);
      case 2:
        return newBitrateModeArray((ParcelCreator) this, size);
      case 3:
        return newEncodePresetArray((ParcelCreator) this, size);
      case 4:
        return newEncodeProfileArray((ParcelCreator) this, size);
      case 5:
        return newEncodeStandardArray((ParcelCreator) this, size);
      case 6:
        return newCompileEncodeSettingsArray((ParcelCreator) this, size);
      case 7:
        return newPresetArray((ParcelCreator) this, size);
      case 8:
        return newProfileArray((ParcelCreator) this, size);
      case 9:
        return newHWEncodeSettingsArray((ParcelCreator) this, size);
      case 10:
        return newSWEncodeSettingsArray((ParcelCreator) this, size);
      case 11:
        return newInvisibleWatermarkSettingsArray((ParcelCreator) this, size);
      default:
        return new Object[0];
    }
  }

  // Handlers for each kind:
  public static final Object createSparkThirdContext(ParcelCreator creator, Parcel parcel) {
    // The fields are read in the order url, then bizCert, and the writing side must write them in
    // that same order.
    SparkThirdContext sparkThirdContext = new SparkThirdContext();
    try {
      String url = parcel.readString();
      // A null string from the parcel becomes the empty string, so url is never left null by this
      // step.
      sparkThirdContext.url = url == null ? "" : url;
      // The ThirdPartyBizCert class loader is passed so the nested parcelable's class can be
      // resolved.
      sparkThirdContext.bizCert = (ThirdPartyBizCert) parcel.readParcelable(ThirdPartyBizCert.class.getClassLoader());
      // The wrapped result is discarded. Success and failure both return the same context object,
      // and after an exception it may keep default field values.
      CatchingResult.constructor_impl(Unit.INSTANCE);
      return sparkThirdContext;
    } catch (Throwable it) {
      CatchingResult.constructor_impl(new CatchingFailure(it));
      return sparkThirdContext;
    }
  }

  public static final Object[] newSparkThirdContextArray(ParcelCreator creator, int size) {
    return new SparkThirdContext[size];
  }

  public static final Object createCompileType(ParcelCreator creator, Parcel parcel) {
    // The int is used as an index into values(). For example, a read of 1 yields the second
    // declared constant. A value that is negative or not below the number of constants throws
    // ArrayIndexOutOfBoundsException.
    VEVideoEncodeSettings.COMPILE_TYPE[] array = VEVideoEncodeSettings.COMPILE_TYPE.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newCompileTypeArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeSettings.COMPILE_TYPE[size];
  }

  public static final Object createBitrateMode(ParcelCreator creator, Parcel parcel) {
    VEVideoEncodeSettings.ENCODE_BITRATE_MODE[] array = VEVideoEncodeSettings.ENCODE_BITRATE_MODE.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newBitrateModeArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeSettings.ENCODE_BITRATE_MODE[size];
  }

  public static final Object createEncodePreset(ParcelCreator creator, Parcel parcel) {
    VEVideoEncodeSettings.ENCODE_PRESET[] array = VEVideoEncodeSettings.ENCODE_PRESET.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newEncodePresetArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeSettings.ENCODE_PRESET[size];
  }

  public static final Object createEncodeProfile(ParcelCreator creator, Parcel parcel) {
    VEVideoEncodeSettings.ENCODE_PROFILE[] array = VEVideoEncodeSettings.ENCODE_PROFILE.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newEncodeProfileArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeSettings.ENCODE_PROFILE[size];
  }

  public static final Object createEncodeStandard(ParcelCreator creator, Parcel parcel) {
    VEVideoEncodeSettings.ENCODE_STANDARD[] array = VEVideoEncodeSettings.ENCODE_STANDARD.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newEncodeStandardArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeSettings.ENCODE_STANDARD[size];
  }

  /**
   * All reading is left to the class's own Parcel constructor, which must match its write order.
   */
  public static final Object createCompileEncodeSettings(ParcelCreator creator, Parcel parcel) {
    return new VEVideoCompileEncodeSettings(parcel);
  }

  public static final Object[] newCompileEncodeSettingsArray(ParcelCreator creator, int size) {
    return new VEVideoCompileEncodeSettings[size];
  }

  public static final Object createPreset(ParcelCreator creator, Parcel parcel) {
    // As with the nested enums, the int read here is an ordinal. Reordering the constants changes
    // which value an existing parcel decodes to.
    VEVideoEncodePreset[] array = VEVideoEncodePreset.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newPresetArray(ParcelCreator creator, int size) {
    return new VEVideoEncodePreset[size];
  }

  public static final Object createProfile(ParcelCreator creator, Parcel parcel) {
    VEVideoEncodeProfile[] array = VEVideoEncodeProfile.values();
    return array[parcel.readInt()];
  }

  public static final Object[] newProfileArray(ParcelCreator creator, int size) {
    return new VEVideoEncodeProfile[size];
  }

  public static final Object createHWEncodeSettings(ParcelCreator creator, Parcel parcel) {
    return new VEVideoHWEncodeSettings(parcel);
  }

  public static final Object[] newHWEncodeSettingsArray(ParcelCreator creator, int size) {
    return new VEVideoHWEncodeSettings[size];
  }

  public static final Object createSWEncodeSettings(ParcelCreator creator, Parcel parcel) {
    return new VEVideoSWEncodeSettings(parcel);
  }

  public static final Object[] newSWEncodeSettingsArray(ParcelCreator creator, int size) {
    return new VEVideoSWEncodeSettings[size];
  }

  public static final Object createInvisibleWatermarkSettings(ParcelCreator creator, Parcel parcel) {
    return new VideoInvisibleWatermarkSettings(parcel);
  }

  public static final Object[] newInvisibleWatermarkSettingsArray(ParcelCreator creator, int size) {
    return new VideoInvisibleWatermarkSettings[size];
  }
}
