// Part of the backend stand-in: the endpoints of the app's start screens.
package com.obdeno.backend;

class StartApi {

    static void register(Backend backend) {
        backend.on("/api/partner/detail", request -> Backend.ok(backend.data.get("partner")));
    }
}
