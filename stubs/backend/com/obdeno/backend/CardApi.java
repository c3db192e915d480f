// Part of the backend stand-in: the endpoints of the app's card screens.
package com.obdeno.backend;

class CardApi {

    static void register(Backend backend) {
    }
}
