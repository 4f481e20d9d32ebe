package com.rennoren.jct.stubserver;

/** Server stand-in routes for the mall: goods detail, categories, search (MallFragment, GoodsClassifyAct, GoodsSearchAct, GoodsDetailAct). */
class GoodsRoutes {

    private final MallState state;

    GoodsRoutes(MallServer server) {
        this.state = server.state();
    }
}
