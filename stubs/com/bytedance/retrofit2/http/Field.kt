// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2.http

/**
 * A form field's name, on a parameter of a service method.
 */
annotation class Field(val value: String)
