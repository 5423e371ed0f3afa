// Stand-in for Play Core in-app update (not served here): the state of an install; no update is found, so none is made.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();
}
