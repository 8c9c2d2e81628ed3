/*
 * Draws a horizontal picker. Items from a WheelTextAdapter are placed in an off-screen horizontal
 * LinearLayout, which onDraw shifts so the current item sits under a centred selector. Drags go
 * through a WheelScroller to scrollingListener.onScroll and applyScroll, which turns scrollOffset
 * into whole-item moves via scrollToItem and notifies changedListeners. A tap off centre notifies
 * clickListeners. onMeasure and onDraw refill the items through the ViewRecycler, and onMeasure
 * creates itemsLayout before onLayout uses it. The adapter is cast to both WheelTextAdapter and
 * AbstractWheelAdapter.
 */
package bright.led.torch.flashlight.horizontalwheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import ui.wheel.AbstractWheelAdapter;
import ui.wheel.OnWheelScrolledListener;
import ui.wheel.Span;
import ui.wheel.ViewAdapter;
import ui.wheel.ViewAdapterMarker;
import ui.wheel.ViewRecycler;
import ui.wheel.WheelChangeListener;
import ui.wheel.WheelScroller;
import ui.wheel.WheelTextAdapter;
import ui.wheel.WheelValueListener;
import bright.led.torch.flashlight.R;

import java.util.LinkedList;
import java.util.List;

public class HorizontalWheelView extends View {

    /**
     * Every color here has alpha 00, so both edge gradients draw fully transparent.
     */
    public static final int[] EDGE_COLORS = new int[]{0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF};


    /**
     * Index of the selected item; scrollOffset holds the pixel drift from its centred position.
     */
    public int currentItem = 0;
    /**
     * Adapter position of the first child in itemsLayout; it can lie outside 0..count-1, since
     * ranges are centred on currentItem.
     */
    public int firstItem;
    public int visibleItems = 5;
    /**
     * Width of one item once measured; 0 means not known yet, and getItemWidth then falls back to
     * width / visibleItems.
     */
    public int itemWidthCache = 0;
    public int scrollOffset;
    public Drawable selectorDrawable;
    public boolean cyclic = false;

    /**
     * While true, onTouchEvent skips tap handling on release.
     */
    public boolean scrolling;

    // Recycle
    public ViewRecycler recycler = new ViewRecycler(this);
    // Adapters
    public ViewAdapter adapter;
    public LinearLayout itemsLayout;
    public WheelScroller scroller;
    public HorizontalViewListener listener;
    public GradientDrawable leftShadow;
    public GradientDrawable rightShadow;
    public List<OnWheelScrolledListener> changedListeners = new LinkedList<OnWheelScrolledListener>();
    public List<WheelChangeListener> scrollListeners = new LinkedList<WheelChangeListener>();
    public List<WheelValueListener> clickListeners = new LinkedList<WheelValueListener>();
    /**
     * Each scroller step is applied first, then the offset is clamped to one view width either way
     * and any running fling is stopped at the clamp.
     */
    public ScrollingListener scrollingListener = new ScrollingListener() {
        public void onScroll(int distance) {
            applyScroll(HorizontalWheelView.this, distance);

            /*
             * Limit maximum offset
             */
            int width = getWidth();
            if (scrollOffset > width) {
                scrollOffset = width;
                scroller.scroller.forceFinished(true);
            } else if (scrollOffset < -width) {
                scrollOffset = -width;
                scroller.scroller.forceFinished(true);
            }
        }
    };
    /**
     * A data change keeps the recycled views, while an invalidation clears every cache and
     * recentres.
     */
    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateItems(false);
        }

        @Override
        public void onInvalidated() {
            updateItems(true);
        }
    };

    public HorizontalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScroller();
    }

    public void initScroller() {
        scroller = new WheelScroller(this.getContext(), scrollingListener);
    }

    /**
     * With clearCache both recycler lists and the laid-out views are discarded and the offset
     * reset; otherwise the current views go back to the recycler against an empty Span. Either way
     * the next onDraw rebuilds them.
     */
    public void updateItems(boolean clearCache) {
        if (clearCache) {
            if (recycler.recycledViews != null) {
                recycler.recycledViews.clear();
            }
            if (recycler.unusedViews != null) {
                recycler.unusedViews.clear();
            }

            if (itemsLayout != null)
                itemsLayout.removeAllViews();
            scrollOffset = 0;
        } else {
            if (itemsLayout != null)
                recycler.recycleViews(itemsLayout, firstItem, new Span());
        }

        invalidate();
    }

    /**
     * An item needs a non-empty adapter; a cyclic wheel accepts any index because addItemView
     * wraps it, a plain one only 0..count-1.
     */
    public final boolean isItemValid(int itemIndex) {
        return (adapter != null && ((WheelTextAdapter) adapter).getItemsCount() > 0)
                && (cyclic || itemIndex >= 0 && itemIndex < ((WheelTextAdapter) adapter).getItemsCount());
    }

    public void scrollToItem(int index, boolean animated) {
        if (adapter == null || ((WheelTextAdapter) adapter).getItemsCount() == 0) {
            return;
        }

        // Out-of-range indexes wrap in cyclic mode (count 10: -3 becomes 7, 12 becomes 2) and are
        // ignored otherwise.
        int count = ((WheelTextAdapter) adapter).getItemsCount();
        if (index < 0 || index >= count) {
            if (cyclic) {
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                int itemsToScroll = index - currentItem;
                // Takes the shorter way round: count 10, current 1, target 9 gives 8 steps, but
                // scroll = 10 + 1 - 9 = 2 is shorter, so itemsToScroll becomes -2.
                if (cyclic) {
                    int scroll = count + Math.min(index, currentItem) - Math.max(index, currentItem);
                    if (scroll < Math.abs(itemsToScroll)) {
                        itemsToScroll = itemsToScroll < 0 ? scroll : -scroll;
                    }
                }
                // The pending offset is subtracted so the motion ends on the target's centre; the
                // index itself changes later, as applyScroll receives the steps.
                int distance = itemsToScroll * getItemWidth() - scrollOffset;
                scroller.smoothScroll(distance, 0);
            } else {
                // Immediate jump: reset the offset, notify with the old and new index, and let the
                // adapter restyle the highlight.
                scrollOffset = 0;
                int old = currentItem;
                currentItem = index;
                for (OnWheelScrolledListener listener : changedListeners) {
                    listener.onScrolled(this, old, currentItem);
                }
                ((WheelTextAdapter) adapter).highlightCurrent(HorizontalWheelView.this);
                invalidate();
            }
        }
    }

    /**
     * Creates the selector and edge drawables if missing, then measures itemsLayout, which must
     * already exist, to find the height. 10 px is reserved around the items. With items 40 px
     * tall: UNSPECIFIED gives 50, AT_MOST 100 gives 50, AT_MOST 45 keeps 45, and EXACTLY keeps the
     * given height. itemsLayout is then remeasured to exactly height - 10.
     */
    public final int computeHeight(int height, int heightMode) {
        int[] colors = EDGE_COLORS;

        if (selectorDrawable == null)
            selectorDrawable = getContext().getResources().getDrawable(R.drawable.img_layer_list_1);
        if (leftShadow == null)
            leftShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        if (rightShadow == null)
            rightShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);

        setBackgroundResource(R.drawable.discreete_center);
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(w, h);
        int measuredHeight = itemsLayout.getMeasuredHeight();

        if (heightMode != MeasureSpec.EXACTLY) {
            int max = Math.max(measuredHeight + 10, getSuggestedMinimumHeight());
            if (heightMode != MeasureSpec.AT_MOST || height >= max) {
                height = max;
            }
        }
        w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        h = MeasureSpec.makeMeasureSpec(height - 10, MeasureSpec.EXACTLY);
        itemsLayout.measure(w, h);
        return height;
    }


    /**
     * Adds scroll to the offset and moves the selection by whole items, moving one further once
     * more than half an item width is passed. Example with 100 px items, item 5 of 10, plain
     * wheel: offset 130 gives x 1, remainder 30, so item 4 with offset 30; offset 160 leaves
     * remainder 60, so item 3 with offset 160 - 200 = -40.
     */
    public static void applyScroll(HorizontalWheelView wheelView, int scroll) {
        wheelView.scrollOffset += scroll;
        int itemWidth = wheelView.getItemWidth();
        int x = wheelView.scrollOffset / itemWidth; // items
        int i = wheelView.currentItem - x;
        int count = ((WheelTextAdapter) wheelView.adapter).getItemsCount();
        int related = wheelView.scrollOffset % itemWidth;
        // Remainders up to half an item don't count toward another item.
        if (Math.abs(related) <= itemWidth / 2) {
            related = 0;
        }
        if (wheelView.cyclic && count > 0) {
            if (related > 0) {
                i--;
                x++;
            } else if (related < 0) {
                i++;
                x--;
            }

            while (i < 0) {
                i += count;
            }
            i %= count;
        } else if (i < 0) {
            x = wheelView.currentItem;
            i = 0;
        } else if (i >= count) {
            x = wheelView.currentItem - count + 1;
            i = count - 1;
        } else if (i > 0 && related > 0) {
            i--;
            x++;
        } else if (i < count - 1 && related < 0) {
            i++;
            x--;
        }
        // Saved because scrollToItem with animated false resets scrollOffset to 0.
        int pivotx = wheelView.scrollOffset;

        if (i != wheelView.currentItem) {
            wheelView.scrollToItem(i, false);
        } else {
            wheelView.invalidate();
        }

        // update offset
        wheelView.scrollOffset = pivotx - x * itemWidth;
        if (wheelView.scrollOffset > wheelView.getWidth()) {
            wheelView.scrollOffset = wheelView.scrollOffset % wheelView.getWidth() + wheelView.getWidth();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scrollToItem(index, false);
    }

    public ViewAdapterMarker getViewAdapter() {
        return adapter;
    }

    /**
     * Moves dataObserver from the old adapter to the new one, creating the observer list when
     * absent, then rebuilds with cleared caches.
     */
    public void setViewAdapter(ViewAdapter adapter) {
        if (this.adapter != null) {
            List<DataSetObserver> observers = ((AbstractWheelAdapter) this.adapter).dataSetObservers;
            if (observers != null) {
                observers.remove(dataObserver);
            }
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            AbstractWheelAdapter wheelAdapter = (AbstractWheelAdapter) this.adapter;
            if (wheelAdapter.dataSetObservers == null) {
                wheelAdapter.dataSetObservers = new LinkedList<>();
            }
            wheelAdapter.dataSetObservers.add(dataObserver);
        }
        updateItems(true);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        updateItems(false);
    }

    /**
     * Returns the positions to lay out: enough items centred on currentItem to cover the width,
     * widened for the offset, or null while item width is 0. Example: width 500, items 100, count
     * grows 1, 3, 5, so start current-2, count 5; an offset of 130 then makes it start current-4,
     * count 7.
     */
    private Span getItemsRange() {
        if (getItemWidth() == 0) {
            return null;
        }

        int i = currentItem;
        int first = i;
        int count = 1;

        while (count * getItemWidth() < getWidth()) {
            first--;
            count += 2;
        }

        if (scrollOffset != 0) {
            // A positive offset exposes one more item on the left; any offset adds one more slot,
            // and each whole item width it spans one more.
            if (scrollOffset > 0) {
                first--;
            }
            count++;

            int offset = scrollOffset / getItemWidth();
            first -= offset;
            count += Math.abs(offset);
        }
        return new Span(first, count);

    }

    /**
     * Adds one view to itemsLayout, at the front when first is true, and returns whether it did;
     * it returns false only when the adapter is missing or empty.
     */
    public final boolean addItemView(int itemNumber, boolean first) {
        View itemView = null;
        if (adapter != null && ((WheelTextAdapter) adapter).getItemsCount() != 0) {
            int count = ((WheelTextAdapter) adapter).getItemsCount();
            if (!isItemValid(itemNumber)) {
                // placeholder view for positions outside the items
                itemView = recycler.removeFirstView(recycler.unusedViews);
                WheelTextAdapter textAdapter = (WheelTextAdapter) adapter;
                if (itemView == null) {
                    itemView = textAdapter.createItemView(0, itemsLayout);
                }
            } else {
                // Cyclic positions are wrapped into 0..count-1; for example, -1 becomes count-1.
                while (itemNumber < 0) {
                    itemNumber = count + itemNumber;
                }
                itemNumber %= count;
                // A recycled view is reused before a new one is created.
                View cachedView = recycler.removeFirstView(recycler.recycledViews);
                WheelTextAdapter textAdapter = (WheelTextAdapter) adapter;
                if (itemNumber >= 0 && itemNumber < textAdapter.getItemsCount()) {
                    if (cachedView == null) {
                        itemView = textAdapter.createItemView(textAdapter.itemLayout, itemsLayout);
                    } else {
                        itemView = cachedView;
                    }
                    TextView textView = textAdapter.getTextView(itemView, textAdapter.textViewId);
                    ImageView imageView = textAdapter.getImageView(itemView, textAdapter.imageViewId);
                    // Each text and image view is registered with the adapter once.
                    if (!textAdapter.textViews.contains(textView)) {
                        textAdapter.textViews.add(textView);
                    }
                    if (!textAdapter.imageViews.contains(imageView)) {
                        textAdapter.imageViews.add(imageView);
                    }
                    if (textView != null) {
                        CharSequence text = textAdapter.items.get(itemNumber);
                        textView.setText(text == null ? "" : text);
                        // The icon shows only for items listed in the adapter's labels.
                        imageView.setVisibility(textAdapter.labels.contains(textAdapter.items.get(itemNumber)) ? View.VISIBLE : View.GONE);
                        // highlight the current item
                        if (itemNumber == currentItem) {
                            textView.setTextSize(WheelTextAdapter.selectedTextSize);
                            textView.setTextColor(Color.parseColor("#ffcc0d"));
                        } else {
                            textView.setTextSize(WheelTextAdapter.textSize);
                            textView.setTextColor(Color.parseColor("#80d2d2d2"));
                        }
                        // When itemLayout is -1 the adapter also styles the text view itself.
                        if (textAdapter.itemLayout == -1) {
                            textAdapter.configureTextView(textView);
                        }
                    }
                }
            }
        }
        if (itemView != null) {
            if (first) {
                itemsLayout.addView(itemView, 0);
            } else {
                itemsLayout.addView(itemView);
            }
            return true;
        }

        return false;
    }

    /**
     * Cached from the first child's width once that is non-zero; before then width / visibleItems
     * (500 / 5 = 100) is returned without caching.
     */
    private int getItemWidth() {
        if (itemWidthCache != 0) {
            return itemWidthCache;
        }
        if (itemsLayout != null
                && itemsLayout.getChildAt(0) != null) {
            itemWidthCache = itemsLayout.getChildAt(0).getWidth();
            return itemWidthCache;
        }
        return getWidth() / visibleItems;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    /**
     * Refills the visible items for the current range, lays them out again when the set changed,
     * then draws them shifted so the current item is centred, followed by the selector and edge
     * gradients.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean changed = false;
        if (adapter != null && ((WheelTextAdapter) adapter).getItemsCount() > 0) {
            Span range = getItemsRange();
            if (itemsLayout != null) {
                // Views outside the range go back to the recycler, which returns the new first
                // position.
                int recycle = recycler.recycleViews(itemsLayout, firstItem, range);
                changed = firstItem != recycle;
                firstItem = recycle;
            } else if (itemsLayout == null) {
                changed = true;
                itemsLayout = new LinearLayout(getContext());
                itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
            }

            if (!changed) {
                changed = (firstItem != range.start) || (itemsLayout.getChildCount() != range.count);
            }

            // If the kept views start inside the range, the missing ones are prepended to their
            // left; otherwise the range start is taken.
            if (firstItem > range.start && firstItem <= range.start + range.count - 1) {
                for (int i = firstItem - 1; i >= range.start; i--) {
                    if (addItemView(i, true)) {
                        firstItem = i;
                    } else {
                        break;
                    }
                }
            } else {
                firstItem = range.start;
            }
            int first = firstItem;
            // Append to the right until the layout holds range.count views.
            int i = itemsLayout.getChildCount();
            while (i < range.count) {
                // first advances only while nothing could be added and the layout is still empty.
                if (!addItemView(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                    first++;
                }
                i++;
            }

            firstItem = first;

            if (changed) {
                computeHeight(getHeight(), MeasureSpec.EXACTLY);
                int w = getWidth();
                int h = getHeight() - 10;
                itemsLayout.layout(0, 0, w, h);
            }

            canvas.save();

            // Scroll the canvas
            int l = (currentItem - firstItem) * getItemWidth();
            // Places the current child at the centre: width 500, items 100, currentItem 7,
            // firstItem 5 give l 200 and -(-200 + 200) = 0, so the third child (200 to 300) sits
            // centred before scrollOffset shifts it; the 5 px drop is half the 10 px reserved in
            // computeHeight.
            canvas.translate(-((getItemWidth() - getWidth()) / 2 + l) + scrollOffset, 5);

            itemsLayout.draw(canvas);
            canvas.restore();


            int center = getWidth() / 2;
            // The selector spans 1.2 item widths, 60 px either side of centre for 100 px items.
            int offset = (int) (getItemWidth() / 2 * 1.2);
            selectorDrawable.setBounds(center - offset, 0, center + offset, getHeight());
            selectorDrawable.draw(canvas);
        }

        // draw edges
        int edgeWidth = (int) (1.5 * getItemWidth());
        leftShadow.setBounds(0, 0, edgeWidth, getHeight());
        leftShadow.draw(canvas);
        rightShadow.setBounds(getWidth() - edgeWidth, 0, getWidth(), getHeight());
        rightShadow.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Relies on onMeasure having created itemsLayout.
        itemsLayout.layout(0, 0, r - l, b - t - 10);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int size = width;
        int mode = widthMode;
        if (itemsLayout != null) {
            recycler.recycleViews(itemsLayout, firstItem, new Span());
        } else if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        int end = currentItem + getVisibleItems() / 2;
        // Runs from the right end down and inserts each view at the front, so children stay in
        // ascending order and firstItem ends at the leftmost added; currentItem 0 with 5 visible
        // tries 2 down to -2.
        for (int i = end; i >= currentItem - getVisibleItems() / 2; i--) {
            if (addItemView(i, true)) {
                firstItem = i;
            }
        }

        height = computeHeight(height, heightMode);
        if (widthMode != MeasureSpec.EXACTLY) {
            if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
                itemWidthCache = itemsLayout.getChildAt(0).getMeasuredWidth();
            }
            int w = itemWidthCache;
            int itemsWidth = w * getVisibleItems();
            // Width is visibleItems item widths less a fifth of one: 100 px items and 5 visible
            // give 480, capped by the AT_MOST size.
            itemsWidth = itemsWidth - (w * 10) / 50;
            size = Math.max(itemsWidth, getSuggestedMinimumWidth());
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(size, width);
            }
        }
        setMeasuredDimension(size, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, even when disabled or without an adapter.
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves, parents may no longer take the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    // A tap is rounded to the nearest item from the centre: with 100 px items,
                    // +130 gives (130 + 50) / 100 = 1, -160 gives -210 / 100 = -2, and +40 gives
                    // 0, which reports nothing.
                    int distance = (int) event.getX() - getWidth() / 2;
                    int items = 0;
                    if (distance > 0) {
                        items = (distance + getItemWidth() / 2) / getItemWidth();
                    } else {
                        items = (distance - getItemWidth() / 2) / getItemWidth();
                    }
                    if (items != 0 && isItemValid(currentItem + items)) {
                        int itemIndex = currentItem + items;
                        for (WheelValueListener listener : clickListeners) {
                            listener.onValueChanged(this, itemIndex);
                        }
                    }
                }
                break;
        }

        // pass the touch on to the scroller
        int touchAction = event.getAction();
        // A new touch records the x position, stops any fling and drops pending scroller messages
        // 0 and 1.
        if (touchAction == MotionEvent.ACTION_DOWN) {
            scroller.lastTouchedX = event.getX();
            scroller.scroller.forceFinished(true);
            scroller.scrollHandler.removeMessages(0);
            scroller.scrollHandler.removeMessages(1);
        } else if (touchAction == MotionEvent.ACTION_MOVE) {
            // Each move sends the x change since the last event to scroller.listener, then records
            // the new position.
            int distance = (int) (event.getX() - scroller.lastTouchedX);
            if (distance != 0) {
                scroller.notifyScrollStart();
                scroller.listener.onScroll(distance);
                scroller.lastTouchedX = event.getX();
            }
        }
        // When the gesture detector does not take the release, the scroll is finished directly.
        if (!scroller.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            scroller.onScrollFinished();
        }

        return true;
    }

    public void setHorizontalViewListener(HorizontalViewListener listeners) {
        this.listener = listeners;
    }

    /**
     * Stops the current motion and replaces the scroller's Scroller so later scrolls use the given
     * interpolator.
     */
    public void setInterpolator(Interpolator interpolator) {
        scroller.scroller.forceFinished(true);
        scroller.scroller = new Scroller(scroller.context, interpolator);
    }

    /**
     * The scroller's listener: it knows its wheel, and the scroller's steps reach onScroll.
     */
    public abstract class ScrollingListener implements WheelScroller.ScrollListener {
        public final HorizontalWheelView wheel = HorizontalWheelView.this;

        public void scrollBy(int distance) {
            onScroll(distance);
        }
    }

    public interface HorizontalViewListener extends OnWheelScrolledListener {

    }

}
