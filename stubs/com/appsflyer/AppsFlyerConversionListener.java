// Stand-in for the AppsFlyer SDK (not served here): the code passes none.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
