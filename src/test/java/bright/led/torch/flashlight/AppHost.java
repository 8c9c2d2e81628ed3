/*
 * Robolectric test that hosts the whole app as a scriptable device. run grants every permission
 * the manifest requests, opens the launcher activity, lets ten seconds of app time pass, then
 * hands each command to step. step acts on the showing dialog if there is one and otherwise on the
 * top screen, then idles the main looper, follows activity starts and finishes, and prints the
 * visible view tree. Screens are kept in a stack of ActivityControllers whose lifecycle calls
 * follow a device's order, and show also reports any toast that appeared since the last command.
 */
package bright.led.torch.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;
import ui.wheel.WheelScroller;
import ui.wheel.WheelTextAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app the way a device would under Robolectric, the host here, and takes commands:
 * tap ID, drag ID DX, back, wait MS, start CLASS, shot FILE.png. They come from -Dcommands="a;b"
 * or else from standard input, one a line. What is on screen is printed after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Stack of live screens with the top first; peek gives the screen that commands act on.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private Application app;
    /**
     * Number of toasts already reported, so that each toast is printed only once.
     */
    private int toasts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Granting every requested permission lets screens skip their runtime prompts;
        // MainActivity, for one, then sets up the camera at once.
        shadowOf(app).grantPermissions(permissions);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("launch");
        // Ten seconds of app time, in 10 ms slices, let delayed work posted at launch run before
        // the first command.
        step("wait 10000");

        String given = System.getProperty("commands", "");
        if (!given.isEmpty()) {
            // Example: -Dcommands="tap flash_btn; wait 500" runs two steps; each part is trimmed,
            // and an empty part returns from step without printing.
            for (String command : given.split(";")) {
                step(command.trim());
            }
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            // Reads commands until end of input.
            for (String line; (line = in.readLine()) != null; ) {
                step(line.trim());
            }
        }
    }

    private void step(String command) throws Exception {
        // Splitting into at most two words keeps spaces in the argument: "drag strobe_wheel -300"
        // gives the word "drag" and the argument "strobe_wheel -300".
        String[] words = command.split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        // Looked up before acting, so a dialog that this command opens is only acted on by the
        // next command.
        Dialog dialog = openDialog();
        switch (words[0]) {
            case "tap":
                View view = find(arg, dialog);
                if (view != null) {
                    view.performClick();
                }
                break;
            case "drag":
                String[] target = arg.split("\\s+");
                View dragged = find(target[0], dialog);
                if (dragged != null) {
                    drag(dragged, Float.parseFloat(target[1]));
                }
                break;
            case "back":
                if (dialog != null) {
                    // Back reaches an open dialog first, as on a device where the dialog takes the
                    // key.
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                pass(Long.parseLong(arg));
                break;
            case "start":
                open(new Intent().setClassName(app, arg));
                break;
            case "shot":
                View root = dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
                // A view not yet laid out has zero size, and the 1-pixel minimum keeps
                // createBitmap from throwing.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            case "":
                return;
            default:
                System.out.println("commands: tap ID, drag ID DX, back, wait MS, start CLASS, shot FILE.png");
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        show(command);
    }

    private View find(String name, Dialog dialog) {
        // Ids are resolved by resource name in the app's package; an unknown name gives 0, and no
        // view is found for it.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        // The dialog is searched first, then the top screen behind it.
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            System.out.println("no view " + name);
        }
        return view;
    }

    /**
     * A slow finger drag (no fling) from the view's centre by dx pixels, then the wheel's settling
     * and a moment for what it set off.
     */
    private void drag(View view, float dx) throws InterruptedException {
        // Example: dx -300 gives moves at 0, -150 and -300 and a lift at -300, each 200 ms after
        // the last, so there is no speed left at the lift for a fling.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] moved = {0, dx / 2, dx, dx};
        for (int i = 0; i < actions.length; i++) {
            if (i > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(200));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], x + moved[i], y, 0));
        }
        // The scroller reposts its step at once until its animation time has passed, and a paused
        // looper's clock stands still while it idles: so the clock moves a frame per step.
        if (view instanceof HorizontalWheelView) {
            WheelScroller scroller = ((HorizontalWheelView) view).scroller;
            while (scroller.snapping || !scroller.scroller.isFinished()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // 100 ms more lets a strobe thread started by the settle run a little before the screen is
        // printed.
        pass(100);
    }

    /** Time passes for the app's own threads (the strobe's) as for its main looper. */
    private void pass(long ms) throws InterruptedException {
        // The real sleep lets background threads advance while the paused main looper's clock
        // moves by the same 10 ms; any positive value under 10, such as 5, still runs one slice.
        for (long passed = 0; passed < ms; passed += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    // As on a device: the old screen pauses, the new one comes up, then the old one stops.
    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = screens.peek();
        if (previous != null) {
            previous.pause();
        }
        // The class comes from the intent's component; follow skips started intents that have
        // none.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    // Opens what the app started, closes what it finished.
    private void follow() throws Exception {
        // Repeats until a pass changes nothing, because opening or closing one screen can start or
        // finish another.
        for (boolean changed = true; changed; ) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            // Iterates over a copy so that screens can be removed inside the loop.
            for (ActivityController<? extends Activity> screen : screens.toArray(new ActivityController[0])) {
                if (screen.get().isFinishing()) {
                    // As on a device: the finished top screen pauses, the one below comes back
                    // (restart starts it), and only then the finished one stops. A covered one is
                    // already stopped.
                    boolean wasTop = screen == screens.peek();
                    screens.remove(screen);
                    if (wasTop) {
                        screen.pause();
                        if (!screens.isEmpty()) {
                            screens.peek().restart().resume();
                        }
                        screen.stop();
                    }
                    // Every finished screen is destroyed, whether it was on top or covered.
                    screen.destroy();
                    changed = true;
                }
            }
            // Runs what the lifecycle calls posted before the next pass checks again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity top() {
        return screens.peek().get();
    }

    private Dialog openDialog() {
        // Only the most recently created dialog is considered, and only while it is showing; an
        // older dialog still open beneath it is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void show(String command) {
        System.out.println("> " + command);
        if (screens.isEmpty()) {
            System.out.println("the app has closed");
            return;
        }
        System.out.println("screen: " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView(), "  ");
        Dialog dialog = openDialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // The count only grows, so comparing it with the stored count prints only the latest of
        // any new toasts.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        // A hidden view hides its whole subtree from the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only app resource ids get a name: their top byte is 0x7f, as 0x7f0a0012 >>> 24 gives
        // 0x7f, while framework ids such as android.R.id.content have a different top byte.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof HorizontalWheelView) {
            HorizontalWheelView wheel = (HorizontalWheelView) view;
            // A wheel prints the adapter label at its current item, read through the adapter's
            // items list.
            System.out.println(indent + "wheel at " + ((WheelTextAdapter) wheel.adapter).items.get(wheel.getCurrentItem()) + "  (" + id + ")");
        } else if (view instanceof Button) {
            System.out.println(indent + "[" + ((Button) view).getText() + "]" + (id != null ? " " + id : ""));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText() + (id != null ? "  (" + id + ")" : ""));
        } else if (view.hasOnClickListeners() && id != null) {
            System.out.println(indent + "(" + id + ")");
        }
        // Children print at the same indent, so the output is a flat list in tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
