// Stand-in for the MoPub SDK (no network): only what this app calls.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    AD_NOT_AVAILABLE
}
