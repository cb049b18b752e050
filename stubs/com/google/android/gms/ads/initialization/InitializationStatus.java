// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the ad service is not rebuilt here.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the SDK's interface, which has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
