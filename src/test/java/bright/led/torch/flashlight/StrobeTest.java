package bright.led.torch.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;
import flash.camera.CameraManager;
import flash.camera.StrobeTask;
import ui.wheel.WheelTextAdapter;

/** Job 4: the strobe wheel picks a frequency that blinks the flash; 0 stops it. */
public class StrobeTest extends AppTestBase {
    private MainActivity main;
    private HorizontalWheelView wheel;
    private int itemWidth;

    @Before
    public void openTorchScreen() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        wheel = main.findViewById(R.id.strobe_wheel);
        itemWidth = wheel.itemsLayout.getChildAt(0).getWidth();
        assertTrue(itemWidth > 0);
    }

    /**
     * A strobe thread left running would keep toggling the flash flag in the next test. A thread
     * that has only just started clears the flag as it begins, so the stop is repeated.
     */
    @After
    public void stopStrobe() throws InterruptedException {
        for (int i = 0; i < 30 && main != null && main.strobeThread != null && main.strobeThread.isAlive(); i++) {
            main.strobeTask.stopped = true;
            main.strobeThread.join(100);
        }
    }

    /**
     * The wheel's scroller reposts its step at once until its animation time has passed, and a
     * paused looper's clock stands still while it idles: so the clock moves a frame per step.
     */
    private void settle() {
        int steps = 0;
        while (wheel.scroller.snapping || !wheel.scroller.scroller.isFinished()) {
            assertTrue("the wheel never settles", ++steps < 1000);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        idle();
    }

    private void touch(int action, long time, float x) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 10, 0));
    }

    /** A slow drag (no fling) by dx pixels from the centre, then the snap. */
    private void drag(int dx) {
        float x = wheel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, x);
        touch(MotionEvent.ACTION_MOVE, t + 200, x + dx / 2f);
        touch(MotionEvent.ACTION_MOVE, t + 400, x + dx);
        touch(MotionEvent.ACTION_UP, t + 600, x + dx);
        settle();
    }

    private TextView itemText(String label) {
        for (int i = 0; i < wheel.itemsLayout.getChildCount(); i++) {
            TextView text = wheel.itemsLayout.getChildAt(i).findViewById(R.id.item_text);
            if (label.contentEquals(text.getText())) {
                return text;
            }
        }
        throw new AssertionError("no item " + label);
    }

    private boolean blinks() throws InterruptedException {
        boolean[] seen = new boolean[2];
        await(() -> {
            seen[FlashLightApplication.isFlashOn ? 1 : 0] = true;
            return seen[0] && seen[1];
        });
        return seen[0] && seen[1];
    }

    @Test
    public void dragPicksAFrequencyThatBlinksTheFlashAndZeroStopsIt() throws Exception {
        drag(-2 * itemWidth);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(2, StrobeTask.instance.frequency);
        assertTrue(main.strobeThread.isAlive());
        assertTrue("the flash blinks", blinks());

        drag(2 * itemWidth);
        assertEquals(0, wheel.getCurrentItem());
        main.strobeThread.join(2000);
        assertFalse("0 stops the strobe", main.strobeThread.isAlive());
        assertFalse(FlashLightApplication.isFlashOn);
        assertFalse("the preview stops with the light", shadowOf(CameraManager.camera).isPreviewing());
    }

    /** Held two items past the first one, the wheel still shows its items. */
    @Test
    public void dragPastTheFirstItemKeepsTheItemsShown() {
        float x = wheel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, x);
        touch(MotionEvent.ACTION_MOVE, t + 200, x + 2 * itemWidth);
        draw();
        itemText("0");
        touch(MotionEvent.ACTION_UP, t + 400, x + 2 * itemWidth);
        settle();
        assertEquals(0, wheel.getCurrentItem());
    }

    /** Draws a frame as the device would after the wheel invalidates; it adds the item views in range. */
    private void draw() {
        wheel.draw(new Canvas(Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void assertHighlighted(String label, boolean highlighted) {
        float selected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, WheelTextAdapter.selectedTextSize,
                main.getResources().getDisplayMetrics());
        TextView text = itemText(label);
        assertEquals("item " + label, highlighted, Math.abs(text.getTextSize() - selected) < 0.01f);
        assertEquals("item " + label, highlighted, text.getCurrentTextColor() == Color.parseColor("#ffcc0d"));
    }

    /** A tap two items right of the centre, then the snap. */
    private void tapTwoItemsRight() {
        float x = wheel.getWidth() / 2f + 2 * itemWidth;
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, x);
        touch(MotionEvent.ACTION_UP, t + 50, x);
        settle();
        draw();
    }

    @Test
    public void tapOnAnItemPicksItAndHighlightsIt() {
        tapTwoItemsRight();
        assertEquals(2, wheel.getCurrentItem());
        tapTwoItemsRight();
        assertEquals(4, wheel.getCurrentItem());
        assertEquals(4, StrobeTask.instance.frequency);
        assertHighlighted("4", true);
        assertHighlighted("2", false);
    }

    @Test
    public void cyclicWheelWrapsScrollToItemAndHighlightsTheItemItJumpsTo() {
        wheel.scrollToItem(-1, false);
        assertEquals("a plain wheel ignores an index out of range", 0, wheel.getCurrentItem());

        wheel.setCyclic(true);
        wheel.scrollToItem(-3, false);
        assertEquals(7, wheel.getCurrentItem());
        draw();
        assertHighlighted("7", true);
        assertHighlighted("0", false);

        wheel.scrollToItem(12, false);
        assertEquals(2, wheel.getCurrentItem());
    }

    @Test
    public void partialDragSnapsBackToAWholeItem() {
        drag(-itemWidth / 4);
        assertEquals("less than half an item keeps the item", 0, wheel.getCurrentItem());
        assertEquals(0, wheel.scrollOffset);

        drag(-itemWidth * 3 / 4);
        assertEquals("more than half an item moves on", 1, wheel.getCurrentItem());
        assertEquals(0, wheel.scrollOffset);
        assertEquals(1, StrobeTask.instance.frequency);
    }
}
