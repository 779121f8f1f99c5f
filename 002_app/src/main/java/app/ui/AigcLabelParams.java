/*
 * Holds the ids and label attributes for one aigc-labelled item, which AigcLabelEvents reads when
 * logging panel events.
 */
package app.ui;

public final class AigcLabelParams {
  public final String groupId;
  public final String userId;
  public final String countryCode;
  public final Integer aigcLabelType;
  public final String creationSource;
  public final String creationChannel;
  public final Integer labelVersion;
  public final Integer sourceType;
  public final Integer status;
  /**
   * The only non-final field; it starts as the empty string, so callers set it after construction
   * to report a real source.
   */
  public String enterFrom;

  /**
   * The parameter order differs from the field order: creationSource comes before aigcLabelType,
   * and creationChannel comes after labelVersion, so positional calls must follow this signature.
   */
  public AigcLabelParams(String groupId, String userId, String countryCode, String creationSource,
                         Integer aigcLabelType, Integer labelVersion, String creationChannel,
                         Integer sourceType, Integer status) {
    this.groupId = groupId;
    this.userId = userId;
    this.countryCode = countryCode;
    this.aigcLabelType = aigcLabelType;
    this.creationSource = creationSource;
    this.creationChannel = creationChannel;
    this.labelVersion = labelVersion;
    this.sourceType = sourceType;
    this.status = status;
    this.enterFrom = "";
  }
}
