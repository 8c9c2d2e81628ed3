package ui.wheel;

import android.view.View;
import android.widget.LinearLayout;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

import java.util.LinkedList;
import java.util.List;

/**
 * View recycler for wheel views.
 */
public class ViewRecycler {
    // Cached views
    public List<View> recycledViews; // items view Cache
    /**
     * Both lists are created on first use and may be null before any recycling. recycledViews gets
     * views for valid items (every view when cyclic).
     */
    public List<View> unusedViews; // views outside the adapter's range

    public HorizontalWheelView wheel; // Wheel view

    public ViewRecycler(HorizontalWheelView wheelView) {
        wheel = wheelView;
    }

    // takes the first cached view out of the list
    public final View removeFirstView(List<View> list) {
        if (list != null && list.size() > 0) {
            View view = list.get(0);
            list.remove(0);
            return view;
        }
        return null;
    }

    // Recycle not visible views

    public int recycleViews(LinearLayout layout, int firstItemPos, Span range) {
        // index follows the item shown by child i. i only advances when a child is kept, because a
        // removal shifts the next child into slot i.
        int index = firstItemPos;
        for (int i = 0; i < layout.getChildCount(); ) {
            // For example, start 3 and count 5 keeps items 3 to 7.
            if (index < range.start || index > range.start + range.count - 1) {
                View view = layout.getChildAt(i);
                WheelTextAdapter adapter = (WheelTextAdapter) wheel.getViewAdapter();
                int adapterItemsCount = adapter.getItemsCount();
                // store in recycle views cache
                if ((index >= 0 && index < adapterItemsCount) || wheel.cyclic) {
                    // position of item
                    int itemPos = index;
                    while (itemPos < 0) {
                        itemPos += adapterItemsCount;
                    }
                    itemPos = itemPos % adapterItemsCount;

                    this.recycledViews = recycledViews == null ? new LinkedList<View>() : this.recycledViews;
                    this.recycledViews.add(view);
                } else {
                    this.unusedViews = unusedViews == null ? new LinkedList<View>() : this.unusedViews;
                    this.unusedViews.add(view);
                }

                // remove view from layout
                layout.removeViewAt(i);

                // the first child was removed, so the first item position moves on
                if (i == 0)
                    firstItemPos++;

            } else {
                i++;
            }
            index++;
        }
        // Increases only for children removed from the front, so two leading removals turn 5 into
        // 7.
        return firstItemPos;
    }

}
