// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
