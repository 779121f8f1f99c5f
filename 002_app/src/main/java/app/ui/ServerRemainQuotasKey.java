/*
 * Singleton key named server_remain_quotas whose value is a list of QuotaStruct, not a single
 * Integer as with QuotaRemainKey.
 */
package app.ui;

import X._02qW;
import com.ss.android.ugc.aweme.aigc.graph.net.QuotaStruct;

/**
 * Key for server-provided remaining quota information.
 *
 */
public final class ServerRemainQuotasKey extends BaseTrackingKey {
  public static final ServerRemainQuotasKey INSTANCE = new ServerRemainQuotasKey();

  /**
   * Built once when the class initialises, from _02qW.LIZ(QuotaStruct.class) wrapped in
   * ClassValueType.
   */
  public static final ListValueType<QuotaStruct> quotaListType = new ListValueType<>(new ClassValueType<>(_02qW.LIZ(QuotaStruct.class)));

  @Override
  public final ParamType getParamType() {
    return quotaListType;
  }

  @Override
  public final String getName() {
    return "server_remain_quotas";
  }
}
