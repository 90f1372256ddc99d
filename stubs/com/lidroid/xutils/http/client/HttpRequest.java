// Stands in for xUtils 2's com.lidroid.xutils.http.client.HttpRequest: its HttpMethod names the request's verb.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
