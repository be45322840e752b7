// Stand-in for the CSJ (Pangle) ad SDK, which no registry here serves: no network, every load
// fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
