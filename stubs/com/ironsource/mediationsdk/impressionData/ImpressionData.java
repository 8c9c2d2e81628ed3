// Stand-in for the ironSource SDK (no network): only what this app calls.
package com.ironsource.mediationsdk.impressionData;

/** Data about one shown ad; the stand-in carries no revenue details. */
public class ImpressionData {
    private final String adUnit;

    public ImpressionData(String adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public String toString() {
        return "ImpressionData{adUnit=" + adUnit + "}";
    }
}
