/*
 * Wheel adapter type; it adds nothing to ViewAdapterMarker.
 */
package ui.wheel;

public interface ViewAdapter extends ViewAdapterMarker {
}
