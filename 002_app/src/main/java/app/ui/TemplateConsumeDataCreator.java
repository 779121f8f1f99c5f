/*
 * Rebuilds a TemplateConsumeData from four strings read in argument order; any string written as
 * null reads back as null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.TemplateConsumeData;

public final class TemplateConsumeDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new TemplateConsumeData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new TemplateConsumeData[size];
   }
}
