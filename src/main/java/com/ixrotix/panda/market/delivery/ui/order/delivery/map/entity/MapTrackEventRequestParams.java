/*
 * Holds two nullable Integer codes for a map track event request, an interface type and an
 * invoke-interface type. They can be read or changed either directly through the public fields or
 * through the getters and setters.
 */
package com.ixrotix.panda.market.delivery.ui.order.delivery.map.entity;

public class MapTrackEventRequestParams {

    /**
     * Boxed Integer, so either value may be null; unboxing a null into an int would throw.
     */
    public Integer interfaceType;
    public Integer invokeInterfaceType;

    public MapTrackEventRequestParams(Integer interfaceType, Integer invokeInterfaceType) {
        this.interfaceType = interfaceType;
        this.invokeInterfaceType = invokeInterfaceType;
    }

    public Integer getInterfaceType() {
        return interfaceType;
    }

    public Integer getInvokeInterfaceType() {
        return invokeInterfaceType;
    }

    public void setInterfaceType(Integer interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setInvokeInterfaceType(Integer invokeInterfaceType) {
        this.invokeInterfaceType = invokeInterfaceType;
    }
}
