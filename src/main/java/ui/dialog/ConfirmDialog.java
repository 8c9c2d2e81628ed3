/*
 * Yes/no dialog using the confirm_dialog layout. The no button only dismisses. The yes button
 * calls the listener's onConfirm when one is set, then dismisses.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import bright.led.torch.flashlight.R;

public class ConfirmDialog extends BaseDialog {
    /**
     * Read at click time, so replacing it after construction changes which listener fires.
     */
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, ConfirmListener listener) {
        super(context);

        setContentView(R.layout.confirm_dialog);

        this.listener = listener;

        findViewById(R.id.no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
