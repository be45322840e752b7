// Stand-in for the AnyThink (TopOn) ad SDK, which no registry here serves: no network, every
// request fills with a plain placeholder ad, and callbacks come later on the main looper.
package com.anythink.splashad.api;

/** The small view a splash may leave on screen after it is dismissed; the stand-in leaves none. */
public interface IATSplashEyeAd {
}
