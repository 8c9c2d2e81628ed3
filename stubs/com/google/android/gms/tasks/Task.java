// Stand-in for the Play services Tasks API: only what this app calls. Continuations run on the
// executors given and pass on results and failures.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> whenDone = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    void complete(TResult result, Exception exception) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            actions = new ArrayList<>(whenDone);
            whenDone.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    /** Runs action on the completing thread, or at once when already complete. */
    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                whenDone.add(action);
                return;
            }
        }
        action.run();
    }

    /** Completes this task as other completes. */
    private void follow(Task<TResult> other) {
        if (other == null) {
            complete(null, new NullPointerException("Continuation returned null"));
            return;
        }
        other.whenComplete(() -> complete(other.result, other.exception));
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Executor executor, @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            Task<TContinuationResult> produced;
            try {
                produced = continuation.then(this);
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            next.follow(produced);
        }));
        return next;
    }

    /** Without an executor the continuation runs directly on the thread that completes this task. */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(Runnable::run, successContinuation);
    }

    /** A failure skips the continuation and is passed on. */
    @NonNull
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            @NonNull Executor executor, @NonNull SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return continueWithTask(executor, task -> exception != null
                ? Tasks.<TContinuationResult>forException(exception) : successContinuation.then(result));
    }

    /** The listener runs on the main thread (a main-looper post) once this task completes. */
    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        whenComplete(() -> mainHandler.post(() -> listener.onComplete(this)));
        return this;
    }
}
