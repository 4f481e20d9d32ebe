package com.rennoren.jct.stubserver;

/** Server stand-in routes for banks, branches and the user's bank cards (me/bank). */
class BankRoutes {

    private final MallState state;

    BankRoutes(MallServer server) {
        this.state = server.state();
    }
}
