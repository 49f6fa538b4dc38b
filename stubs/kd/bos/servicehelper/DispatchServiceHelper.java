/*
 * Stand-in for the ERP platform's remote service dispatch. It calls a method of the services that
 * stubs/ holds, by cloud, app and service name, and throws for any other.
 */
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import kd.bos.exception.KDBizException;

public class DispatchServiceHelper {

    private static final Map<String, Object> SERVICES = Map.of(
            "mpscmm/msbd/InvoicePlanAmountWriteBackService", new InvoicePlanAmountWriteBackService());

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        Object service = SERVICES.get(cloudId + "/" + appId + "/" + serviceName);
        if (service != null) {
            for (Method method : service.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == paras.length) {
                    try {
                        return method.invoke(service, paras);
                    } catch (InvocationTargetException e) {
                        throw new KDBizException(String.valueOf(e.getCause()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new KDBizException("no service " + cloudId + "/" + appId + "/" + serviceName + "." + methodName);
    }
}
