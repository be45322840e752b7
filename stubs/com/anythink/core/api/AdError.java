// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:[" + code + "] desc:[" + desc + "]";
    }
}
