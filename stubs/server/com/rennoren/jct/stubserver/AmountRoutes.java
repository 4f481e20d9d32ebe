package com.rennoren.jct.stubserver;

/** Server stand-in routes for bills, top-up, payee, withdrawal and exchange (me/account). */
class AmountRoutes {

    private final MallState state;

    AmountRoutes(MallServer server) {
        this.state = server.state();
    }
}
