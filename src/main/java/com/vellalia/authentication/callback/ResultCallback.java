/*
 * Reports whether a check passed, together with an integer error code.
 */
package com.vellalia.authentication.callback;

public interface ResultCallback {

    void onResult(boolean passed, int errCode);

}
