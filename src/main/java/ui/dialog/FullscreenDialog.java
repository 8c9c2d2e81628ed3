/*
 * Dialog with the FullscreenDialog style whose window spans the full width, wraps its content
 * height and sets the fullscreen window flag. When it is built from an activity, it also sets that
 * activity's status bar to colorPrimaryDark.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;

public class FullscreenDialog extends Dialog {
    public FullscreenDialog(@NonNull Context context) {
        super(context, R.style.FullscreenDialog);

        android.view.WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width and height change.
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // No owner activity is set yet, so the activity that opens the dialog gets the colour.
        Activity activity = context instanceof Activity ? (Activity) context : getOwnerActivity();
        if (activity != null) {
            // setStatusBarColor exists from API 21 onward.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
    }
}
