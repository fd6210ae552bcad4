/* Stand-in for the Baidu route search SDK (host): the answer to a route request of a mode the app never asks. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
