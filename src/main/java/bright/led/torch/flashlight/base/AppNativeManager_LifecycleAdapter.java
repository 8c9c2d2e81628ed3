/*
 * Passes process lifecycle events to AppNativeManager. callMethods ignores the any-event pass and
 * acts only on ON_START. When a MethodCallsLogger is present, it calls onStart only if the logger
 * approves the call.
 */
package bright.led.torch.flashlight.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppNativeManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppNativeManager mReceiver;

  public AppNativeManager_LifecycleAdapter(AppNativeManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
  }
}
