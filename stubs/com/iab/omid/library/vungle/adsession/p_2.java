// Stand-in for the OMID measurement SDK (vungle build, not served here): an ad session; f = its state publisher.
package com.iab.omid.library.vungle.adsession;

public class p_2 {
    private final Publisher publisher = new Publisher();

    public Publisher f() {
        return publisher;
    }

    // b = publish the device volume (nowhere to publish it here)
    public static class Publisher {
        public void b(float volume) {
        }
    }
}
