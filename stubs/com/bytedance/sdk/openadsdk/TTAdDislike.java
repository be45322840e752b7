// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
