// Stand-in for the host SDK's module lifecycle.
package com.bytedance.ttgame.framework.module.spi

/**
 * What the host calls on a module when it loads it.
 */
interface ModuleLifecycle {

    fun onInit(subModuleContext: SubModuleContext)
}
