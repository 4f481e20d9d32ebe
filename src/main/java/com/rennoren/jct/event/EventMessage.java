package com.rennoren.jct.event;

/**
 * EventBus 消息: code 区分事件, payload 为可选的附带数据
 */
public class EventMessage<T> {
    private int code;
    private T payload;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public T getPayload() {
        return payload;
    }
}
