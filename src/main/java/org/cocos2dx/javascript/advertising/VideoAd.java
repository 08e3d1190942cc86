package org.cocos2dx.javascript.advertising;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.cocos2dx.javascript.AppActivity;

public class VideoAd {
    private static final String TAG = "VideoAd";
    /**
     * Created on the first getInstance call.
     */
    private static VideoAd instance;
    private boolean rewarded = false;

    public static VideoAd getInstance() {
        if (instance == null) {
            instance = new VideoAd();
        }
        return instance;
    }

    // 显示视频广告
    public void showVideoAd(String placement) {
        // Only onReward sets this flag, and the close callback reads it to choose success or
        // failure, so it is cleared for each new show.
        rewarded = false;
        // A new ad object is made on every call. The placement argument is not its ID; it only
        // gates showing and reporting.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(AppActivity._activity, "YOUR_TOPON_PLACEMENT_ID");
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // Set once the ad is closed: the game already has its result, and the reload then
            // only caches the next ad.
            private boolean closed = false;

            @Override
            public void onRewardedVideoAdLoaded() {
                if (!closed && !"".equals(placement)) rewardVideoAd.show(AppActivity._activity);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + error.getFullErrorInfo());
                if (!closed) AppActivity.onfaileCallback();     // 广告加载失败
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                // An empty placement turns off all reporting.
                if (!"".equals(placement)) AppActivity.reportAdStart(placement);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
                // The end is reported once, on close, with whether a reward was granted.
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + error.getFullErrorInfo());
                if (!"".equals(placement)) AppActivity.reportAdEnd(placement, false);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                closed = true;
                rewardVideoAd.load();
                if (rewarded) {
                    AppActivity.onSuccessCallback();  // 观看完成
                } else {
                    AppActivity.onfaileCallback();    // 观看失败
                }
                // The end report carries whether a reward was granted.
                if (!"".equals(placement)) AppActivity.reportAdEnd(placement, rewarded);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                if (!"".equals(placement)) AppActivity.reportAdDownLoad(placement);
            }

            @Override
            public void onReward(ATAdInfo info) {
                rewarded = true;
                Log.e("onReward：", info.toString());
                AppActivity.reportAdDownLoadEcpm(info.getEcpm());
            }

        });
        // Shows at once when a placement is given and an ad is already loaded. Otherwise it
        // loads, and onRewardedVideoAdLoaded shows the ad when a placement is given.
        if (!"".equals(placement) && rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(AppActivity._activity);
        } else {
            rewardVideoAd.load();
        }

    }

}
