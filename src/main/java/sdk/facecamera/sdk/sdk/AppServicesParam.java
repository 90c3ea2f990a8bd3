/*
 * Lays out four service descriptions back to back as one JNA structure: configuration, query, log
 * and a reserved one, all of type ServiceParam. Order in getFieldOrder decides where each sits in
 * native memory.
 */
package sdk.facecamera.sdk.sdk;

import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * 服务参数
 */
public class AppServicesParam extends Structure {
    public AppServicesParam() {
        super();
    }

    /**
     * No argument is checked; each ServiceParam is stored as passed.
     */
    public AppServicesParam(ServiceParam config_service, ServiceParam query_service,
                            ServiceParam log_service, ServiceParam resv_service) {
        super();
        this.config_service = config_service;
        this.query_service = query_service;
        this.log_service = log_service;
        this.resv_service = resv_service;
    }

    protected List<String> getFieldOrder() {
        // Reordering these names would shift every service's native offset.
        return Arrays.asList("config_service", "query_service", "log_service", "resv_service");
    }


    /**
     * 参数配置服务
     */
    public ServiceParam config_service;
    /**
     * 数据查询服务
     */
    public ServiceParam query_service;
    /**
     * 日志服务
     */
    public ServiceParam log_service;
    /**
     * 预留
     */
    public ServiceParam resv_service;

    public static class ByValue extends AppServicesParam implements Structure.ByValue {

    }

    public static class ByReference extends AppServicesParam implements Structure.ByReference {

    }
}
