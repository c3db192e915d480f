// Part of the backend stand-in: the endpoints of the app's health screens.
package com.obdeno.backend;

class HealthApi {

    static void register(Backend backend) {
    }
}
