// Part of the backend stand-in: the endpoints of the app's account screens.
package com.obdeno.backend;

class AccountApi {

    static void register(Backend backend) {
    }
}
