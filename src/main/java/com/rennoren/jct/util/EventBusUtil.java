/*
 * Thin static wrappers around EventBus.getDefault(), so every register, unregister and post goes
 * through one shared bus; sticky posts stay cached for subscribers that register later.
 */
package com.rennoren.jct.util;

import com.rennoren.jct.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void register(Object object){
        EventBus.getDefault().register(object);
    }
    public static void unregister(Object object){
        EventBus.getDefault().unregister(object);
    }
    public static void sendEvent(EventMessage event){
        EventBus.getDefault().post(event);
    }
    public static void sendStickyEvent(EventMessage event){
        EventBus.getDefault().postSticky(event);
    }
}
