package com.rennoren.jct.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Server stand-in routes for delivery addresses and the area tree (AddressListAct, AddAddressAct, AreaPickerDialog). */
class AddressRoutes {

    private final MallState state;

    AddressRoutes(MallServer server) {
        this.state = server.state();
        server.route("GET", "a/userAddress/list", this::list);
        server.route("GET", "a/userAddress/default", this::defaultAddress);
        server.route("GET", "a/userAddress/{addressId}", this::detail);
        server.route("POST", "a/userAddress", this::save);
        server.route("DELETE", "a/userAddress/{addressId}", this::delete);
        server.route("GET", "a/area/getAreaList", this::areaList);
    }

    private List<MallState.Address> addressesOf(MallState.User user) {
        List<MallState.Address> list = new ArrayList<>();
        for (MallState.Address a : state.addresses) {
            if (user.userId.equals(a.userId)) {
                list.add(a);
            }
        }
        return list;
    }

    private MallState.Address addressOf(MallState.User user, String addressId) {
        for (MallState.Address a : addressesOf(user)) {
            if (a.addressId.equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    /** a/userAddress/list?current&size: the session user's addresses, the default one first, one page. */
    private MallServer.Rsp list(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        List<MallState.Address> list = addressesOf(user);
        list.sort((a, b) -> Boolean.compare("1".equals(b.isDefault), "1".equals(a.isDefault)));
        return MallServer.ok(MallServer.page(list, req.intParam("current", 1), req.intParam("size", 10)));
    }

    /** a/userAddress/default: the session user's default address (data null when none). */
    private MallServer.Rsp defaultAddress(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        for (MallState.Address a : addressesOf(user)) {
            if ("1".equals(a.isDefault)) {
                return MallServer.ok(a);
            }
        }
        return MallServer.ok(null);
    }

    /** a/userAddress/{addressId}: one of the session user's addresses. */
    private MallServer.Rsp detail(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        MallState.Address a = addressOf(user, req.param("addressId"));
        return a == null ? MallServer.fail(500, "地址不存在") : MallServer.ok(a);
    }

    /**
     * POST a/userAddress {addressId, name, tel, area, info, isDefault}: adds an address (no
     * addressId) or changes one of the user's; an address marked default ("1") takes the mark
     * from the others, and a user's first address is the default.
     */
    private MallServer.Rsp save(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        JsonObject body = req.json();
        String addressId = MallServer.str(body, "addressId");
        String name = MallServer.str(body, "name");
        String tel = MallServer.str(body, "tel");
        String area = MallServer.str(body, "area");
        String info = MallServer.str(body, "info");
        if (MallServer.isEmpty(name) || MallServer.isEmpty(tel) || MallServer.isEmpty(area) || MallServer.isEmpty(info)) {
            return MallServer.fail(500, "收货地址信息不完整");
        }
        MallState.Address a;
        if (MallServer.isEmpty(addressId)) {
            a = new MallState.Address();
            a.addressId = String.valueOf(state.nextAddressId++);
            a.userId = user.userId;
            a.isDefault = addressesOf(user).isEmpty() ? "1" : "0";
            state.addresses.add(a);
        } else {
            a = addressOf(user, addressId);
            if (a == null) {
                return MallServer.fail(500, "地址不存在");
            }
        }
        a.name = name;
        a.tel = tel;
        a.area = area;
        a.info = info;
        if ("1".equals(MallServer.str(body, "isDefault"))) {
            for (MallState.Address other : addressesOf(user)) {
                other.isDefault = "0";
            }
            a.isDefault = "1";
        } else if (addressesOf(user).size() > 1) {
            a.isDefault = "0";
        }
        return new MallServer.Rsp(200, "保存成功", null);
    }

    /** DELETE a/userAddress/{addressId}: removes one of the session user's addresses and answers it. */
    private MallServer.Rsp delete(MallServer.Request req) {
        MallState.User user = state.userByToken(req.token);
        if (user == null) {
            return MallServer.notLoggedIn();
        }
        MallState.Address a = addressOf(user, req.param("addressId"));
        if (a == null) {
            return MallServer.fail(500, "地址不存在");
        }
        state.addresses.remove(a);
        return MallServer.ok(a);
    }

    /** a/area/getAreaList?parentId: the areas under that parent ("0": the provinces). */
    private MallServer.Rsp areaList(MallServer.Request req) {
        String parentId = req.param("parentId");
        List<MallState.Area> list = new ArrayList<>();
        for (MallState.Area a : state.areas) {
            if (a.parentId.equals(parentId)) {
                list.add(a);
            }
        }
        return MallServer.ok(list);
    }
}
