/*
 * Process-wide registry that creates services by class name through reflection and caches each
 * one, so later getService calls with the same name return the same instance.
 */
package com.quavivex.attendance.network;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Desc: Network Service factory.
 */
public final class ServiceFactory {
    private static final String TAG = "ServiceFactory";

    private ServiceFactory() {
    }

    public static ServiceFactory get() {
        return Instance.instance;
    }

    private static class Instance {
        static ServiceFactory instance = new ServiceFactory();
    }

    private Map<String, Object> serviceMap = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Returns null, after logging, when the class can't be loaded, built with its no-argument
     * constructor or cast; callers check for null.
     */
    public <T> T getService(String name) {
        T service = null;
        try {
            service = (T) serviceMap.get(name);
            if (service == null) {
                service = (T) Class.forName(name).newInstance();
                serviceMap.put(name, service);
            }
        } catch (Exception e) {
            Log.e(TAG, "getService exception for name is " + name, e);
        }
        return service;
    }

}
