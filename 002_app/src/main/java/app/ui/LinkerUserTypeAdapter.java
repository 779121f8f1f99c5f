/*
 * Wire adapter that resolves decoded numbers with LinkerUserType.fromValue, yielding null outside
 * 0 to 2.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class LinkerUserTypeAdapter extends EnumAdapter<LinkerUserType> {
  public LinkerUserTypeAdapter() {
    super(LinkerUserType.class);
  }

  @Override
  public final LinkerUserType fromValue(int value) {
    return LinkerUserType.fromValue(value);
  }
}
