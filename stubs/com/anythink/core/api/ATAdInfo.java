// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.core.api;

/** What is known of a shown ad: its placement, and the stand-in as its one ad source. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return "stand-in";
    }
}
