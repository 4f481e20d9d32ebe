package com.rennoren.jct.stubserver;

/** Server stand-in routes for delivery addresses and the area tree (AddressListAct, AddAddressAct, AreaPickerDialog). */
class AddressRoutes {

    private final MallState state;

    AddressRoutes(MallServer server) {
        this.state = server.state();
    }
}
