/*
 * Empty type passed to setMobad on the SDK base; it declares no methods.
 */
package com.vellalia.ad;

public interface MobAd {
}
