/* Stand-in for the Baidu route search SDK (host): one step of a route, a type only. */
package com.baidu.mapapi.search.core;

public class RouteStep {
}
