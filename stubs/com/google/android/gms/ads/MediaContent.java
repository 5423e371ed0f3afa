// Stand-in for Google Mobile Ads (not served here): the media of a native ad (a blank ad has none).
package com.google.android.gms.ads;

public class MediaContent {
}
