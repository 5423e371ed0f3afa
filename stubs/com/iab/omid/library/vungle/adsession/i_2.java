// Stand-in for the OMID measurement SDK (vungle build, not served here): why a view obstructs an ad.
package com.iab.omid.library.vungle.adsession;

public class i_2 {
}
