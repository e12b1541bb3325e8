// Stand-in for the host SDK's module context.
package com.bytedance.ttgame.framework.module.spi

/**
 * The context that the host hands to a module in [ModuleLifecycle.onInit].
 */
class SubModuleContext
