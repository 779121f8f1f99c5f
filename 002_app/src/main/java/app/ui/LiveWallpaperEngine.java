/*
 * Wallpaper engine that forwards surface, visibility and command events to a delegate created
 * lazily from the owning AmeLiveWallpaper service. getEngineDelegate caches the created delegate,
 * and it returns null while the service has no delegate or creation throws, so each later call
 * tries again. Every callback runs the superclass handler first and then the delegate, and
 * swallows any throwable the delegate raises. When the surface is destroyed, the engine also
 * removes itself from the service's engineHolders.
 */
package app.ui;

import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.livewallpaper.AmeLiveWallpaper;
import com.ss.android.ugc.aweme.livewallpaper.IAmeLiveWallpaperDelegate;
import com.ss.android.ugc.aweme.livewallpaper.IAmeLiveWallpaperEngineDelegate;

public final class LiveWallpaperEngine extends WallpaperService.Engine {

  public final AmeLiveWallpaper wallpaper;
  public volatile IAmeLiveWallpaperEngineDelegate engineDelegate;

  public LiveWallpaperEngine(AmeLiveWallpaper service) {
    // Engine is an inner class of WallpaperService, so this qualified super call binds the engine
    // to the given service instance.
    service.super();
    wallpaper = service;
  }

  public final IAmeLiveWallpaperEngineDelegate getEngineDelegate() {
    // Read the volatile field once so that the check and the return see the same value.
    final IAmeLiveWallpaperEngineDelegate delegate = engineDelegate;
    if (delegate != null) {
      return delegate;
    }
    final IAmeLiveWallpaperDelegate wallpaperDelegate = wallpaper.getDelegate();
    if (wallpaperDelegate == null) {
      return null;
    }
    try {
      final IAmeLiveWallpaperEngineDelegate newDelegate = wallpaperDelegate.createEngineDelegate(wallpaper);
      engineDelegate = newDelegate;
      return newDelegate;
    } catch (Throwable t) {
      // Ignore
    }
    return null;
  }

  @Override
  public final Bundle onCommand(final String action, final int x, final int y, final int z, final Bundle extras, final boolean resultRequested) {
    final IAmeLiveWallpaperEngineDelegate delegate = getEngineDelegate();
    if (delegate != null) {
      try {
        // Only action, x and y are passed on, and the method returns null as the command result in
        // every case.
        delegate.onCommand(action, x, y);
      } catch (Throwable t) {
        // Ignore
      }
    }
    return null;
  }

  @Override
  public final void onSurfaceChanged(final SurfaceHolder holder,
                               final int format,
                               final int width,
                               final int height) {
    super.onSurfaceChanged(holder, format, width, height);
    final IAmeLiveWallpaperEngineDelegate delegate = getEngineDelegate();
    if (delegate != null) {
      try {
        delegate.onSurfaceChanged(holder, format, width, height);
      } catch (Throwable t) {
        // Ignore
      }
    }
  }

  @Override
  public final void onSurfaceCreated(final SurfaceHolder holder) {
    super.onSurfaceCreated(holder);
    final IAmeLiveWallpaperEngineDelegate delegate = getEngineDelegate();
    if (delegate != null) {
      try {
        delegate.onSurfaceCreated(holder);
      } catch (Throwable t) {
        // Ignore
      }
    }
  }

  @Override
  public final void onSurfaceDestroyed(final SurfaceHolder holder) {
    super.onSurfaceDestroyed(holder);
    final IAmeLiveWallpaperEngineDelegate delegate = getEngineDelegate();
    if (delegate != null) {
      try {
        delegate.onSurfaceDestroyed(holder);
      } catch (Throwable t) {
        // Ignore
      }
    }
    // Runs even when no delegate exists or the delegate threw, since those errors are caught
    // above.
    wallpaper.engineHolders.remove(this);
  }

  @Override
  public final void onVisibilityChanged(final boolean visible) {
    super.onVisibilityChanged(visible);
    final IAmeLiveWallpaperEngineDelegate delegate = getEngineDelegate();
    if (delegate != null) {
      try {
        delegate.onVisibilityChanged(visible);
      } catch (Throwable t) {
        // Ignore
      }
    }
  }
}
