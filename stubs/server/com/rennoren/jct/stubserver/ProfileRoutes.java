package com.rennoren.jct.stubserver;

/** Server stand-in routes for the me tab, profile, settings, service, about, feedback, uploads, real-name verification. */
class ProfileRoutes {

    private final MallState state;

    ProfileRoutes(MallServer server) {
        this.state = server.state();
    }
}
