/*
 * Singleton holding one shared alpha attribute set to half opacity (0.5).
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CardStyleHolder {
 public static final CardStyleHolder INSTANCE = new CardStyleHolder();
 public static final AlphaAttr dimmedAlpha = new AlphaAttr(0.5f, R.attr.a0p);
}
