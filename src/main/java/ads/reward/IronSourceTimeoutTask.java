/*
 * Runs once after a delay to give up on a pending IronSource request. If the dialog still wants a
 * reward and no video is available, it resets the dialog to its Unlock state, makes it clickable
 * again and shows a failure toast.
 */
package ads.reward;

import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;

public class IronSourceTimeoutTask implements  Runnable {
    public final IronSourceRewardListener listener;

    public IronSourceTimeoutTask(IronSourceRewardListener ironSourceRewardListener) {
    listener = ironSourceRewardListener;
    }

    @Override
    public void run() {
        if (listener.request != null && listener.request.rewardRequested) {
            if (!IronSource.isRewardedVideoAvailable()) {
                listener.request.statusText.setText("Unlock");
                listener.request.container.setClickable(true);
                listener.request.rewardRequested = false;
                Toast.makeText(listener.activity, "Fail to load ad", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
