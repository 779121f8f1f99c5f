/*
 * Returns its AlbumPermissionState argument unchanged, null included, through a single shared
 * stateless INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction313 implements Function1<AlbumPermissionState, AlbumPermissionState> {
   public static final IdentityFunction313 INSTANCE = new IdentityFunction313();

   @Override
   public final AlbumPermissionState invoke(AlbumPermissionState value) {
      return value;
   }
}
