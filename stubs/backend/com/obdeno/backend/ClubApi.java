// Part of the backend stand-in: the endpoints of the app's club screens.
package com.obdeno.backend;

class ClubApi {

    static void register(Backend backend) {
    }
}
