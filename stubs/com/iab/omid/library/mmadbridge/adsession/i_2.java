// Stand-in for the OMID measurement SDK (mmadbridge build, not served here): why a view obstructs an ad.
package com.iab.omid.library.mmadbridge.adsession;

public class i_2 {
}
