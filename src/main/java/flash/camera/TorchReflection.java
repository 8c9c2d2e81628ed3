package flash.camera;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The platform's hidden torch switch, as older Motorola phones have it: setFlashlightEnabled(boolean)
 * of the "hardware" service, found by reflection. The constructor throws where the platform has no
 * such switch.
 */
public class TorchReflection {
    public final Object receiver;
    public final Method method;

    public TorchReflection() throws Exception {
        Method getService = Class.forName("android.os.ServiceManager").getMethod("getService", String.class);
        IBinder binder = (IBinder) getService.invoke(null, "hardware");
        Method asInterface = Class.forName("android.os.IHardwareService$Stub").getMethod("asInterface", IBinder.class);
        receiver = asInterface.invoke(null, binder);
        method = receiver.getClass().getMethod("setFlashlightEnabled", boolean.class);
    }
}
