/*
 * Empty marker interface at the root of the wheel adapter types.
 */
package ui.wheel;

public interface ViewAdapterMarker {
}
