/*
 * Holds a SKU name together with two int values, current and size. They are set by the
 * three-argument constructor or through setters.
 */
package com.rennoren.jct.requestbean;

public class MallSkuInfoResultRsq {
    private String skuName;
    /**
     * Both int fields read 0 after the no-argument constructor.
     */
    private int current;
    private int size;

    public MallSkuInfoResultRsq() {
    }

    public int getCurrent() {
        return current;
    }

    /**
     * Exposes skuName under the property name goodsName. Code that finds bean properties by getter
     * and setter names sees goodsName, not skuName.
     */
    public String getGoodsName() {
        return skuName;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGoodsName(String goodsName) {
        this.skuName = goodsName;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public MallSkuInfoResultRsq(String skuName, int current, int size) {
        this.skuName = skuName;
        this.current = current;
        this.size = size;
    }
}
