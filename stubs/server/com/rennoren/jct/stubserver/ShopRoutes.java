package com.rennoren.jct.stubserver;

/** Server stand-in routes for shops: categories, applications, status, wallet (StoreFragment, me/shop). */
class ShopRoutes {

    private final MallState state;

    ShopRoutes(MallServer server) {
        this.state = server.state();
    }
}
