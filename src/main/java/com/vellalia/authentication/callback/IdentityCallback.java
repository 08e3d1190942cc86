/*
 * Receives the name and ID card number from the input dialog once they pass its checks.
 */
package com.vellalia.authentication.callback;

public interface IdentityCallback {

    void submit(String name, String idCard);

}
