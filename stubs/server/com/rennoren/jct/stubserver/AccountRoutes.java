package com.rennoren.jct.stubserver;

/** Server stand-in routes for login, registration by invite code, passwords, SMS codes, the session (LoginAct, InviteCodeAct, ForgotPasswordAct). */
class AccountRoutes {

    private final MallState state;

    AccountRoutes(MallServer server) {
        this.state = server.state();
    }
}
