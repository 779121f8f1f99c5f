/*
 * Wraps another ConfigProvider5 and filters typed reads by key. A key outside allowedKeys yields
 * the caller's default without reaching base, while allowed keys and every cache operation go
 * straight through to base.
 */
package com.bytedance.pumbaapro.impl.core.container;

import shared.ConfigDefaults;
import app.ui.ConfigProvider5;
import app.ui.ConfigReadMode;

import java.util.Set;

/**
 * 只放行 allowedKeys 中的配置键，其余键返回默认值。
 */
public final class ScopedConfigProvider implements ConfigProvider5 {

  public final ConfigProvider5 base;
  public final Set<String> allowedKeys;

  public ScopedConfigProvider(ConfigProvider5 base, Set<String> allowedKeys) {
    this.base = base;
    this.allowedKeys = allowedKeys;
  }

  /**
   * The untyped overload hands off to ConfigDefaults.resolve with this wrapper, not base.
   */
  public Object getConfig(String configName, Object defaultValue, ConfigReadMode readMode) {
    return ConfigDefaults.resolve(this, configName, defaultValue, readMode);
  }

  @Override
  public <T> T getConfig(String configName, Class<T> type, T defaultValue, ConfigReadMode readMode) {
    // With an empty allowedKeys set, every typed read returns defaultValue; for example,
    // getConfig("k", Integer.class, 5, mode) gives 5.
    if (!allowedKeys.contains(configName)) {
      return defaultValue;
    }
    return base.getConfig(configName, type, defaultValue, readMode);
  }

  @Override
  public void setCacheEnabled(boolean enabled) {
    base.setCacheEnabled(enabled);
  }

  @Override
  public boolean isCacheEnabled() {
    return base.isCacheEnabled();
  }

  @Override
  public void refreshCache() {
    base.refreshCache();
  }
}
