/*
 * Stand-in for TopOn's rewarded video ad (no registry serves the SDK). It fetches and plays no
 * video: a load makes the placement ready once the SDK is initialised, and a show of a ready
 * placement uses the ad up and plays it through with a reward.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ATRewardVideoAd {

    /**
     * The ready placements of each application, kept across ad objects as the SDK caches what it
     * loaded.
     */
    private static final Map<Context, Set<String>> READY_PLACEMENTS = new WeakHashMap<>();

    private final Context context;

    private final String placementId;

    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (!ATSDK.isInitialized(context)) {
            listener.onRewardedVideoAdFailed(new AdError("2002", "SDK not initialised"));
            return;
        }
        readyPlacements().add(placementId);
        // Here the loaded callback runs before load returns, unlike the real SDK, which reports
        // the result only after its network request completes.
        listener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return readyPlacements().contains(placementId);
    }

    public void show(Activity activity) {
        if (!readyPlacements().remove(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4001", "no ad ready for " + placementId), null);
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, 0);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }

    private Set<String> readyPlacements() {
        return READY_PLACEMENTS.computeIfAbsent(context.getApplicationContext(), app -> new HashSet<>());
    }
}
