/*
 * Stand-in for TopOn's ad info (no registry serves the SDK): the placement an ad played for and
 * its eCPM, which is 0 as no ad network pays the stand-in.
 */
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;

    private final double ecpm;

    public ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
