/*
 * Returns false on every call, after building and then discarding an InitAnywhereService.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.allProcessTask.InitAnywhereService;

// Gate: always false.
public final class AnywhereGate {

  public static boolean check() {
    new InitAnywhereService();
    return false;
  }

}
