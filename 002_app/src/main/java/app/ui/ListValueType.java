package app.ui;

import java.util.List;

/**
 * Type token for List parameter type.
 *
 */
public final class ListValueType<T> extends ParamType<List<? extends T>> {
  public final ParamType<T> elementType;

  /**
   * This constructor accepts only class-based element types.
   */
  public ListValueType(ClassValueType elementType) {
    this.elementType = elementType;
  }
}
