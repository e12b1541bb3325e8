// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2.http

/**
 * The path, under the base URL, that a service method posts to.
 */
annotation class POST(val value: String)
