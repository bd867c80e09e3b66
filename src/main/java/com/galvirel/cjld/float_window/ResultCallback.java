/*
 * Two-outcome callback contract: implementers receive either onSuccess or onFail, with no payload
 * in either case.
 */
package com.galvirel.cjld.float_window;

public interface ResultCallback {
    void onSuccess();

    void onFail();
}
