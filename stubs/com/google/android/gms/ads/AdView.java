// Stand-in for the Google Mobile Ads SDK's AdView, which MainActivity declares but never shows: the
// ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * An empty class here, not a ViewGroup as the SDK's AdView is.
 */
public class AdView {
}
