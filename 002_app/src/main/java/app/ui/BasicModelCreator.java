/*
 * Rebuilds a BasicModel from a Parcel by reading its fields in one fixed order, so the writer must
 * emit the same fields in the same order or every later read shifts. Nested models are read with
 * BasicModel's class loader. Lists and maps are stored as a count followed by entries, and
 * nullable Boolean and Integer values as a presence flag followed by the value. All values are
 * collected into locals and passed to the BasicModel constructor in one call.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.AddYoursModel;
import com.ss.ugc.aweme.creation.base.AlbumModel;
import com.ss.ugc.aweme.creation.base.BasicModel;
import com.ss.ugc.aweme.creation.base.ChallengeModel;
import com.ss.ugc.aweme.creation.base.CoverConfigModel;
import com.ss.ugc.aweme.creation.base.DraftModel;
import com.ss.ugc.aweme.creation.base.ImportModel;
import com.ss.ugc.aweme.creation.base.LiveEventModel;
import com.ss.ugc.aweme.creation.base.LoadingConfigModel;
import com.ss.ugc.aweme.creation.base.MentionModel;
import com.ss.ugc.aweme.creation.base.MusicModel;
import com.ss.ugc.aweme.creation.base.PropModel;
import com.ss.ugc.aweme.creation.base.ShareModel;
import com.ss.ugc.aweme.creation.base.TrackModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class BasicModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The schedule is stored as a string and turned into a ScheduleType by EnumParser.
        ScheduleType schedule = EnumParser.parse(
                ScheduleType.class,
                parcel.readString());
        ImportModel importModel = (ImportModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        ChallengeModel challenge = (ChallengeModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        MentionModel mention = (MentionModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        // The loop counts the size down to zero, e.g. 3 reads three parcelables. A count of 0
        // gives an empty list, and a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int size = parcel.readInt();
        ArrayList arrayList = new ArrayList(size);
        for (; size != 0; size--) {
            arrayList.add(parcel.readParcelable(BasicModel.class.getClassLoader()));
        }
        TrackModel track = (TrackModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        MusicModel music = (MusicModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        AddYoursModel addYours = (AddYoursModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        AlbumModel albumModel = (AlbumModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        DraftModel draft = (DraftModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        ShareModel share = (ShareModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        PropModel prop = (PropModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        LiveEventModel liveEvent = (LiveEventModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        CoverConfigModel coverConfig = (CoverConfigModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        String challengeId = parcel.readString();
        // A zero flag means null and no value int follows. Otherwise the next int is the value, 0
        // for false and anything else for true, e.g. the ints 1 then 0 give Boolean.FALSE.
        Boolean boolObj = parcel.readInt() != 0
                ? Boolean.valueOf(parcel.readInt() != 0)
                : null;
        String shortId = parcel.readString();
        ArrayList<String> poiThirdPartyId = parcel.createStringArrayList();
        // Same scheme for the Integer: the ints 1 then 42 give 42, and 0 alone gives null.
        Integer intObj = parcel.readInt() != 0
                ? Integer.valueOf(parcel.readInt())
                : null;
        // Each entry is a key string then a value string. LinkedHashMap keeps parcel order, a
        // repeated key replaces the earlier value, and a negative count makes the constructor
        // throw IllegalArgumentException.
        int businessInfoSize = parcel.readInt();
        LinkedHashMap<String, String> businessInfoMap = new LinkedHashMap<>(businessInfoSize);
        for (; businessInfoSize != 0; businessInfoSize--) {
            businessInfoMap.put(parcel.readString(), parcel.readString());
        }
        int sdkParamsSize = parcel.readInt();
        LinkedHashMap<String, String> sdkParamsMap = new LinkedHashMap<>(sdkParamsSize);
        for (; sdkParamsSize != 0; sdkParamsSize--) {
            sdkParamsMap.put(parcel.readString(), parcel.readString());
        }
        ArrayList<String> extraHashTags = parcel.createStringArrayList();
        // Uses the same presence-flag scheme as the nullable values above.
        Boolean needAddHashTag = parcel.readInt() != 0
                ? Boolean.valueOf(parcel.readInt() != 0)
                : null;
        LoadingConfigModel loadingConfig = (LoadingConfigModel) parcel.readParcelable(BasicModel.class.getClassLoader());
        return new BasicModel(
                schedule,
                importModel,
                challenge,
                mention,
                arrayList,
                track,
                music,
                addYours,
                albumModel,
                draft,
                share,
                prop,
                liveEvent,
                coverConfig,
                challengeId,
                boolObj,
                shortId,
                poiThirdPartyId,
                intObj,
                businessInfoMap,
                sdkParamsMap,
                extraHashTags,
                needAddHashTag,
                loadingConfig);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element of the returned array starts as null.
        return new BasicModel[size];
    }
}
