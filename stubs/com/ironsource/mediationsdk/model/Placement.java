// Stand-in for the ironSource SDK (no network): only what this app calls.
package com.ironsource.mediationsdk.model;

/** The placement a rewarded video was watched in. */
public class Placement {
    public Placement(String placementName) {
    }
}
