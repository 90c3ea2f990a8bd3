package com.quavivex.common.constant;

/**
 * 网络状态
 */
public enum NetworkType {

    // 连接的是WIFI
    NETWORK_WIFI,

    // 连接的是5G
    NETWORK_5G,

    // 连接的是4G
    NETWORK_4G,

    // 连接的是3G
    NETWORK_3G,

    // 连接的是2G
    NETWORK_2G,

    // 其他
    NETWORK_UNKNOWN,

    // 无网络
    NETWORK_NO,
}
