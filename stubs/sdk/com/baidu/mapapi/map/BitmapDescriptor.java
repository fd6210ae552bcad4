/* Stand-in for the Baidu map SDK (renderer): a marker icon; the stand-in loads no bitmap. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public void recycle() {
    }
}
