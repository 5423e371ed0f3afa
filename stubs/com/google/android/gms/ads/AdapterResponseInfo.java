// Stand-in for Google Mobile Ads (not served here): one mediation adapter's response; blank ads have none.
package com.google.android.gms.ads;

import android.os.Bundle;

public abstract class AdapterResponseInfo {
    public abstract String getAdSourceName();

    public abstract Bundle getCredentials();
}
