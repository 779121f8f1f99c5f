/*
 * Holds two lazy values: the raw "downgrade_ability_string_switch" Boolean, and a second one that
 * DowngradeAbilityStringSwitchValueLoader derives by reading the first.
 */
package app.ui;

public final class DowngradeAbilityStringSwitchFlag {
	public static final LazyValue lazyValue = LazyFactory.create(new DowngradeAbilityStringSwitchLoader());
	/**
	 * Depends on lazyValue above, since its loader reads that field when the value is first
	 * requested.
	 */
	public static final LazyValue stringSwitchValue = LazyFactory.create(new DowngradeAbilityStringSwitchValueLoader());
}
