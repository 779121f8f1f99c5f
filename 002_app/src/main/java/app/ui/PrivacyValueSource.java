/*
 * A single-method lookup from a string key to a value, implemented by PrivacyValueReader.
 */
package app.ui;

public interface PrivacyValueSource {
  Object getValue(String key);
}
