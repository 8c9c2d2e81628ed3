package ui.wheel;

import android.database.DataSetObserver;

import java.util.List;

/**
 * Abstract wheel adapter provides common functionality for adapters.
 */
public abstract class AbstractWheelAdapter implements ViewAdapter {
	// Observers
	public List<DataSetObserver> dataSetObservers;
}
