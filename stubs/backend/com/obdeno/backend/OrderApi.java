// Part of the backend stand-in: the endpoints of the app's order screens.
package com.obdeno.backend;

class OrderApi {

    static void register(Backend backend) {
    }
}
