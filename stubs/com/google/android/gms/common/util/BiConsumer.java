// Stand-in for Play services' BiConsumer: only what this app calls.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
