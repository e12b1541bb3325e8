// Stand-in for the host SDK's service registry.
package com.bytedance.ttgame.framework.module.spi

import java.util.concurrent.ConcurrentHashMap

/**
 * The services of the host and its modules, each registered under its interface.
 */
object ModuleManager {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * Registers [service] for [clazz], in place of any earlier one.
     */
    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    /**
     * Returns what was registered for [clazz], or null.
     */
    fun <T> getService(clazz: Class<T>): T? = clazz.cast(services[clazz])
}
