/*
 * Callback interface with separate no-argument hooks for failure and success.
 */
package com.bratalor.fbads.admob_ad;

public interface AmListener {

    void failed();
    void success();
}
