// Part of the backend stand-in: the endpoints of the app's ticket screens.
package com.obdeno.backend;

class TicketApi {

    static void register(Backend backend) {
    }
}
