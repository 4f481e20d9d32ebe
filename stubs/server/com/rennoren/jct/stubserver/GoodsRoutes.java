package com.rennoren.jct.stubserver;

import com.google.gson.JsonObject;

/** Server stand-in routes for the mall: goods detail, categories, search (MallFragment, GoodsClassifyAct, GoodsSearchAct, GoodsDetailAct). */
class GoodsRoutes {

    private final MallServer server;
    private final MallState state;

    GoodsRoutes(MallServer server) {
        this.server = server;
        this.state = server.state();
        server.route("GET", "a/goods/{goodsId}", this::goodsDetail);
    }

    /**
     * a/goods/{goodsId}: that goods (bean.SkuInfoResultBean) with its detail images; goodsCnt is
     * the number of goods its shop sells (GoodsDetailAct's shop card).
     */
    private MallServer.Rsp goodsDetail(MallServer.Request req) {
        String goodsId = req.param("goodsId");
        for (MallState.Goods g : state.goods) {
            if (g.goodsId.equals(goodsId)) {
                JsonObject o = server.gson.toJsonTree(g).getAsJsonObject();
                if (!MallServer.isEmpty(g.shopId)) {
                    int cnt = 0;
                    for (MallState.Goods other : state.goods) {
                        cnt += g.shopId.equals(other.shopId) ? 1 : 0;
                    }
                    o.addProperty("goodsCnt", String.valueOf(cnt));
                }
                return MallServer.ok(o);
            }
        }
        return MallServer.fail(500, "商品不存在");
    }
}
