/*
 * Dialog showing the flash_dismiss_dialog layout; its ok button only closes the dialog.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;

public class DismissDialog extends BaseDialog {
    public DismissDialog(@NonNull Context context) {
        super(context);

        setContentView(R.layout.flash_dismiss_dialog);

        findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
