package com.rennoren.jct.stubserver;

/** Server stand-in routes for orders, payments and the payment password (GoodsPayAct, PayCodeAct, PaymentPwdAct, MeOrderListAct). */
class OrderRoutes {

    private final MallState state;

    OrderRoutes(MallServer server) {
        this.state = server.state();
    }
}
