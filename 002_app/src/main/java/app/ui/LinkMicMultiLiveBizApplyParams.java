/*
 * Immutable Wire protobuf message that carries fourteen apply parameters; it is built by
 * LinkMicMultiLiveApplyBody.toProto and serialized by its ADAPTER. Tags 7 and 9 are optional
 * strings and the other twelve are marked required. equals, hashCode and toString treat the
 * required fields as non-null and handle the two strings as nullable. newBuilder copies every
 * field plus the unknown bytes into a builder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizApplyParams extends Message<LinkMicMultiLiveBizApplyParams, LinkMicMultiLiveBizApplyParamsBuilder> {
  public static final ProtoAdapter<LinkMicMultiLiveBizApplyParams> ADAPTER = new LinkMicMultiLiveBizApplyParamsAdapter();
  /**
   * Fixed serial version for Java serialization of the message.
   */
  public static final long serialVersionUID = 0L;
  /**
   * Default values for absent fields: zero for numbers, false for booleans and the NONE or NOT_SET
   * constant for enums. No constructor here applies them, so a null argument stays null.
   */
  public static final Long DEFAULT_LINK_TYPE = Long.valueOf(0L);
  public static final Long DEFAULT_ANCHOR_ID = Long.valueOf(0L);

  public static final LinkMicAudienceUserReturnType DEFAULT_USER_RETURN_TYPE = LinkMicAudienceUserReturnType.VAR_LINK_MIC_AUDIENCE_USER_RETURN_TYPE_NONE;

  public static final Boolean DEFAULT_FOLLOW = Boolean.FALSE;

  public static final LinkMicShareRevenueSetting DEFAULT_SHARE_REVENUE_SETTING = LinkMicShareRevenueSetting.VAR_LINKMIC_SHARE_REVENUE_SETTING_LINKMIC_SHARE_REVENUE_NOT_SET;

  public static final LinkMicUserShareRevenueRatio DEFAULT_SHARE_REVENUE_SETTING_RATIO = LinkMicUserShareRevenueRatio.VAR_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_LINKMIC_USER_SETTING_MULTI_GUEST_SHARE_REVENUE_RATIO_NOT_SET;

  public static final Long DEFAULT_JOIN_GAME_SESSION_ID = Long.valueOf(0L);

  public static final Long DEFAULT_ENTER_ACTION = Long.valueOf(0L);

  public static final Long DEFAULT_ENTER_ACTION_REASON = Long.valueOf(0L);

  public static final Boolean DEFAULT_LINEUP_RESUME_LINK = Boolean.FALSE;

  public static final Long DEFAULT_INVITER_ROLE = Long.valueOf(0L);

  public static final Long DEFAULT_INVITER_USER_ID = Long.valueOf(0L);

  /**
   * Wire treats REQUIRED fields as mandatory when it decodes. The INT64 adapter writes this Long
   * as a varint under tag 1.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long link_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long anchor_id;

  /**
   * Enum fields name their adapter by string and point at the enum's ADAPTER constant rather than
   * a built-in scalar adapter.
   */
  @WireField(
      adapter = "link_mic_sdk.proto.LinkMicAudienceUserReturnType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final LinkMicAudienceUserReturnType user_return_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Boolean follow;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkmicShareRevenueSetting#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final LinkMicShareRevenueSetting share_revenue_setting;

  @WireField(
      adapter = "link_mic_sdk.proto.LinkmicUserSettingMultiGuestShareRevenueRatio#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 6
  )
  public final LinkMicUserShareRevenueRatio share_revenue_setting_ratio;

  /**
   * With no label the field is optional, so this String may be null, and Wire skips a null field
   * when it encodes.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String request_param;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 8
  )
  public final Long join_game_session_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String mg_enter_params_proto_json;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 10
  )
  public final Long enter_action;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 11
  )
  public final Long enter_action_reason;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED,
      tag = 12
  )
  public final Boolean lineup_resume_link;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 13
  )
  public final Long inviter_role;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 14
  )
  public final Long inviter_user_id;

  /**
   * Constructor for newly built messages; it forwards every field and supplies empty unknown
   * bytes.
   */
  public LinkMicMultiLiveBizApplyParams(Long link_type, Long anchor_id,
      LinkMicAudienceUserReturnType user_return_type, Boolean follow,
      LinkMicShareRevenueSetting share_revenue_setting,
      LinkMicUserShareRevenueRatio share_revenue_setting_ratio, String request_param,
      Long join_game_session_id, String mg_enter_params_proto_json, Long enter_action,
      Long enter_action_reason, Boolean lineup_resume_link, Long inviter_role,
      Long inviter_user_id) {
    this(link_type, anchor_id, user_return_type, follow, share_revenue_setting, share_revenue_setting_ratio, request_param, join_game_session_id, mg_enter_params_proto_json, enter_action, enter_action_reason, lineup_resume_link, inviter_role, inviter_user_id, ByteString.EMPTY);
  }

  public LinkMicMultiLiveBizApplyParams(Long link_type, Long anchor_id,
      LinkMicAudienceUserReturnType user_return_type, Boolean follow,
      LinkMicShareRevenueSetting share_revenue_setting,
      LinkMicUserShareRevenueRatio share_revenue_setting_ratio, String request_param,
      Long join_game_session_id, String mg_enter_params_proto_json, Long enter_action,
      Long enter_action_reason, Boolean lineup_resume_link, Long inviter_role,
      Long inviter_user_id, ByteString unknownFields) {
    // The base class keeps the adapter and the unknown bytes. The fields are then assigned as
    // given without null checks, so a required field can still arrive as null.
    super(ADAPTER, unknownFields);
    this.link_type = link_type;
    this.anchor_id = anchor_id;
    this.user_return_type = user_return_type;
    this.follow = follow;
    this.share_revenue_setting = share_revenue_setting;
    this.share_revenue_setting_ratio = share_revenue_setting_ratio;
    this.request_param = request_param;
    this.join_game_session_id = join_game_session_id;
    this.mg_enter_params_proto_json = mg_enter_params_proto_json;
    this.enter_action = enter_action;
    this.enter_action_reason = enter_action_reason;
    this.lineup_resume_link = lineup_resume_link;
    this.inviter_role = inviter_role;
    this.inviter_user_id = inviter_user_id;
  }

  @Override
  public LinkMicMultiLiveBizApplyParamsBuilder newBuilder() {
    // The builder's camelCase fields receive the matching snake_case values one by one, so a
    // modified copy starts from this message's exact state.
    LinkMicMultiLiveBizApplyParamsBuilder builder = new LinkMicMultiLiveBizApplyParamsBuilder();
    builder.linkType = link_type;
    builder.anchorId = anchor_id;
    builder.userReturnType = user_return_type;
    builder.follow = follow;
    builder.shareRevenueSetting = share_revenue_setting;
    builder.shareRevenueSettingRatio = share_revenue_setting_ratio;
    builder.requestParam = request_param;
    builder.joinGameSessionId = join_game_session_id;
    builder.mgEnterParamsProtoJson = mg_enter_params_proto_json;
    builder.enterAction = enter_action;
    builder.enterActionReason = enter_action_reason;
    builder.lineupResumeLink = lineup_resume_link;
    builder.inviterRole = inviter_role;
    builder.inviterUserId = inviter_user_id;
    // Unknown bytes are carried over, so a trip through the builder keeps tags this class does not
    // model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity and type checks come first. The comparison then checks unknown bytes before the
    // fields and stops at the first mismatch.
    if (other == this) return true;
    if (!(other instanceof LinkMicMultiLiveBizApplyParams)) return false;
    LinkMicMultiLiveBizApplyParams o = (LinkMicMultiLiveBizApplyParams) other;
    // Required fields call equals on this object's own value, so they must be non-null. The two
    // optional strings go through EmptyListUtil.areEqual.
    return unknownFields().equals(o.unknownFields())
        && link_type.equals(o.link_type)
        && anchor_id.equals(o.anchor_id)
        && user_return_type.equals(o.user_return_type)
        && follow.equals(o.follow)
        && share_revenue_setting.equals(o.share_revenue_setting)
        && share_revenue_setting_ratio.equals(o.share_revenue_setting_ratio)
        && EmptyListUtil.areEqual(request_param, o.request_param)
        && join_game_session_id.equals(o.join_game_session_id)
        && EmptyListUtil.areEqual(mg_enter_params_proto_json, o.mg_enter_params_proto_json)
        && enter_action.equals(o.enter_action)
        && enter_action_reason.equals(o.enter_action_reason)
        && lineup_resume_link.equals(o.lineup_resume_link)
        && inviter_role.equals(o.inviter_role)
        && inviter_user_id.equals(o.inviter_user_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from the Wire Message base; 0 means it has not been
    // computed, so the sum is built on the first call and stored.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, so the field order matters. For
      // example, with an unknown-bytes hash h and link_type 5, whose Long hash is 5, the value
      // becomes h*37+5.
      result = result * 37 + link_type.hashCode();
      result = result * 37 + anchor_id.hashCode();
      result = result * 37 + user_return_type.hashCode();
      result = result * 37 + follow.hashCode();
      result = result * 37 + share_revenue_setting.hashCode();
      result = result * 37 + share_revenue_setting_ratio.hashCode();
      // A null optional string adds 0, so two messages that both lack it hash alike, in step with
      // equals.
      result = result * 37 + (request_param != null ? request_param.hashCode() : 0);
      result = result * 37 + join_game_session_id.hashCode();
      result = result * 37 + (mg_enter_params_proto_json != null ? mg_enter_params_proto_json.hashCode() : 0);
      result = result * 37 + enter_action.hashCode();
      result = result * 37 + enter_action_reason.hashCode();
      result = result * 37 + lineup_resume_link.hashCode();
      result = result * 37 + inviter_role.hashCode();
      result = result * 37 + inviter_user_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each entry starts with a comma and a space, and optional strings appear only when they are
    // non-null.
    StringBuilder builder = new StringBuilder();
    builder.append(", link_type=").append(link_type);
    builder.append(", anchor_id=").append(anchor_id);
    builder.append(", user_return_type=").append(user_return_type);
    builder.append(", follow=").append(follow);
    builder.append(", share_revenue_setting=").append(share_revenue_setting);
    builder.append(", share_revenue_setting_ratio=").append(share_revenue_setting_ratio);
    if (request_param != null) builder.append(", request_param=").append(request_param);
    builder.append(", join_game_session_id=").append(join_game_session_id);
    if (mg_enter_params_proto_json != null) builder.append(", mg_enter_params_proto_json=").append(mg_enter_params_proto_json);
    builder.append(", enter_action=").append(enter_action);
    builder.append(", enter_action_reason=").append(enter_action_reason);
    builder.append(", lineup_resume_link=").append(lineup_resume_link);
    builder.append(", inviter_role=").append(inviter_role);
    builder.append(", inviter_user_id=").append(inviter_user_id);
    // Replacing characters 0 to 2 swaps the leading comma and space for the class-name header, so
    // the output reads LinkMicMultiLiveBizApplyParams{link_type=..., anchor_id=..., ...}.
    return builder.replace(0, 2, "LinkMicMultiLiveBizApplyParams{").append('}').toString();
  }
}
