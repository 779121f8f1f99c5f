/*
 * Describes a tab route as an integer id, a name and a Bundle of arguments.
 */
package app.ui;

import android.os.Bundle;

public final class TabRoute {
  public final int id;

  public final Bundle arguments;

  public final String name;

  public TabRoute(int id, String name, Bundle arguments) {
    this.id = id;
    this.name = name;
    this.arguments = arguments;
  }
}
