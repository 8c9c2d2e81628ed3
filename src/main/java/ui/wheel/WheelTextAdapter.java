/*
 * Adapter holding the wheel's item strings and the TextViews and ImageViews made for them, with
 * helpers to create an item view and find its text and image views. highlightCurrent restyles
 * every tracked TextView: a view whose text equals the current item's string gets the selected
 * size and a highlight colour, and the others get the normal size and a dimmed colour. Both sizes
 * are static, so constructing any adapter changes them for every instance.
 */
package ui.wheel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bright.led.torch.flashlight.R;
import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter that customize views using {@link TextView}
 */
public class WheelTextAdapter extends AbstractWheelAdapter {
    // Text settings
    public static int textSize = 14;
    public int textColor = 0xFF101010;
    public static int selectedTextSize = 24;
    /**
     * configureTextView applies this size, not the static sizes.
     */
    public int itemTextSize = 24;

    // Current value
    public int currentIndex = 0;

    // Wheel item resources
    public int itemLayout;

    public int textViewId, imageViewId;
    /**
     * highlightCurrent reads imageViews with the same index as textViews, so it must hold at least
     * as many entries, and each entry must cast to its view type.
     */
    public ArrayList<View> textViews;
    public ArrayList<View> imageViews;
    

    public List<String> items;
    public List<String> labels;

    public LayoutInflater inflater;
    
    // Context
    public Context context;

    public WheelTextAdapter(Context context,  List<String> items, List<String> labels, int curIndex, int textSizeSelected, int textSizeNormal)
    {
        itemLayout = R.layout.horizontal_wheel_item;
        textViewId = 0;
        currentIndex = curIndex;
        textViews = new ArrayList<View>();
        imageViews = new ArrayList<View>();
        this.context = context;
        selectedTextSize = textSizeSelected;
        textSize = textSizeNormal;
        // Used by createItemView to inflate layouts.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.items = items;
        this.labels = labels;

        textViewId = R.id.item_text;
        imageViewId = R.id.item_image;
    }

    /**
     * setTextSize with a plain number is in sp, so itemTextSize 24 means 24 sp.
     */
    public void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(itemTextSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    /**
     * With imageId 0, returns the view itself if it is an ImageView, else null. Otherwise returns
     * the child with that id, or null when there is none. A child with that id that is not an
     * ImageView raises IllegalStateException.
     */
    public final ImageView getImageView(View imageSpace, int imageId) {
        try {
            if (imageId == 0) {  // if no image view id was specified
                return (imageSpace instanceof ImageView) ? (ImageView)imageSpace : null;
            } else {
                return (ImageView)imageSpace.findViewById(imageId);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Same lookup rules as getImageView, applied to a TextView.
     */
    public final TextView getTextView(View imageSpace, int textViewId) {
        try {
            if (textViewId == 0) {  // if no text view id was specified
                return (imageSpace instanceof TextView) ? (TextView)imageSpace : null;
            } else {
                return (TextView)imageSpace.findViewById(textViewId);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
    }

    /**
     * -1 builds a plain TextView and 0 returns null. Any other value is inflated as a layout using
     * the parent's layout params, without attaching it to the parent.
     */
    public final View createItemView(int itemResource, ViewGroup parent) {
        switch (itemResource) {
            case -1:
                return new TextView(context);

            case 0:
                return null;
            default:
                return inflater.inflate(itemResource, parent, false);
        }
    }


    /**
     * Matches by text, not position, so TextViews holding the same string are highlighted
     * together. Throws IndexOutOfBoundsException if getCurrentItem is outside items.
     */
    public void highlightCurrent(HorizontalWheelView wheel) {
        int currentPos = wheel.getCurrentItem();

        String currentLabel = items.get(currentPos);

        int vCount = textViews.size();
        for (int i = 0; i < vCount; i++) {
            TextView view = (TextView) textViews.get(i);
            ImageView imageView = (ImageView) imageViews.get(i);
            String itemLabel = view.getText().toString();
            if (currentLabel.equals(itemLabel)) {
                view.setTextSize(selectedTextSize);
                // The colours are in #AARRGGBB form and parsed on every call; the dimmed one has
                // alpha 0x80, about half opacity.
                view.setTextColor(Color.parseColor("#ffcc0d"));
            } else {
                view.setTextSize(textSize);
                view.setTextColor(Color.parseColor("#80d2d2d2"));
            }
        }

    }
}
