/*
 * Delivers onDisconnected for the stored controller to whichever controller callback it is run
 * with.
 */
package session.callback;

import androidx.media2.session.MediaController;

public final class DisconnectRunnable implements MediaController.ControllerCallbackRunnable {
    public final MediaController controller;


    @Override
    public final void run(MediaController.ControllerCallback callback) {
        callback.onDisconnected(this.controller);
    }

    public DisconnectRunnable(MediaController controller) {
        this.controller = controller;
    }
}
