/*
 * Runs a follow-up action when the editor player reports a finished seek, picking one of nineteen
 * actions by the type number given at construction. Most actions reach a Player2 through an editor
 * host taken from the target, then pause it, resume it or refresh its frame. One action resumes a
 * stored continuation, and one refreshes and restarts a text sticker preview and shows its texture
 * view. The class the target must have depends on the type, and a mismatch shows up as a
 * ClassCastException only when the seek completes. The seek code passed to onSeekDone plays no
 * part in choosing the action.
 */
package app.ui;

import android.view.TextureView;
import android.view.View;

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;

import kotlin.Unit;

public class SeekDoneHandler2 implements INLEListenerSeek {

    /**
     * Picks onSeekDone$N, from 0 to 18; fixed for the handler's life.
     */
    public final int type;
    /**
     * Object the chosen handler casts. For example, type 1 expects a Player2 and type 17 a
     * CancellableContinuation2.
     */
    public Object target;

    public SeekDoneHandler2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // One listener class serves several seek callers; the type picks the handler.
    @Override
    public final void onSeekDone(int i) {
        // Types outside 0 to 18 match no case, so the callback does nothing.
        switch (type) {
            case 0:
                onSeekDone$0(this, i);
                break;
            case 1:
                onSeekDone$1(this, i);
                break;
            case 2:
                onSeekDone$2(this, i);
                break;
            case 3:
                onSeekDone$3(this, i);
                break;
            case 4:
                onSeekDone$4(this, i);
                break;
            case 5:
                onSeekDone$5(this, i);
                break;
            case 6:
                onSeekDone$6(this, i);
                break;
            case 7:
                onSeekDone$7(this, i);
                break;
            case 8:
                onSeekDone$8(this, i);
                break;
            case 9:
                onSeekDone$9(this, i);
                break;
            case 10:
                onSeekDone$10(this, i);
                break;
            case 11:
                onSeekDone$11(this, i);
                break;
            case 12:
                onSeekDone$12(this, i);
                break;
            case 13:
                onSeekDone$13(this, i);
                break;
            case 14:
                onSeekDone$14(this, i);
                break;
            case 15:
                onSeekDone$15(this, i);
                break;
            case 16:
                onSeekDone$16(this, i);
                break;
            case 17:
                onSeekDone$17(this, i);
                break;
            case 18:
                onSeekDone$18(this, i);
                break;
        }
    }

    public static final void onSeekDone$0(SeekDoneHandler2 thisRef, int i) {
    	// Type 0 asks the component for its editor context. If either the context or its player is
    	// missing nothing happens; otherwise the current frame is refreshed.
    	Player2 player;
    	EditorHost3 editorHost = ((MagicDataLogicComponent) thisRef.target).getEditorContext();
    	if (editorHost != null && (player = editorHost.getPlayer()) != null) {
    		player.refreshFrame();
    	}
    }

    /**
     * Here the target is the player itself, paused with false.
     */
    public static final void onSeekDone$1(SeekDoneHandler2 thisRef, int i) {
    	((Player2) thisRef.target).pause(false);
    }

    public static final void onSeekDone$2(SeekDoneHandler2 thisRef, int i) {
    	// Types 2, 5, 6, 7 and 16 share this shape: get the host from a presenter, then resume
    	// play only if both the host and its player exist.
    	EditorHost3 editorHost = ((SmartTrimPanelPresenter) thisRef.target).getEditorHost();
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    /**
     * Types 3 and 4 hold the editor host directly and call its player without a null check, so a
     * missing player throws NullPointerException.
     */
    public static final void onSeekDone$3(SeekDoneHandler2 thisRef, int i) {
    	((EditorHost3) thisRef.target).getPlayer().pause(false);
    }

    public static final void onSeekDone$4(SeekDoneHandler2 thisRef, int i) {
    	((EditorHost3) thisRef.target).getPlayer().pause(false);
    }

    public static final void onSeekDone$5(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((TrimPanelPresenter) thisRef.target).getEditorHost();
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$6(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((TrimPanelPresenter) thisRef.target).getEditorHost();
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$7(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((TrimPanelPresenter) thisRef.target).getEditorHost();
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$8(SeekDoneHandler2 thisRef, int i) {
    	// Types 8 to 11 read the host from the fragment's featureEnabledCache field rather than
    	// through a getter. Their null checks match the presenter cases.
    	EditorHost3 editorHost = ((SmartTrimFragment) thisRef.target).featureEnabledCache;
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$9(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((SmartTrimFragment) thisRef.target).featureEnabledCache;
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$10(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((SmartTrimFragment) thisRef.target).featureEnabledCache;
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$11(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((SmartTrimFragment) thisRef.target).featureEnabledCache;
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    /**
     * Types 12 to 15 chain session, host and player with no null checks, so every link must be set
     * by the time the seek ends.
     */
    public static final void onSeekDone$12(SeekDoneHandler2 thisRef, int i) {
    	((SmartTrimSession) thisRef.target).editorHost.getPlayer().resumePlay(false);
    }

    public static final void onSeekDone$13(SeekDoneHandler2 thisRef, int i) {
    	((SmartTrimSession) thisRef.target).editorHost.getPlayer().resumePlay(false);
    }

    public static final void onSeekDone$14(SeekDoneHandler2 thisRef, int i) {
    	((SmartTrimSession) thisRef.target).editorHost.getPlayer().resumePlay(false);
    }

    public static final void onSeekDone$15(SeekDoneHandler2 thisRef, int i) {
    	((SmartTrimSession) thisRef.target).editorHost.getPlayer().resumePlay(false);
    }

    public static final void onSeekDone$16(SeekDoneHandler2 thisRef, int i) {
    	EditorHost3 editorHost = ((PlaybackPresenter) thisRef.target).getEditorHost();
    	if (editorHost != null) {
    		Player2 player = editorHost.getPlayer();
    		if (player != null) {
    			player.resumePlay(false);
    		}
    	}
    }

    public static final void onSeekDone$17(SeekDoneHandler2 thisRef, int i) {
    	// Type 17 resumes the stored continuation with Unit.INSTANCE, so completing the seek is
    	// what lets code waiting on that continuation proceed.
    	CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) thisRef.target;
    	cancellableContinuation2.resumeWith(Unit.INSTANCE);
    }

    public static final void onSeekDone$18(SeekDoneHandler2 thisRef, int i) {
    	// Type 18 acts on a text sticker preview whose player holder and texture view may each be
    	// absent.
    	View view = ((TextStickerPlayer) thisRef.target).textureView;
    	// Nothing to refresh while the preview view is gone.
    	if (view == null || view.getVisibility() != 8) {
    		// A null textureView also passes the check above, so the player steps still run. The
    		// frame is refreshed before play is called, and each step is skipped quietly when the
    		// holder or its player API is missing.
    		MediaConfigHolder mediaConfigHolder = ((TextStickerPlayer) thisRef.target).mediaPlayer;
    		if (mediaConfigHolder != null) {
    			PlayerApi playerApi = (PlayerApi) mediaConfigHolder.getPlayerApi();
    			if (playerApi != null) {
    				playerApi.refreshCurrentFrame();
    			}
    		}
    		MediaConfigHolder mediaConfigHolder2 = ((TextStickerPlayer) thisRef.target).mediaPlayer;
    		if (mediaConfigHolder2 != null) {
    			PlayerApi playerApi2 = (PlayerApi) mediaConfigHolder2.getPlayerApi();
    			if (playerApi2 != null) {
    				playerApi2.play();
    			}
    		}
    		// Once play has been requested, the view is set to visible (0) and full alpha 1.0, so
    		// it shows even if it was hidden or transparent before. Each read of textureView is
    		// null-checked on its own.
    		TextureView textureView = ((TextStickerPlayer) thisRef.target).textureView;
    		if (textureView != null) {
    			ViewUtils.setVisibility(textureView, 0);
    		}
    		TextureView textureView2 = ((TextStickerPlayer) thisRef.target).textureView;
    		if (textureView2 != null) {
    			ViewUtils.setAlpha(1.0f, textureView2);
    		}
    	}
    }
}
