/*
 * Wraps the i18n number format provider in a static LazyValue.
 */
package app.ui;

public final class SearchNumberFormatFlags {
   public static final LazyValue i18nEnabled$delegate = LazyFactory.create(new I18nEnabledProvider());
}
