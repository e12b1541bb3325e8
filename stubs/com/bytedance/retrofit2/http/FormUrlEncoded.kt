// Stand-in for the host SDK's HTTP client.
package com.bytedance.retrofit2.http

/**
 * Marks a service method whose parameters are sent as a url-encoded form.
 */
annotation class FormUrlEncoded
