// Stand-in for the AdMob mediation adapter (not served here): only names the extras' owner.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
