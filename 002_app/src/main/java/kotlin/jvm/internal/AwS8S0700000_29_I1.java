/*
 * One-argument function object whose invoke runs one of two bodies chosen by tag: an activation
 * check against a sticker session, or a click action that starts a photo-to-sticker load. Each
 * constructor fills the same seven untyped fields with a different set of objects, so the casts in
 * each body work only when the instance was built with the matching constructor and tag. The
 * activation body reads a ContextState, updates the shared StickerSession in place and returns a
 * result object. The click body shows a loading dialog, sends an action to the controller and then
 * launches the loader in the stored scope.
 */
package kotlin.jvm.internal;

import app.ActivationFailure;
import app.ActivationSkipped;
import app.ActivationSuccess;
import app.ui.ChatActionController;
import app.ChatMessage2;
import app.ui.ContextState;
import app.CoroutineLauncher;
import app.LaunchScope;
import app.ui.Dispatchers2;
import app.ui.DismissReason4;
import app.HostActivity;
import app.ui.ImageSource2;
import app.LambdaBase;
import app.LoadingDialog;
import app.ui.MiniGameAppModel;
import app.Photo2StickerLoader;
import app.ReadinessState;
import app.SequenceSource;
import app.SessionGeneration;
import app.SessionStatus;
import app.StickerCallback;
import app.StickerSession;
import app.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS8S0700000_29_I1 extends LambdaBase implements Function1 {

    // selects which lambda body invoke runs
    public final int tag;
    /**
     * These fields are typed Object because each constructor stores different kinds of objects in
     * them; for example, assemblerRef holds a StickerSession from the first constructor and a
     * LoadingDialog from the second.
     */
    public Object assemblerRef;
    public Object scope;
    public Object bag;
    public Object stickerBridge;
    public Object activity;
    public Object viewModel;
    public Object callback;

    /**
     * Prepares the activation check: assemblerRef gets the session, stickerBridge the expected
     * source, scope the expected app, viewModel the expected generation, bag the readiness flags,
     * activity the sequence source and callback an optional Long key.
     */
    public AwS8S0700000_29_I1(StickerSession stickerSession, ImageSource2 imageSource2, MiniGameAppModel miniGameAppModel, SessionGeneration sessionGeneration, ReadinessState readinessState, SequenceSource sequenceSource, Long l, int n2) {
        this.tag = n2;
        super(1);
        this.assemblerRef = stickerSession;
        this.stickerBridge = imageSource2;
        this.scope = miniGameAppModel;
        this.viewModel = sessionGeneration;
        this.bag = readinessState;
        this.activity = sequenceSource;
        this.callback = l;
    }

    /**
     * Prepares the click action: scope gets the coroutine scope and bag the chat message, and the
     * other fields become the loader's inputs.
     */
    public AwS8S0700000_29_I1(HostActivity hostActivity, ChatMessage2 chatMessage2, LoadingDialog loadingDialog, ChatActionController chatActionController, StickerCallback stickerCallback, Photo2StickerViewModel photo2StickerViewModel, LifecycleCoroutineScope lifecycleCoroutineScope, int n2) {
        this.tag = n2;
        super(1);
        this.activity = hostActivity;
        this.bag = chatMessage2;
        this.assemblerRef = loadingDialog;
        this.stickerBridge = chatActionController;
        this.callback = stickerCallback;
        this.viewModel = photo2StickerViewModel;
        this.scope = lifecycleCoroutineScope;
    }

    /**
     * The checks run in a fixed order and the first mismatch decides the result: a detached gate
     * gives ActivationSkipped, then a source mismatch gives failure "instance", an app mismatch
     * "attempt" and a generation mismatch "generation". The session is written only after every
     * check passes.
     */
    public static final Object checkActivation(AwS8S0700000_29_I1 photo2StickerLambda, Object object) {
        ContextState contextState = (ContextState)object;
        if (!((StickerSession)photo2StickerLambda.assemblerRef).gate.isAttached()) {
            return ActivationSkipped.INSTANCE;
        }
        if (!Intrinsics.areEqual(contextState.source, photo2StickerLambda.stickerBridge)) {
            return new ActivationFailure("instance");
        }
        // The app must match both the incoming context and the session's current activeApp; if
        // either differs, the result is "attempt".
        if (!(Intrinsics.areEqual(contextState.app, photo2StickerLambda.scope) && Intrinsics.areEqual(((StickerSession)photo2StickerLambda.assemblerRef).activeApp, photo2StickerLambda.scope))) {
            return new ActivationFailure("attempt");
        }
        if (!Intrinsics.areEqual(contextState.generation, photo2StickerLambda.viewModel)) {
            return new ActivationFailure("generation");
        }
        ((StickerSession)photo2StickerLambda.assemblerRef).activeApp = (MiniGameAppModel)photo2StickerLambda.scope;
        ((StickerSession)photo2StickerLambda.assemblerRef).generation = (SessionGeneration)photo2StickerLambda.viewModel;
        ((StickerSession)photo2StickerLambda.assemblerRef).pendingResult = null;
        // bl is the second argument of ActivationSuccess and stays true only on the fully-ready
        // branch below.
        boolean bl = true;
        // All three readiness flags must be true to mark the session AVAILABLE with a fresh id
        // from the shared counter. Otherwise the id and token are cleared and the status becomes
        // LOADING. The app, generation and cleared pendingResult are written before this branch,
        // so they change in both cases.
        if (((ReadinessState)photo2StickerLambda.bag).visible && ((ReadinessState)photo2StickerLambda.bag).loaded && ((ReadinessState)photo2StickerLambda.bag).enabled) {
            ((StickerSession)photo2StickerLambda.assemblerRef).sequenceId = ((SequenceSource)photo2StickerLambda.activity).counter.incrementAndGet();
            // The token is fetched only when a Long key was supplied; when the key is null,
            // pendingToken keeps whatever value the session already had.
            if ((Long)photo2StickerLambda.callback != null) {
                ((StickerSession)photo2StickerLambda.assemblerRef).pendingToken = ((SequenceSource)photo2StickerLambda.activity).tokenFor((Long)photo2StickerLambda.callback);
            }
            ((StickerSession)photo2StickerLambda.assemblerRef).status = SessionStatus.AVAILABLE;
        } else {
            ((StickerSession)photo2StickerLambda.assemblerRef).sequenceId = null;
            ((StickerSession)photo2StickerLambda.assemblerRef).pendingToken = null;
            ((StickerSession)photo2StickerLambda.assemblerRef).status = SessionStatus.LOADING;
            bl = false;
        }
        // The snapshot is taken after every write, so it shows the new status and ids.
        return new ActivationSuccess(((StickerSession)photo2StickerLambda.assemblerRef).snapshot(), bl);
    }

    /**
     * Called with the clicked View. The dialog is shown and the controller receives PHOTO2STICKER
     * before the loader starts, and the same dialog instance is handed to the loader.
     */
    public static Object launchPhoto2Sticker(AwS8S0700000_29_I1 photo2StickerLambda, Object object) {
        View view = (View)object;
        ((LoadingDialog)photo2StickerLambda.assemblerRef).show();
        ((ChatActionController)photo2StickerLambda.stickerBridge).dispatchAction(DismissReason4.PHOTO2STICKER, null);
        // The view's context goes through unwrapContext before it is passed to the loader.
        Context context = ViewUtils.unwrapContext(view.getContext());
        // The loader gets the view model, unwrapped context, message, dialog, activity, callback
        // and view, and is launched in the stored scope with Dispatchers2.IO.
        CoroutineLauncher.launch$default((LaunchScope)photo2StickerLambda.scope, Dispatchers2.IO, null, new Photo2StickerLoader((Photo2StickerViewModel)photo2StickerLambda.viewModel, context, (ChatMessage2)photo2StickerLambda.bag, (LoadingDialog)photo2StickerLambda.assemblerRef, (Activity)photo2StickerLambda.activity, (StickerCallback)photo2StickerLambda.callback, view, null), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        // Tag 0 runs checkActivation and tag 1 runs launchPhoto2Sticker; any other tag returns
        // null without touching the fields.
        switch (this.tag) {
            case 0: {
                return AwS8S0700000_29_I1.checkActivation(this, object);
            }
            case 1: {
                return AwS8S0700000_29_I1.launchPhoto2Sticker(this, object);
            }
        }
        return null;
    }
}
