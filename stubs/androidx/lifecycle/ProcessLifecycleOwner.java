// Stand-in for lifecycle-process's ProcessLifecycleOwner: ON_START when the app's first activity
// starts or the app comes back from the background, ON_STOP when its last started activity stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private int startedCount;

    /**
     * The owner of the current application, found without any call from the app. A new
     * application (each Robolectric test has one) gets a fresh owner.
     */
    @NonNull
    public static synchronized ProcessLifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.application != app) {
            instance = new ProcessLifecycleOwner(app);
        }
        return instance;
    }

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new ActivityCounter());
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void dispatch(Lifecycle.Event event) {
        lifecycle.state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(lifecycle.observers.values())) {
            observer.onStateChanged(this, event);
        }
    }

    private final class ProcessLifecycle extends Lifecycle {
        final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        State state = State.CREATED;

        /** Observers get their events through the app's generated adapters, via Lifecycling. */
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, eventObserver);
            // One added while the app is in the foreground catches up with ON_START.
            if (state == State.STARTED) {
                eventObserver.onStateChanged(ProcessLifecycleOwner.this, Event.ON_START);
            }
        }

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {
            observers.remove(observer);
        }

        @NonNull
        @Override
        public State getCurrentState() {
            return state;
        }
    }

    /** Counts started activities; the process start is sent after the activity's own onStart. */
    private final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostStarted(@NonNull Activity activity) {
            startedCount++;
            if (startedCount == 1) {
                dispatch(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (startedCount == 0) {
                return;
            }
            startedCount--;
            if (startedCount == 0) {
                dispatch(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
